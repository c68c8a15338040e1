/*
 * Fills the six view fields of a NewsDetailsActivity from its layout and clears them again. The
 * constructor looks up each view by resource id in source through the Finder. The view must exist
 * and be of the stated type, so a layout lacking any of these ids fails at bind time. unbind nulls
 * the same fields and then its own target reference.
 */
package com.example.administrator.yidiankuang.view;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.administrator.yidiankuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

public class NewsDetailsActivity_ViewBinding<T extends NewsDetailsActivity> implements Unbinder {
    protected T target;

    public NewsDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.refresh_view = finder.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", SmartRefreshLayout.class);
        target.rv_recommend = finder.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
        target.rv_comment = finder.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
        target.web_view = finder.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
        target.iv_zan = finder.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
        target.iv_shou = finder.findRequiredViewAsType(source, R.id.iv_shou, "field 'iv_shou'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The first unbind clears target at its end, so a second call throws here instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refresh_view = null;
        target.rv_recommend = null;
        target.rv_comment = null;
        target.web_view = null;
        target.iv_zan = null;
        target.iv_shou = null;

        this.target = null;
    }
}
