/*
 * Fills the activity's pager, tab strip and refresh layout from the source view and sets all three
 * to null on unbind, after which the activity must not use them.
 */
package com.example.administrator.yidiankuang.view;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.administrator.yidiankuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SaleHistoryActivity_ViewBinding<T extends SaleHistoryActivity> implements Unbinder {
  protected T target;

  public SaleHistoryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
    // Each lookup casts the view found under the id to the field's type; if the view is missing,
    // findRequiredViewAsType fails and names the field in its message.
    target.viewPager = finder.findRequiredViewAsType(source, R.id.salehistory_viewpage, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.salehistory_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.salehistory_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.viewPager = null;
    target.magicIndicator = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
