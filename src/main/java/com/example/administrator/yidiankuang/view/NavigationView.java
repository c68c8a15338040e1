package com.example.administrator.yidiankuang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.administrator.yidiankuang.R;

/**
 * Draws a row of num grey dots with a white pill over the selected one. Size comes from the
 * radius, interval and num attributes.
 */
public class NavigationView extends View {

    private Paint mPaint;

    private float radius;
    /**
     * 两点之间的间隔
     */
    private float interval; //px

    /**
     * 点的数量
     */
    private int num;

    private int selectPos = 0;

    public NavigationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);

    }

    private void init(Context context,AttributeSet attrs) {
        // The indexes are positions within R.styleable.NavView: 2 is radius, 0 is interval, 1 is
        // num. Defaults are 10, 10 and 4.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.NavView);
        radius = typedArray.getFloat(R.styleable.NavView_radius, 10);
        interval = typedArray.getFloat(R.styleable.NavView_interval, 10);
        num = typedArray.getInt(R.styleable.NavView_num, 4);
        typedArray.recycle();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.GRAY);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Reset on every draw because drawSelected leaves the paint white.
        mPaint.setColor(Color.GRAY);
        for (int i = 0; i < num; i++) {
            // Dot i is 2·radius+interval after dot i-1. One radius more on the left leaves room
            // for the pill's left end at dot 0. With radius 10 and interval 10, i=2 gives
            // 20+60+5=85 and i=3 gives 30+80+5=115.
            float cx = i * interval + (i * 2 + 2) * radius + interval * 0.5f;
            canvas.drawCircle(cx, radius, radius, mPaint);
        }
        drawSelected(canvas);
    }

    private void drawSelected(Canvas canvas) {
        mPaint.setColor(Color.WHITE);

        // Uses the same centre formula as the dots. Two circles at cx±radius joined by a rectangle
        // form a pill 4·radius wide and 2·radius high.
        float cx = selectPos * interval + (selectPos * 2 + 2) * radius + interval * 0.5f;
        canvas.drawCircle(cx - radius, radius, radius, mPaint);
        //矩形
        canvas.drawRect(cx - radius, 0, cx + radius, radius * 2, mPaint);
        canvas.drawCircle(cx + radius, radius, radius, mPaint);
    }

    public void setSelectPos(int pos) {
        // pos is not clamped; it goes straight into the centre formula.
        selectPos = pos;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces what super measured, so the parent's constraints don't apply. Two radii more
        // than the dots hold the pill's ends at the first and last dot. The defaults give
        // 5·20+3·10+5 = 135 px wide by 20 px high.
        setMeasuredDimension((int) ((num + 1) * 2 * radius + (num - 1) * interval + interval * 0.5f), (int) (radius * 2));
    }
}
