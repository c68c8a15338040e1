/*
 * Factory for RecommedFragment bindings: bind passes the target, finder and source to a new
 * RecommedFragment_ViewBinding and returns it as the Unbinder.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommedFragment_ViewBinder implements ViewBinder<RecommedFragment> {
  @Override public Unbinder bind(Finder finder, RecommedFragment target, Object source) {
    return new RecommedFragment_ViewBinding<>(target, finder, source);
  }
}
