/*
 * Collects settings through chained calls and applies them to the activity's window only when
 * init() runs.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for ImmersionBar 2.x (not served in this API): colours the status bar of a screen.
 * Only the members the app calls.
 */
public class ImmersionBar {
    private final Activity activity;
    private int barColor = -1;
    private boolean darkFont;
    private boolean fitsSystemWindows;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    /** @param colorRes a colour resource id */
    public ImmersionBar barColor(int colorRes) {
        barColor = colorRes;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public void init() {
        if (activity == null || activity.getWindow() == null) return;
        if (barColor != -1) {
            // Only the status bar is coloured here; ImmersionBar's barColor also colours the
            // navigation bar.
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, barColor));
        }
        View decor = activity.getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= 23) {
            int flags = decor.getSystemUiVisibility();
            flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
        if (fitsSystemWindows) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) content.getChildAt(0).setFitsSystemWindows(true);
        }
    }

    public void destroy() {
    }
}
