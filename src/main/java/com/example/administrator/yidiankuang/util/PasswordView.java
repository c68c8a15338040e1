/*
 * Takes digits from two paths: the soft keyboard, through the InputConnection's commitText and
 * deleteSurroundingText, and key events, through onKeyDown. Both paths end in add and delete.
 * Those two methods keep the buffer at no more than six digits, redraw the view and tell the
 * listener. onMeasure and onDraw lay the boxes out in one row and fill a dot for each digit held.
 */
package com.example.administrator.yidiankuang.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * 交易密码输入框: six boxes that show a dot for each digit typed on the number keyboard. Typing
 * past six digits is ignored; the listener hears every change, the enter key, and the sixth digit.
 */
public class PasswordView extends View {
    private static final int PASSWORD_LENGTH = 6;
    /**
     * Holds the digits typed so far. Box i shows a dot while i is less than its length.
     */
    private final StringBuilder password = new StringBuilder();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * May be null; every callback site checks it first.
     */
    private PasswordListener passwordListener;

    public PasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        // Focusable in touch mode so that requestFocus in onTouchEvent succeeds and the keyboard
        // can target this view.
        setFocusableInTouchMode(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.parseColor("#9AA0A6"));
        dotPaint.setColor(Color.parseColor("#222222"));
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    public String getPassword() {
        return password.toString();
    }

    /**
     * 清空已输入的密码
     */
    public void clear() {
        // Redraws empty boxes but does not tell the listener.
        password.setLength(0);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The view takes focus before the keyboard opens, so the keyboard connects to it.
            // Returning true keeps the later events of the gesture coming here.
            requestFocus();
            KeyboardUtils.showSoftInput(this);
        }
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Tells the input method that this view takes text, so it asks onCreateInputConnection for
        // a connection.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        // BaseInputConnection turns the Done action into an enter key event, which onKeyDown
        // reports through keyEnterPress.
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // The false argument gives a connection with no editable buffer of its own, so text goes
        // straight into add and delete.
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // Non-digits are dropped. Committing "12a3" adds 1, 2 and 3 one at a time, so the
                // six-digit cap and the callbacks apply to each digit.
                for (int i = 0; i < text.length(); i++) {
                    if (Character.isDigit(text.charAt(i))) add(text.charAt(i));
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Removes up to beforeLength digits from the end; afterLength is ignored.
                for (int i = 0; i < beforeLength; i++) delete();
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // The key codes for 0 to 9 are consecutive, so KEYCODE_7 minus KEYCODE_0 is 7, which
            // gives '7'.
            add((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            delete();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (passwordListener != null) {
                // An incomplete password is reported too: with four digits, isComplete is false.
                passwordListener.keyEnterPress(getPassword(), password.length() == PASSWORD_LENGTH);
            }
            return true;
        }
        // Other keys, such as back, go on to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    private void add(char digit) {
        // A seventh digit is dropped without any callback.
        if (password.length() >= PASSWORD_LENGTH) return;
        password.append(digit);
        invalidate();
        if (passwordListener != null) {
            passwordListener.passwordChange(getPassword());
            // passwordComplete follows passwordChange, and only when this digit makes six.
            // Deleting the sixth digit and typing it again fires it again.
            if (password.length() == PASSWORD_LENGTH) passwordListener.passwordComplete();
        }
    }

    private void delete() {
        // Deleting from an empty password does nothing and tells no one.
        if (password.length() == 0) return;
        password.deleteCharAt(password.length() - 1);
        invalidate();
        if (passwordListener != null) passwordListener.passwordChange(getPassword());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is not consulted: a width of 600 px gives a height of 100 px.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 每个格子为正方形
        setMeasuredDimension(width, width / PASSWORD_LENGTH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At 600 px wide, each box is 100 px. Each border is inset 1 px on every side so the
        // strokes of neighbouring boxes do not overlap. Each dot sits at its box's centre with a
        // radius of 12.5 px.
        float box = getWidth() / (float) PASSWORD_LENGTH;
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            canvas.drawRect(i * box + 1, 1, (i + 1) * box - 1, getHeight() - 1, borderPaint);
            if (i < password.length()) {
                canvas.drawCircle(i * box + box / 2, getHeight() / 2f, box / 8, dotPaint);
            }
        }
    }

    /**
     * 密码输入监听
     */
    public interface PasswordListener {
        /**
         * @param password the password typed so far
         */
        void passwordChange(String password);

        /**
         * @param password the password typed so far
         * @param isComplete whether all six digits are typed
         */
        void keyEnterPress(String password, boolean isComplete);

        void passwordComplete();
    }
}
