/*
 * Shows the user's contracts in a single list that is fetched once when the screen is set up.
 * `ContractController` supplies the rows, and they replace the adapter's contents. Each row shows
 * a tag chosen by priority from the contract's flags, an end marker for one status value, and
 * earnings figures. Crypto amounts are formatted to eight decimal places, each paired with a yuan
 * amount. This screen sets no refresh or load-more listeners, so the data changes only through the
 * initial fetch.
 */
package com.example.administrator.yidiankuang.view;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.contract.ContractData;
import com.example.administrator.yidiankuang.controller.ContractController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ContractActivity extends BaseActivity {
    @BindView(R.id.contract_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.contract_fresh)
    SmartRefreshLayout smartRefreshLayout;
    ContractAdapter contractAdapter;
    ContractController contractController;
    /**
     * Initial backing list for the adapter. Each successful fetch replaces its contents with
     * `ContractData.ListBean` rows, which is the type `convert` casts items to.
     */
    List<ContractData> date;

    @Override
    protected void setBindData(@Nullable Bundle bundle) throws Exception {
        contractController = new ContractController(getBaseContext());
        date = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        contractAdapter = new ContractAdapter(R.layout.contract_item, date);
        recyclerView.setAdapter(contractAdapter);
        getContractList();
        // The shared layout contains an add button that this screen hides.
        findViewById(R.id.btn_add).setVisibility(View.GONE);

    }

    /**
     * Arguments after the callback are the token and the user id as a string. On success the
     * callback receives the list of contract rows.
     */
    public void getContractList() throws Exception {
        contractController.getContractList(new CommonInterface1() {
            @Override
            public void sucess(Object object) throws Exception {
                List<ContractData.ListBean> data = (List<ContractData.ListBean>) object;
                // `replaceData` swaps the rows in. The explicit `notifyDataSetChanged` that
                // follows redraws every visible row.
                contractAdapter.replaceData(data);
                contractAdapter.notifyDataSetChanged();
            }

            // A failure changes nothing, so the previous rows stay on screen.
            @Override
            public void failed(Object object) throws Exception {
            }
        }, token, user_id + "");
    }

    @Override
    public int getLayoutview() {
        return R.layout.activity_contract;
    }

    @Override
    protected void onViewClick(View v) {

    }

    private class ContractAdapter extends BaseQuickAdapter {
        /**
         * Resources are read once when the adapter is created and reused to load each row's tag
         * background.
         */
        Resources resources = getResources();

        public ContractAdapter(int layoutResId, @Nullable List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            try {
                ContractData.ListBean contractData = (ContractData.ListBean) item;
                // Logs each bound row's end time at error level under the tag "数据来源".
                Log.e("数据来源",contractData.getWa_end_time()+"");
                ((TextView) helper.getView(R.id.contractitem_name)).setText(contractData.getGoods_name());

                //tag标签修饰
                helper.getView(R.id.contractitem_tag).setVisibility(View.VISIBLE);
                // Only one tag is shown per row, checked in order: new-user, then hot, then
                // limited-time. A contract flagged both new and hot shows only "新手专享". With no
                // flag set, the tag becomes `INVISIBLE`, so its space is kept and the rows stay
                // aligned.
                if (contractData.getIs_new() == 1) {
                    ((TextView) helper.getView(R.id.contractitem_tag)).setText("新手专享");
                    ((TextView) helper.getView(R.id.contractitem_tag)).setBackground(resources.getDrawable(R.drawable.recomenned_btn));
                } else if (contractData.getIs_hot() == 1) {
                    ((TextView) helper.getView(R.id.contractitem_tag)).setText("热门推荐");
                    ((TextView) helper.getView(R.id.contractitem_tag)).setBackground(resources.getDrawable(R.drawable.hot_bk));
                } else if (contractData.getIs_xian() == 1) {
                    ((TextView) helper.getView(R.id.contractitem_tag)).setText("限时");
                    ((TextView) helper.getView(R.id.contractitem_tag)).setBackground(resources.getDrawable(R.drawable.timer_bk));
                } else {
                    helper.getView(R.id.contractitem_tag).setVisibility(View.INVISIBLE);
                }

                // Only status 2 shows the `end` view. Any other status removes it with `GONE`,
                // which also clears it from a recycled row that showed it before.
                if (contractData.getStatus() == 2) {
                    helper.getView(R.id.end).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.end).setVisibility(View.GONE);
                }

                // Always prints eight decimals, padding with zeros. For example, 0.5 is shown as
                // "0.50000000" and 1 as "1.00000000".
                DecimalFormat df = new DecimalFormat("0.00000000");
                ((TextView) helper.getView(R.id.contractitem_year)).setText(contractData.getYearearnings() + "%");
                ((TextView) helper.getView(R.id.contractitem_time)).setText(contractData.getZu_value() + contractData.getZu_dan());
                ((TextView) helper.getView(R.id.contractitem_surplus)).setText(contractData.getSurplusday() + "天");
                ((TextView) helper.getView(R.id.contractitem_capacity)).setText(contractData.getT_count_num() + "");

                //带八位小数的数据
                ((TextView) helper.getView(R.id.contractitem_realincome)).setText(df.format(contractData.getSs_currenc()) + "");
                ((TextView) helper.getView(R.id.contractitem_realincomem)).setText("≈￥" + contractData.getSs_currenc_cny() + "");
                ((TextView) helper.getView(R.id.contractitem_forecast)).setText(df.format(contractData.getEarningsyg()) + "");
                ((TextView) helper.getView(R.id.contractitem_forecastm)).setText("≈￥" + contractData.getEarningsyg_cny() + "");
                ((TextView) helper.getView(R.id.contractitem_yesterear)).setText(df.format(contractData.getYestedayearnings()) + "");
                ((TextView) helper.getView(R.id.contractitem_yesterearm)).setText("≈￥" + contractData.getYestedayearnings_cny() + "");

                ((TextView) helper.getView(R.id.contractitem_ensurem)).setText("保证金： ￥" + contractData.getGoods_money());
                ((TextView) helper.getView(R.id.contractitem_starttime)).setText("开挖时间：" + contractData.getWa_start_time());
                ((TextView) helper.getView(R.id.contractitem_endtime)).setText("结束时间：" + contractData.getWa_end_time());
            } catch (Exception e) {
                // A row that fails to bind only logs a stack trace, so the recycled view may keep
                // the previous row's text.
                e.printStackTrace();
            }
        }
    }

    @Override
    public String setTitleName() {
        return "我的合约";
    }
}
