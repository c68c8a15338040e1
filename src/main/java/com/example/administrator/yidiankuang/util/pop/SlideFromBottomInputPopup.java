package com.example.administrator.yidiankuang.util.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.example.administrator.yidiankuang.R;

/**
 * 底部弹出的输入框：an input line (ed_input) and a send button (btn_send) along the bottom of the
 * activity. The caller sets the hint and the send button's listener, then shows it.
 */
public class SlideFromBottomInputPopup extends PopupWindow {
    private final Activity activity;

    public SlideFromBottomInputPopup(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_slide_from_bottom_input, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.SlideFromBottomAnimation);
        // The keyboard pushes the popup up instead of covering it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Shows the popup at the bottom of the activity's window.
     */
    public void showPopupWindow() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
