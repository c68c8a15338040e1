package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, a chart renderer): what a chart shows
 * at the point the user touches.
 */
public interface IMarker {
    /** Called with the touched entry before the marker is drawn. */
    void refreshContent(Entry e, Highlight highlight);

    /** Where the marker's top left corner goes, relative to the touched point. */
    MPPointF getOffset();

    void draw(Canvas canvas, float posX, float posY);
}
