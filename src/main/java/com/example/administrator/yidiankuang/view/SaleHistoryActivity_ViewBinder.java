/*
 * Links SaleHistoryActivity to ButterKnife by passing each bind request to a new
 * SaleHistoryActivity_ViewBinding for that target and source.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SaleHistoryActivity_ViewBinder implements ViewBinder<SaleHistoryActivity> {
  @Override
  public Unbinder bind(Finder finder, SaleHistoryActivity target, Object source) {
    return new SaleHistoryActivity_ViewBinding<>(target, finder, source);
  }
}
