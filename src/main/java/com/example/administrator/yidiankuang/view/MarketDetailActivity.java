/*
 * Shows one market item passed in the intent extra "key_market_data": its close price in two
 * forms, 24-hour figures, and a line chart of k-line amounts for a chosen time range. setBindData
 * loads tab titles from R.array.time_list and creates the MarketController. It fills the price
 * views, builds the title strip, then starts getKLine("1min") and getDetails. When k-line data
 * arrives, handleData rebuilds axes, formatters and marker from that list, and showLineChart sets
 * its entries. Each title tap maps its index to a time type and requests k-line data again. Both
 * failure callbacks are empty, so views keep what they last showed.
 */
package com.example.administrator.yidiankuang.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.market.KLineData;
import com.example.administrator.yidiankuang.bean.market.MarketJson;
import com.example.administrator.yidiankuang.bean.market.SymbleDetailsData;
import com.example.administrator.yidiankuang.controller.MarketController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.BaseActivity;
import com.example.administrator.yidiankuang.util.LineChartMarkView;
import com.example.administrator.yidiankuang.util.MyValueFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * Each controller request sends the inherited token and user_id.
 */
public class MarketDetailActivity extends BaseActivity {

    @BindView(R.id.flashdetail_indicator)
    MagicIndicator magicIndicator;

    /**
     * Bound in listed-id order; setBindData also looks up six of these same ids through
     * findViewById into the separate fields below.
     */
    @BindViews({R.id.flashdetail_amount, R.id.flashdetail_amount1, R.id.flashdetail_bottom, R.id.flashdetail_bottom1, R.id.flashdetail_top, R.id.flashdetail_top1, R.id.flashdetail_limit, R.id.flashdetail_limit1, R.id.flashdetail_coin, R.id.flashdetail_value,})
    public List<TextView> tvlist;

    @BindView(R.id.flashdetail_linechart)
    LineChart lineChart;

    private YAxis leftYAxis;
    private YAxis rightYaxis;
    /**
     * Loaded from R.array.time_list in setBindData before initMagicIndictor; the adapter's
     * getCount reads its length, so it has to be set before the navigator is built.
     */
    String[] magictag;
    private XAxis xAxis;
    private Legend legend;
    private LimitLine limitLine;
    /**
     * Created in setBindData; both the details and k-line requests go through it.
     */
    private MarketController marketController;
    /**
     * The item from the intent. Its close and close_cny fill the price views, its id keys the
     * details request, and its lowercased symbol keys the k-line request.
     */
    private MarketJson.DataBean.ListBean marketData;
    /**
     * Looked up in setBindData and written only by the details success callback.
     */
    private TextView tweentyFourAmouont, twentyFourValue, top, bottom;
    private TextView valueAmt;
    private TextView valueCalculate;

    @Override
    public int getLayoutview() {
        return R.layout.activity_marketdetail;
    }


    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {
        magictag = getResources().getStringArray(R.array.time_list);
        marketController = new MarketController(this);
        // The extra must be present; if it is missing, the null fails at marketData.getClose()
        // below.
        marketData = (MarketJson.DataBean.ListBean) getIntent().getSerializableExtra("key_market_data");
        valueAmt = (TextView) findViewById(R.id.flashdetail_coin);
        valueCalculate = (TextView) findViewById(R.id.flashdetail_value);
        valueAmt.setText(marketData.getClose());
        valueCalculate.setText(marketData.getClose_cny());
        // amount1 receives the 24-hour amount and limit1 the vol figure, as written in getDetails.
        tweentyFourAmouont = (TextView) findViewById(R.id.flashdetail_amount1);
        twentyFourValue = (TextView) findViewById(R.id.flashdetail_limit1);
        top = (TextView) findViewById(R.id.flashdetail_top1);
        bottom = (TextView) findViewById(R.id.flashdetail_bottom1);
        // magictag must be loaded before initMagicIndictor, and marketController and marketData
        // must be set before either request starts.
        initMagicIndictor();
        getKLine("1min");
        getDetails();
    }

    /**
     * Requests details with the token, user_id as a string and the market id; on success obj is
     * cast to SymbleDetailsData.DataBean, so the controller has to deliver that type.
     */
    private void getDetails() {
        marketController.getDetails(new CommonInterface1() {
            @Override
            public void sucess(Object obj) {
                SymbleDetailsData.DataBean data = (SymbleDetailsData.DataBean) obj;
                // High goes to the top1 view and low to the bottom1 view.
                top.setText(data.getHigh());
                bottom.setText(data.getLow());
                tweentyFourAmouont.setText(data.getAmount());
                twentyFourValue.setText(data.getVol());
            }

            // On failure the four detail views keep their earlier text.
            @Override
            public void failed(Object obj) {

            }
        }, token, "" + user_id, marketData.getId());
    }

    /**
     * Requests k-line data for time_type and the lowercased symbol; on success obj must be a
     * List<KLineData>. handleData runs first, so the formatters built from this list are in place
     * when showLineChart sets its entries.
     */
    private void getKLine(String time_type) {
        marketController.getKLine(new CommonInterface1() {
            @Override
            public void sucess(Object obj) {
                List<KLineData> klineDatas = (List<KLineData>) obj;
                handleData(klineDatas);
                showLineChart(klineDatas);
            }

            @Override
            public void failed(Object obj) {

            }
        }, token, "" + user_id, marketData.getSymbol().toLowerCase(), time_type);
    }

    /**
     * One entry per k-line item, with x as the list index and y as the amount cast to float; three
     * items give x values 0, 1 and 2, which line up with the date labels handleData built from the
     * same list.
     */
    private void showLineChart(List<KLineData> klineDatas) {

            List<Entry> yVals = new ArrayList<>();
            for (int i = 0; i < klineDatas.size(); i++) {
                KLineData data = klineDatas.get(i);
            float val = (float) data.getAmount();
            Entry e = new Entry(i, val);
            yVals.add(e);
        }
        LineDataSet dataSet = new LineDataSet(yVals, "??");
        initLineDataSet(dataSet, Color.parseColor("#ffffff"), LineDataSet.Mode.LINEAR);
        LineData lineData = new LineData(dataSet);
        lineChart.setData(lineData);
    }

    /**
     * Reconfigures the chart on every k-line result; unlike MarketDetail, dragging is enabled, and
     * a new marker is attached on each call.
     */
    private void handleData(List<KLineData> klineDatas) {
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(true);
        lineChart.setDragEnabled(true);//开启拖动功能
        lineChart.setTouchEnabled(true);//可触摸图表
        lineChart.setExtraOffsets(0, 0, 0, 0);
        lineChart.setViewPortOffsets(0, 0, 0, 100);

        lineChart.animateY(2500);
        lineChart.animateX(1500);
        xAxis = lineChart.getXAxis();
        leftYAxis = lineChart.getAxisLeft();
        rightYaxis = lineChart.getAxisRight();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setEnabled(true);
        // One label per item from getDate; IndexAxisValueFormatter maps x index i to
        // xlabel.get(i), and the label count equals the list size.
        List<String> xlabel = new ArrayList<>();
        for (int i = 0; i < klineDatas.size(); i++) {
            xlabel.add(klineDatas.get(i).getDate());
        }
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xlabel));
        xAxis.setLabelCount(klineDatas.size());
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setEnabled(false);
        rightYaxis.setAxisMinimum(0f);
        // Takes the amounts of every item except the last two, as strings; 10 items give 8 labels,
        // and a list of two or fewer items gives an empty list.
        final List<String> ylabel = new ArrayList<>();
        for (int i = 0; i < klineDatas.size()-2; i++) {
            ylabel.add(klineDatas.get(i).getAmount()+"");
        }
        rightYaxis.setValueFormatter(new MyValueFormatter(1, ylabel));
        rightYaxis.setLabelCount(Short.MAX_VALUE+29);
        rightYaxis.setTextColor(Color.parseColor("#8c6396d3"));
        legend = lineChart.getLegend();
        legend.setEnabled(false);//不显示图例
        lineChart.setMarker(new LineChartMarkView(getBaseContext()));

    }
    /**
     * Same title strip as MarketDetail, but each title click also requests k-line data for its
     * range.
     */
    public void initMagicIndictor() throws Exception {
        CommonNavigator commonNavigator = new CommonNavigator(getApplicationContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                //以标签数组的长度作为数量
                return magictag.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(magictag[i]);
                clipPagerTitleView.setTextSize(32);
                clipPagerTitleView.setTextColor(Color.parseColor("#806396d3"));
                clipPagerTitleView.setClipColor(Color.parseColor("#6396d3"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        magicIndicator.onPageSelected(i);
                        magicIndicator.onPageScrolled(i, 0f, 0);
                        // Maps the tapped index to a time type: 0 1min, 1 15min, 2 30min, 3 60min,
                        // 4 1week, 5 1day, 6 1mon, 7 1year. An index above 7 only moves the
                        // indicator, and which cases can occur depends on the length of
                        // R.array.time_list.
                        switch (i){
                            case 0:
                                getKLine("1min");
                                break;
                            case 1:
                                getKLine("15min");
                                break;
                            case 2:
                                getKLine("30min");
                                break;
                            case 3:
                                getKLine("60min");
                                break;
                            case 4:
                                getKLine("1week");
                                break;
                            case 5:
                                getKLine("1day");
                                break;
                            case 6:
                                getKLine("1mon");
                                break;
                            case 7:
                                getKLine("1year");
                                break;
                        }
                    }
                });
                return clipPagerTitleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setYOffset(-5);
                indicator.setColors(Color.parseColor("#6396d3"));
                return indicator;
            }
        });
        commonNavigator.setAdjustMode(true);
        commonNavigator.setClickable(true);
        magicIndicator.setNavigator(commonNavigator);
        magicIndicator.setClickable(true);


    }

    @Override
    protected void onViewClick(View v) {

    }


    /**
     * The line color is fixed; color only tints the point circles, value numbers are hidden by
     * text size 0, and a null mode falls back to cubic Bezier.
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, LineDataSet.Mode mode) {
        lineDataSet.setColor(Color.parseColor("#C55A0C"));
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(0.5f);
        lineDataSet.setCircleRadius(1f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawCircles(true);
        lineDataSet.setValueTextSize(0f);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        if (mode == null) {
            //设置曲线展示为圆滑曲线（如果不设置则默认折线）
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            lineDataSet.setMode(mode);
        }

    }


}
