/*
 * Assigns SetTradePwdActivity's three bound view fields by id from the given source, and sets them
 * back to null in unbind. findRequiredViewAsType raises an error that names the field, from the
 * description string, when a view is missing or has the wrong type.
 */
package com.example.administrator.yidiankuang.view;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.util.LineEdittext;

public class SetTradePwdActivity_ViewBinding<T extends SetTradePwdActivity> implements Unbinder {
  protected T target;

  public SetTradePwdActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.resetpwd_bt_reset = finder.findRequiredViewAsType(source, R.id.resetpwd_bt_reset, "field 'resetpwd_bt_reset'", Button.class);
    target.reset_ed_password = finder.findRequiredViewAsType(source, R.id.reset_ed_password, "field 'reset_ed_password'", LineEdittext.class);
    target.reset_ed_password1 = finder.findRequiredViewAsType(source, R.id.reset_ed_password1, "field 'reset_ed_password1'", LineEdittext.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resetpwd_bt_reset = null;
    target.reset_ed_password = null;
    target.reset_ed_password1 = null;

    // Drops the reference, so the binding no longer holds the activity.
    this.target = null;
  }
}
