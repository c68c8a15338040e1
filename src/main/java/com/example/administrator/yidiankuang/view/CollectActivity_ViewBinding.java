/*
 * Fills a CollectActivity's refresh_view and recyclerView fields from the source view when
 * constructed, and sets them back to null in unbind so the activity stops holding its views.
 */
package com.example.administrator.yidiankuang.view;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.administrator.yidiankuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectActivity_ViewBinding<T extends CollectActivity> implements Unbinder {
  protected T target;

  public CollectActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, naming the field.
    target.refresh_view = finder.findRequiredViewAsType(source, R.id.contract_fresh, "field 'refresh_view'", SmartRefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.contract_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refresh_view = null;
    target.recyclerView = null;

    // With target cleared, a second unbind throws at the check above.
    this.target = null;
  }
}
