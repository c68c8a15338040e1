/*
 * Shows the status as one reused plain text view added to the activity's content, and shows
 * nothing for a non-Activity context; dismiss() calls any listener even when nothing was showing.
 */
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.svprogresshud.listener.OnDismissListener;

/**
 * Stand-in for SVProgressHUD (not served in the API the app calls): a plain overlay with a status
 * text over the screen. Each dismiss() hands the HUD to the listener that was set.
 */
public class SVProgressHUD {
    private final Context context;
    private TextView statusView;
    private OnDismissListener onDismissListener;

    public SVProgressHUD(Context context) {
        this.context = context;
    }

    public void showWithStatus(String status) {
        if (!(context instanceof Activity)) return;
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        if (content == null) return;
        if (statusView == null) {
            statusView = new TextView(context);
            statusView.setTextColor(Color.WHITE);
            statusView.setBackgroundColor(0xCC000000);
            statusView.setPadding(40, 30, 40, 30);
            statusView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        statusView.setText(status);
        if (statusView.getParent() == null) content.addView(statusView);
    }

    private boolean isShowing() {
        return statusView != null && statusView.getParent() != null;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    public void dismiss() {
        if (isShowing()) ((ViewGroup) statusView.getParent()).removeView(statusView);
        if (onDismissListener != null) {
            try {
                onDismissListener.onDismiss(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
