package com.gyf.barlibrary;

import android.os.Build;

/**
 * Stand-in for ImmersionBar's OSUtils: tells whether the system is Huawei's EMUI 3.x.
 */
public class OSUtils {
    public static boolean isEMUI3_x() {
        String display = Build.DISPLAY == null ? "" : Build.DISPLAY;
        return display.contains("EmotionUI_3.0") || display.contains("EmotionUI_3.1") || display.contains("EmotionUI 3");
    }
}
