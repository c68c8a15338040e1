/*
 * Drives the buy, recharge and coupon screens under Robolectric and checks the results against the
 * test server's store. Each buying test signs in and opens the buy screen through buy(). It then
 * picks a way to pay with pay() or payWithBalance(), waits for a toast, and reads the order and
 * the user's balance. order() looks the order up by the number shown on screen, so it works only
 * after buy() has waited for that number. The tests expect status 0 for an unpaid order, 1 after a
 * balance payment and 2 after choosing offline transfer.
 */
package com.example.administrator.yidiankuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.administrator.yidiankuang.bean.CommonBean;
import com.example.administrator.yidiankuang.controller.ProductDetailsController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface;
import com.example.administrator.yidiankuang.util.AdressUtil;
import com.example.administrator.yidiankuang.view.BuyDetailsActivity;
import com.example.administrator.yidiankuang.view.MyCouponActivity;
import com.example.administrator.yidiankuang.view.QiyeActivity;
import com.example.administrator.yidiankuang.view.RechargeDetailsActivity;
import com.google.gson.JsonObject;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Buying a product (balance, Alipay, WeChat, offline transfer), recharging, and the coupon list.
 * The seeded user has 20000.00 and, of their coupons, 100.00 is the largest unused one.
 */
public class PayTest extends AppTest {

    /** The product page's hand-over: the buy screen for goods_id and buy_size, once its order is made. */
    private BuyDetailsActivity buy(int goodsId, int size) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyDetailsActivity.class)
                .putExtra("goods_id", goodsId).putExtra("buy_size", size);
        BuyDetailsActivity activity = Robolectric.buildActivity(BuyDetailsActivity.class, intent).setup().get();
        // The order number is filled in only once the server has created the order, so callers can
        // read it through order() as soon as this returns.
        waitFor("the order", () -> !text(activity, R.id.tv_order).isEmpty());
        return activity;
    }

    /** The price of goods 3 in products.json times the amount. */
    private static BigDecimal price(int size) {
        // Multiplying by a whole BigDecimal keeps the stored price's scale, so the string
        // comparisons below match: if the stored price were 1629.00, price(2) would be 3258.00.
        return server.store().find("goods", "goods_id", 3).get("price").getAsBigDecimal().multiply(new BigDecimal(size));
    }

    private static JsonObject order(Activity activity) {
        // Reads the store each time it is called, so a call made after paying sees the order's new
        // status and pay type.
        return server.store().find("orders", "order_sn", text(activity, R.id.tv_order));
    }

    /** Chooses the way to pay and pays. */
    private static void pay(BuyDetailsActivity activity, int way) {
        // The way must be clicked before tv_pay; buyWithAlipayEndsUnpaid clicks tv_pay alone and
        // gets pay_type alipay.
        click(activity, way);
        click(activity, R.id.tv_pay);
    }

    /** Chooses the balance, pays, and types the six digits on the pay password pad. */
    private static void payWithBalance(BuyDetailsActivity activity, String password) {
        pay(activity, R.id.tv_pay_balance);
        // For the balance, tv_pay brings up the password pad, and enterPayPassword types the
        // digits into it.
        enterPayPassword(password);
    }

    @Test
    public void buyWithTheBalance() {
        JsonObject user = signIn();
        BuyDetailsActivity activity = buy(3, 2);
        assertEquals("2份", text(activity, R.id.tv_size));
        // The largest unused coupon, 100.00, is applied without being chosen, so the amount due is
        // price(2) − 100.00, e.g. 3258.00 − 100.00 = 3158.00.
        BigDecimal goodsMoney = price(2).subtract(new BigDecimal("100.00"));
        assertEquals("￥" + price(2), text(activity, R.id.tv_money_all));
        assertEquals("-￥100.00", text(activity, R.id.tv_money_coupon));
        assertEquals("￥" + goodsMoney, text(activity, R.id.tv_money));

        payWithBalance(activity, PAY_PASSWORD);
        waitForToast("支付成功");
        assertTrue(activity.isFinishing());
        // toPlainString keeps the two decimals, so 20000.00 minus the amount due compares as text
        // with the stored balance.
        assertEquals(new BigDecimal("20000.00").subtract(goodsMoney).toPlainString(), user.get("user_money").getAsString());
        assertEquals(1, order(activity).get("status").getAsInt());
        assertEquals("balancepay", order(activity).get("pay_type").getAsString());
    }

    @Test
    public void aPaidOrderIsNotPaidAgain() {
        JsonObject user = signIn();
        BuyDetailsActivity activity = buy(3, 1);
        String orderSn = text(activity, R.id.tv_order);
        payWithBalance(activity, PAY_PASSWORD);
        waitForToast("支付成功");
        String balance = user.get("user_money").getAsString();

        // A one-element array lets the anonymous callback hand its result to the waitFor
        // condition, since captured locals must be effectively final.
        String[] refusal = new String[1];
        // Sends a second balance payment for the same order number straight through the
        // controller, with the signed-in user's token.
        new ProductDetailsController(activity, new SVProgressHUD(activity)).postPaymeent(new CommonInterface() {
            @Override
            public void sucess(CommonBean data) {
                refusal[0] = "paid again";
            }

            @Override
            public void failed(CommonBean data) {
                refusal[0] = data.getMessage();
            }
        }, user.get("token").getAsString(), 1, "balancepay", orderSn, 1);
        waitFor("the answer", () -> refusal[0] != null);
        // The server refuses with the "order already paid" message, and the balance stays as it
        // was after the first payment.
        assertEquals("订单已支付", refusal[0]);
        assertEquals(balance, user.get("user_money").getAsString());
    }

    @Test
    public void aWrongPayPasswordPaysNothing() {
        JsonObject user = signIn();
        BuyDetailsActivity activity = buy(3, 1);
        payWithBalance(activity, "111111");
        waitForToast("支付密码错误");
        // The pad dialog closes even though the password was wrong, while the buy screen stays
        // open for another try.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        assertEquals("20000.00", user.get("user_money").getAsString());
        assertEquals(0, order(activity).get("status").getAsInt());
    }

    @Test
    public void aBalanceTooSmallIsRefused() {
        JsonObject user = signIn();
        // Buys one share more than 20100 covers, so even after the 100.00 coupon the total exceeds
        // the 20000.00 balance. For example, at 1629.00 a share, 20100 / 1629.00 rounds down to
        // 12; size 13 then costs 21177.00, or 21077.00 after the coupon.
        int size = new BigDecimal("20100").divide(price(1), 0, RoundingMode.DOWN).intValue() + 1;
        BuyDetailsActivity activity = buy(3, size);
        payWithBalance(activity, PAY_PASSWORD);
        waitForToast("余额不足");
        assertFalse(activity.isFinishing());
        assertEquals("20000.00", user.get("user_money").getAsString());
        assertEquals(0, order(activity).get("status").getAsInt());
    }

    @Test
    public void anOrderWithoutAnAmountIsRefusedAndTheScreenCloses() {
        signIn();
        // There is no buy_size extra, so the screen has no amount to order.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyDetailsActivity.class).putExtra("goods_id", 3);
        BuyDetailsActivity activity = Robolectric.buildActivity(BuyDetailsActivity.class, intent).setup().get();
        // The refusal dialog appears on its own after setup. Its positive button closes the
        // screen, and no order reaches the store.
        waitFor("the refusal", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请选择购买数量", ((TextView) dialog.findViewById(R.id.sy_dialog_content)).getText().toString());
        dialog.findViewById(R.id.sy_dialog_positive).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(server.store().table("orders").isEmpty());
    }

    @Test
    public void buyWithAlipayEndsUnpaid() {
        JsonObject user = signIn();
        BuyDetailsActivity activity = buy(3, 1);
        // With no way chosen, the order is made with pay_type alipay. The failure toast follows,
        // the order stays unpaid and the balance is untouched.
        click(activity, R.id.tv_pay);
        waitForToast("支付失败");
        assertTrue(activity.isFinishing());
        assertEquals(0, order(activity).get("status").getAsInt());
        assertEquals("alipay", order(activity).get("pay_type").getAsString());
        assertEquals("20000.00", user.get("user_money").getAsString());
    }

    @Test
    public void buyWithWeChatHandsTheRequestToTheSdk() {
        signIn();
        BuyDetailsActivity activity = buy(3, 1);
        pay(activity, R.id.tv_pay_wechat);
        waitFor("the hand-over", activity::isFinishing);
        // A "sendReq" entry under the WeChat SDK's log tag shows that the payment request was
        // handed to it; the order stays unpaid.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq")));
        assertEquals(0, order(activity).get("status").getAsInt());
        assertEquals("weixin", order(activity).get("pay_type").getAsString());
    }

    @Test
    public void payOfflineOpensTheTransferScreenAndItsChat() {
        signIn();
        BuyDetailsActivity activity = buy(3, 1);
        pay(activity, R.id.tv_pay_qiye);
        waitForToast("下单成功，前往转账");
        // Offline transfer sets status 2 and starts the transfer screen.
        assertEquals(2, order(activity).get("status").getAsInt());
        Intent transfer = shadowOf(activity).getNextStartedActivity();
        assertEquals(QiyeActivity.class.getName(), transfer.getComponent().getClassName());

        QiyeActivity qiye = Robolectric.buildActivity(QiyeActivity.class, transfer).setup().get();
        // The transfer screen shows the discounted amount, price(1) − 100.00.
        assertEquals("￥" + price(1).subtract(new BigDecimal("100.00")), text(qiye, R.id.money));
        click(qiye, R.id.tv_sure);
        // Confirming the transfer opens the customer chat.
        assertEquals(MQConversationActivity.class.getName(), opened(qiye));
    }

    @Test
    public void rechargeMakesAnOrderAndPaysItWithAlipay() {
        JsonObject user = signIn();
        RechargeDetailsActivity activity = Robolectric.buildActivity(RechargeDetailsActivity.class).setup().get();
        type(activity, R.id.et_money, "500");
        click(activity, R.id.tv_pay);
        waitForToast("支付失败");
        assertTrue(activity.isFinishing());
        // A recharge is stored as an order of type 2; compareTo ignores scale, so the typed "500"
        // matches a stored 500.00.
        JsonObject order = server.store().findAll("orders", "type", 2).get(0);
        assertEquals(0, new BigDecimal("500").compareTo(order.get("goods_money").getAsBigDecimal()));
        assertEquals("alipay", order.get("pay_type").getAsString());
        assertEquals(0, order.get("status").getAsInt());
        assertEquals("20000.00", user.get("user_money").getAsString());
    }

    @Test
    public void theUsersCouponsAreListed() {
        signIn();
        MyCouponActivity activity = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_coupons);
        // The user has three coupons; the first row is the 100.00 one.
        waitFor("the coupons", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("100.00", text(row(list, 0), R.id.tv_coupon_money));
        assertEquals("有效期：2025.12.01-2099.12.31", text(row(list, 0), R.id.tv_expires));

        // Only an unused coupon can be used; the expired one (the last) cannot.
        row(list, 2).findViewById(R.id.tv_use_immediately).performClick();
        assertFalse(activity.isFinishing());
        row(list, 0).findViewById(R.id.tv_use_immediately).performClick();
        // Choosing an unused coupon closes the list with RESULT_OK.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aNetworkErrorTakesThePaymentHudDown() {
        // A bare Activity is enough here, because the controller is driven directly and not
        // through a screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProductDetailsController controller = new ProductDetailsController(activity, new SVProgressHUD(activity));
        // down(...) takes both the payment and the recharge endpoints down for this test.
        down(AdressUtil.postPaymeent, AdressUtil.postRecharge);
        Answer answer = new Answer();
        controller.postPaymeent(answer, "token", 1, "1", "order", 1);
        // After the failure the "支付中" HUD is hidden and a network-error toast shows.
        waitFor("the payment HUD down", () -> !hudShows(activity, "支付中"));
        waitForToast("网络错误！");
        controller.postRecharge(answer, "100", "1", "token", "1");
        waitFor("the recharge HUD down", () -> !hudShows(activity, "处理中"));
        // Neither call reaches the sucess or failed callback when the network fails.
        assertEquals(0, answer.successes + answer.failures);
    }
}
