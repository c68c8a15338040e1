/*
 * Assigns MarketDetail's magicIndicator, lineChart and ten tvlist views by id on construction, and
 * clears them on unbind. findRequiredViewAsType takes the id, a field description used in error
 * messages, and the expected class, so a missing or mistyped view stops binding. The stored target
 * becomes null after unbinding, so a second unbind throws IllegalStateException.
 */
package com.example.administrator.yidiankuang.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.example.administrator.yidiankuang.R;
import com.github.mikephil.charting.charts.LineChart;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MarketDetail_ViewBinding<T extends MarketDetail> implements Unbinder {
  protected T target;

  public MarketDetail_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.flashdetail_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.lineChart = finder.findRequiredViewAsType(source, R.id.flashdetail_linechart, "field 'lineChart'", LineChart.class);
    // List order follows the @BindViews ids declared in MarketDetail.
    target.tvlist = Utils.listOf(new TextView[]{finder.findRequiredViewAsType(source, R.id.flashdetail_amount, "field 'tvlist'", TextView.class), finder.findRequiredViewAsType(source, R.id.flashdetail_amount1, "field 'tvlist'", TextView.class), finder.findRequiredViewAsType(source, R.id.flashdetail_bottom, "field 'tvlist'", TextView.class), finder.findRequiredViewAsType(source, R.id.flashdetail_bottom1, "field 'tvlist'", TextView.class), finder.findRequiredViewAsType(source, R.id.flashdetail_top, "field 'tvlist'", TextView.class), finder.findRequiredViewAsType(source, R.id.flashdetail_top1, "field 'tvlist'", TextView.class), finder.findRequiredViewAsType(source, R.id.flashdetail_limit, "field 'tvlist'", TextView.class), finder.findRequiredViewAsType(source, R.id.flashdetail_limit1, "field 'tvlist'", TextView.class), finder.findRequiredViewAsType(source, R.id.flashdetail_coin, "field 'tvlist'", TextView.class), finder.findRequiredViewAsType(source, R.id.flashdetail_value, "field 'tvlist'", TextView.class)});
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.magicIndicator = null;
    target.lineChart = null;
    target.tvlist = null;

    this.target = null;
  }
}
