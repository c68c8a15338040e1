/*
 * Fills EarningActivity's view fields from the ids in its layout and clears them again on unbind.
 * Every lookup is required, so a missing or mistyped view fails when the binding is built rather
 * than later in setBindData.
 */
package com.example.administrator.yidiankuang.view;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.example.administrator.yidiankuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EarningActivity_ViewBinding<T extends EarningActivity> implements Unbinder {
  protected T target;

  public EarningActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.earning_recycler, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.earning_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.btn_getcoin = finder.findRequiredViewAsType(source, R.id.earning_getcoin, "field 'btn_getcoin'", Button.class);
    target.btn_agency = finder.findRequiredViewAsType(source, R.id.earning_agency, "field 'btn_agency'", Button.class);
    // The five views go in this order, which getEarningData's indexes 0 to 4 rely on: total,
    // today, yesterday, then today's and yesterday's yuan figures.
    target.list_ear = Utils.listOf(
        finder.findRequiredViewAsType(source, R.id.earning_totalear, "field 'list_ear'", TextView.class), 
        finder.findRequiredViewAsType(source, R.id.earning_todayear, "field 'list_ear'", TextView.class), 
        finder.findRequiredViewAsType(source, R.id.earning_yesterdayear, "field 'list_ear'", TextView.class), 
        finder.findRequiredViewAsType(source, R.id.earning_todayearm, "field 'list_ear'", TextView.class), 
        finder.findRequiredViewAsType(source, R.id.earning_yesterdayearm, "field 'list_ear'", TextView.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call cleared target; afterwards the activity's
    // view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.btn_getcoin = null;
    target.btn_agency = null;
    target.list_ear = null;

    this.target = null;
  }
}
