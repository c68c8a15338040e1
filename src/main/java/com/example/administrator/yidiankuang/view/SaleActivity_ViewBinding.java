/*
 * Fills each annotated view field of a SaleActivity by looking up its id in the source and casting
 * the view to the field's type. findRequiredViewAsType fails with the quoted field description if
 * a view is missing or of the wrong type. unbind sets every bound field and the held target to
 * null. Because the target is cleared, a second unbind throws IllegalStateException.
 */
package com.example.administrator.yidiankuang.view;

import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.example.administrator.yidiankuang.R;

public class SaleActivity_ViewBinding<T extends SaleActivity> implements Unbinder {
  protected T target;

  public SaleActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.btn_sale = finder.findRequiredViewAsType(source, R.id.sale_btnsale, "field 'btn_sale'", Button.class);
    target.ed_amount = finder.findRequiredViewAsType(source, R.id.sale_saleamount, "field 'ed_amount'", EditText.class);
    target.tv_seekbar = finder.findRequiredViewAsType(source, R.id.sale_tvseekbar, "field 'tv_seekbar'", TextView.class);
    target.ed_price = finder.findRequiredViewAsType(source, R.id.sale_price, "field 'ed_price'", EditText.class);
    target.bubbleSeekBar = finder.findRequiredViewAsType(source, R.id.sale_seekbar, "field 'bubbleSeekBar'", SeekBar.class);
    target.dai_money = finder.findRequiredViewAsType(source, R.id.dai_money, "field 'dai_money'", TextView.class);
    target.sale_btcamount = finder.findRequiredViewAsType(source, R.id.sale_btcamount, "field 'sale_btcamount'", TextView.class);
    target.sale_adprice = finder.findRequiredViewAsType(source, R.id.sale_adprice, "field 'sale_adprice'", TextView.class);
    // The list field gets a list holding the one sale_history view, which matches the single id in
    // its @BindViews annotation.
    target.list_tv = Utils.listOf(
        finder.findRequiredViewAsType(source, R.id.sale_history, "field 'list_tv'", TextView.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so the call fails instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_sale = null;
    target.ed_amount = null;
    target.tv_seekbar = null;
    target.ed_price = null;
    target.bubbleSeekBar = null;
    target.dai_money = null;
    target.sale_btcamount = null;
    target.sale_adprice = null;
    target.list_tv = null;

    // Dropping the target releases the activity and marks this binding as used up.
    this.target = null;
  }
}
