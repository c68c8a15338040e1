/*
 * Lets ButterKnife bind a QiyeActivity by returning a new QiyeActivity_ViewBinding as the
 * Unbinder.
 */
package com.example.administrator.yidiankuang.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QiyeActivity_ViewBinder implements ViewBinder<QiyeActivity> {
    @Override
    public Unbinder bind(Finder finder, QiyeActivity target, Object source) {
        return new QiyeActivity_ViewBinding<>(target, finder, source);
    }
}
