package com.example.administrator.yidiankuang.util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.List;

public class MyValueFormatter extends IndexAxisValueFormatter {
    int what;
    List<String> arrayList;

    public MyValueFormatter(int what,List<String> arrayList) {
        this.what =what ;
        this.arrayList=arrayList;
    }
    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    /**
     * The label is the list entry at the truncated position, e.g. 2.7 gives index 2. Every drawn
     * position needs an entry, otherwise get throws.
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // "value" represents the position of the label on the axis (x or y)
        return arrayList.get((int) value);
    }

}
