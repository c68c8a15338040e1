/*
 * Creates a SafeActivity_ViewBinding for the given target, finder and source and returns it as the
 * Unbinder.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SafeActivity_ViewBinder implements ViewBinder<SafeActivity> {
  @Override
  public Unbinder bind(Finder finder, SafeActivity target, Object source) {
    return new SafeActivity_ViewBinding<>(target, finder, source);
  }
}
