/*
 * Binds SetingActivity's phone, name and avatar views by id, and collects five row views into
 * list_view. unbind nulls all four fields and throws if it is called a second time.
 */
package com.example.administrator.yidiankuang.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.example.administrator.yidiankuang.R;

public class SetingActivity_ViewBinding<T extends SetingActivity> implements Unbinder {
  protected T target;

  public SetingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPhoneNumTV = finder.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mPhoneNumTV'", TextView.class);
    target.mNameTV = finder.findRequiredViewAsType(source, R.id.seting_name, "field 'mNameTV'", TextView.class);
    target.mPhotoIV = finder.findRequiredViewAsType(source, R.id.seting_advator, "field 'mPhotoIV'", ImageView.class);
    // The list keeps the order of the ids in the @BindViews annotation.
    target.list_view = Utils.listOf(
        finder.findRequiredView(source, R.id.seting_rltel, "field 'list_view'"), 
        finder.findRequiredView(source, R.id.seting_rlaccount, "field 'list_view'"), 
        finder.findRequiredView(source, R.id.seting_rladvator, "field 'list_view'"), 
        finder.findRequiredView(source, R.id.seting_rlidentification, "field 'list_view'"), 
        finder.findRequiredView(source, R.id.seting_rlname, "field 'list_view'"));
  }

  @Override public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so repeating the call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneNumTV = null;
    target.mNameTV = null;
    target.mPhotoIV = null;
    target.list_view = null;

    this.target = null;
  }
}
