/*
 * Creates the SetingActivity_ViewBinding that fills a SetingActivity's bound views, and returns it
 * as the Unbinder that clears them.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetingActivity_ViewBinder implements ViewBinder<SetingActivity> {
  @Override public Unbinder bind(Finder finder, SetingActivity target, Object source) {
    return new SetingActivity_ViewBinding<>(target, finder, source);
  }
}
