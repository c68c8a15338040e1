/*
 * Shows the user's recharge history as a paged list with pull-to-refresh and load-more.
 * newInstance stores the user id and token in the arguments that onCreate reads back, and
 * onCreateView binds the views and calls initView. initView builds the adapter on an empty list,
 * requests the first page and installs both gesture listeners. The `page` field is shared by the
 * listeners and the getRecharge callbacks: each listener sets it before requesting, and the
 * callback uses it to decide whether to replace or append rows.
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
import com.example.administrator.yidiankuang.bean.mine.RechargeData;
import com.example.administrator.yidiankuang.controller.BillController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RechargeBillFragment extends BaseFragment {
    BillController billController;
    @BindView(R.id.fragmentbill_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.bill_refresh)
    SmartRefreshLayout smartRefreshLayout;
    private String userId;
    private String token;
    private RechargeAdapter rechargeAdapter;
    /**
     * Backing list handed to the adapter, which adds to or replaces its contents as pages arrive.
     */
    ArrayList<Object> date;
    /**
     * Page number sent with the next request: load-more raises it, refresh sets it to 1, and a
     * failed request lowers it.
     */
    int page = 1;
    private int currentPage = 1;
    /**
     * Last page reported by the most recent response; load-more stops requesting once `page` goes
     * past it.
     */
    private int lastPage = 1;

    /**
     * Creating the fragment this way is required, because onCreate reads "userId" and "token" from
     * getArguments(), which is null for a fragment with no arguments.
     */
    public static RechargeBillFragment newInstance(String user_id, String token) {

        Bundle args = new Bundle();
        args.putString("userId", user_id);
        args.putString("token", token);
        RechargeBillFragment rechargeBillFragment = new RechargeBillFragment();
        rechargeBillFragment.setArguments(args);
        return rechargeBillFragment;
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
        View view=inflater.inflate(R.layout.fragment_bill,null,false);
        // Binding must happen before initView, which uses the bound recycler and refresh layout.
        ButterKnife.bind(this,view);
        try {
            initView();
        }catch (Exception e){
            e.printStackTrace();
        }

        return view;
    }
    public void initView()throws Exception{
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        date=new ArrayList<>();
        rechargeAdapter=new RechargeAdapter(R.layout.recharge_item,date);
        recyclerView.setAdapter(rechargeAdapter);
        // Runs with page 1, so the first response replaces the empty list.
        getRecharge();
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Example: with lastPage 3 and page 3, page becomes 4 > 3, so load-more is
                // disabled and its indicator closed without any request.
                page=page+1;
                try {
                    if(page>lastPage){
                        smartRefreshLayout.setEnableLoadmore(false);
                        smartRefreshLayout.finishLoadmore();
                    }else{
                        getRecharge();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting all counters and re-enabling load-more lets a list that reached its
                // end page again; page 1 makes the callback replace the rows.
                page=1;
                currentPage=1;
                lastPage=1;
                smartRefreshLayout.setEnableLoadmore(true);
                try {
                    getRecharge();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }
    public void getRecharge()throws Exception{
        // The page goes to the server as a string; the callback casts its result to
        // RechargeData.DataBean.
        billController.getRecharge(new CommonInterface1() {
            @Override
            public void sucess(Object o) {
                RechargeData.DataBean dataBean=(RechargeData.DataBean) o;
                List<RechargeData.DataBean.ListBean> items=dataBean.getList();
                currentPage=dataBean.getPage().getCurrentPage();
                lastPage=dataBean.getPage().getLastPage();
                // Both indicators are closed because the callback cannot tell whether refresh or
                // load-more started the request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                if(page==1){
                    rechargeAdapter.replaceData(items);
                }else{
                    rechargeAdapter.addData(items);
                }
            }

            @Override
            public void failed(Object o) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // A failed load-more puts its page back, so the next pull asks for it again.
                if(page>1){
                    page=page-1;
                }
                ToastUtils.showShort("获取充值记录失败");
            }
        },page+"",token,userId);
    }
    /**
     * Raw-typed adapter: convert casts each item to a ListBean and fills one recharge_item row
     * from it.
     */
    class RechargeAdapter extends BaseQuickAdapter {

        public RechargeAdapter(int layoutResId, @Nullable List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            RechargeData.DataBean.ListBean listBean=(RechargeData.DataBean.ListBean) item;
            try {
                TextView tytpetag =helper.getView(R.id.chargeitem_tytpetag);
                tytpetag.setText(listBean.getPay_name());
                TextView bankcard =helper.getView(R.id.chargeitem_bankcard);
                bankcard.setText(listBean.getDesc());
                TextView chargelimit =helper.getView(R.id.chargeitem_chargelimit);
                chargelimit.setText(listBean.getAccount());
                TextView accountlimit =helper.getView(R.id.chargeitem_accountlimit);
                TextView admin_desc=helper.getView(R.id.admin_desc);
                // Status codes map to cancelled (0), success (1), failed (2) and awaiting review
                // (3); only a failed row shows admin_desc with the reason text, and any other code
                // leaves both views as the holder last had them.
                switch (listBean.getPay_status()){
                    case 0:
                        accountlimit.setText("已取消");
                        admin_desc.setVisibility(View.GONE);
                        break;
                    case 1:
                        accountlimit.setText("充值成功");
                        admin_desc.setVisibility(View.GONE);
                        break;
                    case 2:
                        accountlimit.setText("充值失败");
                        admin_desc.setVisibility(View.VISIBLE);
                        admin_desc.setText(listBean.getAdmin_desc());
                        break;
                    case 3:
                        accountlimit.setText("待审核");
                        admin_desc.setVisibility(View.GONE);
                        break;
                }
                TextView time =helper.getView(R.id.chargeitem_time);
                time.setText(listBean.getCtime());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
