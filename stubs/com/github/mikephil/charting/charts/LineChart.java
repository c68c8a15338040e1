/*
 * Places each entry in the plot box between the offsets, spreading x across the width and y upward
 * from the bottom, and draws each data set as a path cut short by phaseX and raised by phaseY,
 * with optional fill, circles and border. Unlike MPAndroidChart, it draws no axis lines, labels or
 * grid lines.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Stand-in for LineChart of MPAndroidChart (com.github.mikephil.charting, a chart renderer): keeps
 * its data and axes and draws the lines plainly, with no axis labels. Touching it highlights the
 * nearest entry and shows the marker there. Only the members the app calls.
 */
public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawGridBackground = true;
    private boolean drawBorders;
    private float[] viewPortOffsets;
    private Entry highlightedEntry;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    public void setData(LineData data) {
        highlightedEntry = null;
        super.setData(data);
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
        invalidate();
    }

    /** Dragging is not supported here. */
    public void setDragEnabled(boolean enabled) {
    }

    /** Fixed space, in pixels, between the view's edges and the plot; replaces the extra offsets. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        viewPortOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    private float plotLeft() {
        return viewPortOffsets != null ? viewPortOffsets[0] : extraLeft;
    }

    private float plotTop() {
        return viewPortOffsets != null ? viewPortOffsets[1] : extraTop;
    }

    private float plotRight() {
        return getWidth() - (viewPortOffsets != null ? viewPortOffsets[2] : extraRight);
    }

    private float plotBottom() {
        return getHeight() - (viewPortOffsets != null ? viewPortOffsets[3] : extraBottom);
    }

    /** min x, max x, min y, max y over all entries, the axes' fixed minimums taking precedence. */
    private float[] range() {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (!Float.isNaN(xAxis.getAxisMinimum())) minX = xAxis.getAxisMinimum();
        if (!Float.isNaN(axisLeft.getAxisMinimum())) minY = axisLeft.getAxisMinimum();
        if (maxX <= minX) maxX = minX + 1;
        if (maxY <= minY) maxY = minY + 1;
        return new float[]{minX, maxX, minY, maxY};
    }

    private float pixelX(float x, float[] range) {
        return plotLeft() + (x - range[0]) / (range[1] - range[0]) * (plotRight() - plotLeft());
    }

    private float pixelY(float y, float[] range) {
        float grown = range[2] + (y - range[2]) * phaseY;
        return plotBottom() - (grown - range[2]) / (range[3] - range[2]) * (plotBottom() - plotTop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getEntryCount() == 0) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float[] range = range();
            float nearest = Float.MAX_VALUE;
            for (int i = 0; i < data.getDataSetCount(); i++) {
                for (Entry e : data.getDataSetByIndex(i).getValues()) {
                    float distance = Math.abs(pixelX(e.getX(), range) - event.getX());
                    if (distance < nearest) {
                        nearest = distance;
                        highlightedEntry = e;
                    }
                }
            }
            // The marker gets an empty Highlight, whereas MPAndroidChart passes one that holds the
            // touched entry's data set and values.
            if (marker != null) marker.refreshContent(highlightedEntry, new Highlight());
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plotLeft(), plotTop(), plotRight(), plotBottom(), paint);
        }
        if (data != null && data.getEntryCount() > 0) {
            float[] range = range();
            for (LineDataSet set : data.getDataSets()) {
                drawDataSet(canvas, set, range);
            }
            if (marker != null && highlightedEntry != null) {
                marker.draw(canvas, pixelX(highlightedEntry.getX(), range), pixelY(highlightedEntry.getY(), range));
            }
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1f);
            paint.setColor(Color.BLACK);
            canvas.drawRect(plotLeft(), plotTop(), plotRight(), plotBottom(), paint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, float[] range) {
        int count = (int) Math.ceil(set.getEntryCount() * phaseX);
        if (count == 0) return;
        Path line = new Path();
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = pixelX(e.getX(), range);
            float y = pixelY(e.getY(), range);
            if (i == 0) {
                line.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                Entry previous = set.getEntryForIndex(i - 1);
                float previousX = pixelX(previous.getX(), range);
                float previousY = pixelY(previous.getY(), range);
                float middleX = (previousX + x) / 2;
                // Both control points sit at the midpoint in x, so the curve differs from
                // MPAndroidChart's, which shapes it by the set's cubic intensity.
                line.cubicTo(middleX, previousY, middleX, y, x, y);
            } else {
                line.lineTo(x, y);
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(pixelX(set.getEntryForIndex(count - 1).getX(), range), plotBottom());
            fill.lineTo(pixelX(set.getEntryForIndex(0).getX(), range), plotBottom());
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
        canvas.drawPath(line, paint);
        if (set.isDrawCirclesEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            float radius = set.getCircleRadius() * getResources().getDisplayMetrics().density;
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                canvas.drawCircle(pixelX(e.getX(), range), pixelY(e.getY(), range), radius, paint);
            }
        }
    }
}
