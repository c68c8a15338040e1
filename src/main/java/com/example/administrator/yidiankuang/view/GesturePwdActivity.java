/*
 * Lets the user set a gesture-lock pattern and then test drawings against the stored one, showing
 * each outcome in a status text. setBindData finds the lock view and registers three listeners on
 * it: match events, the two-step setting flow and a limit of three misses. It then shows the draw
 * prompt if no pattern is stored yet. The listeners run only on later touches and write to
 * tvState, which is assigned after they are registered. isReset turns a successful match from a
 * plain confirmation into clearing the stored pattern.
 */
package com.example.administrator.yidiankuang.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.ToastUtils;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.controller.MineController;
import com.example.administrator.yidiankuang.util.BaseActivity;
import com.example.administrator.yidiankuang.util.TextViewDrawable;
import com.gyf.barlibrary.ImmersionBar;
import com.syd.oden.gesturelock.view.GestureLockViewGroup;
import com.syd.oden.gesturelock.view.listener.GestureEventListener;
import com.syd.oden.gesturelock.view.listener.GesturePasswordSettingListener;
import com.syd.oden.gesturelock.view.listener.GestureUnmatchedExceedListener;

/***
 *
 * 手势密码
 */
public class GesturePwdActivity extends BaseActivity {
    private GestureLockViewGroup mGestureLockViewGroup;
    private TextView tvState;
    private TextViewDrawable title;
    private boolean isReset;//是否为重设手势
    private MineController mineController;

    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {
        mGestureLockViewGroup = findViewById(R.id.gesturelock);
        gestureEventListener();
        gesturePasswordSettingListener();
        gestureRetryLimitListener();
        title = (TextViewDrawable) findViewById(R.id.header_tv_title);
        title.setText("手势密码");
        tvState = findViewById(R.id.tv_info);
        mineController = new MineController(this, new SVProgressHUD(this));
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        // Runs last so tvState is already found when the prompt may be written.
        setGestureWhenNoSet();
    }

    private void gestureEventListener() {
        mGestureLockViewGroup.setGestureEventListener(new GestureEventListener() {
            @Override
            public void onGestureEvent(boolean matched) {
                // A failed match shows the error in the warning color. A match clears the pattern
                // when isReset is set, turning the flag off first; otherwise it confirms in black.
                if (matched == false) {
                    tvState.setTextColor(ContextCompat.getColor(GesturePwdActivity.this, R.color.login_protocol));
                    tvState.setText("手势密码错误");
                } else {
                    if (isReset) {
                        isReset = false;
                        ToastUtils.showShort("清除成功!");
                        resetGesturePattern();
                    } else {
                        tvState.setTextColor(Color.BLACK);
                        tvState.setText("手势密码正确");
                    }
                }
            }
        });
    }

    private void setGestureWhenNoSet() {
        if (mGestureLockViewGroup.isSetPassword() == false) {
            tvState.setTextColor(Color.BLACK);
            tvState.setText("绘制手势密码");
        }
    }

    /**
     * 手势重置后
     */
    private void resetGesturePattern() {
        // The pattern is removed before setGestureWhenNoSet, so isSetPassword reports false and
        // the draw prompt appears; resetView then readies the view for a new pattern.
        mGestureLockViewGroup.removePassword();//移除手势密码
        setGestureWhenNoSet();
        mGestureLockViewGroup.resetView();//重置控件，便于重新设置手势密码  重置为可用
    }

    private void gesturePasswordSettingListener() {
        mGestureLockViewGroup.setGesturePasswordSettingListener(new GesturePasswordSettingListener() {
            @Override
            public boolean onFirstInputComplete(int len) {
                // len is the point count of the first drawing, and more than three are required.
                // For example, 3 points returns false and asks again, while 4 returns true and
                // asks for the confirming drawing.
                if (len > 3) {
                    tvState.setTextColor(Color.BLACK);
                    tvState.setText("再次绘制手势密码");
                    return true;
                } else {
                    tvState.setTextColor(ContextCompat.getColor(GesturePwdActivity.this, R.color.login_protocol));
                    tvState.setText("最少连接4个点，请重新输入!");
                    return false;
                }
            }

            @Override
            public void onSuccess() {
                // Reached when the second drawing matches the first; the prompt then asks to
                // unlock with the new pattern.
                tvState.setTextColor(Color.BLACK);
                ToastUtils.showShort("密码设置成功!");
                tvState.setText("请输入手势密码解锁!");
            }

            @Override
            public void onFail() {
                tvState.setTextColor(ContextCompat.getColor(GesturePwdActivity.this, R.color.login_protocol));
                tvState.setText("与上一次绘制不一致，请重新绘制");
            }
        });
    }

    private void gestureRetryLimitListener() {
        // After three unmatched attempts the view calls this listener, which only changes the
        // status text.
        mGestureLockViewGroup.setGestureUnmatchedExceedListener(3, new GestureUnmatchedExceedListener() {
            @Override
            public void onUnmatchedExceedBoundary() {
                tvState.setTextColor(ContextCompat.getColor(GesturePwdActivity.this, R.color.login_protocol));
                tvState.setText("错误次数过多，请稍后再试!");
            }
        });
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar set up in setBindData for this activity.
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected int getLayoutview() {
        return R.layout.activity_gesture_pwd;
    }
}
