/*
 * Fills a CoinHistoryActivity's recyclerView and smartRefreshLayout fields from the source view
 * when constructed, and sets them back to null in unbind so the activity no longer holds those
 * views.
 */
package com.example.administrator.yidiankuang.view;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.administrator.yidiankuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CoinHistoryActivity_ViewBinding<T extends CoinHistoryActivity> implements Unbinder {
  /**
   * The bound activity, kept until unbind and null after it.
   */
  protected T target;

  public CoinHistoryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.coinhistory_recycler, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.coinhistory_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // Clearing target last means a later unbind hits the null check above and throws, rather than
    // clearing the fields twice.
    this.target = null;
  }
}
