package com.example.administrator.yidiankuang;

import android.app.Application;

import com.example.administrator.yidiankuang.util.ActivityLifecycleHelper;

/**
 * The app: keeps its one instance and tracks every screen through ActivityLifecycleHelper, so
 * that exit() can close them all.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(ActivityLifecycleHelper.build());
    }

    /**
     * 关闭所有页面
     */
    public void exit() {
        ActivityLifecycleHelper.exit();
    }
}
