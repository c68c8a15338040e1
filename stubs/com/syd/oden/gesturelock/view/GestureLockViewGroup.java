package com.syd.oden.gesturelock.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.syd.oden.gesturelock.view.listener.GestureEventListener;
import com.syd.oden.gesturelock.view.listener.GesturePasswordSettingListener;
import com.syd.oden.gesturelock.view.listener.GestureUnmatchedExceedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GestureLockViewGroup of com.syd.oden.gesturelock (not served in this API): a 3x3
 * grid of points on which the user draws a pattern by touch. The points sit in a square of side
 * min(width, height) centred in the view; point i (0..8, row by row) has its centre at
 * (left + side / 3 * (i % 3 + 0.5), top + side / 3 * (i / 3 + 0.5)).
 * <p>
 * With no stored pattern, a first drawing and then the same again set it; the pattern is kept in
 * SharedPreferences. Once set, each drawing is matched against it, and after the allowed number of
 * unmatched drawings the view takes no more input until resetView(). Only the members the app
 * calls.
 */
public class GestureLockViewGroup extends RelativeLayout {
    private static final String PREFERENCES = "gesture_lock";
    private static final String KEY_PASSWORD = "password";
    private static final int COLUMNS = 3;

    private final SharedPreferences preferences;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> chosen = new ArrayList<>();
    private String password;
    private String firstInput;
    private boolean drawing;
    private boolean wrong;
    private float touchX;
    private float touchY;
    private int unmatchedCount;
    private int unmatchedLimit;
    private boolean exceeded;
    private GestureEventListener gestureEventListener;
    private GesturePasswordSettingListener settingListener;
    private GestureUnmatchedExceedListener unmatchedExceedListener;

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        password = preferences.getString(KEY_PASSWORD, null);
    }

    public void setGestureEventListener(GestureEventListener listener) {
        gestureEventListener = listener;
    }

    public void setGesturePasswordSettingListener(GesturePasswordSettingListener listener) {
        settingListener = listener;
    }

    /**
     * @param unmatchedLimit the number of unmatched drawings in a row after which the listener is
     *                       told and input stops
     */
    public void setGestureUnmatchedExceedListener(int unmatchedLimit, GestureUnmatchedExceedListener listener) {
        this.unmatchedLimit = unmatchedLimit;
        unmatchedExceedListener = listener;
    }

    public boolean isSetPassword() {
        return password != null;
    }

    public void removePassword() {
        password = null;
        firstInput = null;
        preferences.edit().remove(KEY_PASSWORD).apply();
    }

    /** Clears the drawing, the unmatched count and a pending first drawing; input works again. */
    public void resetView() {
        chosen.clear();
        drawing = false;
        wrong = false;
        firstInput = null;
        unmatchedCount = 0;
        exceeded = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (exceeded) {
            return true;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                chosen.clear();
                wrong = false;
                drawing = true;
                choosePointAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) choosePointAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    choosePointAt(touchX, touchY);
                    drawing = false;
                    if (!chosen.isEmpty()) finishDrawing();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                chosen.clear();
                break;
        }
        invalidate();
        return true;
    }

    private void choosePointAt(float x, float y) {
        float radius = cellSize() * 0.3f;
        for (int i = 0; i < COLUMNS * COLUMNS; i++) {
            if (chosen.contains(i)) continue;
            float dx = x - centerX(i);
            float dy = y - centerY(i);
            if (dx * dx + dy * dy <= radius * radius) {
                chosen.add(i);
                return;
            }
        }
    }

    private void finishDrawing() {
        StringBuilder pattern = new StringBuilder();
        for (int point : chosen) {
            pattern.append(point);
        }
        String drawn = pattern.toString();
        if (password == null) {
            if (firstInput == null) {
                if (settingListener == null || settingListener.onFirstInputComplete(chosen.size())) {
                    firstInput = drawn;
                } else {
                    wrong = true;
                }
            } else if (firstInput.equals(drawn)) {
                password = drawn;
                firstInput = null;
                preferences.edit().putString(KEY_PASSWORD, password).apply();
                if (settingListener != null) settingListener.onSuccess();
            } else {
                wrong = true;
                if (settingListener != null) settingListener.onFail();
            }
            return;
        }
        boolean matched = password.equals(drawn);
        if (matched) {
            unmatchedCount = 0;
        } else {
            wrong = true;
            unmatchedCount++;
        }
        if (gestureEventListener != null) gestureEventListener.onGestureEvent(matched);
        if (!matched && unmatchedLimit > 0 && unmatchedCount >= unmatchedLimit) {
            exceeded = true;
            if (unmatchedExceedListener != null) unmatchedExceedListener.onUnmatchedExceedBoundary();
        }
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / (float) COLUMNS;
    }

    private float centerX(int point) {
        float left = (getWidth() - cellSize() * COLUMNS) / 2;
        return left + cellSize() * (point % COLUMNS + 0.5f);
    }

    private float centerY(int point) {
        float top = (getHeight() - cellSize() * COLUMNS) / 2;
        return top + cellSize() * (point / COLUMNS + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = cellSize() * 0.3f;
        int color = wrong ? Color.parseColor("#e94b4b") : Color.parseColor("#4a90e2");
        paint.setStrokeWidth(radius / 8);
        for (int i = 0; i < COLUMNS * COLUMNS; i++) {
            boolean on = chosen.contains(i);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(on ? color : Color.parseColor("#b0b0b0"));
            canvas.drawCircle(centerX(i), centerY(i), radius, paint);
            if (on) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX(i), centerY(i), radius / 3, paint);
            }
        }
        paint.setColor(color);
        for (int i = 1; i < chosen.size(); i++) {
            int from = chosen.get(i - 1);
            int to = chosen.get(i);
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), paint);
        }
        if (drawing && !chosen.isEmpty()) {
            int last = chosen.get(chosen.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
        }
    }
}
