/*
 * Fills a ContractActivity's recyclerView and smartRefreshLayout fields from the source view when
 * constructed, and sets them back to null in unbind so the activity stops holding its views.
 */
package com.example.administrator.yidiankuang.view;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.administrator.yidiankuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContractActivity_ViewBinding<T extends ContractActivity> implements Unbinder {
  protected T target;

  public ContractActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both views are required: a missing id or a view of another type throws, naming the field.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.contract_recycler, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.contract_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once unbind has run, target is null, so each binding can be unbound only once; a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // Dropped last, after the fields, so the check above catches any later call.
    this.target = null;
  }
}
