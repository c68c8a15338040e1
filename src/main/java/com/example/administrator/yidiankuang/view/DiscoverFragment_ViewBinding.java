/*
 * Fills a DiscoverFragment's magicIndicator and viewPager from the views with the discover ids,
 * and on unbind nulls both fields and drops the target. The constructor does the lookup, so both
 * fields are set as soon as the binding exists.
 */
package com.example.administrator.yidiankuang.view;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.administrator.yidiankuang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DiscoverFragment_ViewBinding<T extends DiscoverFragment> implements Unbinder {
  protected T target;

  public DiscoverFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.discover_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.discover_vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.magicIndicator = null;
    target.viewPager = null;

    this.target = null;
  }
}
