/*
 * Assigns CoinFragment's recycler view and refresh layout from the inflated view, and clears them
 * again in unbind. findRequiredViewAsType fails if either view is missing or of another type.
 * unbind nulls both fields and the target, so a second call throws IllegalStateException.
 */
package com.example.administrator.yidiankuang.view;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.administrator.yidiankuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CoinFragment_ViewBinding<T extends CoinFragment> implements Unbinder {
    protected T target;

    public CoinFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.recyclerView = finder.findRequiredViewAsType(source, R.id.fragmentbill_recycler, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.bill_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);


    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.smartRefreshLayout = null;

        this.target = null;
    }
}
