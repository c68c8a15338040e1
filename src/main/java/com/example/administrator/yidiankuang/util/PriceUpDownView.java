package com.example.administrator.yidiankuang.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A sortable column title: its text with an up and a down arrow beside it. Each tap turns the
 * order over (the first tap chooses rising) and tells the callback; the arrow of the chosen order
 * is lit.
 */
public class PriceUpDownView extends TextView implements View.OnClickListener {
    private static final int ARROW_IDLE = Color.parseColor("#5a6a7c");
    private static final int ARROW_LIT = Color.parseColor("#d79c33");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Callback callback;
    /**
     * null until the first tap: no order chosen yet.
     */
    private Boolean up;

    public PriceUpDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + (int) (12 * density), getPaddingBottom());
        setOnClickListener(this);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        up = up == null || !up;
        invalidate();
        if (callback != null) {
            callback.getStatus(up);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float half = 3.5f * density;
        float centreX = getWidth() - getPaddingRight() + 6 * density;
        float centreY = getHeight() / 2f;
        // Up arrow above the middle, down arrow below it.
        path.reset();
        path.moveTo(centreX, centreY - 1 * density - 2 * half);
        path.lineTo(centreX + half, centreY - 1 * density);
        path.lineTo(centreX - half, centreY - 1 * density);
        path.close();
        paint.setColor(up != null && up ? ARROW_LIT : ARROW_IDLE);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(centreX, centreY + 1 * density + 2 * half);
        path.lineTo(centreX + half, centreY + 1 * density);
        path.lineTo(centreX - half, centreY + 1 * density);
        path.close();
        paint.setColor(up != null && !up ? ARROW_LIT : ARROW_IDLE);
        canvas.drawPath(path, paint);
    }

    /**
     * Told the chosen order on every tap: true for rising, false for falling.
     */
    public interface Callback {
        void getStatus(boolean isUp);
    }
}
