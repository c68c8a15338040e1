package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, a chart renderer): the description
 * text of a chart.
 */
public class Description extends ComponentBase {
}
