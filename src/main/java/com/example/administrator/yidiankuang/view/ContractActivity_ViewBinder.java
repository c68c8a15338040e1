/*
 * Butter Knife binder that binds a `ContractActivity` by creating its
 * `ContractActivity_ViewBinding` and returning it as the `Unbinder`.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContractActivity_ViewBinder
  implements ViewBinder<ContractActivity>
{
  public Unbinder bind(Finder finder, ContractActivity target, Object source)
  {
    return new ContractActivity_ViewBinding(target, finder, source);
  }
}
