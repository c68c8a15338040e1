/*
 * Factory for ButterKnife's finder-based binding: it creates a CoinFragment_ViewBinding, which
 * assigns the fragment's views and returns the Unbinder that clears them.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CoinFragment_ViewBinder implements ViewBinder<CoinFragment> {
    public CoinFragment_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, CoinFragment target, Object source) {
        return new CoinFragment_ViewBinding<>(target, finder, source);
    }
}
