/*
 * Shows the user's withdrawal records as a list with pull-to-refresh and load-more paging.
 * newInstance stores the user id and token as arguments, and onCreate reads them back.
 * onCreateView binds the views, attaches the adapter and calls initView, which requests page 1 and
 * registers both listeners. page is the page being asked for, and each response stores the
 * server's current and last page. Refresh resets paging and turns load-more back on; load-more
 * turns itself off once page passes lastPage.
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
import com.example.administrator.yidiankuang.bean.mine.WithDrawJson;
import com.example.administrator.yidiankuang.controller.BillController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现記錄fragment
 */

public class WithdrawBillFragment extends BaseFragment {


    private String userId;
    private String token;
    @BindView(R.id.fragmentbill_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.bill_refresh)
    SmartRefreshLayout smartRefreshLayout;

    ArrayList<String> date;
    BillController billController;
    private WithdrawAdapter withdrawAdapter;
    int page = 1;
    private int currentPage = 1;
    /**
     * Starts at 1, so a load-more before the first response arrives moves page to 2, which is past
     * it, and switches loading off.
     */
    private int lastPage = 1;

    public WithdrawBillFragment() {
    }

    /**
     * Arguments are kept when the framework recreates the fragment through the empty constructor.
     */
    public static WithdrawBillFragment newInstance(String userId, String token) {

        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("token", token);
        WithdrawBillFragment fragment = new WithdrawBillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        billController = new BillController(getContext());

        // Relies on newInstance having set the arguments.
        userId = getArguments().getString("userId");
        token = getArguments().getString("token");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no layout params from the container are applied.
        View inflateView = inflater.inflate(R.layout.fragment_bill, null, false);
        // Fills recyclerView and smartRefreshLayout, which every later step uses.
        ButterKnife.bind(this, inflateView);


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        date = new ArrayList<>();

        // The adapter keeps the list it is given here, and later rows go through replaceData and
        // addData.
        withdrawAdapter = new WithdrawAdapter(R.layout.withdraw_item, date);
        recyclerView.setAdapter(withdrawAdapter);

        try {
            // A failure while loading or wiring listeners is printed, and the view is still
            // returned.
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return inflateView;


    }

    public void initView() throws Exception {


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        date = new ArrayList<>();


        getWithDraw();


        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page moves first and is checked after. With lastPage 3, a pull at page 3 makes
                // it 4, which is past the end, so loading stops and no request is sent.
                page++;
                try {

                    if (page > lastPage) {

                        //禁止
                        smartRefreshLayout.setEnableLoadmore(false);
                        smartRefreshLayout.finishLoadmore();

                    } else {

                        getWithDraw();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                currentPage = 1;
                lastPage = 1;
                // Load-more may have been switched off when the previous list reached its end.
                smartRefreshLayout.setEnableLoadmore(true);
                try {
                    getWithDraw();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    public void getWithDraw() throws Exception {
        // Sends the page number as text together with the token and userId.
        billController.getWithDraw(new CommonInterface1() {
            @Override
            public void sucess(Object result) {
                WithDrawJson.DataBean data = (WithDrawJson.DataBean) result;
                List<WithDrawJson.DataBean.ListBean> list = data.getList();
                currentPage = data.getPage().getCurrentPage();
                lastPage = data.getPage().getLastPage();
                // Both spinners are stopped whichever gesture started the request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();

                // page is read when the response arrives; at 1 the request was a refresh or the
                // first load, so the old rows are dropped.
                if (page==1) {
                    withdrawAdapter.replaceData(list);
                }else {

                    withdrawAdapter.addData(list);
                }


            }

            @Override
            public void failed(Object result) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // A failed load-more puts its page back, so the next pull asks for it again.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showShort("获取提现记录失败");
            }
        }, page + "", token, userId);
    }

    /**
     * A raw adapter, so items arrive as Object and are cast in convert.
     */
    class WithdrawAdapter extends BaseQuickAdapter {

        public WithdrawAdapter(int layoutResId, @Nullable List data) {
            super(layoutResId, data);

        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Object item) {
            //0待提、1通过、2拒绝
            WithDrawJson.DataBean.ListBean listBean = (WithDrawJson.DataBean.ListBean) item;

            // An exception while filling a row is printed, leaving that row partly filled.
            try {
                TextView chargetipe = helper.getView(R.id.chargeitem_tytpetag);
                chargetipe.setText("提现");
                String bankCard = listBean.getBank_card();
                TextView bankcardno = helper.getView(R.id.chargeitem_bankcard);
                bankcardno.setText(bankCard);

                TextView widthDrawtag = helper.getView(R.id.chargeitem_tytpetag1);
                widthDrawtag.setText("提现");
                TextView widthdrawmoney = helper.getView(R.id.chargeitem_chargelimit);
                widthdrawmoney.setText(listBean.getMoney());

                TextView status = helper.getView(R.id.chargeitem_accountlimit);
                final TextView adminDesc = helper.getView(R.id.admin_desc);
                // Only a rejected record shows the reason text. Any other code sets neither view,
                // so both keep what the recycled row last showed.
                switch (listBean.getStatus()) {
                    case 0:
                        status.setText("待提");
                        adminDesc.setVisibility(View.GONE);
                        break;
                    case 1:
                        status.setText("通过");
                        adminDesc.setVisibility(View.GONE);
                        break;
                    case 2:
                        status.setText("拒绝");
                        adminDesc.setVisibility(View.VISIBLE);
                        adminDesc.setText(listBean.getDesc());
                        break;
                    default:
                        break;

                }
                //显示时间
                TextView time = helper.getView(R.id.chargeitem_time);
                time.setText(listBean.getCreate_time());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
