/*
 * Fills RecommedFragment's bound fields and clears them again. The constructor looks up each view
 * by id in source and writes it into the matching field of the target. unbind sets each of the
 * same eight fields back to null. Each binding object can unbind only once: after the first call
 * its target is null, and a second call throws.
 */
package com.example.administrator.yidiankuang.view;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.administrator.yidiankuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class RecommedFragment_ViewBinding<T extends RecommedFragment> implements Unbinder {
  protected T target;

  /**
   * The findRequired lookups fail when a view id is missing from source, and the string names the
   * field in that error. The AsType variants also cast the view to the given class.
   */
  public RecommedFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rl_safe = finder.findRequiredView(source, R.id.recomenned_rl_saft, "field 'rl_safe'");
    target.rl_greenhand = finder.findRequiredView(source, R.id.recomenned_rl_greenhand, "field 'rl_greenhand'");
    target.recomenned_rl_invite = finder.findRequiredView(source, R.id.recomenned_rl_invite, "field 'recomenned_rl_invite'");
    target.Banner = finder.findRequiredViewAsType(source, R.id.recomenned_topbanner, "field 'Banner'", MZBannerView.class);
    target.rcl_greenhand = finder.findRequiredViewAsType(source, R.id.recomenned_greenhand_rl, "field 'rcl_greenhand'", RecyclerView.class);
    target.rcl_hot = finder.findRequiredViewAsType(source, R.id.recomenned_hot_recyer, "field 'rcl_hot'", RecyclerView.class);
    target.recomenned_service = finder.findRequiredViewAsType(source, R.id.recomenned_service, "field 'recomenned_service'", ImageView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.mining_smartRe, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call fails at once instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_safe = null;
    target.rl_greenhand = null;
    target.recomenned_rl_invite = null;
    target.Banner = null;
    target.rcl_greenhand = null;
    target.rcl_hot = null;
    target.recomenned_service = null;
    target.smartRefreshLayout = null;

    // Dropping the reference frees the fragment from this object and turns any later unbind into
    // the IllegalStateException above.
    this.target = null;
  }
}
