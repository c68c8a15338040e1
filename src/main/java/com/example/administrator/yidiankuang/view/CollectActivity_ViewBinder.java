/*
 * Butter Knife binder that binds a `CollectActivity` by creating its `CollectActivity_ViewBinding`
 * and returning it as the `Unbinder`.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectActivity_ViewBinder
  implements ViewBinder<CollectActivity>
{
  public Unbinder bind(Finder finder, CollectActivity target, Object source)
  {
    return new CollectActivity_ViewBinding(target, finder, source);
  }
}
