package com.example.administrator.yidiankuang.util;

import android.content.Context;
import android.widget.TextView;

import com.example.administrator.yidiankuang.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * The line chart's marker: a small box above the touched point showing its value.
 */
public class LineChartMarkView extends MarkerView {
    private final TextView tvValue;

    public LineChartMarkView(Context context) {
        super(context, R.layout.layout_markview);
        tvValue = (TextView) findViewById(R.id.tv_value);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvValue.setText(String.valueOf(e.getY()));
        super.refreshContent(e, highlight);
    }

    /**
     * Centred over the point, its bottom edge on it.
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
