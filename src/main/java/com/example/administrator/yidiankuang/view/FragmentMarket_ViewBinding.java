/*
 * Finds each of the six views FragmentMarket injects and assigns them to its fields at
 * construction, then nulls them again on unbind. findRequiredViewAsType throws if an id is missing
 * or of the wrong type, so binding fails rather than leaving a field null.
 */
package com.example.administrator.yidiankuang.view;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.util.PriceUpDownView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentMarket_ViewBinding<T extends FragmentMarket> implements Unbinder {
  protected T target;

  public FragmentMarket_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field description is what appears in the error message if this lookup fails.
    target.refresh_view = finder.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", SmartRefreshLayout.class);
    target.priceud = finder.findRequiredViewAsType(source, R.id.market_priceud, "field 'priceud'", PriceUpDownView.class);
    target.todayud = finder.findRequiredViewAsType(source, R.id.market_todayud, "field 'todayud'", PriceUpDownView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.market_recycle, "field 'recyclerView'", RecyclerView.class);
    target.btn_send = finder.findRequiredViewAsType(source, R.id.btn_send, "field 'btn_send'", TextView.class);
    target.ed_input = finder.findRequiredViewAsType(source, R.id.ed_input, "field 'ed_input'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refresh_view = null;
    target.priceud = null;
    target.todayud = null;
    target.recyclerView = null;
    target.btn_send = null;
    target.ed_input = null;

    this.target = null;
  }
}
