/*
 * Butter Knife binder for MarketDetail: bind returns a new MarketDetail_ViewBinding that performs
 * the lookups.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MarketDetail_ViewBinder implements ViewBinder<MarketDetail> {
  @Override
  public Unbinder bind(Finder finder, MarketDetail target, Object source) {
    return new MarketDetail_ViewBinding<>(target, finder, source);
  }
}
