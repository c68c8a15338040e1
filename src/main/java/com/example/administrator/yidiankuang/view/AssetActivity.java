/*
 * My-assets screen: fetches the user's balance, deposit and BTC holdings through MineController
 * and shows them both as numbers and as a ring chart of their shares. setBindData configures the
 * chart before requesting data. The success callback fills the chart and four text views, and
 * failures leave the screen unchanged.
 */
package com.example.administrator.yidiankuang.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.asset.AssetData;
import com.example.administrator.yidiankuang.bean.asset.AssetJson;
import com.example.administrator.yidiankuang.controller.MineController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.BaseActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class AssetActivity extends BaseActivity {
    MineController mineController;
    @BindViews({R.id.asset_tvbalance, R.id.asset_tvbtc, R.id.asset_tvensure, R.id.asset_acountvalue})
    List<TextView> list_tv;
    @BindView(R.id.asset_piechart)
    PieChart pieChart;
    /**
     * Pie entries filled by the success callback in the order balance, deposit, BTC, matching the
     * order of the colours.
     */
    List<PieEntry> data;

    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {
        // MineController gets the base context but a progress HUD tied to this activity.
        mineController = new MineController(getBaseContext(), new SVProgressHUD(this));
        data = new ArrayList<>();
        initPieChart();
        getAssetData();
    }


    /**
     * Shows values as percentages of the total and keeps entry labels on; runs before data
     * arrives, so the chart style is already set when setData runs.
     */
    public void initPieChart() {
        //饼图的描述隐藏：
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDrawEntryLabels(true);
    }

    public void getAssetData() {


        mineController.myAsset(new CommonInterface1() {
            @Override
            public void sucess(Object data) throws Exception {
                AssetJson assetJson = (AssetJson) data;
                AssetData assetData = assetJson.getData();
                // Each share is that holding's percentage of balance plus deposit plus BTC; e.g.
                // amounts 50, 30 and 20 give 50, 30 and 20, and 10, 0 and 30 give 25, 0 and 75.
                Double userMoneyShare = (assetData.getUser_money()) / (assetData.getUser_money() + assetData.getDeposit() + assetData.getBtc_money()) * 100;
                Double depositShare = (assetData.getDeposit() / (assetData.getUser_money() + assetData.getDeposit() + assetData.getBtc_money()) * 100);
                Double btcShare = (assetData.getBtc_money() / (assetData.getUser_money() + assetData.getDeposit() + assetData.getBtc_money()) * 100);
                // An account holding nothing (a new user) gives 0/0: its shares are 0, not NaN.
                if (userMoneyShare.isNaN()) {
                    userMoneyShare = depositShare = btcShare = 0d;
                }
                PieEntry pieEntry1 = new PieEntry((userMoneyShare).floatValue());
                PieEntry pieEntry2 = new PieEntry((depositShare).floatValue());
                PieEntry pieEntry3 = new PieEntry((btcShare).floatValue());
                AssetActivity.this.data.add(pieEntry1);
                AssetActivity.this.data.add(pieEntry2);
                AssetActivity.this.data.add(pieEntry3);
                PieDataSet pieDataSet = new PieDataSet(AssetActivity.this.data, "Label");
                List<Integer> colors = new ArrayList<>();
                // Colours pair with the entries by index: the first is balance, the second
                // deposit, the third BTC.
                colors.add(Color.parseColor("#f7f8fa"));
                colors.add(Color.parseColor("#fad084"));
                colors.add(Color.parseColor("#80ff5907"));
                pieDataSet.setColors(colors);
                PieData pieData = new PieData(pieDataSet);
                // Slice values are not drawn as text; the amounts appear in the text views
                // instead.
                pieData.setDrawValues(false);
                pieChart.setData(pieData);
                pieChart.invalidate();
                pieChart.setDrawHoleEnabled(true);
                // A 90 percent hole leaves a thin ring rather than a filled pie.
                pieChart.setHoleRadius(90f);

                // Text view order follows @BindViews (balance, BTC, deposit, total), so BTC comes
                // before deposit here, unlike in the chart.
                list_tv.get(0).setText(assetData.getUser_money() + "");
                list_tv.get(1).setText(assetData.getBtc_money() + "");
                list_tv.get(2).setText(assetData.getDeposit() + "");
                list_tv.get(3).setText(assetData.getTotal_amount() + "");

            }

            @Override
            public void failed(Object data) throws Exception {

            }
        }, token, user_id + "");
    }


    @Override
    public int getLayoutview() {
        return R.layout.activity_asset;
    }

    @Override
    protected void onViewClick(View view) {

    }


    @Override
    public String setTitleName() {
        return "我的资产";
    }

}
