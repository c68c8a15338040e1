/*
 * Tests the Mine tab and the screens it leads to. The checks cover the user summary and its
 * show/hide toggle, the row navigation, nickname and head picture changes in settings, logging
 * out, and the handling of a rejected token. Most tests sign in first and read the stored record
 * back through user(MOBILE) to confirm what the server kept. Under Robolectric, one screen is
 * built from the intent another started, and results travel between screens only when the test
 * hands them over with receiveResult. userInfo fetches the same record through the app's own
 * controller for a cross-check.
 */
package com.example.administrator.yidiankuang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.example.administrator.yidiankuang.bean.mine.UserInfoData;
import com.example.administrator.yidiankuang.bean.mine.UserInfoJson;
import com.example.administrator.yidiankuang.controller.MineController;
import com.example.administrator.yidiankuang.util.AdressUtil;
import com.example.administrator.yidiankuang.view.AssetActivity;
import com.example.administrator.yidiankuang.view.BankCardActivity;
import com.example.administrator.yidiankuang.view.BillActivity;
import com.example.administrator.yidiankuang.view.CoinActivity;
import com.example.administrator.yidiankuang.view.CollectActivity;
import com.example.administrator.yidiankuang.view.ContractActivity;
import com.example.administrator.yidiankuang.view.EarningActivity;
import com.example.administrator.yidiankuang.view.LoginActivity;
import com.example.administrator.yidiankuang.view.MainActivity;
import com.example.administrator.yidiankuang.view.MineFragment;
import com.example.administrator.yidiankuang.view.ModifyNickNameActivity;
import com.example.administrator.yidiankuang.view.MyCouponActivity;
import com.example.administrator.yidiankuang.view.RechargeDetailsActivity;
import com.example.administrator.yidiankuang.view.SaleActivity;
import com.example.administrator.yidiankuang.view.SetingActivity;
import com.example.administrator.yidiankuang.view.WebViewActivity;
import com.example.administrator.yidiankuang.view.WithDrawCashActivity;
import com.bigkoo.svprogresshud.SVProgressHUD;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Scanner;

public class MineTest extends AppTest {

    /** The main screen on the Mine tab, once the user info arrived. */
    private MainActivity mineTab() {
        // mainTab opens the Mine tab. The name stays empty until the user info answer arrives, so
        // a non-empty name marks the tab as loaded.
        MainActivity main = mainTab(R.id.tab_mine, R.id.mine_name);
        waitFor("the user info", () -> !text(main, R.id.mine_name).isEmpty());
        return main;
    }

    @Test
    public void theMineTabShowsTheUserAndTheEyeShowsAndHidesTheAmounts() {
        // Signing in is what gives the Mine tab a user whose nickname and amounts can be shown.
        signIn();
        MainActivity main = mineTab();
        assertEquals("矿工小明", text(main, R.id.mine_name));
        // Amounts start hidden as five asterisks, even inside the balance label.
        assertEquals("*****", text(main, R.id.mine_value));
        assertEquals("可用余额：*****", text(main, R.id.mine_balance));

        click(main, R.id.show_money);
        // 20000.00 of balance and 1.5 BTC at the seeded 45000.00 a coin.
        assertEquals("87500.00", text(main, R.id.mine_value));
        assertEquals("1.50000000", text(main, R.id.mine_btc));
        assertEquals("0.00000000", text(main, R.id.mine_earning));
        assertEquals("可用余额：￥20000.00", text(main, R.id.mine_balance));

        // The second tap masks the amounts again. The nickname is never masked.
        click(main, R.id.show_money);
        assertEquals("*****", text(main, R.id.mine_value));
        assertEquals("*****", text(main, R.id.mine_btc));
        assertEquals("矿工小明", text(main, R.id.mine_name));
    }

    @Test
    public void eachRowOfTheMineTabOpensItsScreen() throws Exception {
        signIn();
        MainActivity main = mineTab();
        // These rows start their screens through the app's guard against double taps.
        int[] guarded = {R.id.mine_rlasset, R.id.mine_rlearning, R.id.mine_rlcontract, R.id.mine_rlbill,
                R.id.mine_getcoin, R.id.mine_sale, R.id.mine_collect, R.id.mine_bank};
        Class<?>[] screens = {AssetActivity.class, EarningActivity.class, ContractActivity.class, BillActivity.class,
                CoinActivity.class, SaleActivity.class, CollectActivity.class, BankCardActivity.class};
        for (int i = 0; i < guarded.length; i++) {
            // pause() comes before each guarded click, because these clicks pass through the
            // double-tap guard and otherwise follow each other at once.
            pause();
            click(main, guarded[i]);
            // The row's resource name is used as the assertion message, so a failure names the
            // row. opened gives the class name of the next started screen.
            assertEquals(main.getResources().getResourceEntryName(guarded[i]), screens[i].getName(), opened(main));
        }
        // These rows are clicked without a pause. Both mine_adator and mine_name lead to the
        // settings screen.
        int[] rows = {R.id.mine_adator, R.id.mine_name, R.id.mine_recharge, R.id.mine_coupon, R.id.mine_embody};
        screens = new Class<?>[]{SetingActivity.class, SetingActivity.class, RechargeDetailsActivity.class,
                MyCouponActivity.class, WithDrawCashActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            assertEquals(main.getResources().getResourceEntryName(rows[i]), screens[i].getName(), opened(main));
        }

        click(main, R.id.mine_help);
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        // The help page's address travels in the key_url extra and must equal S_HELP_CENTER.
        assertEquals(AdressUtil.S_HELP_CENTER, help.getStringExtra("key_url"));
        // A web view sends the address's trailing space as %20.
        try (InputStream in = new URL(help.getStringExtra("key_url").replace(" ", "%20")).openStream()) {
            // Using the \A delimiter makes Scanner.next return the whole page at once, so the
            // check looks for the title anywhere in it.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("帮助中心"));
        }

        click(main, R.id.mine_invite);
        // The invite row opens a chooser dialog titled 分享到 rather than starting a screen.
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(chooser.isShowing());
        assertEquals("分享到", shadowOf(chooser).getTitle().toString());
    }

    @Test
    public void aNewNicknameShowsInSettingsAndOnTheMineTab() {
        signIn();
        MainActivity main = mineTab();
        click(main, R.id.mine_name);
        // The settings screen is started for a result. Its intent is kept, because the same intent
        // is needed later to hand the result back to the main screen.
        Intent toSettings = shadowOf(main).getNextStartedActivityForResult().intent;
        SetingActivity settings = Robolectric.buildActivity(SetingActivity.class, toSettings).setup().get();
        // The settings screen loads the nickname itself, so the test waits until it shows the
        // signed-in user's name.
        waitFor("the settings", () -> text(settings, R.id.seting_name).equals("矿工小明"));
        assertEquals(MOBILE, text(settings, R.id.tv_phone_num));

        click(settings, R.id.seting_rlname);
        Intent toModify = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(ModifyNickNameActivity.class.getName(), toModify.getComponent().getClassName());
        ModifyNickNameActivity modify = Robolectric.buildActivity(ModifyNickNameActivity.class, toModify).setup().get();
        // An empty nickname is refused with a toast, and the screen stays open.
        click(modify, R.id.btn_commit);
        waitForToast("昵称不能为空");
        assertFalse(modify.isFinishing());

        type(modify, R.id.cet_input, "挖矿达人");
        click(modify, R.id.btn_commit);
        waitFor("the new nickname", modify::isFinishing);
        // The server's record already holds the new nickname before settings receives any result.
        assertEquals("挖矿达人", user(MOBILE).get("nickname").getAsString());
        // Hands the modify screen's result code and intent to settings, as the platform would when
        // that screen finishes.
        shadowOf(settings).receiveResult(toModify, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        assertEquals("挖矿达人", text(settings, R.id.seting_name));

        settings.finish();
        // Settings finishes with RESULT_OK, and the main screen is then given that same result by
        // hand. The test requires that result to make the Mine tab show the new name.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        shadowOf(main).receiveResult(toSettings, Activity.RESULT_OK, null);
        waitFor("the Mine tab's nickname", () -> text(main, R.id.mine_name).equals("挖矿达人"));
    }

    @Test
    public void aPickedPictureBecomesTheHeadPictureTheServerServes() throws Exception {
        signIn();
        // The picture flow runs with external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SetingActivity settings = Robolectric.buildActivity(SetingActivity.class).setup().get();
        click(settings, R.id.seting_rladvator);
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        File picked = new File(settings.getCacheDir(), "picked.png");
        // Twelve bytes, written to the picked file and later compared byte for byte with what the
        // server serves.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3, 4};
        Files.write(picked.toPath(), picture);
        // Returning the picked file must start the crop action on that same Uri.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(picked), crop.getData());
        // The cropper writes its result where the screen asked.
        File cropped = new File(((Uri) crop.getParcelableExtra("output")).getPath());
        cropped.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(cropped)) {
            out.write(picture);
        }
        // A successful crop result leads to the upload, and its success is shown as a toast.
        shadowOf(settings).receiveResult(crop, Activity.RESULT_OK, null);
        waitForToast("头像设置成功！");

        String address = user(MOBILE).get("head_pic").getAsString();
        // The stored address must sit under the server's /uploads/head/ path. The address is
        // passed as the message, so a failure shows it.
        assertTrue(address, address.startsWith(server.baseUrl() + "/uploads/head/1_"));
        try (InputStream in = new URL(address).openStream()) {
            // Reading the served file must give back exactly the twelve bytes that were written.
            assertArrayEquals(picture, in.readAllBytes());
        }
        // The controller's view of the user must show the same head picture address that the store
        // holds.
        UserInfoData info = userInfo(settings);
        assertEquals(address, info.getHead_pic());
        settings.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    /** The user info as the app's controller fetches it. */
    private static UserInfoData userInfo(Context context) {
        // The token and user id are read from the user preferences that signIn filled. If they are
        // missing, an empty token and user id 0 are sent, with the id turned into a string.
        Answer answer = new Answer();
        android.content.SharedPreferences user = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        new MineController(context, new SVProgressHUD(context)).getUserInfo(answer,
                user.getString("token", ""), user.getInt("user_id", 0) + "");
        waitFor("the user info", () -> answer.success != null);
        // On success, the answer holds a UserInfoJson whose data is the user info.
        return ((UserInfoJson) answer.success).getData();
    }

    @Test
    public void logOutEndsTheSessionAndOpensTheLoginScreen() throws Exception {
        signIn();
        // The main screen is kept alive so the test can check that logging out from settings also
        // finishes it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        SetingActivity settings = Robolectric.buildActivity(SetingActivity.class).setup().get();
        pause();
        click(settings, R.id.seting_btnexist);
        assertTrue(main.get().isFinishing());
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), opened(settings));
        // Logging out keeps the phone number in the user preferences.
        assertEquals(MOBILE, settings.getSharedPreferences("user", Context.MODE_PRIVATE).getString("phone", ""));

        // Started anew, the app asks for the login again.
        pause();
        // A fresh main screen with no session must open the login screen as soon as the Mine tab
        // is chosen, and then finish.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(again, R.id.tab_mine);
        waitFor("the login screen", again::isFinishing);
        assertEquals(LoginActivity.class.getName(), opened(again));
    }

    @Test
    public void aWrongTokenSendsTheUserBackToTheLoginScreen() throws Exception {
        signIn();
        // Changing the token in the server's record means the token the app sent no longer
        // matches. The Mine tab's request is therefore refused and the user is sent to log in.
        user(MOBILE).addProperty("token", "expired");
        pause();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_mine);
        waitFor("the login screen", main::isFinishing);
        assertEquals(LoginActivity.class.getName(), opened(main));
    }

    @Test
    public void aWrongTokenAnswerAfterTheLoginScreenOpenedLeavesThatScreenOpen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_mine);
        waitFor("the login screen", main::isFinishing);
        // The login screen is built from the intent the main screen started, as the platform would
        // open it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        pause();
        // The Mine tab asks again, as its second request does, and its -1 answer comes now.
        ((MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(MineFragment.class::isInstance).findFirst().get()).initData();
        waitForAnswers();
        // The late refusal leaves the login screen open, and the main screen starts nothing
        // further, so opened returns null.
        assertFalse(login.isFinishing());
        assertNull(opened(main));
    }
}
