/*
 * Keeps orders in the Store's orders table through newOrder, which gives each order an id and an
 * order_sn made of the time plus that id padded to four digits, starting at status 0. leaseOrder
 * sets the price and takes off the coupon chosen by bestCoupon: the largest unused coupon, not
 * past its last day, that is strictly below the order money. payment settles an order: balancepay
 * takes the money from user_money and marks both the order and its coupon used, alipay and weixin
 * only record the pay type, and offlinepay sets status 2. recharge makes type 2 orders, which
 * cannot be paid from the balance. Coupon expiry compares use_time with today's date as
 * "yyyy.MM.dd" text.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * The server stand-in's paths for buying and paying: orders, payment, recharge, coupons (issue 5).
 * Orders go into the table "orders" (fields in Store's comment, plus coupon: the id of the coupon
 * taken off, 0 for none). Coupons (seed pay.json) are records coupon_id, user_id, money, status
 * (0 unused, 1 used, 2 expired), addtime and use_time (the dates it is valid from and until).
 * Alipay and WeChat are paid outside this server: their answers are the order data the SDKs take,
 * and the order stays unpaid.
 */
public class PayApi implements Area {
    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.store().seed("pay.json");
        server.on("/api/goods/leaseOrder", this::leaseOrder);
        server.on("/api/order/payment", this::payment);
        server.on("/api/user/recharge", this::recharge);
        server.on("/api/user/checkPayPwd", this::checkPayPwd);
        server.on("/api/coupon/getUserCoupon", this::getUserCoupon);
    }

    /**
     * Makes an unpaid order for goods_num of the product goods_id. The user's largest unused coupon
     * that is below the order money is taken off it.
     */
    private Object leaseOrder(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        JsonObject goods = server.store().find("goods", "goods_id", exchange.intParam("goods_id", 0));
        if (goods == null) return server.fail("商品不存在");
        int num = exchange.intParam("goods_num", 0);
        if (num <= 0) return server.fail("请选择购买数量");
        BigDecimal price = money(goods.get("price").getAsString());
        BigDecimal orderMoney = price.multiply(new BigDecimal(num)).setScale(2, RoundingMode.HALF_UP);
        JsonObject coupon = bestCoupon(user.get("user_id").getAsInt(), orderMoney);
        BigDecimal couponMoney = coupon == null ? money("0") : money(coupon.get("money").getAsString());

        JsonObject order = newOrder(user, 1);
        order.addProperty("goods_id", goods.get("goods_id").getAsInt());
        order.addProperty("goods_name", goods.get("goods_name").getAsString());
        order.addProperty("num", num);
        order.addProperty("price", price.toPlainString());
        order.addProperty("order_money", orderMoney.toPlainString());
        order.addProperty("coupon", coupon == null ? 0 : coupon.get("coupon_id").getAsInt());
        order.addProperty("coupon_money", couponMoney.toPlainString());
        order.addProperty("goods_money", orderMoney.subtract(couponMoney).toPlainString());

        JsonObject data = new JsonObject();
        data.addProperty("order_sn", order.get("order_sn").getAsString());
        data.addProperty("goods_name", order.get("goods_name").getAsString());
        data.addProperty("goods_num", num);
        data.addProperty("unit_price", order.get("price").getAsString());
        data.addProperty("order_money", order.get("order_money").getAsString());
        data.addProperty("coupon_money", order.get("coupon_money").getAsString());
        data.addProperty("goods_money", order.get("goods_money").getAsString());
        return server.ok("下单成功", data);
    }

    /**
     * Pays the user's order order_id (an order number) of type scene (1 an order, 2 a recharge) by
     * pay_type: balancepay pays it from the balance at once, alipay and weixin answer with what
     * their SDKs take, offlinepay leaves it waiting for a transfer.
     */
    private Object payment(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        JsonObject order = server.store().find("orders", "order_sn", exchange.param("order_id"));
        if (order == null || order.get("user_id").getAsInt() != user.get("user_id").getAsInt()
                || order.get("type").getAsInt() != exchange.intParam("scene", 0)) {
            return server.fail("订单不存在");
        }
        if (order.get("status").getAsInt() == 1) return server.fail("订单已支付");
        String payType = exchange.param("pay_type");
        String orderSn = order.get("order_sn").getAsString();
        BigDecimal goodsMoney = money(order.get("goods_money").getAsString());
        if ("balancepay".equals(payType)) {
            if (order.get("type").getAsInt() == 2) return server.fail("充值不能使用余额支付");
            BigDecimal balance = money(user.get("user_money").getAsString());
            if (balance.compareTo(goodsMoney) < 0) return server.fail("余额不足");
            user.addProperty("user_money", balance.subtract(goodsMoney).toPlainString());
            order.addProperty("pay_type", payType);
            order.addProperty("status", 1);
            order.addProperty("pay_time", System.currentTimeMillis() / 1000);
            JsonObject coupon = server.store().find("coupons", "coupon_id", order.get("coupon").getAsInt());
            if (coupon != null) coupon.addProperty("status", 1);
            server.log("order " + orderSn + " paid from the balance of user " + user.get("user_id"));
            return server.ok("支付成功", orderSn);
        } else if ("alipay".equals(payType)) {
            order.addProperty("pay_type", payType);
            return server.ok(alipayOrder(order));
        } else if ("weixin".equals(payType)) {
            order.addProperty("pay_type", payType);
            return server.ok(wechatOrder(order).toString());
        } else if ("offlinepay".equals(payType)) {
            order.addProperty("pay_type", payType);
            order.addProperty("status", 2);
            return server.ok("下单成功", orderSn);
        }
        return server.fail("不支持的支付方式");
    }

    /**
     * Makes a recharge order (type 2) for money by pay_type and answers with its number; an offline
     * recharge waits for the transfer from the start.
     */
    private Object recharge(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        BigDecimal amount;
        try {
            amount = money(exchange.param("money").trim());
        } catch (Exception e) {
            return server.fail("请输入正确的充值金额");
        }
        if (amount.signum() <= 0) return server.fail("请输入正确的充值金额");
        String payType = exchange.param("pay_type");
        if (!"alipay".equals(payType) && !"weixin".equals(payType) && !"offlinepay".equals(payType)) {
            return server.fail("不支持的支付方式");
        }
        JsonObject order = newOrder(user, 2);
        order.addProperty("goods_id", 0);
        order.addProperty("goods_name", "余额充值");
        order.addProperty("num", 1);
        order.addProperty("price", amount.toPlainString());
        order.addProperty("order_money", amount.toPlainString());
        order.addProperty("coupon", 0);
        order.addProperty("coupon_money", "0.00");
        order.addProperty("goods_money", amount.toPlainString());
        order.addProperty("pay_type", payType);
        if ("offlinepay".equals(payType)) order.addProperty("status", 2);
        return server.ok("下单成功", order.get("order_sn").getAsString());
    }

    /** Answers success and msg (CheckPayPwdData) rather than status and message. */
    private Object checkPayPwd(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return checked(server.loginAgain(), false, "登录已过期，请重新登录");
        String paypwd = user.get("paypwd").getAsString();
        if (paypwd.isEmpty()) return checked(server.fail("未设置支付密码"), false, "未设置支付密码");
        if (!paypwd.equals(exchange.param("paypwd"))) return checked(server.fail("支付密码错误"), false, "支付密码错误");
        return checked(server.ok("验证成功", null), true, "验证成功");
    }

    /** The user's coupons, newest first; an unused one past its last day reads as expired. */
    private Object getUserCoupon(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        JsonArray list = new JsonArray();
        for (JsonObject coupon : server.store().findAll("coupons", "user_id", user.get("user_id").getAsInt())) {
            JsonObject row = coupon.deepCopy();
            if (row.get("status").getAsInt() == 0 && expired(row)) row.addProperty("status", 2);
            list.add(row);
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) newestFirst.add(list.get(i));
        JsonObject data = new JsonObject();
        data.add("list", newestFirst);
        return server.ok(data);
    }

    private JsonObject newOrder(JsonObject user, int type) {
        JsonObject order = new JsonObject();
        int id = server.store().nextId("orders");
        long now = System.currentTimeMillis();
        order.addProperty("order_id", id);
        order.addProperty("order_sn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + String.format("%04d", id));
        order.addProperty("user_id", user.get("user_id").getAsInt());
        order.addProperty("type", type);
        order.addProperty("pay_type", "");
        order.addProperty("status", 0);
        order.addProperty("add_time", now / 1000);
        order.addProperty("pay_time", 0);
        return server.store().insert("orders", "order_id", order);
    }

    private JsonObject bestCoupon(int userId, BigDecimal orderMoney) {
        JsonObject best = null;
        for (JsonObject coupon : server.store().findAll("coupons", "user_id", userId)) {
            if (coupon.get("status").getAsInt() != 0 || expired(coupon)) continue;
            BigDecimal value = money(coupon.get("money").getAsString());
            if (value.compareTo(orderMoney) >= 0) continue;
            if (best == null || value.compareTo(money(best.get("money").getAsString())) > 0) best = coupon;
        }
        return best;
    }

    private static boolean expired(JsonObject coupon) {
        String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
        return coupon.get("use_time").getAsString().compareTo(today) < 0;
    }

    /** The order string Alipay's PayTask.payV2 takes (signed by the merchant server in real use). */
    private static String alipayOrder(JsonObject order) {
        JsonObject content = new JsonObject();
        content.addProperty("out_trade_no", order.get("order_sn").getAsString());
        content.addProperty("total_amount", order.get("goods_money").getAsString());
        content.addProperty("subject", order.get("goods_name").getAsString());
        content.addProperty("product_code", "QUICK_MSECURITY_PAY");
        // Alipay checks sign as an RSA2 (SHA256withRSA) signature over the sorted parameters. Here
        // it is a name-based UUID of biz_content, so the string has the right shape, but Alipay
        // would refuse it.
        return "app_id=" + APP_ID + "&biz_content=" + encode(content.toString())
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + encode(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())) + "&version=1.0"
                + "&sign=" + encode(UUID.nameUUIDFromBytes(content.toString().getBytes(StandardCharsets.UTF_8)).toString());
    }

    /** The fields of WeChat's PayReq, as the app reads them from a JSON string. */
    private static JsonObject wechatOrder(JsonObject order) {
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", "YOUR_WECHAT_APP_ID");
        pay.addProperty("partnerid", "1900000109");
        pay.addProperty("prepayid", "wx" + order.get("order_sn").getAsString());
        pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("package", "Sign=WXPay");
        // WeChat checks sign as an uppercase hex MD5 or HMAC-SHA256 over the sorted fields and the
        // merchant key. This one is an uppercase name-based UUID of the JSON built so far, so
        // WeChat's check would not pass it.
        pay.addProperty("sign", UUID.nameUUIDFromBytes(pay.toString().getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").toUpperCase());
        return pay;
    }

    private static JsonObject checked(JsonObject answer, boolean success, String msg) {
        answer.addProperty("success", success);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static BigDecimal money(String text) {
        return new BigDecimal(text).setScale(2, RoundingMode.HALF_UP);
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final String APP_ID = "2021000000000000";
}
