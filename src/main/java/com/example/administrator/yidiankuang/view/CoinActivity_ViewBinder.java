/*
 * Factory for ButterKnife's finder-based binding: it creates a CoinActivity_ViewBinding, which
 * assigns the views and returns the Unbinder that clears them.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CoinActivity_ViewBinder implements ViewBinder<CoinActivity> {
    public CoinActivity_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, CoinActivity target, Object source) {
        return new CoinActivity_ViewBinding<>(target, finder, source);
    }
}
