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
        return getFormattedValue(value, axis);
    }

    /**
     * The label is the list entry at the truncated position, e.g. 2.7 gives index 2. A position
     * past the list's end gets an empty label.
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // "value" represents the position of the label on the axis (x or y)
        return (int) value >= 0 && (int) value < arrayList.size() ? arrayList.get((int) value) : "";
    }

}
