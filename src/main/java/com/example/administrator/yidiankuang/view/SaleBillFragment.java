/*
 * Shows the user's sale records in a list with pull-to-refresh and load-more. newInstance stores
 * userId and token in the arguments, and onCreate reads them back and creates the BillController.
 * onCreateView binds the views, attaches ReturnAdapter to the list and calls initView, which sends
 * the first request and sets up both gestures. Every request goes through getSaleList, which sends
 * the shared page counter as a string; a refresh resets the counter to 1 and a load-more raises
 * it. The success callback stores lastPage from the response, and the load-more handler checks
 * against it to stop paging.
 */
package com.example.administrator.yidiankuang.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.mine.MySaleJson;
import com.example.administrator.yidiankuang.controller.BillController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SaleBillFragment extends Fragment {
    BillController billController;
    ArrayList<String> date;
    @BindView(R.id.fragmentbill_recycler)
    RecyclerView recyclerView;
    private ReturnAdapter returnAdapter;


    @BindView(R.id.bill_refresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Page number sent with the next request: it starts at 1, a refresh sets it back to 1, each
     * load-more adds one, and a failed load-more takes one away.
     */
    int page = 1;
    private String userId;
    private String token;
    private int currentPage = 1;
    /**
     * Last page reported by the most recent successful response; the load-more handler stops once
     * page would pass it. It starts at 1, so a load-more before any reply has arrived makes page
     * 2, which is past it, and load-more is turned off.
     */
    private int lastPage = 1;

    /**
     * Creates the fragment with its two values in the argument bundle, under the same keys
     * onCreate reads them back with.
     */
    public static SaleBillFragment newInstance(String userId, String token) {

        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("token", token);
        SaleBillFragment fragment = new SaleBillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller is created here, before onCreateView, so it exists when initView sends
        // the first request.
        billController = new BillController(getContext());
        userId = getArguments().getString("userId");
        token = getArguments().getString("token");

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. ButterKnife then fills recyclerView and smartRefreshLayout
        // from this view, which has to happen before the adapter and listeners use them.
        View inflate = inflater.inflate(R.layout.fragment_bill, null, false);
        ButterKnife.bind(this, inflate);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        date = new ArrayList<>();
        // ReturnAdapter draws each row from the salebill_item layout; getSaleList later replaces
        // or appends its rows.
        returnAdapter = new ReturnAdapter(R.layout.salebill_item, date);
        recyclerView.setAdapter(returnAdapter);
        initView();
        return inflate;
    }

    /**
     * On success, stops both spinners, then replaces the rows when page is 1 and appends them
     * otherwise. On failure, stops both spinners, steps page back from a load-more and says so.
     */
    public void getSaleList() {
        billController.getSaleList(new CommonInterface1() {
            @Override
            public void sucess(Object res) {
                // The callback result is cast to the page wrapper: getList holds this page's rows
                // and getPage carries the current and last page numbers.
                MySaleJson.DataBean data = (MySaleJson.DataBean) res;
                List<MySaleJson.DataBean.ListBean> list = data.getList();
                currentPage = data.getPage().getCurrentPage();
                lastPage = data.getPage().getLastPage();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // Example: a refresh sets page to 1, so the reply replaces whatever was shown; a
                // load-more that moved page to 3 appends that page's rows below pages 1 and 2.
                if (page == 1) {
                    returnAdapter.replaceData(list);
                } else {
                    returnAdapter.addData(list);
                }
            }

            @Override
            public void failed(Object res) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // A failed load-more puts its page back, so the next pull asks for it again.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showShort("获取代售记录失败");
            }
        }, page + "", token, userId);
    }

    /**
     * Requests page 1 and sets up the two gesture handlers that move the page counter.
     */
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        date = new ArrayList<>();
        getSaleList();
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with lastPage 3 and page 3 shown, the next pull makes page 4, which is
                // past lastPage, so load-more is turned off and its spinner stopped without
                // sending a request.
                page++;
                if (page > lastPage) {
                    //已加载完所有数据
                    smartRefreshLayout.setEnableLoadmore(false);
                    smartRefreshLayout.finishLoadmore();
                } else {
                    getSaleList();
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts over: page and the stored paging values go back to 1, and
                // load-more is turned on again in case reaching the last page had turned it off.
                page = 1;
                currentPage = 1;
                lastPage = 1;
                smartRefreshLayout.setEnableLoadmore(true);
                getSaleList();
            }
        });

    }




    /**
     * Binds one sale record per row; items arrive untyped and are cast to ListBean.
     */
    class ReturnAdapter extends BaseQuickAdapter {

        public ReturnAdapter(int layoutResId, @Nullable List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            MySaleJson.DataBean.ListBean newdata = (MySaleJson.DataBean.ListBean) item;
            try {
                ((TextView) helper.getView(R.id.salebill_amount)).setText("" + newdata.getOnsale_count());
                ((TextView) helper.getView(R.id.salebill_time)).setText(newdata.getCheck_time());
                TextView tvStatus = helper.getView(R.id.tv_status);
                TextView tv_desc = helper.getView(R.id.admin_desc);
                // Statuses 0, 1 and 2 set a label and hide the admin note; only status 3 shows the
                // note, filled from getAdmin_desc. Other values set neither view.
                switch (newdata.getStatus()) {
                    case 0:
                        tvStatus.setText("待审核");
                        tv_desc.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvStatus.setText("代售中");
                        tv_desc.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvStatus.setText("已售罄");
                        tv_desc.setVisibility(View.GONE);
                        break;
                    case 3:
                        tvStatus.setText("已取消");
                        tv_desc.setVisibility(View.VISIBLE);
                        tv_desc.setText(newdata.getAdmin_desc());
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
