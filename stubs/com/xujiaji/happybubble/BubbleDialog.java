package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Stand-in for HappyBubble's BubbleDialog (not served in this API): a popup holding a content
 * view in a white rounded box, shown just below the clicked view (above it when there is no room
 * below), centred on it. A tap outside closes it. Only the members the app calls.
 */
public class BubbleDialog extends Dialog {
    private View contentView;
    private View clickedView;
    private boolean calBar;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
    }

    public BubbleDialog addContentView(View view) {
        contentView = view;
        return this;
    }

    /**
     * The view the bubble points at.
     */
    public BubbleDialog setClickedView(View view) {
        clickedView = view;
        return this;
    }

    /**
     * true when the screen shows the status bar: the bubble's position is then taken from below
     * the status bar.
     */
    public BubbleDialog calBar(boolean calBar) {
        this.calBar = calBar;
        return this;
    }

    @Override
    public void show() {
        float density = getContext().getResources().getDisplayMetrics().density;
        FrameLayout bubble = new FrameLayout(getContext());
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(6 * density);
        bubble.setBackground(background);
        int padding = (int) (8 * density);
        bubble.setPadding(padding, padding, padding, padding);
        if (contentView != null) {
            bubble.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(bubble);

        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (clickedView != null) {
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            bubble.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST));
            int width = bubble.getMeasuredWidth();
            int height = bubble.getMeasuredHeight();
            int[] location = new int[2];
            clickedView.getLocationOnScreen(location);
            int x = location[0] + clickedView.getWidth() / 2 - width / 2;
            x = Math.max(0, Math.min(x, metrics.widthPixels - width));
            int y = location[1] + clickedView.getHeight();
            if (y + height > metrics.heightPixels) {
                y = Math.max(0, location[1] - height);
            }
            if (calBar) {
                y = Math.max(0, y - statusBarHeight());
            }
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = x;
            params.y = y;
        }
        window.setAttributes(params);
        super.show();
    }

    private int statusBarHeight() {
        int id = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getContext().getResources().getDimensionPixelSize(id) : 0;
    }
}
