/*
 * Shows the user's withdrawal records as a paged list inside a pull-to-refresh layout. newInstance
 * stores the user id and token as arguments, and onCreate reads them back. onCreateView binds the
 * views, sets up the adapter and calls initView, which loads the first page and wires refresh and
 * load-more. getTBList fetches the page in page: page 1 replaces the rows and later pages are
 * appended. The listeners and the fetch callbacks share page and lastPage.
 */
package com.example.administrator.yidiankuang.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.mine.TBJson;
import com.example.administrator.yidiankuang.controller.BillController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CoinFragment extends BaseFragment {
    @BindView(R.id.bill_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fragmentbill_recycler)
    RecyclerView recyclerView;

    private BillController billController;
    private CoinAdapter coinAdapter;

    private String userId;
    private String token;

    /**
     * onCreate reads both values from the arguments directly, so the fragment needs to be created
     * here.
     */
    public static CoinFragment newInstance(String userId, String token) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("token", token);
        CoinFragment coinFragment = new CoinFragment();
        coinFragment.setArguments(bundle);
        return coinFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        billController = new BillController(getContext());
        userId = getArguments().getString("userId");
        token = getArguments().getString("token");
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill, null, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds this list; later rows arrive through replaceData and addData.
        date = new ArrayList<>();
        coinAdapter = new CoinAdapter(R.layout.salebill_item, date);
        recyclerView.setAdapter(coinAdapter);

        initView();
        return view;
    }

    /**
     * Sends page, token and user id. Each callback stops both the refresh and the load-more
     * indicators, whichever one started the request.
     */
    private void getTBList() {

        billController.getTBList(new CommonInterface1() {
            @Override
            public void sucess(Object object) {

                TBJson.DataBean dataBean = (TBJson.DataBean) object;
                List<TBJson.DataBean.ListBean> list = dataBean.getList();

                // lastPage from the response is what the load-more listener compares against.
                currentPage = dataBean.getPage().getCurrentPage();
                lastPage = dataBean.getPage().getLastPage();

                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();

                // Page 1 replaces the rows: after pages 1 to 3 were shown, a refresh leaves only
                // the new first page.
                if (page == 1) {
                    coinAdapter.replaceData(list);
                } else {
                    coinAdapter.addData(list);
                }


            }

            @Override
            public void failed(Object object) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // A failed load-more puts its page back, so the next pull asks for it again.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showShort("获取提币记录失败");
            }
        }, page + "", token, userId);
    }

    /**
     * Starts at 1, is raised before each load-more and is reset to 1 by a refresh.
     */
    private int page = 1;
    private int currentPage = 1;
    private int lastPage = 1;
    private ArrayList<String> date;

    /**
     * Runs from onCreateView after binding, so the views exist; the first request goes out
     * immediately.
     */
    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        date = new ArrayList<>();

        getTBList();

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // page is raised before the bound check: with lastPage 3 and page 3, page becomes
                // 4 > 3, so load-more is switched off and no request is sent.
                page++;
                try {
                    if (page > lastPage) {
                        smartRefreshLayout.setEnableLoadmore(false);
                        smartRefreshLayout.finishLoadmore();
                    } else {
                        getTBList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets paging and turns load-more back on in case the last page had switched it
                // off.
                page = 1;
                currentPage = 1;
                lastPage = 1;
                smartRefreshLayout.setEnableLoadmore(true);
                try {
                    getTBList();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }




    /**
     * Fills each salebill_item row from a TBJson list item. Status 0, 1 or 2 sets the status label
     * and chooses whether the fee or the admin description is shown.
     */
    class CoinAdapter extends BaseQuickAdapter {

        public CoinAdapter(int layoutResId, @Nullable List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            TBJson.DataBean.ListBean listBean = (TBJson.DataBean.ListBean) item;
            try {
                ((TextView) helper.getView(R.id.salebill_amount)).setText(listBean.getNum());
                ((TextView) helper.getView(R.id.salebill_time)).setText(listBean.getAddtime());
                TextView tbsxf = (TextView) helper.getView(R.id.tbsxf);
                // Rows are recycled, so the fee is made visible here before case 2 can hide it;
                // otherwise a rejected row's hidden fee would carry over to the next row.
                tbsxf.setVisibility(View.VISIBLE);
                tbsxf.setText("手续费(个):"+listBean.getTbsfx());
                TextView tvStatus = ((TextView) helper.getView(R.id.tv_status));
                TextView admin_desc = (TextView) helper.getView(R.id.admin_desc);
                switch (listBean.getStatus()) {
                    case 0:
                        tvStatus.setText("待提");
                        admin_desc.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvStatus.setText("通过");
                        admin_desc.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvStatus.setText("拒绝");
                        tbsxf.setVisibility(View.GONE);
                        admin_desc.setVisibility(View.VISIBLE);
                        admin_desc.setText(listBean.getDesc());

                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
