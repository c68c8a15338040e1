/*
 * Fills the fragment's two annotated view fields from the inflated layout and sets them to null
 * again on unbind.
 */
package com.example.administrator.yidiankuang.view;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.administrator.yidiankuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SaleBillFragment_ViewBinding<T extends SaleBillFragment> implements Unbinder {
  protected T target;

  public SaleBillFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the field's type; if the view is
    // missing, the quoted field name goes into the error.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.fragmentbill_recycler, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.bill_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.recyclerView = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
