/*
 * Fills the fragment's recycler and refresh-layout fields from the source view when constructed,
 * and clears both in unbind. One binding serves exactly one bind/unbind cycle, since unbind also
 * drops the target reference.
 */
package com.example.administrator.yidiankuang.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.administrator.yidiankuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RechargeBillFragment_ViewBinding<T extends RechargeBillFragment> implements Unbinder {
  protected T target;

  public RechargeBillFragment_ViewBinding(@NonNull T target, @NonNull Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.fragmentbill_recycler, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.bill_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.recyclerView = null;
    target.smartRefreshLayout = null;


    this.target = null;
  }
}
