/*
 * Creates an EarningActivity_ViewBinding, so the activity's list, refresh layout, buttons and five
 * summary views get filled.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EarningActivity_ViewBinder implements ViewBinder<EarningActivity> {
  @Override
  public Unbinder bind(Finder finder, EarningActivity target, Object source) {
    return new EarningActivity_ViewBinding<>(target, finder, source);
  }
}
