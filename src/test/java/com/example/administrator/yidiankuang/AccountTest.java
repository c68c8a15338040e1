/*
 * Drives the account screens through Robolectric against a stub server whose state is read back
 * through AppTest. The tests cover registration with the texted code and the agreement, login and
 * the session it stores, the form checks, password reset, the device list, the agreement page and
 * LoginController's callbacks. The login helper fills and submits a fresh LoginActivity. The agree
 * helper opens the agreement page and calls its bridge, then returns the page's result to the
 * form.
 */
package com.example.administrator.yidiankuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.administrator.yidiankuang.controller.LoginController;
import com.example.administrator.yidiankuang.util.AdressUtil;
import com.example.administrator.yidiankuang.util.webview.WebViewJavaScriptFunction;
import com.example.administrator.yidiankuang.view.LoginActivity;
import com.example.administrator.yidiankuang.view.LoginDeviceActivity;
import com.example.administrator.yidiankuang.view.MainActivity;
import com.example.administrator.yidiankuang.view.ResetPwdActivity;
import com.example.administrator.yidiankuang.view.SetTradePwdActivity;
import com.example.administrator.yidiankuang.view.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class AccountTest extends AppTest {
    /**
     * Not the seeded MOBILE, so registration with it can succeed once.
     */
    private static final String NEW_MOBILE = "13912345678";

    private LoginActivity login(String mobile, String password) {
        // A new activity on each call, so each attempt starts from an empty form.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.login_ed_phone, mobile);
        type(activity, R.id.login_ed_password, password);
        click(activity, R.id.login_bt_login);
        return activity;
    }

    /** The agreement page opened from the register form, agreed to, handed back to the form. */
    private void agree(LoginActivity activity) {
        click(activity, R.id.login_tv_protocol);
        // The intent the protocol link started for a result, that is, the agreement page.
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
        android.webkit.WebView web = views(page.getWindow().getDecorView(), android.webkit.WebView.class).get(0);
        ((WebViewJavaScriptFunction) shadowOf(web).getJavascriptInterface("Android")).onJsFunctionCalled("agree");
        // Runs the Runnable the bridge posted, which sets the result and finishes the page.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        // Hands the page's result code and intent back to the form, as onActivityResult would get
        // them.
        shadowOf(activity).receiveResult(opened, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    @Test
    public void registerWithTheTextedCode() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity, R.id.login_bt_wtregister);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_rl_regist).getVisibility());
        type(activity, R.id.login_ed_rephone, NEW_MOBILE);
        click(activity, R.id.login_bt_getcode);
        // Scene "1" is the one the register form's code request uses; the code is read from the
        // server's store.
        String code = smsCode(NEW_MOBILE, "1");
        View getCode = activity.findViewById(R.id.login_bt_getcode);
        // The button turns disabled once the countdown has begun.
        waitFor("the countdown", () -> !getCode.isEnabled());
        type(activity, R.id.login_ed_repassword, "pass1234");
        type(activity, R.id.login_ed_repassword1, "pass1234");

        // Without the agreement the server refuses.
        type(activity, R.id.login_ed_code, code);
        click(activity, R.id.login_bt_register);
        waitForToast("请先阅读并同意用户协议");

        agree(activity);
        // The code is certain to differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(activity, R.id.login_ed_code, code.equals("000000") ? "111111" : "000000");
        click(activity, R.id.login_bt_register);
        waitForToast("验证码错误");
        // A wrong code creates no user.
        assertNull(user(NEW_MOBILE));

        type(activity, R.id.login_ed_code, code);
        click(activity, R.id.login_bt_register);
        waitForToast("注册成功");
        assertEquals("pass1234", user(NEW_MOBILE).get("password").getAsString());
        // After success the form switches back to login with the new mobile filled in.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_rl_login).getVisibility());
        assertEquals(NEW_MOBILE, text(activity, R.id.login_ed_phone));

        // The mobile is taken now.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        assertTrue(getCode.isEnabled());
        click(activity, R.id.login_bt_wtregister);
        click(activity, R.id.login_bt_getcode);
        // A fresh valid code, so the refusal can only come from the mobile already being
        // registered.
        type(activity, R.id.login_ed_code, smsCode(NEW_MOBILE, "1"));
        click(activity, R.id.login_bt_register);
        waitForToast("该手机号已注册");
    }

    @Test
    public void logInStoresTheSessionAndOpensTheMainScreen() {
        LoginActivity wrong = login(MOBILE, "wrong-password");
        waitForToast("密码错误");
        // A refused login starts no screen.
        assertNull(opened(wrong));

        LoginActivity activity = login(MOBILE, PASSWORD);
        // On success LoginActivity finishes after it starts MainActivity with RESULT_OK.
        waitFor("the main screen", () -> activity.isFinishing());
        assertEquals(MainActivity.class.getName(), opened(activity));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        SharedPreferences user = RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);
        // The stored token must equal the one the server now holds for the user, and must not be
        // empty.
        assertEquals(user(MOBILE).get("token").getAsString(), user.getString("token", null));
        assertFalse(user.getString("token", "").isEmpty());
        assertEquals(1, user.getInt("user_id", 0));
        assertEquals(MOBILE, user.getString("phone", null));
        // paypwd holds only a marker that a pay password is set, and loginData must not contain
        // the pay password itself.
        assertEquals(SetTradePwdActivity.PAYPWD_SET, user.getString("paypwd", null));
        assertFalse(user.getString("loginData", "").contains(PAY_PASSWORD));
    }

    @Test
    public void loginChecksThePhoneAndPasswordBeforeSending() {
        // Each bad input is caught in the app: 10 digits fail the length check, 11 digits starting
        // with 12 fail the number check, and 5 characters are too short.
        login("1380013800", PASSWORD);
        waitForToast("手机号应为11位数");
        login("12800138000", PASSWORD);
        waitForToast("请填入正确的手机号");
        login(MOBILE, "12345");
        waitForToast("密码不能小于6位数");
    }

    @Test
    public void resetThePasswordWithACodeThenLogInWithIt() {
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        type(reset, R.id.resetpwd_ed_rephone, MOBILE);
        click(reset, R.id.btn_get_code);
        String code = smsCode(MOBILE, "1");
        type(reset, R.id.reset_ed_password, "newpass99");
        type(reset, R.id.reset_ed_code, code);
        click(reset, R.id.resetpwd_bt_reset);
        // The reset screen finishes once the server accepts the new password.
        waitFor("the reset", reset::isFinishing);

        // The old password is refused after the reset.
        login(MOBILE, PASSWORD);
        waitForToast("密码错误");
        LoginActivity activity = login(MOBILE, "newpass99");
        waitFor("the main screen", activity::isFinishing);
    }

    @Test
    public void loginDevicesShowTheDeviceOfTheLastLogin() {
        LoginActivity activity = login(MOBILE, PASSWORD);
        waitFor("the login", activity::isFinishing);
        LoginDeviceActivity devices = Robolectric.buildActivity(LoginDeviceActivity.class).setup().get();
        RecyclerView list = devices.findViewById(R.id.lv_latest_devices);
        // One login gives exactly one device on the list.
        waitFor("the device list", () -> list.getAdapter().getItemCount() == 1);
        String brand = text(row(list, 0), R.id.tv_device_brand);
        // The brand text is the failure message, so a failing run shows what the row held.
        assertTrue(brand, brand.endsWith("（本机）"));
    }

    @Test
    public void theAgreementLinkOpensTheServersPage() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity, R.id.login_bt_wtregister);
        click(activity, R.id.login_tv_protocol);
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        String url = opened.getStringExtra("key_url");
        // The address is built on the stub server's base, so the page comes from this server.
        assertEquals(server.baseUrl() + "/front/agreement/getApiAgreement", url);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
        // The page loads exactly the address passed in key_url.
        assertEquals(url, shadowOf(views(page.getWindow().getDecorView(), android.webkit.WebView.class).get(0)).getLastLoadedUrl());
        // The page is fetched directly to check that the server serves the agreement text.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("用户协议"));
        }
        assertNotNull(AdressUtil.DECLEARATION);
    }

    @Test
    public void theDevicesRequestDeliversOnlyItsOwnAnswer() {
        JsonObject user = signIn();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginController controller = new LoginController(activity, new SVProgressHUD(activity));
        // Two separate callbacks, so an answer that reaches the wrong one would show up in the
        // counts.
        Answer code = new Answer(), devices = new Answer();
        controller.getCode(code, MOBILE);
        waitFor("the code", () -> code.successes == 1);
        controller.getLatestDevices(devices, user.get("token").getAsString(), user.get("user_id").getAsString());
        waitFor("the devices", () -> devices.successes == 1);
        // The device answer did not reach the code callback as a second success.
        assertEquals(1, code.successes);

        // From here the device path always fails with this message, so the token and id below make
        // no difference.
        server.on(path(AdressUtil.GET_USER_DEVICE), exchange -> server.fail("设备列表维护中"));
        controller.getLatestDevices(devices, "token", "1");
        waitFor("the refusal", () -> devices.failures == 1);
        // The controller shows the server's failure message as a toast.
        waitForToast("设备列表维护中");
    }
}
