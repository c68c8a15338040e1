package com.example.administrator.yidiankuang.util;

import android.content.Context;

/**
 * Converts between pixels and density-independent pixels of the given context's screen.
 */
public class DensityUtils {

    /**
     * px 转 dp，四舍五入
     */
    public static int px2dp(Context context, float pxValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / density + 0.5f);
    }
}
