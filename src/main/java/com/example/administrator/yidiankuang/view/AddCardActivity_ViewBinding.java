/*
 * Binds the add-card screen's views into the activity's annotated fields and clears them again on
 * unbind. The constructor looks up each required view by id and type. The four text fields are
 * gathered in the order name, card number, bank, code, which the activity indexes by position.
 * unbind may run once: it nulls every bound field and the target.
 */
package com.example.administrator.yidiankuang.view;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.example.administrator.yidiankuang.R;

public class AddCardActivity_ViewBinding<T extends AddCardActivity> implements Unbinder {
  protected T target;

  public AddCardActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.btn_add = finder.findRequiredViewAsType(source, R.id.addbank_btnadd, "field 'btn_add'", Button.class);
    target.btn_code = finder.findRequiredViewAsType(source, R.id.addbank_btncode, "field 'btn_code'", Button.class);
    target.ed_list = Utils.listOf(
        finder.findRequiredViewAsType(source, R.id.addbank_name, "field 'ed_list'", EditText.class), 
        finder.findRequiredViewAsType(source, R.id.addbank_cardcode, "field 'ed_list'", EditText.class), 
        finder.findRequiredViewAsType(source, R.id.addbank_bankadress, "field 'ed_list'", EditText.class), 
        finder.findRequiredViewAsType(source, R.id.addbank_tel_verify_code, "field 'ed_list'", EditText.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_add = null;
    target.btn_code = null;
    target.ed_list = null;

    this.target = null;
  }
}
