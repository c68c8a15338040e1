/*
 * Covers the pay password (set after checking the old one, reset with a texted code, checked on
 * the key pad), the gesture lock, the real-name check and the account-management screens. A pay
 * password change is checked in two places. One is the server's user row through user(MOBILE); the
 * other is the "paypwd" entry in the "user" preferences, which the tests expect to hold
 * SetTradePwdActivity.PAYPWD_SET. Screens are driven by typing, clicks, key events and synthetic
 * touches. Results are read from toasts, the finishing state and result intents.
 */
package com.example.administrator.yidiankuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.example.administrator.yidiankuang.util.PasswordView;
import com.example.administrator.yidiankuang.view.AccountManagerActivity;
import com.example.administrator.yidiankuang.view.GesturePwdActivity;
import com.example.administrator.yidiankuang.view.LoginDeviceActivity;
import com.example.administrator.yidiankuang.view.RealNameIdentifyActivity;
import com.example.administrator.yidiankuang.view.ResetPayPwdActivity;
import com.example.administrator.yidiankuang.view.ResetPwdActivity;
import com.example.administrator.yidiankuang.view.SetTradePwdActivity;
import com.example.administrator.yidiankuang.view.SetingActivity;
import com.example.administrator.yidiankuang.view.TransPwdInputActivity;
import com.syd.oden.gesturelock.view.GestureLockViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SecurityTest extends AppTest {

    private static String storedPayPassword() {
        // Returns null when the key has never been written.
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).getString("paypwd", null);
    }

    private static void typeKeys(View view, String digits) {
        for (char digit : digits.toCharArray()) {
            // KEYCODE_0 to KEYCODE_9 are consecutive, so a digit's offset from '0' gives its key
            // code: '5' gives KEYCODE_0 + 5 = KEYCODE_5. Only digits are valid input, and only
            // ACTION_DOWN is sent.
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + digit - '0'));
        }
    }

    @Test
    public void setThePayPasswordAfterTheOldOneThenCheckIt() {
        signIn();
        SetTradePwdActivity forgot = Robolectric.buildActivity(SetTradePwdActivity.class).setup().get();
        // An empty entry leaves the pad open; its "forget" view closes this screen and opens the
        // pay password reset.
        enterPayPassword("").getWindow().getDecorView().findViewWithTag("forget").performClick();
        assertTrue(forgot.isFinishing());
        assertEquals(ResetPayPwdActivity.class.getName(), opened(forgot));

        SetTradePwdActivity wrong = Robolectric.buildActivity(SetTradePwdActivity.class).setup().get();
        enterPayPassword("111111");
        // A wrong old password closes the screen.
        waitFor("the refusal", wrong::isFinishing);
        // The server's message comes as a second toast.
        waitForToastShown("校验失败");

        SetTradePwdActivity set = Robolectric.buildActivity(SetTradePwdActivity.class).setup().get();
        Dialog dialog = enterPayPassword(PAY_PASSWORD);
        // The right old password closes the pad, which leaves the new-password fields to fill in.
        waitFor("the old password checked", () -> !dialog.isShowing());
        type(set, R.id.reset_ed_password, "246810");
        type(set, R.id.reset_ed_password1, "246811");
        click(set, R.id.resetpwd_bt_reset);
        // Mismatched entries are refused on the phone with a toast, and only the second field is
        // typed again.
        waitForToast("2次输入密码不一致，请重新输入");
        type(set, R.id.reset_ed_password1, "246810");
        click(set, R.id.resetpwd_bt_reset);
        waitFor("the new pay password", set::isFinishing);
        assertEquals("246810", user(MOBILE).get("paypwd").getAsString());
        assertEquals(SetTradePwdActivity.PAYPWD_SET, storedPayPassword());
        // The screen finishes with result code 888 and puts the marker in its "paypwd" extra.
        assertEquals(888, shadowOf(set).getResultCode());
        assertEquals(SetTradePwdActivity.PAYPWD_SET, shadowOf(set).getResultIntent().getStringExtra("paypwd"));

        // Clears the earlier toasts, so the failure awaited below must come from this check and
        // not from the wrong old password above.
        ShadowToast.reset();
        TransPwdInputActivity check = Robolectric.buildActivity(TransPwdInputActivity.class).setup().get();
        PasswordView password = check.findViewById(R.id.passwordView);
        // PAY_PASSWORD stopped being valid when it was changed to 246810, so this entry fails; the
        // pad is cleared and the screen stays open.
        typeKeys(password, PAY_PASSWORD);
        waitForToastShown("校验失败");  // the server's message follows it
        assertEquals("", password.getPassword());
        assertFalse(check.isFinishing());
        // Six digits of the new password complete the entry and pass the check.
        typeKeys(password, "246810");
        waitFor("the check", check::isFinishing);
        waitForToast("校验成功");
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
    }

    @Test
    public void resetThePayPasswordWithATextedCode() {
        signIn();
        ResetPayPwdActivity reset = Robolectric.buildActivity(ResetPayPwdActivity.class).setup().get();
        type(reset, R.id.resetpwd_ed_rephone, MOBILE);
        click(reset, R.id.btn_get_code);
        // smsCode gives the code the server texted for this number after btn_get_code.
        String code = smsCode(MOBILE, "1");
        type(reset, R.id.reset_ed_password, "864200");
        // Picks a code that surely differs from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        type(reset, R.id.reset_ed_code, code.equals("000000") ? "111111" : "000000");
        click(reset, R.id.resetpwd_bt_reset);
        waitForToast("验证码错误");
        // The refused reset leaves the server's pay password unchanged.
        assertEquals(PAY_PASSWORD, user(MOBILE).get("paypwd").getAsString());

        type(reset, R.id.reset_ed_code, code);
        click(reset, R.id.resetpwd_bt_reset);
        waitFor("the reset", reset::isFinishing);
        assertEquals("864200", user(MOBILE).get("paypwd").getAsString());
        assertEquals(SetTradePwdActivity.PAYPWD_SET, storedPayPassword());
        assertEquals(SetTradePwdActivity.PAYPWD_SET, shadowOf(reset).getResultIntent().getStringExtra("paypwd"));
    }

    /** Draws the pattern through the points (0..8, row by row) of the lock. */
    private static void draw(GestureLockViewGroup lock, int... points) {
        // A cell is a third of the shorter side, and the 3×3 grid is centred. For a 300×450 view:
        // cell 100, left 0, top 75, and point 5 (column 2, row 1) is touched at (250, 225).
        float cell = Math.min(lock.getWidth(), lock.getHeight()) / 3f;
        float left = (lock.getWidth() - cell * 3) / 2;
        float top = (lock.getHeight() - cell * 3) / 2;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            float x = left + cell * (points[i] % 3 + 0.5f);
            float y = top + cell * (points[i] / 3 + 0.5f);
            // The first point starts the stroke and later points extend it; an UP at the last
            // point ends it. All events share one timestamp.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            lock.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
            if (i == points.length - 1) {
                lock.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    @Test
    public void setAGesturePasswordThenUnlockWithItUntilTooManyWrongTries() {
        GesturePwdActivity setting = Robolectric.buildActivity(GesturePwdActivity.class).setup().get();
        GestureLockViewGroup lock = setting.findViewById(R.id.gesturelock);
        assertEquals("绘制手势密码", text(setting, R.id.tv_info));
        // Three points are fewer than the four-point minimum.
        draw(lock, 0, 1, 2);
        assertEquals("最少连接4个点，请重新输入!", text(setting, R.id.tv_info));
        draw(lock, 0, 1, 2, 5);
        assertEquals("再次绘制手势密码", text(setting, R.id.tv_info));
        draw(lock, 0, 1, 2, 4);
        assertEquals("与上一次绘制不一致，请重新绘制", text(setting, R.id.tv_info));
        // After the mismatch the first pattern is still the one to confirm, so drawing it again
        // sets it.
        draw(lock, 0, 1, 2, 5);
        assertEquals("请输入手势密码解锁!", text(setting, R.id.tv_info));

        // The pattern is kept for the next time the screen opens.
        GesturePwdActivity unlock = Robolectric.buildActivity(GesturePwdActivity.class).setup().get();
        GestureLockViewGroup again = unlock.findViewById(R.id.gesturelock);
        draw(again, 0, 1, 2, 5);
        assertEquals("手势密码正确", text(unlock, R.id.tv_info));
        draw(again, 0, 3, 6, 7);
        assertEquals("手势密码错误", text(unlock, R.id.tv_info));
        draw(again, 0, 3, 6, 7);
        draw(again, 0, 3, 6, 7);
        // The third wrong pattern in a row locks the view, and the right pattern is then refused
        // with the same message.
        assertEquals("错误次数过多，请稍后再试!", text(unlock, R.id.tv_info));
        draw(again, 0, 1, 2, 5);
        assertEquals("错误次数过多，请稍后再试!", text(unlock, R.id.tv_info));
    }

    private SetingActivity settings() {
        SetingActivity settings = Robolectric.buildActivity(SetingActivity.class).setup().get();
        // The user's name comes from the server, so the screen is used only once it appears.
        waitFor("the user info", () -> !text(settings, R.id.seting_name).isEmpty());
        return settings;
    }

    private RealNameIdentifyActivity identifyScreen() {
        SetingActivity settings = settings();
        click(settings, R.id.seting_real_name_identity);
        // The identify screen is built from the intent the settings row started, so it gets
        // whatever extras settings put there.
        Intent opened = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(RealNameIdentifyActivity.class, opened).setup().get();
    }

    @Test
    public void theRealNameIsSentAndShowsMaskedInTheUserInfo() {
        signIn();
        RealNameIdentifyActivity identify = identifyScreen();
        click(identify, R.id.btn_commit);
        waitForToast("姓名不能为空");
        type(identify, R.id.et_real_name, "张三丰");
        // Fourteen digits fail the ID format check; the eighteen typed next pass it.
        type(identify, R.id.et_id, "11010119900307");
        click(identify, R.id.btn_commit);
        waitForToast("身份证号格式不正确");
        type(identify, R.id.et_id, "110101199003077777");
        click(identify, R.id.btn_commit);
        waitForToast("实名认证成功");
        assertEquals("张三丰", user(MOBILE).get("real_name").getAsString());

        RealNameIdentifyActivity identified = identifyScreen();
        // Once identified, the stored data is shown masked: the name keeps its first character,
        // and the ID keeps its first and last four digits with ten stars between. The submit
        // button is hidden.
        assertEquals("张**", text(identified, R.id.et_real_name));
        assertEquals("1101**********7777", text(identified, R.id.et_id));
        assertEquals(View.GONE, identified.findViewById(R.id.btn_commit).getVisibility());
    }

    @Test
    public void loginDevicesAndResetLoginPasswordOpenFromAccountManagement() {
        signIn();
        SetingActivity settings = settings();
        click(settings, R.id.seting_rlaccount);
        // Account management is started for a result.
        Intent toAccount = shadowOf(settings).getNextStartedActivityForResult().intent;
        AccountManagerActivity account = Robolectric.buildActivity(AccountManagerActivity.class, toAccount).setup().get();
        assertEquals("账户管理", text(account, R.id.header_tv_title));

        click(account, R.id.rl_login_device);
        Intent devices = shadowOf(account).getNextStartedActivity();
        assertEquals(LoginDeviceActivity.class.getName(), devices.getComponent().getClassName());
        // setup() runs the login-devices screen through its start; the test only needs it to come
        // up without throwing.
        Robolectric.buildActivity(LoginDeviceActivity.class, devices).setup();
        click(account, R.id.rl_reset_login_pwd);
        Intent reset = shadowOf(account).getNextStartedActivity();
        assertEquals(ResetPwdActivity.class.getName(), reset.getComponent().getClassName());
        ResetPwdActivity resetScreen = Robolectric.buildActivity(ResetPwdActivity.class, reset).setup().get();
        assertTrue(resetScreen.findViewById(R.id.resetpwd_ed_rephone).isShown());
    }
}
