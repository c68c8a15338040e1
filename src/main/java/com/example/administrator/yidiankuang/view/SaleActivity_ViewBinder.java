/*
 * Creates a SaleActivity_ViewBinding for the given target, finder and source and returns it as the
 * Unbinder.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SaleActivity_ViewBinder implements ViewBinder<SaleActivity> {
  @Override
  public Unbinder bind(Finder finder, SaleActivity target, Object source) {
    return new SaleActivity_ViewBinding<>(target, finder, source);
  }
}
