/*
 * Fills LoginActivity's view fields by id when constructed and clears them again on unbind, acting
 * as the Unbinder that undoes the binding. The constructor and unbind cover the same 21 fields, so
 * a view added to one must be added to the other as well.
 */
package com.example.administrator.yidiankuang.view;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.administrator.yidiankuang.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Holds the activity until unbind. A null value afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Assigns straight into the activity's fields, which is why those fields are package-private in
   * LoginActivity. Each findRequired call fails with an exception naming the field when the id is
   * absent from the layout, so a removed view stops the screen at bind time rather than at first
   * use. The AsType calls also check the view's class, while rl_login, rl_regist and rl_protocol
   * are kept as plain View.
   */
  public LoginActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.bt_wtlogin = finder.findRequiredViewAsType(source, R.id.login_bt_wtlogin, "field 'bt_wtlogin'", Button.class);
    target.bt_yllogin = finder.findRequiredViewAsType(source, R.id.login_bt_yllogin, "field 'bt_yllogin'", Button.class);
    target.bt_wtregist = finder.findRequiredViewAsType(source, R.id.login_bt_wtregister, "field 'bt_wtregist'", Button.class);
    target.rl_login = finder.findRequiredView(source, R.id.login_rl_login, "field 'rl_login'");
    target.rl_regist = finder.findRequiredView(source, R.id.login_rl_regist, "field 'rl_regist'");
    target.bt_getcode = finder.findRequiredViewAsType(source, R.id.login_bt_getcode, "field 'bt_getcode'", Button.class);
    target.bt_register = finder.findRequiredViewAsType(source, R.id.login_bt_register, "field 'bt_register'", Button.class);
    target.bt_login = finder.findRequiredViewAsType(source, R.id.login_bt_login, "field 'bt_login'", Button.class);
    target.bt_ylregister = finder.findRequiredViewAsType(source, R.id.login_bt_ylregister, "field 'bt_ylregister'", Button.class);
    target.tv_fdpwd = finder.findRequiredViewAsType(source, R.id.login_tv_fdpwd, "field 'tv_fdpwd'", TextView.class);
    target.ed_rephone = finder.findRequiredViewAsType(source, R.id.login_ed_rephone, "field 'ed_rephone'", EditText.class);
    target.ed_code = finder.findRequiredViewAsType(source, R.id.login_ed_code, "field 'ed_code'", EditText.class);
    target.ed_repwd = finder.findRequiredViewAsType(source, R.id.login_ed_repassword, "field 'ed_repwd'", EditText.class);
    target.ed_pwd = finder.findRequiredViewAsType(source, R.id.login_ed_password, "field 'ed_pwd'", EditText.class);
    target.ed_phone = finder.findRequiredViewAsType(source, R.id.login_ed_phone, "field 'ed_phone'", EditText.class);
    target.rl_protocol = finder.findRequiredView(source, R.id.login_rl_protocol, "field 'rl_protocol'");
    target.ed_repwd1 = finder.findRequiredViewAsType(source, R.id.login_ed_repassword1, "field 'ed_repwd1'", EditText.class);
    target.iv_see_pass1 = finder.findRequiredViewAsType(source, R.id.iv_see_pass1, "field 'iv_see_pass1'", ImageView.class);
    target.iv_see_pass2 = finder.findRequiredViewAsType(source, R.id.iv_see_pass2, "field 'iv_see_pass2'", ImageView.class);
    target.iv_see_pass3 = finder.findRequiredViewAsType(source, R.id.iv_see_pass3, "field 'iv_see_pass3'", ImageView.class);
    target.mDeclaration = finder.findRequiredViewAsType(source, R.id.login_tv_protocol, "field 'mDeclaration'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read and the field cleared before the views are touched, so a second call
    // finds null and throws instead of running twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound view field in LoginActivity is null, so any callback that still runs
    // later must not touch them.
    target.bt_wtlogin = null;
    target.bt_yllogin = null;
    target.bt_wtregist = null;
    target.rl_login = null;
    target.rl_regist = null;
    target.bt_getcode = null;
    target.bt_register = null;
    target.bt_login = null;
    target.bt_ylregister = null;
    target.tv_fdpwd = null;
    target.ed_rephone = null;
    target.ed_code = null;
    target.ed_repwd = null;
    target.ed_pwd = null;
    target.ed_phone = null;
    target.rl_protocol = null;
    target.ed_repwd1 = null;
    target.iv_see_pass1 = null;
    target.iv_see_pass2 = null;
    target.iv_see_pass3 = null;
    target.mDeclaration = null;
  }
}
