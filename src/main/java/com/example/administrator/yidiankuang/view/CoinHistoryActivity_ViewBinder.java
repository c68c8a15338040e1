/*
 * Butter Knife binder that binds a `CoinHistoryActivity` by creating its
 * `CoinHistoryActivity_ViewBinding` and returning it as the `Unbinder`.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CoinHistoryActivity_ViewBinder
  implements ViewBinder<CoinHistoryActivity>
{
  public Unbinder bind(Finder finder, CoinHistoryActivity target, Object source)
  {
    return new CoinHistoryActivity_ViewBinding(target, finder, source);
  }
}
