/*
 * Creates a NewsDetailsActivity_ViewBinding for the target activity from the finder and source,
 * and returns it as the Unbinder.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsDetailsActivity_ViewBinder implements ViewBinder<NewsDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, NewsDetailsActivity target, Object source) {
    return new NewsDetailsActivity_ViewBinding(target, finder, source);
  }
}
