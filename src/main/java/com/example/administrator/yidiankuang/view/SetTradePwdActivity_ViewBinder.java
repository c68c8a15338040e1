/*
 * Creates the SetTradePwdActivity_ViewBinding that fills a SetTradePwdActivity's bound views, and
 * returns it as the Unbinder that later clears them.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetTradePwdActivity_ViewBinder implements ViewBinder<SetTradePwdActivity> {
  @Override public Unbinder bind(Finder finder, SetTradePwdActivity target, Object source) {
    return new SetTradePwdActivity_ViewBinding<>(target, finder, source);
  }
}
