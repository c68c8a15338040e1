package com.example.administrator.yidiankuang;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.example.administrator.yidiankuang.util.BaseStartActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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
     * time BaseStartActivity keeps against double taps starts over as in a new process.
     */
    @Before
    public void newLaunch() throws Exception {
        server.reset();
        java.lang.reflect.Field firstTime = BaseStartActivity.class.getDeclaredField("firstTime");
        firstTime.setAccessible(true);
        firstTime.setLong(null, Long.MIN_VALUE / 2);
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

    /** Waits for a toast with this text. */
    protected static void waitForToast(String text) {
        waitFor("toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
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
        editor.putString("paypwd", user.get("paypwd").getAsString());
        editor.putBoolean("key_login", true);
        editor.commit();
        return user;
    }
}
