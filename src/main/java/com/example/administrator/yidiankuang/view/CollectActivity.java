/*
 * Lists the user's collected articles, with pull-to-refresh, load-more and a tap that opens an
 * article. The shared `page` counter decides how each result is used: page 1 replaces the
 * adapter's data and later pages are appended. A tapped article opens `NewsDetailsActivity` for a
 * result. A `RESULT_OK` return reloads from page 1, so changes made in the detail screen show up.
 * Each row's thumbnail is loaded through a `GlideWith` proxy with rounded corners.
 */
package com.example.administrator.yidiankuang.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.discover.MyCollectJson;
import com.example.administrator.yidiankuang.controller.DiscoverController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.BaseActivity;
import com.example.administrator.yidiankuang.util.TimeDateUtils;
import com.example.administrator.yidiankuang.util.glide.GlideProxyHandler;
import com.example.administrator.yidiankuang.util.glide.GlideWith;
import com.example.administrator.yidiankuang.util.glide.GlideWithImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Proxy;
import java.util.List;

public class CollectActivity extends BaseActivity {
    /**
     * These views come from the `activity_contract` layout that `getLayoutview` returns, which is
     * why their ids have contract names.
     */
    @BindView(R.id.contract_fresh)
    SmartRefreshLayout refresh_view;
    @BindView(R.id.contract_recycler)
    RecyclerView recyclerView;
    private DiscoverController controller;
    private FlashAdapter adapter;
    private int page = 1;
    /**
     * Request code that marks a return from the article detail screen in `onActivityResult`.
     */
    private static final int REQUEST_UPDATE = 1;
    @Override
    protected void setBindData(@Nullable Bundle bundle) throws Exception {
        // The shared layout contains an add button that this screen does not use.
        findViewById(R.id.btn_add).setVisibility(View.GONE);
        controller = new DiscoverController(this, new SVProgressHUD(this));
        refresh_view.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the result replace the list instead of being appended.
                page = 1;
                try {
                    getMyArticl();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        refresh_view.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request, so a load-more after page 1 asks for page 2 and
                // appends its rows.
                page++;
                try {
                    getMyArticl();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no list; the first successful fetch supplies its data through
        // `setNewData`.
        adapter = new FlashAdapter(R.layout.flash_item);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter,View view,int position) {
                // The item is cast to `MyCollectJson.DataBean.ListBean`, so its `article_id` can
                // be passed to the detail screen as an extra.
                MyCollectJson.DataBean.ListBean item = (MyCollectJson.DataBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(CollectActivity.this, NewsDetailsActivity.class);
                intent.putExtra("article_id", item.getArticle_id());
                startActivityForResult(intent, REQUEST_UPDATE);
            }
        });
        recyclerView.setAdapter(adapter);
        getMyArticl();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns with any other result code, such as the user simply backing out, leave the list
        // as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_UPDATE:
                    try {
                        // The reload starts from page 1, so its result replaces the list.
                        page = 1;
                        getMyArticl();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Arguments after the callback are the page number, the token and the user id as a string. On
     * success the callback receives the page's list of collected items.
     */
    private void getMyArticl() throws Exception {
        controller.postMyArticle(new CommonInterface1() {
            @Override
            public void sucess(Object object) throws Exception {
                List<MyCollectJson.DataBean.ListBean> data = (List<MyCollectJson.DataBean.ListBean>) object;
                if (page == 1) {
                    // Page 1 swaps in a new list. Any other page adds its rows to the end, so
                    // pages are expected to arrive in order.
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }
                refresh_view.finishRefresh();
                refresh_view.finishLoadmore();
            }

            @Override
            public void failed(Object object) throws Exception {
                refresh_view.finishRefresh();
                // A failure closes the refresh spinner and ends load-more with the no-more-data
                // state. `page` keeps whatever value it had when the request was made.
                refresh_view.finishLoadmoreWithNoMoreData();
            }
        }, page, token, (""+user_id));
    }

    @Override
    public int getLayoutview() {
        return R.layout.activity_contract;
    }

    @Override
    protected void onViewClick(View v) {

    }

    /**
     * Raw-typed adapter; each item arrives as `Object` and is cast in `convert`.
     */
    private class FlashAdapter extends BaseQuickAdapter {

        FlashAdapter(int layoutResId) {
            super(layoutResId, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            try {
                MyCollectJson.DataBean.ListBean data = (MyCollectJson.DataBean.ListBean) item;
                helper.setText(R.id.flashitem_name, data.getTitle());
                helper.setText(R.id.flashitem_see, "浏览： " + data.getRead_num());
                helper.setText(R.id.flashitem_like, data.getZan_num() + "");
                // `TimeDateUtils.getStringForDayD` formats the update time, and the text "更新" is
                // appended after it.
                helper.setText(R.id.flashitem_update, TimeDateUtils.getStringForDayD(data.getUpdate_time()) + "更新");
                GlideWithImpl glideWithImpl = new GlideWithImpl();
                // Each row builds a fresh `GlideWithImpl` and wraps it in a dynamic proxy. Calls
                // to `setGlideBuilder` therefore pass through `GlideProxyHandler` before reaching
                // the implementation.
                GlideWith glideWith = (GlideWith) Proxy.newProxyInstance(GlideWith.class.getClassLoader(),
                        new Class[]{GlideWith.class}, new GlideProxyHandler(glideWithImpl));

                // Rounds the thumbnail's corners with a 16-pixel radius through Glide's
                // `RoundedCorners` transformation.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(16));
                glideWith.setGlideBuilder(CollectActivity.this, data.getThumb(), 0, (ImageView) helper.getView(R.id.flashitem_img), options);
            } catch (Exception e) {
                // A row that fails to bind only logs a stack trace, so the recycled view may keep
                // the previous row's content.
                e.printStackTrace();
            }
        }
    }

    @Override
    public String setTitleName() {
        return "我的收藏";
    }
}
