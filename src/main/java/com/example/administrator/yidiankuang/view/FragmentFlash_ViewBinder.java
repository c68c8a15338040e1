/*
 * Builds a FragmentFlash_ViewBinding, which fills the fragment's refresh layout, banner and list
 * fields and clears them later.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentFlash_ViewBinder implements ViewBinder<FragmentFlash> {
  @Override
  public Unbinder bind(Finder finder, FragmentFlash target, Object source) {
    return new FragmentFlash_ViewBinding<>(target, finder, source);
  }
}
