/*
 * Links SaleBillFragment to ButterKnife by passing each bind request to a new
 * SaleBillFragment_ViewBinding for the given target and source.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SaleBillFragment_ViewBinder implements ViewBinder<SaleBillFragment> {
  @Override
  public Unbinder bind(Finder finder, SaleBillFragment target, Object source) {
    return new SaleBillFragment_ViewBinding<>(target, finder, source);
  }
}
