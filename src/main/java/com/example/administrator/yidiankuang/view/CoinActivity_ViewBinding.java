/*
 * Assigns CoinActivity's view fields from a layout source and later clears them. Each id is looked
 * up with findRequiredViewAsType, which fails, naming the given field, if the view is missing or
 * of another type. unbind nulls every field it assigned and then its own target, so a second call
 * throws.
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

public class CoinActivity_ViewBinding<T extends CoinActivity> implements Unbinder {
    protected T target;

    public CoinActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.seekBar=finder.findRequiredViewAsType(source, R.id.coin_seekbar,"field 'seekBar'",SeekBar.class);
        target.btn_coin = finder.findRequiredViewAsType(source, R.id.coin_btncoin, "field 'btn_coin'", Button.class);
        target.btn_code = finder.findRequiredViewAsType(source, R.id.coin_getcode, "field 'btn_code'", Button.class);

        target.mCoinValueTV = finder.findRequiredViewAsType(source, R.id.coin_value, "field 'mCoinValueTV'", TextView.class);
        target.mCoinHandleTV = finder.findRequiredViewAsType(source, R.id.coin_handle, "field 'mCoinHandleTV'", TextView.class);

        // This order fixes the indices CoinActivity uses; coin_handle and coin_value are the same
        // views that are also bound to mCoinHandleTV and mCoinValueTV.
        target.list_tv = Utils.listOf(
                finder.findRequiredViewAsType(source, R.id.coin_btnhistory, "field 'list_tv'", TextView.class),
                finder.findRequiredViewAsType(source, R.id.coin_handle, "field 'list_tv'", TextView.class),
                finder.findRequiredViewAsType(source, R.id.coin_name, "field 'list_tv'", TextView.class),
                finder.findRequiredViewAsType(source, R.id.coin_value, "field 'list_tv'", TextView.class),
                finder.findRequiredViewAsType(source, R.id.coin_usable, "field 'list_tv'", TextView.class),
                finder.findRequiredViewAsType(source, R.id.coin_tvseekbar, "field 'list_tv'", TextView.class)
                );

        // Code at index 0, amount at 1, address at 2.
        target.list_ed = Utils.listOf(
                finder.findRequiredViewAsType(source, R.id.coin_edcode, "field 'list_ed'", EditText.class),
                finder.findRequiredViewAsType(source, R.id.coin_edamount, "field 'list_ed'", EditText.class),
                finder.findRequiredViewAsType(source, R.id.coin_edadress, "field 'list_ed'", EditText.class));

    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // CoinActivity callbacks that run after this see null fields, which is why its countdown
        // checks btn_code before use.
        target.seekBar=null;
        target.btn_coin = null;
        target.btn_code = null;
        target.mCoinValueTV = null;
        target.mCoinHandleTV = null;

        target.list_tv = null;
        target.list_ed = null;

        this.target = null;
    }
}
