/*
 * Shows the clear icon only while the field has focus and holds text, and empties the field when a
 * touch is released over it. The constructor picks and sizes the icon, hides it, then registers
 * the field as its own focus listener and text watcher. onFocusChange records the focus state in
 * hasFocus, and onTextChanged reads it. All showing and hiding goes through setClearIconVisible,
 * which swaps only the right compound drawable.
 */
package com.example.administrator.yidiankuang.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.example.administrator.yidiankuang.R;

/**
 * 带清除按钮的输入框: the clear icon shows at the right end while the field has focus and text;
 * a touch on it empties the field. The layout's drawableRight is used as the icon when given.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * Kept even while hidden, so showing the icon again needs no new lookup. Its bounds are set
     * once in the constructor.
     */
    private Drawable mClearDrawable;
    /**
     * Written only by onFocusChange; onTextChanged updates the icon only while this is true.
     */
    private boolean hasFocus;

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getCompoundDrawables returns left, top, right, bottom, so index 2 is the layout's
        // drawableRight.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_edit_clear);
        }
        // setCompoundDrawables draws a drawable with the bounds it already has, so without these
        // bounds the icon would not appear.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // Hidden at start, since a new field has no focus.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 点在清除图标上时清空内容
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // Only x is checked, so any height in the right strip counts. Example: width 600,
            // total right padding 80, plain padding 20 gives a hit for 520 < x < 580.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (touchable) {
                setText("");
            }
        }
        // The event always goes on to the normal handling, so a touch on the icon still moves
        // focus and the cursor.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        // Losing focus always hides the icon; gaining focus shows it only when text is already
        // there.
        setClearIconVisible(hasFocus && getText() != null && getText().length() > 0);
    }

    protected void setClearIconVisible(boolean visible) {
        // null removes the right drawable; the other three stay as they are.
        Drawable right = visible ? mClearDrawable : null;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Text set while unfocused, for example from code, leaves the icon hidden.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
