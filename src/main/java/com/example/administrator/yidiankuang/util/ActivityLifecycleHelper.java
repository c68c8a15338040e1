/*
 * Keeps a static list of activities in creation order and a count of started activities, fed by
 * the Application activity lifecycle callbacks this class implements. The values are only kept up
 * to date if this instance is registered for those callbacks. build() creates the single instance
 * under a lock, and the constructor creates the list. The list is set to null whenever the last
 * activity is destroyed and is created again by the next addActivity. getLatestActivity and
 * getPreviousActivity read from the end of the list, and exit finishes every listed activity. The
 * foreground flag is set on any resume and cleared when the started count falls back to zero. A
 * private density routine scales display metrics so the screen width equals 360 dp.
 */
package com.example.administrator.yidiankuang.util;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.util.LinkedList;
import java.util.List;

public class ActivityLifecycleHelper implements Application.ActivityLifecycleCallbacks {

    private static ActivityLifecycleHelper singleton;
    /**
     * Static and shared by all callers, and null between the destruction of the last activity and
     * the next creation.
     */
    private static List<Activity> activities;
    // 线程锁
    private static final Object lockObj = new Object();
    /**
     * Started minus stopped activities; it reaches zero only when no activity is visible.
     */
    private static int activityCount;

    public static boolean isAppForeground() {
        return isAppForeground;
    }

    /**
     * Set on resume and cleared only when the started count hits zero, so pausing alone leaves it
     * true.
     */
    private static boolean isAppForeground;

    /**
     * Zero means the device's own density has not been captured yet; the first density call
     * records it together with the scaled density.
     */
    private float sNoncompatDensity;
    private float sNoncompatScaledDensity;

    /**
     * 构造
     */
    private ActivityLifecycleHelper() {
        activities = new LinkedList<>();
    }

    /**
     * 获取实例
     */
    public static ActivityLifecycleHelper build() {
        synchronized (lockObj) {
            if (singleton == null) {
                singleton = new ActivityLifecycleHelper();
            }
            return singleton;
        }
    }

    /**
     * 屏幕适配
     */
    private void setCustomDensity(Activity activity, final Application application) {
        //适配的尺寸
        final int appSize = 360;
        //获取当前手机的dp
        DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        // The original values are captured only once, so later calls scale from the device density
        // and not from values already changed below.
        if (sNoncompatDensity == 0) {
            sNoncompatDensity = appDisplayMetrics.density;
            sNoncompatScaledDensity = appDisplayMetrics.scaledDensity;
            // 设置字体
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        // Keeps the font-scale ratio current after the user changes the font size;
                        // the new ratio is only applied the next time density is set.
                        sNoncompatScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }

        // dp转换为px
        float targetDensity = appDisplayMetrics.widthPixels / appSize;
        // The scaled density keeps the user's font ratio: for a 1080 px wide screen, targetDensity
        // is 1080 / 360 = 3, and with an original density of 2.0 and scaled density of 2.3 this
        // gives 3 × 1.15 = 3.45.
        float targetScaleDensity = targetDensity * (sNoncompatScaledDensity / sNoncompatDensity);
        // DENSITY_DEFAULT is 160, so a target density of 3 gives 480 dpi.
        int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);
        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaleDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        // The activity's resources also get the same three values.
        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaleDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }

    /**
     * activity创建
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        isAppForeground = true;

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        if (activityCount == 0) isAppForeground = false;

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    /**
     * activity销毁
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activities == null) return;
        // An activity missing from the list is ignored.
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
        if (activities.isEmpty()) {
            // An empty list becomes null; addActivity creates a new one when the next activity
            // arrives.
            activities = null;
        }
    }

    /**
     * 添加activity
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        if (activities == null) {
            activities = new LinkedList<>();
        }
        activities.add(activity);
    }

    /**
     * 获取最新一条activity
     */
    public static Activity getLatestActivity() {
        // Makes sure the constructor has run so the list exists before it is read.
        build();
        if (activities == null) return null;
        int len = activities.size();
        // The last entry is the most recently created activity that has not yet been destroyed;
        // null when none remain.
        return (len == 0) ? null : activities.get(len - 1);
    }

    /**
     * 获取上一个activity
     */
    public static Activity getPreviousActivity() {
        build();
        if (activities == null) return null;
        int len = activities.size();
        // The second-to-last entry; null when fewer than two activities are listed.
        return (len < 2) ? null : activities.get(len - 2);
    }

    /**
     * 退出应用
     */
    public static void exit() {
        if (activities == null) return;
        // Each activity is asked to finish; the list is then set to null, so the destroy callbacks
        // that follow return early.
        for (Activity activity : activities) {
            activity.finish();
        }
        activities = null;
    }

}
