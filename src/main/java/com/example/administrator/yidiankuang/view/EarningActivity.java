/*
 * Shows the user's earnings: a summary of totals on top and a paged list of daily earnings below,
 * where each day holds its own nested list of items. setBindData wires up the list, creates the
 * controller and starts both requests. The refresh layout's pull and load-more listeners move the
 * shared page counter, and getEarningList's callbacks read it to choose between replacing and
 * appending rows. Picking a date range in the calendar popup swaps in a range result and turns
 * load-more off until the next pull. The two buttons open the coin and sales screens.
 */
package com.example.administrator.yidiankuang.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.earning.EarningData;
import com.example.administrator.yidiankuang.bean.earning.EarningListData;
import com.example.administrator.yidiankuang.bean.earning.EarningListItem;
import com.example.administrator.yidiankuang.bean.earning.EarningListJson;
import com.example.administrator.yidiankuang.controller.MineController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.BaseActivity;
import com.example.administrator.yidiankuang.util.pop.CalendarPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class EarningActivity extends BaseActivity implements CalendarPopupWindow.OnDateRangeSelectedListner {
    @BindView(R.id.earning_recycler)
    RecyclerView recyclerView;

    @BindView(R.id.earning_smart)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Page of the earning list to ask for next. At 1 the reply replaces the list, and at higher
     * values it is appended. A pull sets it to 1, load-more adds one, and a failed load-more takes
     * it back.
     */
    int page=1;
    @BindView(R.id.earning_getcoin)   Button btn_getcoin;
    @BindView(R.id.earning_agency)     Button btn_agency;
    MineController mineController;
    /**
     * Order matters: getEarningData writes the total at index 0, today's and yesterday's amounts
     * at 1 and 2, and the matching yuan figures at 3 and 4, following these ids.
     */
    @BindViews({R.id.earning_totalear, R.id.earning_todayear, R.id.earning_yesterdayear,
            R.id.earning_todayearm, R.id.earning_yesterdayearm}) List<TextView> list_ear;
    EarAdapter earAdapter;
    /**
     * Never assigned, so the adapter starts with no rows; later replaceData and addData calls fill
     * them.
     */
    ArrayList<EarningListData> data = null;

    @Override
    public String setTitleName() {
        return "我的收益";
    }

    @Override
    public int getLayoutview() {
        return R.layout.activity_earning;
    }

    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));

        // Created before any request starts, since both list callbacks write into earAdapter.
        earAdapter = new EarAdapter(R.layout.earning_item, data);
        recyclerView.setAdapter(earAdapter);
        // mineController must exist before the two fetches below, which go through it and pass the
        // inherited token and user_id.
        mineController = new MineController(getBaseContext(), new SVProgressHUD(this));
        getEarningData();
        getEarningList();

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page=1;
                // A range query turns load-more off; a pull turns it back on because page 1 of the
                // paged list follows.
                smartRefreshLayout.setEnableLoadmore(true);
                getEarningList();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request, so getEarningList sends the next page number, for
                // example 2 after 1.
                page++;
                getEarningList();
            }
        });
        btn_getcoin.setOnClickListener(this);
        btn_agency.setOnClickListener(this);
        findViewById(R.id.earning_filter).setOnClickListener(this);
    }

    /**
     * Handles the views that setBindData registers with this as listener. Other ids do
     * nothing.
     */
    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.earning_getcoin:

                startActivity(new Intent(this, CoinActivity.class));
                break;
            case R.id.earning_agency:
                startActivity(new Intent(this, SaleActivity.class));
                break;
            case R.id.earning_filter:
                new CalendarPopupWindow(this, this).showAsDropDown(view);
                break;
        }
    }

    /**
     * Fetches the summary and fills the five list_ear views; nothing else reads the result.
     */
    public void getEarningData() {
        mineController.getEarningData(new CommonInterface1() {
            @Override
            public void sucess(Object object) throws Exception {
                EarningData data = (EarningData) object;
                list_ear.get(0).setText(data.getBtc_count());
                // Eight decimal places pad and round the amounts, for example 0.5 shows as
                // 0.50000000.
                DecimalFormat df = new DecimalFormat("0.00000000");
                list_ear.get(1).setText(df.format(data.getToday_earnings()));
                list_ear.get(2).setText(df.format(data.getYesterday_earnings()));
                list_ear.get(3).setText("≈￥"+data.getToday_earnings_rmb());
                list_ear.get(4).setText("≈￥"+data.getYesterday_earnings_rmb());
            }

            @Override
            public void failed(Object object) throws Exception {
                // The failure carries the summary's data, or null, not a message; the model shows
                // the server's message.
                iToast.makeTextShow("获取收益信息失败", Toast.LENGTH_SHORT);
            }
        }, token, "" + user_id);
    }

    public void getEarningList() {
        mineController.getEarningList(new CommonInterface1() {
            @Override
            public void sucess(Object object) throws Exception {
                // Both finish calls run whichever gesture started the request, so neither
                // indicator is left running.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // At page 1 (first load or a pull) the rows are replaced; at page 3, after two
                // load-mores, page 3's rows are appended below.
                if(page==1){
                    earAdapter.replaceData(((EarningListJson) object).getData());

                }else{
                    earAdapter.addData(((EarningListJson) object).getData());
                }

            }

            @Override
            public void failed(Object object) throws Exception {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // A failed load-more puts its page back, so the next one asks for it again.
                if(page>1){
                    page--;
                }
                iToast.makeTextShow("获取收益列表失败" +
                        (object == null ? "" : ((EarningListJson) object).getMessage()), Toast.LENGTH_SHORT);
            }
        }, token, "" + user_id,page+"","10");
    }


    /**
     * Loads the earnings between the two dates chosen in the calendar popup, through the same
     * controller and adapter as the paged list.
     */
    public void getEarningListFromStartToEnd(String start, String end) {

        mineController.getEarningListFromStartToEnd(new CommonInterface1() {
            @Override
            public void sucess(Object object) throws Exception {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();

                // Replaces the whole list with the range result, which comes whole, so load-more
                // stays off until a refresh brings back the paged list.
                earAdapter.replaceData(((EarningListJson) object).getData());
                smartRefreshLayout.setEnableLoadmore(false);

            }

            @Override
            public void failed(Object object) throws Exception {
                // A failed range query leaves the current rows and the load-more setting as they
                // were.
                iToast.makeTextShow("获取收益列表失败" +
                        (object == null ? "" : ((EarningListJson) object).getMessage()), Toast.LENGTH_SHORT);
            }
        }, token, "" + user_id, start, end);
    }

    @Override
    public void onDateRangeSelected(String startDate, String endDate) {
        getEarningListFromStartToEnd(startDate,endDate);
    }

    /**
     * Renders one day: the price line, the date, the total and a nested list of that day's items.
     */
    class EarAdapter extends BaseQuickAdapter {

        public EarAdapter(int layoutResId, @Nullable List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // Each bind gives the inner list a new layout manager and adapter, so a recycled row
            // never shows another day's items.
            try {
                EarningListData data = (EarningListData) item;
                //价格
                ((TextView) helper.getView(R.id.earitem_price)).setText("BTC市场值：" + data.getBtb_price() + "元/个");
                //时间
                ((TextView) helper.getView(R.id.earitem_time)).setText(data.getDate());
                ((TextView) helper.getView(R.id.earitem_value)).setText(data.getTotal_money());

                ((RecyclerView) helper.getView(R.id.earitem_recycler)).setLayoutManager(new LinearLayoutManager(getBaseContext()));
                ((RecyclerView) helper.getView(R.id.earitem_recycler)).setAdapter(
                        new EarItemAdapter(R.layout.earitem_item, data.getEarnings_list()));
            } catch (Exception e) {
                // A row whose item has the wrong type or fails to render is logged and left as far
                // as it got.
                e.printStackTrace();
            }
        }
    }

    /**
     * Renders one item of a day: its goods name and its count.
     */
    class EarItemAdapter extends BaseQuickAdapter {

        public EarItemAdapter(int layoutResId, @Nullable List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            try {
                EarningListItem data = (EarningListItem) item;
               ((TextView)helper.getView(R.id.earitem_item_name)).setText(data.getGoods_name());
                ((TextView)helper.getView(R.id.earitem_item_count)).setText(data.getNum());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
