/*
 * Hands the ButterKnife finder and source to a new BankCardActivity_ViewBinding, which fills the
 * activity's views.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankCardActivity_ViewBinder implements ViewBinder<BankCardActivity> {
  @Override
  public Unbinder bind(Finder finder, BankCardActivity target, Object source) {
    return new BankCardActivity_ViewBinding<>(target, finder, source);
  }
}
