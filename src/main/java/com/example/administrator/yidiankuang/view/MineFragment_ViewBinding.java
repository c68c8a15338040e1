/*
 * Fills MineFragment's annotated view fields by looking up each id in the given source through a
 * ButterKnife Finder, and clears them again on unbind. The constructor does all the binding at
 * once, and each lookup fails if its view is absent or of the wrong type. unbind may be called
 * only once, since it clears target and checks for that.
 */
package com.example.administrator.yidiankuang.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.example.administrator.yidiankuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment until unbind; a null target marks the bindings as already cleared.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  public MineFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is used only in the error raised when a view is missing or has the
    // wrong type.
    target.iv_advator = finder.findRequiredViewAsType(source, R.id.mine_adator, "field 'iv_advator'", ImageView.class);
    target.mine_invite = finder.findRequiredViewAsType(source, R.id.mine_invite, "field 'mine_invite'", RelativeLayout.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.mining_smartRe, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.showMoney = finder.findRequiredViewAsType(source, R.id.show_money, "field 'showMoney'", ImageView.class);
    // Lists are built in annotation order, so al_tab.get(0) is mine_rlearning and list.get(4) is
    // mine_help, matching the indices used in MineFragment.initView.
    target.al_tab = Utils.listOf(
        finder.findRequiredView(source, R.id.mine_rlearning, "field 'al_tab'"), 
        finder.findRequiredView(source, R.id.mine_rlasset, "field 'al_tab'"), 
        finder.findRequiredView(source, R.id.mine_rlbill, "field 'al_tab'"), 
        finder.findRequiredView(source, R.id.mine_rlcontract, "field 'al_tab'"));
    target.list = Utils.listOf(
        finder.findRequiredView(source, R.id.mine_getcoin, "field 'list'"), 
        finder.findRequiredView(source, R.id.mine_sale, "field 'list'"), 
        finder.findRequiredView(source, R.id.mine_collect, "field 'list'"), 
        finder.findRequiredView(source, R.id.mine_bank, "field 'list'"), 
        finder.findRequiredView(source, R.id.mine_help, "field 'list'"));
    // Same order as the @BindViews on tv_list: name, value, btc, earning, balance, giving indices
    // 0 to 4.
    target.tv_list = Utils.listOf(
        finder.findRequiredViewAsType(source, R.id.mine_name, "field 'tv_list'", TextView.class), 
        finder.findRequiredViewAsType(source, R.id.mine_value, "field 'tv_list'", TextView.class), 
        finder.findRequiredViewAsType(source, R.id.mine_btc, "field 'tv_list'", TextView.class), 
        finder.findRequiredViewAsType(source, R.id.mine_earning, "field 'tv_list'", TextView.class), 
        finder.findRequiredViewAsType(source, R.id.mine_balance, "field 'tv_list'", TextView.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_advator = null;
    target.mine_invite = null;
    target.smartRefreshLayout = null;
    target.showMoney = null;
    target.al_tab = null;
    target.list = null;
    target.tv_list = null;

    // Dropping the fragment reference lets the check above catch repeated calls.
    this.target = null;
  }
}
