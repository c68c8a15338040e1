/*
 * EditText that, after its normal drawing, strokes a 1 dp light-grey line across its full width at
 * the bottom edge. All three constructors prepare the same paint.
 */
package com.example.administrator.yidiankuang.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * 下划线
 */

public class LineEdittext extends AppCompatEditText {
    /**
     * Stroke paint shared by every draw; its width is set on each draw.
     */
    private Paint mPaint;

    public LineEdittext(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#f3f3f3"));
    }


    public LineEdittext(Context context){
        super(context);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#f3f3f3"));
    }

    public LineEdittext(Context context, AttributeSet attrs){
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#f3f3f3"));
    }

    @Override
    public void draw(Canvas canvas){
        super.draw(canvas);
        // Example: at 3 px per dp, height is 3, so in a 120 px tall view the line sits at y = 117
        // and, centred on that y, covers 115.5 to 118.5.
        int height = ConvertUtils.dp2px(1f);
        mPaint.setStrokeWidth(height);
        canvas.drawLine(0f, getMeasuredHeight() - height, getMeasuredWidth(), getMeasuredHeight() - height, mPaint);
    }

}
