/*
 * Shows a market detail screen with a strip of six time-range titles over a line chart of twelve
 * random points. setBindData runs initDate, initMagicIndictor, initChart and then showLineChart.
 * initChart fills the shared axis and legend fields and sets up the chart's formatters and marker
 * before showLineChart attaches data. Axis labels come from fixed string lists, not from the
 * plotted values. Tapping a title only moves the indicator and does not load new data.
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
 * Uses the same activity_marketdetail layout as MarketDetailActivity, but fills it with built-in
 * titles and random chart values instead of controller requests.
 */
public class MarketDetail extends BaseActivity {

    @BindView(R.id.flashdetail_indicator)
    MagicIndicator magicIndicator;


    /**
     * Ten text views held in the order of the listed ids, so index 0 is flashdetail_amount and
     * index 9 is flashdetail_value.
     */
    @BindViews({R.id.flashdetail_amount, R.id.flashdetail_amount1, R.id.flashdetail_bottom, R.id.flashdetail_bottom1, R.id.flashdetail_top, R.id.flashdetail_top1, R.id.flashdetail_limit, R.id.flashdetail_limit1, R.id.flashdetail_coin, R.id.flashdetail_value,})
    public List<TextView> tvlist;

    @BindView(R.id.flashdetail_linechart)
    LineChart lineChart;

    /**
     * These axis fields, like xAxis and legend below, are filled by initChart from the chart
     * passed to it and hold nothing before setBindData runs it.
     */
    private YAxis leftYAxis;
    private YAxis rightYaxis;
    /**
     * Tab titles: getCount returns this array's length and getTitleView reads magictag[i], so each
     * index from 0 to 5 maps to exactly one title.
     */
    String[] magictag = {"分时", "15分钟", "1小时", "4小时", "1天", "1周"};
    private XAxis xAxis;
    private Legend legend;
    private LimitLine limitLine;

    @Override
    public int getLayoutview() {
        return R.layout.activity_marketdetail;
    }


    /**
     * The chart is configured before showLineChart sets its data, and the title strip is built
     * before either.
     */
    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {
        initDate();
        initMagicIndictor();
        initChart(lineChart);
        showLineChart("??",Color.parseColor("#555555"));
    }

    public void initDate() {

    }

    /**
     * Builds the title strip as a CommonNavigator whose adapter draws one ClipPagerTitleView per
     * magictag entry and one line indicator, then installs it on magicIndicator.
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
                // The unselected text color repeats the clip color's RGB behind an extra alpha
                // byte, so titles look faded until the clip color is drawn over them.
                clipPagerTitleView.setTextColor(Color.parseColor("#806396d3"));
                clipPagerTitleView.setClipColor(Color.parseColor("#6396d3"));
                // i is final, so each listener keeps the index of its own title.
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No ViewPager drives the indicator, so these calls move it directly:
                        // onPageSelected marks tab i and onPageScrolled with offset 0 places the
                        // line exactly under it.
                        magicIndicator.onPageSelected(i);
                        magicIndicator.onPageScrolled(i, 0f, 0);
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
        // Adjust mode spreads the titles across the navigator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setClickable(true);
        magicIndicator.setNavigator(commonNavigator);
        magicIndicator.setClickable(true);


    }

    @Override
    protected void onViewClick(View v) {

    }



    /**
     * Styles the chart and its axes before any data exists; dragging is off while touch stays on,
     * so the marker can still appear on tap.
     */
    private void initChart(LineChart mChart) throws Exception{

        mChart.setDrawGridBackground(false);
        mChart.setDrawBorders(true);
        mChart.setDragEnabled(false);//关闭拖动功能
        mChart.setTouchEnabled(true);//可触摸图表
        mChart.setExtraOffsets(0, 0, 0, 0);
        // Explicit viewport offsets replace the automatic ones; the 100-pixel bottom margin leaves
        // room for the x labels drawn at the bottom.
        mChart.setViewPortOffsets(0, 0, 0, 100);

        mChart.animateY(2500);
        mChart.animateX(1500);
        xAxis = mChart.getXAxis();
        leftYAxis = mChart.getAxisLeft();
        rightYaxis = mChart.getAxisRight();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Minimum 0 and granularity 1 keep the x axis on whole entry indices, matching the x
        // values 0 to 11 that showLineChart creates.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setEnabled(true);
        // Twelve labels, one per index: IndexAxisValueFormatter returns xlabel.get(index), and
        // setLabelCount(6) lets the chart draw about six of them.
        List<String> xlabel = new ArrayList<>();
        xlabel.add("11-13 15.35");
        xlabel.add("11-13 15.35");
        xlabel.add("11-13 15.35");
        xlabel.add("11-13 15.35");
        xlabel.add("11-13 15.35");
        xlabel.add("11-13 15.35");
        xlabel.add("11-13 15.35");
        xlabel.add("11-13 15.35");
        xlabel.add("11-13 15.35");
        xlabel.add("11-13 15.35");
        xlabel.add("11-13 15.35");
        xlabel.add("11-13 15.35");
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xlabel));
        xAxis.setLabelCount(6);

        // With the left axis hidden, only the right axis shows y labels.
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setEnabled(false);

        rightYaxis.setAxisMinimum(0f);
        // Nine fixed label strings, handed to MyValueFormatter together with the argument 1.
        final List<String> ylabel = new ArrayList<>();
        ylabel.add("0.033089");
        ylabel.add("0.033089");
        ylabel.add("0.033089");
        ylabel.add("0.033089");
        ylabel.add("0.033089");
        ylabel.add("0.033089");
        ylabel.add("0.033089");
        ylabel.add("0.033089");
        ylabel.add("0.033089");
        rightYaxis.setValueFormatter(new MyValueFormatter(1, ylabel));
        rightYaxis.setLabelCount(8);
        rightYaxis.setTextColor(Color.parseColor("#8c6396d3"));


        legend = mChart.getLegend();
        legend.setEnabled(false);//不显示图例

        mChart.setMarker(new LineChartMarkView(getBaseContext()));

    }

    /**
     * The line is red whatever color is passed; color only tints the point circles. A value text
     * size of 0 hides the per-point numbers, and a null mode falls back to cubic Bezier.
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, LineDataSet.Mode mode) throws Exception{
        lineDataSet.setColor(Color.RED);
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

    /**
     * Makes twelve entries with x from 0 to 11 and y from Math.random(), so each y lies in [0, 1);
     * for example i = 3 gives an entry at x 3 with some y such as 0.42. LINEAR mode is passed, so
     * the cubic fallback is not used, and setData replaces any earlier data.
     */
    public void showLineChart(String label,int color) throws Exception{
        List<Entry> yVals = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            float val = (float) (Math.random() * 1);
            yVals.add(new Entry(i, val));
        }
        LineDataSet dataSet = new LineDataSet(yVals, label);
        initLineDataSet(dataSet, Color.WHITE, LineDataSet.Mode.LINEAR);
        LineData lineData = new LineData(dataSet);
        lineChart.setData(lineData);
    }
}
