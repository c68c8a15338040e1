package com.example.administrator.yidiankuang.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The header's title: a TextView that may carry the back arrow as a compound drawable.
 */
public class TextViewDrawable extends AppCompatTextView {
    public TextViewDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
