/*
 * Hands ButterKnife's Finder-based binding for RechargeDetailsActivity to
 * RechargeDetailsActivity_ViewBinding, which does the view lookups and serves as the returned
 * Unbinder.
 */
package com.example.administrator.yidiankuang.view;

import androidx.annotation.NonNull;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RechargeDetailsActivity_ViewBinder implements ViewBinder<RechargeDetailsActivity> {

  @Override @NonNull
  public Unbinder bind(@NonNull Finder finder, @NonNull RechargeDetailsActivity target, Object source) {
    return new RechargeDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
