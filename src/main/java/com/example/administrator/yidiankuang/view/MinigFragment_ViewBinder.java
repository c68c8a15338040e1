/*
 * Returns a new MinigFragment_ViewBinding, which looks up and assigns the fragment's bound views
 * for the given source.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MinigFragment_ViewBinder implements ViewBinder<MinigFragment> {
  @Override
  public Unbinder bind(Finder finder, MinigFragment target, Object source) {
    return new MinigFragment_ViewBinding<>(target, finder, source);
  }
}
