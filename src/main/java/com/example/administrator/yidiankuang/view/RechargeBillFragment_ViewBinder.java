/*
 * Hands ButterKnife's Finder-based binding for RechargeBillFragment to
 * RechargeBillFragment_ViewBinding, which does the view lookups and serves as the returned
 * Unbinder.
 */
package com.example.administrator.yidiankuang.view;

import androidx.annotation.NonNull;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RechargeBillFragment_ViewBinder implements ViewBinder<RechargeBillFragment> {

  @Override @NonNull
  public Unbinder bind(@NonNull Finder finder, @NonNull RechargeBillFragment target, Object source) {
    return new RechargeBillFragment_ViewBinding<>(target, finder, source);
  }
}
