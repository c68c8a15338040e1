package server;

import static server.Store.amount;
import static server.Store.text;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The server stand-in's paths for the Mine tab: user info, profile, pay password, identification (issue 6).
 * The BTC price and the withdraw fee are seeded in table settings (data/mine.json); an uploaded head
 * picture is kept and served back under /uploads/head/.
 */
public class MineApi implements Area {
    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.store().seed("mine.json");
        server.on("/api/user/getUserInfo", this::getUserInfo);
        server.on("/api/user/setHeadPic", this::setHeadPic);
        server.on("/api/user/setNickName", this::setNickName);
        server.on("/api/user/setPayPwd", this::setPayPwd);
        server.on("/api/user/changePayPwd", this::changePayPwd);
        server.on("/api/user/certification", this::certification);
        server.on("/front/help/lists.html", exchange -> HELP);
    }

    /**
     * The data of the user-info answer, worked out from the users record, the settings (BTC price,
     * fee) and the user's rows of table earnings (issue 7's AssetApi writes them). The password
     * and the pay password are never sent.
     */
    public static JsonObject userInfo(StubServer server, JsonObject user) {
        // Brings the earnings of the running contracts (and the coins they add) up to today first.
        AssetApi.accrue(server, user.get("user_id").getAsInt());
        JsonObject settings = server.store().table("settings").get(0);
        BigDecimal price = new BigDecimal(settings.get("btc_price").getAsString());
        BigDecimal money = amount(user, "user_money");
        BigDecimal frozen = amount(user, "frozen_money");
        BigDecimal btc = amount(user, "btc");
        BigDecimal btcValue = btc.multiply(price).setScale(2, RoundingMode.HALF_UP);
        BigDecimal earned = BigDecimal.ZERO;
        for (JsonObject earning : server.store().findAll("earnings", "user_id", user.get("user_id").getAsInt())) {
            earned = earned.add(amount(earning, "num"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("user_id", user.get("user_id").getAsInt());
        data.addProperty("mobile", text(user, "mobile"));
        data.addProperty("nickname", text(user, "nickname"));
        data.addProperty("head_pic", text(user, "head_pic"));
        data.addProperty("user_money", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
        data.addProperty("frozen_money", frozen.setScale(2, RoundingMode.HALF_UP).toPlainString());
        data.addProperty("btb_nums", btc.setScale(8, RoundingMode.HALF_UP).toPlainString());
        data.addProperty("etc_money", btc.setScale(8, RoundingMode.HALF_UP).toPlainString());
        data.addProperty("btb_nums_cny", btcValue.toPlainString());
        data.addProperty("total_money", money.add(frozen).add(btcValue).setScale(2, RoundingMode.HALF_UP).toPlainString());
        data.addProperty("etc_accumulate_money", earned.setScale(8, RoundingMode.HALF_UP).toPlainString());
        data.addProperty("advisermb", price.setScale(2, RoundingMode.HALF_UP).toPlainString());
        data.addProperty("btc_pay_point", settings.get("btc_pay_point").getAsString());
        data.addProperty("debt_money", amount(user, "debt_money").setScale(2, RoundingMode.HALF_UP).toPlainString());
        data.addProperty("real_name", text(user, "real_name"));
        data.addProperty("idcard", text(user, "idcard"));
        data.addProperty("is_certification", text(user, "real_name").isEmpty() ? 0 : 1);
        data.addProperty("is_set_paypwd", text(user, "paypwd").isEmpty() ? 0 : 1);
        return data;
    }

    private Object getUserInfo(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        return server.ok("获取成功", userInfo(server, user));
    }

    /**
     * Keeps the uploaded picture (multipart field "file"), serves it back at its own address and
     * names that address in the user's head_pic.
     */
    private Object setHeadPic(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        final byte[] picture = exchange.file("file");
        if (picture == null || picture.length == 0) return server.fail("请选择图片");
        String name = exchange.fileName("file");
        String extension = name != null && name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String path = "/uploads/head/" + user.get("user_id").getAsInt() + "_" + server.store().nextId("head_pics") + extension;
        server.on(path, request -> picture);
        user.addProperty("head_pic", server.baseUrl() + path);
        JsonObject data = new JsonObject();
        data.addProperty("head_pic", server.baseUrl() + path);
        return server.ok("头像设置成功", data);
    }

    private Object setNickName(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        String nickname = exchange.param("nickname") == null ? "" : exchange.param("nickname").trim();
        if (nickname.isEmpty()) return server.fail("昵称不能为空");
        user.addProperty("nickname", nickname);
        return server.ok("昵称修改成功", userInfo(server, user));
    }

    /** Sets the pay password; the two entries must be the same six digits. */
    private Object setPayPwd(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        String first = exchange.param("pay_pwd1");
        if (first == null || !first.matches("\\d{6}")) return server.fail("交易密码须为6位数字");
        if (!first.equals(exchange.param("pay_pwd2"))) return server.fail("两次输入的交易密码不一致");
        user.addProperty("paypwd", first);
        return server.ok("交易密码设置成功", userInfo(server, user));
    }

    /**
     * Resets the pay password with a code texted to the user's own mobile (sent with the mobile,
     * scene "1", or with the user's headers, scene "3").
     */
    private Object changePayPwd(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        String pwd = exchange.param("pwd");
        if (pwd == null || !pwd.matches("\\d{6}")) return server.fail("交易密码须为6位数字");
        String mobile = user.get("mobile").getAsString();
        String code = exchange.param("code");
        if (!AccountApi.useCode(server.store(), mobile, "1", code) && !AccountApi.useCode(server.store(), mobile, "3", code)) {
            return server.fail("验证码错误");
        }
        user.addProperty("paypwd", pwd);
        return server.ok("交易密码重置成功", null);
    }

    /** Real-name identification: a name and an 18-character id number, once per user. */
    private Object certification(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        if (!text(user, "real_name").isEmpty()) return server.fail("已完成实名认证");
        String name = exchange.param("real_name") == null ? "" : exchange.param("real_name").trim();
        String idcard = exchange.param("idcard") == null ? "" : exchange.param("idcard").trim();
        if (name.isEmpty()) return server.fail("姓名不能为空");
        if (!idcard.matches("\\d{17}[\\dXx]")) return server.fail("身份证号格式不正确");
        user.addProperty("real_name", name);
        user.addProperty("idcard", idcard.toUpperCase());
        return server.ok("实名认证成功", null);
    }

    private static final String HELP = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width\"><title>帮助中心</title></head><body>"
            + "<h3>帮助中心</h3>"
            + "<h4>如何租赁矿机？</h4><p>在挖矿页选择矿机，填写数量后下单，用余额、支付宝或微信支付即可。</p>"
            + "<h4>收益何时到账？</h4><p>矿机开始运行后，每日收益以BTC计入账户，可在“我的收益”中查看。</p>"
            + "<h4>如何提币或出售？</h4><p>在“我的”页选择提币或代售，输入数量并校验交易密码。</p>"
            + "<h4>忘记交易密码怎么办？</h4><p>在账户管理中重置交易密码，需要手机验证码。</p>"
            + "</body></html>";
}
