/*
 * Assigns MinigFragment's list and refresh views by id when constructed, and clears them in
 * unbind. findRequiredViewAsType fails if an id is missing or has the wrong type, so the
 * fragment's fields are never left half-bound. The target reference is dropped on unbind.
 */
package com.example.administrator.yidiankuang.view;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.administrator.yidiankuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MinigFragment_ViewBinding<T extends MinigFragment> implements Unbinder {
  protected T target;

  public MinigFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.mining_recycler, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.mining_smartRe, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    this.target = null;
  }
}
