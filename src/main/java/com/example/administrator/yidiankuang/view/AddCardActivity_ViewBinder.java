/*
 * Factory that binds an AddCardActivity by creating its AddCardActivity_ViewBinding for the given
 * finder and source.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddCardActivity_ViewBinder implements ViewBinder<AddCardActivity> {
  @Override
  public Unbinder bind(Finder finder, AddCardActivity target, Object source) {
    return new AddCardActivity_ViewBinding<>(target, finder, source);
  }
}
