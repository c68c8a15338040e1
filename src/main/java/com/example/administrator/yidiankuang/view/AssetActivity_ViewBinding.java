/*
 * Binds the asset screen's pie chart and its four amount text views into the activity's fields,
 * failing if any required view is missing, and nulls them on unbind. The list order (balance, BTC,
 * deposit, account value) is the order AssetActivity indexes. Unbinding twice throws, because the
 * target is cleared after the first call.
 */
package com.example.administrator.yidiankuang.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.example.administrator.yidiankuang.R;
import com.github.mikephil.charting.charts.PieChart;

public class AssetActivity_ViewBinding<T extends AssetActivity> implements Unbinder {
  protected T target;

  public AssetActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.pieChart = finder.findRequiredViewAsType(source, R.id.asset_piechart, "field 'pieChart'", PieChart.class);
    target.list_tv = Utils.listOf(
        finder.findRequiredViewAsType(source, R.id.asset_tvbalance, "field 'list_tv'", TextView.class), 
        finder.findRequiredViewAsType(source, R.id.asset_tvbtc, "field 'list_tv'", TextView.class), 
        finder.findRequiredViewAsType(source, R.id.asset_tvensure, "field 'list_tv'", TextView.class), 
        finder.findRequiredViewAsType(source, R.id.asset_acountvalue, "field 'list_tv'", TextView.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pieChart = null;
    target.list_tv = null;

    this.target = null;
  }
}
