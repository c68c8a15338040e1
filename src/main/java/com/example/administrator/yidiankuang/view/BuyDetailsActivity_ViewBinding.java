/*
 * Fills the four channel TextView fields of a BuyDetailsActivity from its views and clears them
 * again on unbind.
 */
package com.example.administrator.yidiankuang.view;

import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.administrator.yidiankuang.R;

// Generated code from Butter Knife. Do not modify!
public class BuyDetailsActivity_ViewBinding<T extends BuyDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so a layout without one of these ids fails here, before the activity
   * uses the fields.
   */
  @UiThread
  public BuyDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_pay_balance = finder.findRequiredViewAsType(source, R.id.tv_pay_balance, "field 'tv_pay_balance'", TextView.class);
    target.tv_pay_alipay = finder.findRequiredViewAsType(source, R.id.tv_pay_alipay, "field 'tv_pay_alipay'", TextView.class);
    target.tv_pay_wechat = finder.findRequiredViewAsType(source, R.id.tv_pay_wechat, "field 'tv_pay_wechat'", TextView.class);
    target.tv_pay_qiye = finder.findRequiredViewAsType(source, R.id.tv_pay_qiye, "field 'tv_pay_qiye'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_pay_balance = null;
    target.tv_pay_alipay = null;
    target.tv_pay_wechat = null;
    target.tv_pay_qiye = null;

    // Dropping target lets a second unbind call detect the cleared state.
    this.target = null;
  }
}
