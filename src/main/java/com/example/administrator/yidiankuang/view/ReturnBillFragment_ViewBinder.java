/*
 * Creates a ReturnBillFragment_ViewBinding for the given target, finder and source and returns it
 * as the Unbinder.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReturnBillFragment_ViewBinder implements ViewBinder<ReturnBillFragment> {
  @Override
  public Unbinder bind(Finder finder, ReturnBillFragment target, Object source) {
    return new ReturnBillFragment_ViewBinding<>(target, finder, source);
  }
}
