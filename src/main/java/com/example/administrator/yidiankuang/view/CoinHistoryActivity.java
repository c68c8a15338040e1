/*
 * Shows the user's coin history as a paged list with pull-to-refresh and load-more. The shared
 * `page` counter decides how a fetch's result is used: page 1 replaces the list, later pages are
 * appended. `setBindData` builds the views and adapter through `initView`, then fetches the first
 * page. Every fetch goes through `getCoinHistory`, which asks `MineController` for one page of ten
 * records. Its callback closes both the refresh and load-more spinners whether the fetch succeeds
 * or fails.
 */
package com.example.administrator.yidiankuang.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.coinhistory.CoinHistoryData;
import com.example.administrator.yidiankuang.bean.coinhistory.CoinHistoryJson;
import com.example.administrator.yidiankuang.controller.MineController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CoinHistoryActivity extends BaseActivity {
    @BindView(R.id.coinhistory_recycler) RecyclerView recyclerView;
    @BindView(R.id.coinhistory_refresh) SmartRefreshLayout smartRefreshLayout;
    private CoinHistoryAdapter coinHistoryAdapter;
    /**
     * Backing list given to the adapter at creation; after that the list is changed only through
     * the adapter's `replaceData` and `addData`.
     */
    private ArrayList<CoinHistoryData> date;
    private MineController mineController;
    /**
     * One-based page number sent with each request. Refresh resets it to 1 and load-more
     * increments it before fetching.
     */
    private int page = 1;

    /**
     * Must run before the first `getCoinHistory` call, because it creates `mineController` and
     * `coinHistoryAdapter`, which the fetch callback uses.
     */
    public void initView() throws Exception {
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mineController = new MineController(getBaseContext(), new SVProgressHUD(this));
        date = new ArrayList<>();
        coinHistoryAdapter = new CoinHistoryAdapter(R.layout.coinhistory_item, date);
        recyclerView.setAdapter(coinHistoryAdapter);

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request so the request asks for the next page. For
                // example, after page 1 is shown, the first load-more requests page 2 and its rows
                // are appended.
                page++;
                try {
                    getCoinHistory();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success callback replace the list rather than append to
                // it.
                page = 1;
                try {
                    getCoinHistory();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getCoinHistory() throws Exception {
        // Arguments after the callback are the user id, token, page number and page size, all as
        // strings. The page size is fixed at ten rows.
        mineController.getCoinHistory(new CommonInterface1() {
            @Override
            public void sucess(Object object) throws Exception {
                // Page 1 comes from either the initial load or a pull-to-refresh, so the result
                // replaces whatever is shown. Both spinners are closed in either branch because it
                // is not known which gesture started the fetch.
                if (page == 1) {
                    coinHistoryAdapter.replaceData(((CoinHistoryJson) object).getData());
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadmore();
                } else {
                    coinHistoryAdapter.addData(((CoinHistoryJson) object).getData());
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadmore();

                }
            }

            @Override
            public void failed(Object object) throws Exception {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // A failed load-more puts its page back, so the next one asks for it again.
                if (page > 1) {
                    page--;
                }
                // A null result gives an empty message rather than a cast or null-pointer failure.
                // A non-null result is assumed to be a `CoinHistoryJson` carrying the server's
                // message.
                iToast.makeTextShow("获取历史记录失败：" + (object == null ? "" : ((CoinHistoryJson) object).getMessage()), Toast.LENGTH_SHORT);
            }
        }, "" + user_id, token, page + "", "10");
    }

    @Override
    protected void setBindData(@Nullable Bundle savedInstanceState) throws Exception {
        // View setup comes first, so the controller and adapter exist before the initial fetch.
        initView();
        getCoinHistory();
    }

    @Override
    public int getLayoutview() {
        return R.layout.activity_coinhistory;
    }

    @Override
    protected void onViewClick(View v) {

    }

    /**
     * Raw-typed adapter, so each item arrives as `Object` and is cast in `convert`.
     */
    private class CoinHistoryAdapter extends BaseQuickAdapter {
        /**
         * Holds only the item most recently bound; each `convert` call overwrites it.
         */
        CoinHistoryData coinHistoryData;

        public CoinHistoryAdapter(int layoutResId, @Nullable List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            try {
                // Every field is shown through string concatenation, so a null value appears as
                // the text "null" rather than throwing.
                coinHistoryData = (CoinHistoryData) item;
                ((TextView) helper.getView(R.id.coinitem_time)).setText("" + coinHistoryData.getAddtime());
                ((TextView) helper.getView(R.id.coinitem_amount)).setText("" + coinHistoryData.getNum());
                ((TextView) helper.getView(R.id.coinitem_wallet)).setText("" + coinHistoryData.getAddress());
            } catch (Exception e) {
                // A bad item only logs a stack trace, so that row keeps whatever text the recycled
                // view held before.
                e.printStackTrace();
            }
        }
    }

    @Override
    public String setTitleName() {
        return "明细记录";
    }
}
