/*
 * Fills a ReturnBillFragment's recyclerView field from the source view when constructed, and sets
 * it back to null in unbind so the fragment stops holding the list.
 */
package com.example.administrator.yidiankuang.view;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.administrator.yidiankuang.R;

public class ReturnBillFragment_ViewBinding<T extends ReturnBillFragment> implements Unbinder {
  protected T target;

  public ReturnBillFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required: a missing id or a view of another type throws, naming the field.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.fragmentbill_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding is unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
