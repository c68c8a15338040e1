/*
 * Gives the screen width in pixels through one shared instance with no state, made lazily on the
 * first getInstance call.
 */
package com.example.administrator.yidiankuang.util;

import android.content.Context;

/**
 * The screen's size, read from the context's display metrics.
 */
public class ScreenUtils {
    private static ScreenUtils instance;

    private ScreenUtils() {
    }

    public static synchronized ScreenUtils getInstance() {
        if (instance == null) {
            instance = new ScreenUtils();
        }
        return instance;
    }

    /**
     * 屏幕宽度（px）
     */
    public int getScreenWidth(Context context) {
        // Nothing is cached; each call reads the given context's current metrics.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
