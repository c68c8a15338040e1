/*
 * Factory that binds an AssetActivity by creating its AssetActivity_ViewBinding for the given
 * finder and source.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AssetActivity_ViewBinder implements ViewBinder<AssetActivity> {
  @Override
  public Unbinder bind(Finder finder, AssetActivity target, Object source) {
    return new AssetActivity_ViewBinding<>(target, finder, source);
  }
}
