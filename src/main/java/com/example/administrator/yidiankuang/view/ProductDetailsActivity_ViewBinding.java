/*
 * Fills the seven view fields of a ProductDetailsActivity from its layout and clears them again.
 * Each lookup goes through the Finder by resource id and must find a view of the stated type, so a
 * layout without one of these ids fails at bind time. unbind nulls the same fields and then its
 * own target.
 */
package com.example.administrator.yidiankuang.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.administrator.yidiankuang.R;

public class ProductDetailsActivity_ViewBinding<T extends ProductDetailsActivity> implements Unbinder {
  protected T target;

  public ProductDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_reduce = finder.findRequiredViewAsType(source, R.id.iv_reduce, "field 'iv_reduce'", ImageView.class);
    target.tv_buy_size = finder.findRequiredViewAsType(source, R.id.tv_buy_size, "field 'tv_buy_size'", TextView.class);
    target.iv_plus = finder.findRequiredViewAsType(source, R.id.iv_plus, "field 'iv_plus'", ImageView.class);
    target.tv_leaseOrder = finder.findRequiredViewAsType(source, R.id.tv_leaseOrder, "field 'tv_leaseOrder'", TextView.class);
    target.tv_zu_amount = finder.findRequiredViewAsType(source, R.id.tv_zu_amount, "field 'tv_zu_amount'", TextView.class);
    target.tv_gu_return = finder.findRequiredViewAsType(source, R.id.tv_gu_return, "field 'tv_gu_return'", TextView.class);
    target.tv_gu_return_rmb = finder.findRequiredViewAsType(source, R.id.tv_gu_return_rmb, "field 'tv_gu_return_rmb'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so calling it a second time throws here instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_reduce = null;
    target.tv_buy_size = null;
    target.iv_plus = null;
    target.tv_leaseOrder = null;
    target.tv_zu_amount = null;
    target.tv_gu_return = null;
    target.tv_gu_return_rmb = null;

    this.target = null;
  }
}
