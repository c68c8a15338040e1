/*
 * Lets ButterKnife bind a ProductDetailsActivity: bind returns a new
 * ProductDetailsActivity_ViewBinding, which fills the views and later releases them through
 * unbind.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductDetailsActivity_ViewBinder implements ViewBinder<ProductDetailsActivity> {
    @Override
    public Unbinder bind(Finder finder, ProductDetailsActivity target, Object source) {
        return new ProductDetailsActivity_ViewBinding<>(target, finder, source);
    }
}
