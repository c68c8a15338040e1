/*
 * Butter Knife entry point for BuyDetailsActivity that creates the binding which fills the
 * activity's four channel TextView fields.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class BuyDetailsActivity_ViewBinder implements ViewBinder<BuyDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, BuyDetailsActivity target, Object source) {
    return new BuyDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
