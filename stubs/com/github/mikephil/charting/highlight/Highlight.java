package com.github.mikephil.charting.highlight;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, a chart renderer): the entry the user
 * touched. The app only passes it on.
 */
public class Highlight {
}
