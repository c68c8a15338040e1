package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, a chart renderer): a y axis, left or
 * right of a chart.
 */
public class YAxis extends AxisBase {
}
