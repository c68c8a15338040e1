/*
 * Builds a DiscoverFragment_ViewBinding for the target, so the fragment's indicator and pager
 * fields are filled from source and can be cleared later.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscoverFragment_ViewBinder implements ViewBinder<DiscoverFragment> {
  @Override
  public Unbinder bind(Finder finder, DiscoverFragment target, Object source) {
    return new DiscoverFragment_ViewBinding<>(target, finder, source);
  }
}
