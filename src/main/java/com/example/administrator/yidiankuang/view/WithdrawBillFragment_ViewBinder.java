/*
 * Gives ButterKnife a factory whose bind call builds a WithdrawBillFragment_ViewBinding to fill
 * the fragment's annotated view fields from the source.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawBillFragment_ViewBinder implements ViewBinder<WithdrawBillFragment> {
  @Override
  public Unbinder bind(Finder finder, WithdrawBillFragment target, Object source) {
    return new WithdrawBillFragment_ViewBinding<>(target, finder, source);
  }
}
