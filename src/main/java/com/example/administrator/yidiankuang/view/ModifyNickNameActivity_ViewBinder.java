/*
 * Returns a new ModifyNickNameActivity_ViewBinding, which binds the activity's nickname input
 * field from the given source.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyNickNameActivity_ViewBinder implements ViewBinder<ModifyNickNameActivity> {
  @Override
  public Unbinder bind(Finder finder, ModifyNickNameActivity target, Object source) {
    return new ModifyNickNameActivity_ViewBinding<>(target, finder, source);
  }
}
