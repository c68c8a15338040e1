/*
 * Butter Knife binder for MarketDetailActivity: bind passes target, finder and source to a new
 * MarketDetailActivity_ViewBinding, whose constructor does every view lookup.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MarketDetailActivity_ViewBinder implements ViewBinder<com.example.administrator.yidiankuang.view.MarketDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, com.example.administrator.yidiankuang.view.MarketDetailActivity target, Object source) {
    return new MarketDetailActivity_ViewBinding<>(target, finder, source);
  }
}
