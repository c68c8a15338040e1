/*
 * ButterKnife uses this factory for FragmentMarket: bind only creates a FragmentMarket_ViewBinding
 * for the given target and source.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentMarket_ViewBinder implements ViewBinder<FragmentMarket> {
  @Override
  public Unbinder bind(Finder finder, FragmentMarket target, Object source) {
    return new FragmentMarket_ViewBinding<>(target, finder, source);
  }
}
