package com.example.administrator.yidiankuang.view;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.administrator.yidiankuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fills BankCardActivity's three bound view fields from the layout and clears them again on
 * unbind.
 */
public class BankCardActivity_ViewBinding<T extends BankCardActivity> implements Unbinder {
  protected T target;

  public BankCardActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given type; a missing view makes the
    // lookup fail with the quoted field name, so renaming an id in the layout breaks binding.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.contract_recycler, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.contract_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.btn_add = finder.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.btn_add = null;

    // Releasing target lets the activity be collected once its views are cleared.
    this.target = null;
  }
}
