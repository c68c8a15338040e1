package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * The server stand-in's account paths: text-message codes, register, log in, reset the login
 * password, login devices, and the legal page.
 */
public class AccountApi implements Area {
    private final Random random = new Random();
    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.store().seed("users.json");
        server.on("/api/user/getSms", this::getSms);
        server.on("/api/user/register", this::registerUser);
        server.on("/api/user/app_login", this::login);
        server.on("/api/user/resetPwd", this::resetPwd);
        server.on("/api/user/getUserDevice", this::devices);
        server.on("/front/agreement/getApiAgreement", exchange -> AGREEMENT);
    }

    /**
     * Makes a code for the mobile (the logged-in user's own when the request carries a user) and
     * the scene, keeps it, and prints it to the log in place of a text message.
     */
    private Object getSms(Exchange exchange) {
        JsonObject user = server.user(exchange);
        String mobile = user != null ? user.get("mobile").getAsString() : exchange.param("mobile");
        String scene = exchange.param("scene") == null ? "1" : exchange.param("scene");
        if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) return server.fail("手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        JsonObject record = server.store().find("codes", "key", mobile + "/" + scene);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("key", mobile + "/" + scene);
            server.store().table("codes").add(record);
        }
        record.addProperty("mobile", mobile);
        record.addProperty("scene", scene);
        record.addProperty("code", code);
        server.log("text message to " + mobile + " (scene " + scene + "): code " + code);
        return server.ok("验证码已发送", null);
    }

    /**
     * Whether the code was sent to the mobile for the scene; a matching code is used up.
     */
    public static boolean useCode(Store store, String mobile, String scene, String code) {
        JsonObject record = store.find("codes", "key", mobile + "/" + scene);
        if (record == null || code == null || !record.get("code").getAsString().equals(code.trim())) {
            return false;
        }
        store.table("codes").remove(record);
        return true;
    }

    private Object registerUser(Exchange exchange) {
        String mobile = exchange.param("mobile");
        String pwd = exchange.param("pwd");
        if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) return server.fail("手机号格式不正确");
        if (pwd == null || pwd.length() < 6) return server.fail("密码不能小于6位数");
        if (!"true".equals(exchange.param("is_agreement"))) return server.fail("请先阅读并同意用户协议");
        if (server.store().find("users", "mobile", mobile) != null) return server.fail("该手机号已注册");
        if (!useCode(server.store(), mobile, "1", exchange.param("code"))) return server.fail("验证码错误");
        JsonObject user = new JsonObject();
        user.addProperty("mobile", mobile);
        user.addProperty("password", pwd);
        user.addProperty("paypwd", "");
        user.addProperty("token", "");
        user.addProperty("nickname", mobile.substring(0, 3) + "****" + mobile.substring(7));
        user.addProperty("head_pic", "");
        user.addProperty("user_money", "0.00");
        user.addProperty("frozen_money", "0.00");
        user.addProperty("btc", "0.00000000");
        user.addProperty("real_name", "");
        user.addProperty("idcard", "");
        user.addProperty("is_new_register", 1);
        user.addProperty("reg_time", System.currentTimeMillis() / 1000);
        server.store().insert("users", "user_id", user);
        return server.ok("注册成功", null);
    }

    /**
     * Checks the mobile and password, gives the user a new token and records the device.
     */
    private Object login(Exchange exchange) {
        JsonObject user = server.store().find("users", "mobile", exchange.param("mobile"));
        if (user == null) return server.fail("该手机号未注册");
        if (!user.get("password").getAsString().equals(exchange.param("pwd"))) return server.fail("密码错误");
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        user.addProperty("last_login", System.currentTimeMillis() / 1000);
        JsonObject device = new JsonObject();
        device.addProperty("user_id", user.get("user_id").getAsInt());
        device.addProperty("deviceManufacturer", exchange.param("deviceManufacturer"));
        device.addProperty("deviceUUID", exchange.param("deviceUUID"));
        device.addProperty("add_time", Store.time(System.currentTimeMillis() / 1000));
        server.store().table("devices").add(device);
        JsonObject data = user.deepCopy();
        data.remove("password");
        // Only the first login after registering counts as new.
        user.addProperty("is_new_register", 0);
        return server.ok("登录成功", data);
    }

    private Object resetPwd(Exchange exchange) {
        String mobile = exchange.param("mobile");
        String pwd = exchange.param("pwd");
        JsonObject user = server.store().find("users", "mobile", mobile);
        if (user == null) return server.fail("该手机号未注册");
        if (pwd == null || pwd.length() < 6) return server.fail("密码不能小于6位数");
        if (!useCode(server.store(), mobile, "1", exchange.param("code"))) return server.fail("验证码错误");
        user.addProperty("password", pwd);
        user.addProperty("token", "");
        return server.ok("密码重置成功", null);
    }

    private Object devices(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        List<JsonObject> list = new ArrayList<>(server.store().findAll("devices", "user_id", user.get("user_id").getAsInt()));
        Collections.reverse(list);
        JsonObject data = new JsonObject();
        data.add("list", new com.google.gson.Gson().toJsonTree(list));
        return server.ok(data);
    }

    private static final String AGREEMENT = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width\"><title>用户协议与法律声明</title></head><body>"
            + "<h3>用户协议与法律声明</h3>"
            + "<p>使用本应用租赁矿机前，请阅读本协议。矿机收益随全网算力与币价变化，不作保证。</p>"
            + "<p>用户应妥善保管登录密码与交易密码，因用户自身原因造成的损失由用户承担。</p>"
            + "<button onclick=\"Android.onJsFunctionCalled('agree')\">同意</button>"
            + "</body></html>";
}
