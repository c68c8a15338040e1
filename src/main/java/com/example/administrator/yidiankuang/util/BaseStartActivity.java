package com.example.administrator.yidiankuang.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class BaseStartActivity {

    /**
     * The last screen start, for startActivity's window.
     */
    private static long firstTime;
    /**
     * The last back press, for twoFinish's window.
     */
    private static long exitTime;

    /**
     * 两秒退出 应用
     * **/
    public static void twoFinish(Activity activity) {
        long secondTime = System.currentTimeMillis();
        // A second back press within 2000 ms finishes the activity. Otherwise the hint is shown
        // and the window restarts.
        if (secondTime - exitTime > 2 * 1000) {
            ToastFactory.getInstance(activity).makeTextShow("再按一次返回键退出", Toast.LENGTH_SHORT);
            exitTime = secondTime;
        } else {
            activity.finish();
        }

    }
    /**
     * 防重复点击
     * @param context
     * @param intent
     * */
    public static void startActivity(Context context, Intent intent){
        long secondTime = System.currentTimeMillis();
        // Starts within 800 ms of the last call are dropped, but they still restart the window.
        if (secondTime - firstTime > 800) {
            context.startActivity(intent);
        }
        firstTime=secondTime;
    }


}
