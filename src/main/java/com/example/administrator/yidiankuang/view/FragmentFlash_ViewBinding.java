/*
 * Looks up the refresh layout, banner and news list by id and stores them in the FragmentFlash
 * fields, failing at bind time if a required view is missing or of another type. unbind sets those
 * fields back to null.
 */
package com.example.administrator.yidiankuang.view;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.administrator.yidiankuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class FragmentFlash_ViewBinding<T extends FragmentFlash> implements Unbinder {
  protected T target;

  public FragmentFlash_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.refresh_view = finder.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", SmartRefreshLayout.class);
    target.Banner = finder.findRequiredViewAsType(source, R.id.recomenned_topbanner, "field 'Banner'", MZBannerView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.flash_recyclertop, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refresh_view = null;
    target.Banner = null;
    target.recyclerView = null;

    this.target = null;
  }
}
