/*
 * Opens the product page for a goods id, waits for the server's data, and checks the figures
 * shown, the amount stepper and where the buy button leads. Logged out, buying starts the login
 * screen for a result; logged in, it starts the buy screen with goods_id and buy_size. One test
 * edits the stored product before opening it, to reach the purchase limit with small estimates.
 */
package com.example.administrator.yidiankuang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.example.administrator.yidiankuang.view.BuyDetailsActivity;
import com.example.administrator.yidiankuang.view.LoginActivity;
import com.example.administrator.yidiankuang.view.ProductDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


public class ProductDetailsTest extends AppTest {

    private static ProductDetailsActivity open(int goodsId) {
        Intent intent = new Intent().putExtra("goods_id", goodsId);
        ProductDetailsActivity page = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        // tv_mian_info stays empty until the product's data is bound, so every check waits for it
        // first.
        waitFor("the product", () -> !text(page, R.id.tv_mian_info).isEmpty());
        return page;
    }

    @Test
    public void theProductIsShownAndBuyingNeedsALoginFirst() {
        ProductDetailsActivity page = open(1);
        assertEquals("新手体验 S9 云算力", text(page, R.id.header_tv_title));
        assertEquals("￥40.00", text(page, R.id.tv_zu_amount));
        assertEquals("15.21%", text(page, R.id.tv_rate_size));
        assertEquals("≈￥40.5", text(page, R.id.tv_gu_return_rmb));
        assertEquals("购买算力        1.50T", text(page, R.id.tv_purchase));
        assertEquals("租赁时长       定期1个月（≈30天）", text(page, R.id.tv_zu_value));
        assertEquals("BTC收益预估值（个）", text(page, R.id.tv_gu_return_tip));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_is_new).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_is_hot).getVisibility());

        click(page, R.id.tv_leaseOrder);
        // Logged out, the buy button starts the login screen for a result instead of the buy
        // screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void loggedInBuyingOpensTheOrderWithTheChosenAmount() {
        signIn();
        ProductDetailsActivity page = open(3);
        click(page, R.id.iv_plus);
        click(page, R.id.iv_plus);
        assertEquals("3", text(page, R.id.tv_buy_size));
        // Three shares of goods 3: ￥4887.0 is 3 × 1629.0, and 31.50T is 3 × 10.50T; the total is
        // shown with one decimal.
        assertEquals("￥4887.0", text(page, R.id.tv_zu_amount));
        assertEquals("购买算力        31.50T", text(page, R.id.tv_purchase));
        click(page, R.id.iv_reduce);
        assertEquals("2", text(page, R.id.tv_buy_size));

        click(page, R.id.tv_leaseOrder);
        Intent buy = shadowOf(page).getNextStartedActivity();
        assertEquals(BuyDetailsActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(3, buy.getIntExtra("goods_id", 0));
        // The intent carries the amount left after the reduce, 2, not the highest amount reached.
        assertEquals(2, buy.getIntExtra("buy_size", 0));
    }

    @Test
    public void theAmountStaysWithinTheLimitAndAboveZero() {
        // The store is changed before open(), so the page loads the lowered BTC estimate.
        server.store().find("goods", "goods_id", 1).addProperty("gu_return", "0.00000222");  // ≈￥0.1 a share
        ProductDetailsActivity page = open(1);
        // Reduce at 1 does nothing, because the amount never drops below 1.
        click(page, R.id.iv_reduce);
        assertEquals("1", text(page, R.id.tv_buy_size));
        click(page, R.id.iv_plus);
        click(page, R.id.iv_plus);
        // The second plus goes past the limit: the toast shows and the amount stays 2, so price
        // and estimate are 2 × ￥40.0 and 2 × ≈￥0.1.
        waitForToast("超过最大限购数量");
        assertEquals("2", text(page, R.id.tv_buy_size));
        assertEquals("￥80.0", text(page, R.id.tv_zu_amount));
        assertEquals("≈￥0.2", text(page, R.id.tv_gu_return_rmb));
    }

    @Test
    public void leasesInYearsAndDaysShowTheirLength() {
        // Goods 5 is leased by the year and goods 9 by days, and each length is worded
        // differently.
        assertEquals("租赁时长       定期1年（≈365天）", text(open(5), R.id.tv_zu_value));
        assertEquals("租赁时长       定期90天", text(open(9), R.id.tv_zu_value));
    }

    @Test
    public void anUnknownProductIsRefused() {
        Intent intent = new Intent().putExtra("goods_id", 99);
        ProductDetailsActivity page = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        // The model's own toast has a view of its own, so the page's is looked for among all shown.
        waitFor("the page's toast", () -> ShadowToast.showedToast("获取失败"));
        // With no product loaded, the stepper still shows 1 after a plus and a reduce.
        click(page, R.id.iv_plus);
        click(page, R.id.iv_reduce);
        assertEquals("1", text(page, R.id.tv_buy_size));
    }
}
