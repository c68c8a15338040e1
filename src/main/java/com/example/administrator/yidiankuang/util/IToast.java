/*
 * Toast contract whose setters return IToast, so calls can be chained before show, plus a one-call
 * makeTextShow.
 */
package com.example.administrator.yidiankuang.util;

import android.view.View;

public interface IToast {
    void show();
    void cancel();
    IToast setText(String text);
    IToast setView(View view);
    IToast setDuration(long duration);
    IToast setGravity(int gravity, int xOffset, int yOffset);
    IToast setMargin(float horizontalMargin, float verticalMargin);
    void makeTextShow(String text,long duration);
}
