package com.example.administrator.yidiankuang;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yidiankuang.bean.CommonBean;
import com.example.administrator.yidiankuang.myinterface.CommonInterface;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.BaseStartActivity;
import com.example.administrator.yidiankuang.view.MainActivity;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Base of the tests that talk to the server: one stand-in server for the whole run, its state
 * seeded anew before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The seeded user of stubs/server/data/users.json. */
    protected static final String MOBILE = "13800138000";
    protected static final String PASSWORD = "abc123456";
    protected static final String PAY_PASSWORD = "135790";
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    /**
     * Each test is a new launch of the app: the server's state is seeded anew, and the static
     * times BaseStartActivity keeps against double taps and back presses start over as in a new
     * process.
     */
    @Before
    public void newLaunch() throws Exception {
        server.reset();
        for (String name : new String[]{"firstTime", "exitTime"}) {
            java.lang.reflect.Field time = BaseStartActivity.class.getDeclaredField(name);
            time.setAccessible(true);
            time.setLong(null, Long.MIN_VALUE / 2);
        }
    }

    /** Runs the main looper until the condition holds; the server answers on its own threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Waits until every request sent has been answered and its answer handled: the answer is
     * posted to the main thread before its call counts as finished, so one more idle runs it.
     */
    protected static void waitForAnswers() {
        waitFor("the answers", () -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the latest toast shows this text: as its own text, or in a view of its own as
     * utilcode's ToastUtils shows it.
     */
    protected static void waitForToast(String text) {
        waitFor("toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast())
                || ShadowToast.getLatestToast() != null && inView(ShadowToast.getLatestToast(), text));
    }

    /**
     * Waits until a toast of this test has shown this text, also when others came after it (such as
     * a model's toast of the server's message after the screen's own).
     */
    protected static void waitForToastShown(String text) {
        waitFor("toast \"" + text + "\"", () -> ShadowToast.showedToast(text)
                || shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(toast -> inView(toast, text)));
    }

    private static boolean inView(Toast toast, String text) {
        return toast.getView() != null && views(toast.getView(), TextView.class).stream()
                .anyMatch(view -> text.equals(view.getText().toString()));
    }

    /** The views of the type in the tree under root (root included), in the order a depth-first walk meets them. */
    protected static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Waits out the app's guard against double taps: BaseStartActivity drops screen starts within 800 ms of the last one. */
    protected static void pause() throws InterruptedException {
        Thread.sleep(850);
    }

    /** The screen the activity started last, as its class name (taken off the list), or null when it started none. */
    protected static String opened(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The list measured and laid out, so that its rows exist. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /** The row at the position of the list, laid out. */
    protected static View row(RecyclerView list, int position) {
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The main screen on the tab, once the tab's page shows the view. */
    protected static MainActivity mainTab(int tab, int view) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, tab);
        waitFor("the page of " + main.getResources().getResourceEntryName(tab), () -> main.findViewById(view) != null);
        return main;
    }

    /** Destroys the view of the main screen's tab fragment of the type and makes it anew. */
    protected static void newView(MainActivity main, Class<? extends Fragment> type) {
        FragmentManager manager = main.getSupportFragmentManager();
        Fragment fragment = manager.getFragments().stream().filter(type::isInstance).findFirst().get();
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
    }

    /** Types the digits on the pay password pad that the screen opened; gives the pad. */
    protected static Dialog enterPayPassword(String password) {
        waitFor("the pay password pad", () -> ShadowDialog.getLatestDialog() != null);
        Dialog pad = ShadowDialog.getLatestDialog();
        for (char digit : password.toCharArray()) {
            pad.getWindow().getDecorView().findViewWithTag(String.valueOf(digit)).performClick();
        }
        return pad;
    }

    /** Keeps what a controller hands its callback: the data on success, or on failure, and how often each came. */
    protected static class Answer implements CommonInterface1, CommonInterface {
        Object success, failure;
        int successes, failures;

        @Override
        public void sucess(Object data) {
            success = data;
            successes++;
        }

        @Override
        public void failed(Object data) {
            failure = data;
            failures++;
        }

        @Override
        public void sucess(CommonBean data) {
            sucess((Object) data);
        }

        @Override
        public void failed(CommonBean data) {
            failed((Object) data);
        }
    }

    /** The server's path of one of AdressUtil's addresses. */
    protected static String path(String address) {
        return java.net.URI.create(address).getPath();
    }

    /** Whether the progress HUD still shows this status over the screen. */
    protected static boolean hudShows(Activity activity, String status) {
        return views(activity.findViewById(android.R.id.content), TextView.class).stream()
                .anyMatch(view -> status.equals(view.getText().toString()));
    }

    /** Makes the server fail each of these addresses, as a network error would. */
    protected static void down(String... addresses) {
        for (String address : addresses) {
            server.on(path(address), exchange -> {
                throw new java.io.IOException("down");
            });
        }
    }

    /** The code the server sent to the mobile for the scene, as the user reads it off the message. */
    protected static String smsCode(String mobile, String scene) {
        waitFor("a code for " + mobile, () -> server.store().find("codes", "key", mobile + "/" + scene) != null);
        return server.store().find("codes", "key", mobile + "/" + scene).get("code").getAsString();
    }

    protected static JsonObject user(String mobile) {
        return server.store().find("users", "mobile", mobile);
    }

    /**
     * The seeded user, logged in earlier: the server holds a token for them, and the app's "user"
     * preferences hold what LoginActivity stores.
     */
    protected static JsonObject signIn() {
        JsonObject user = user(MOBILE);
        String token = UUID.randomUUID().toString();
        user.addProperty("token", token);
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.putString("token", token);
        editor.putInt("user_id", user.get("user_id").getAsInt());
        editor.putString("phone", MOBILE);
        editor.putString("paypwd", user.get("paypwd").getAsString().isEmpty() ? "" : com.example.administrator.yidiankuang.view.SetTradePwdActivity.PAYPWD_SET);
        editor.putBoolean("key_login", true);
        editor.commit();
        return user;
    }
}
