/*
 * Splash screen that counts down three seconds on screen and then opens the next screen. The
 * "first_launch" flag sends the first run to AdvertiseActivity and every later run to
 * MainActivity, and the flag is cleared after that first run. onDestroy cancels the timer.
 */
package com.example.administrator.yidiankuang.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.util.BaseActivity;

public class SplashActivity extends BaseActivity {
    private TextView mSecondsTV;
    private CountDownTimer mTimer;

    @Override
    protected int getLayoutview() {
        return R.layout.activity_splash;
    }

    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {

        mSecondsTV = findViewById(R.id.tv_seconds);

        // 3000 ms in total with a tick every 1000 ms. Integer division truncates, so a tick at
        // 2999 ms shows "2s".
        mTimer = new CountDownTimer(3000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Once the activity is finishing, ticks no longer touch the view.
                if (!isFinishing()) {
                    int seconds = (int) (millisUntilFinished / 1000);
                    String text = seconds + "s";
                    SpannableString spannableString = new SpannableString(text);
                    mSecondsTV.setText(spannableString);
                }
            }

            @Override
            public void onFinish() {
                // The default is true, so a missing key counts as the first launch.
                if (sharedPreferences.getBoolean("first_launch", true)) {
                    Intent intent = new Intent(SplashActivity.this, AdvertiseActivity.class);
                    startActivity(intent);
                    finish();
                    // finish does not stop this method, so the flag is still committed
                    // synchronously afterwards.
                    sharedPreferences.edit().putBoolean("first_launch", false).commit();
                } else {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        };

        mTimer.start();

    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Left by back, the countdown must not open the next screen.
        mTimer.cancel();
    }
}
