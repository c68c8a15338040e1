/*
 * Looks up the nickname input by id as a ClearEditText and assigns it to the activity when
 * constructed. unbind clears that field and the target, and throws if called a second time.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.administrator.yidiankuang.R;

public class ModifyNickNameActivity_ViewBinding<T extends ModifyNickNameActivity> implements Unbinder {
  protected T target;

  public ModifyNickNameActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mInput = finder.findRequiredViewAsType(source, R.id.cet_input, "field 'mInput'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mInput = null;

    this.target = null;
  }
}
