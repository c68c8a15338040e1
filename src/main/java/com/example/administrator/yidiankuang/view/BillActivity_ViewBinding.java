package com.example.administrator.yidiankuang.view;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.administrator.yidiankuang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Fills BillActivity's indicator and pager fields from the layout and clears them on unbind.
 */
public class BillActivity_ViewBinding<T extends BillActivity> implements Unbinder {
  protected T target;

  public BillActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or wrong view type makes this required lookup fail, naming the field in the
    // message.
    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.bill_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.bill_viewpage, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.magicIndicator = null;
    target.viewPager = null;

    this.target = null;
  }
}
