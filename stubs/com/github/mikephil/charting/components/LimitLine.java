package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, a chart renderer): a limit line of an
 * axis. The app only names the type.
 */
public class LimitLine extends ComponentBase {
}
