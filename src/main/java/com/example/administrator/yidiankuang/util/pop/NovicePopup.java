package com.example.administrator.yidiankuang.util.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.administrator.yidiankuang.R;

/**
 * The gift offered to a new user, over the whole screen on a dimmed background. The caller sets
 * what btn_send does.
 */
public class NovicePopup extends PopupWindow {
    private final Activity activity;

    public NovicePopup(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_novice, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.activity = activity;
        setBackgroundDrawable(new ColorDrawable(0x99000000));
    }

    /**
     * Shows the popup in the middle of the activity's window, once that window is on screen.
     */
    public void showPopupWindow() {
        final View decorView = activity.getWindow().getDecorView();
        decorView.post(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    showAtLocation(decorView, Gravity.CENTER, 0, 0);
                }
            }
        });
    }
}
