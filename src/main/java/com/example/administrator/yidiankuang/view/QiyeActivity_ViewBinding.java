/*
 * Fills and clears the two view fields of a QiyeActivity; tv_money is looked up under the layout
 * id money. Each view must exist with the stated type, and unbind throws if called a second time.
 */
package com.example.administrator.yidiankuang.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.administrator.yidiankuang.R;

public class QiyeActivity_ViewBinding<T extends QiyeActivity> implements Unbinder {
  protected T target;

  public QiyeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_sure = finder.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    target.tv_money = finder.findRequiredViewAsType(source, R.id.money, "field 'tv_money'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_sure = null;
    target.tv_money = null;

    this.target = null;
  }
}
