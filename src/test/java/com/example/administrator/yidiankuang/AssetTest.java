/*
 * Drives the asset, earning, bill and contract screens under Robolectric against a test server,
 * checking what they show after the user's own actions have been posted to that server. The post
 * helper sends form requests with the user's id and token headers and fails the test unless the
 * answer's status is 1. paidOrder builds on post: it leases and pays an order, then backdates it
 * in the server's store so that earnings and contract days have piled up. Expected figures come
 * from the store's goods rows through daily, so the assertions follow the seeded data. The tab and
 * onlyContract helpers open a screen and wait for its list before rows are read.
 */
package com.example.administrator.yidiankuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.administrator.yidiankuang.util.AdressUtil;
import com.example.administrator.yidiankuang.util.FragmentAdapter;
import com.example.administrator.yidiankuang.util.pop.CalendarPopupWindow;
import com.example.administrator.yidiankuang.view.AssetActivity;
import com.example.administrator.yidiankuang.view.BillActivity;
import com.example.administrator.yidiankuang.view.ContractActivity;
import com.example.administrator.yidiankuang.view.EarningActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.LocalDate;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import server.AssetApi;

/**
 * Assets, earnings, bills and contracts, shown from what the user did through the server.
 */
public class AssetTest extends AppTest {

    /** Posts to the server as the user, as other screens would (setup through the other areas' paths). */
    private static JsonObject post(JsonObject user, String path, String... params) throws Exception {
        // Params are alternating name and value pairs, so ("money", "100") adds one field; an odd
        // count throws on params[i + 1].
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        // The user id and token headers come from the signed-in user object, so any user passed in
        // must carry user_id and token.
        Request request = new Request.Builder().url(server.baseUrl() + path).post(form.build())
                .header("x-access-user-id", user.get("user_id").getAsString())
                .header("x-access-user-token", user.get("token").getAsString()).build();
        // try-with-resources closes the response even when parsing or the assertion throws.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // The path and the whole answer go into the failure message, so a refused setup step
            // shows which call failed and why.
            assertEquals(path + ": " + answer, 1, answer.get("status").getAsInt());
            return answer;
        }
    }

    /** An order of the product paid from the balance, moved back by daysAgo days. */
    private static JsonObject paidOrder(JsonObject user, int goodsId, int shares, int daysAgo) throws Exception {
        // Leasing only creates the order; its order_sn is what the payment call takes as order_id.
        String orderSn = post(user, "/api/goods/leaseOrder", "goods_id", "" + goodsId, "goods_num", "" + shares)
                .getAsJsonObject("data").get("order_sn").getAsString();
        post(user, "/api/order/payment", "order_id", orderSn, "scene", "1", "pay_type", "balancepay");
        JsonObject order = server.store().find("orders", "order_sn", orderSn);
        // Backdating edits the stored order after payment: daysAgo 11 moves pay_time back 11 ×
        // 86400 = 950400 seconds. The L suffix keeps the product in long arithmetic.
        order.addProperty("pay_time", order.get("pay_time").getAsLong() - daysAgo * 86400L);
        return order;
    }

    /**
     * Reads the goods row's day value as a string so the BigDecimal stays exact, then scales it by
     * shares; with 2 shares the expected daily amount is twice the row's value.
     */
    private static BigDecimal daily(int goodsId, int shares) {
        return new BigDecimal(server.store().find("goods", "goods_id", goodsId).get("day").getAsString())
                .multiply(new BigDecimal(shares));
    }

    /** Opens the calendar popup through the screen's 筛选 and picks the range in it, as the user would. */
    private static void pickRange(EarningActivity activity, LocalDate start, LocalDate end) {
        // The filter button must still read 筛选 before it is tapped, which confirms the popup is
        // opened from the screen's normal state.
        assertEquals("筛选", text(activity, R.id.earning_filter));
        click(activity, R.id.earning_filter);
        // The popup is the latest one the application shadow saw, and it must be a showing
        // CalendarPopupWindow before its pickers are set.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof CalendarPopupWindow && popup.isShowing());
        ((DatePicker) popup.getContentView().findViewById(R.id.calendar_start))
                .updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        ((DatePicker) popup.getContentView().findViewById(R.id.calendar_end))
                .updateDate(end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
        // Confirming only after both pickers are set means the screen reads the start and end
        // together.
        popup.getContentView().findViewById(R.id.calendar_sure).performClick();
    }

    @Test
    public void theAssetOverviewShowsTheHoldingsAndThePieChartHoldsThem() throws Exception {
        JsonObject user = signIn();
        JsonObject order = paidOrder(user, 1, 2, 0);
        AssetActivity activity = Robolectric.buildActivity(AssetActivity.class).setup().get();
        PieChart chart = activity.findViewById(R.id.asset_piechart);
        // The chart is filled after the server answers, so its data is awaited before any text or
        // slice is read.
        waitFor("the pie chart", () -> chart.getData() != null);

        double balance = user.get("user_money").getAsDouble();
        double deposit = order.get("goods_money").getAsDouble();
        // The coin figure is the user's btc times 45000, rounded half up to two places, the same
        // way the screen is expected to round it.
        double btcMoney = new BigDecimal(user.get("btc").getAsString()).multiply(new BigDecimal("45000")).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        assertEquals(balance + "", text(activity, R.id.asset_tvbalance));
        assertEquals(deposit + "", text(activity, R.id.asset_tvensure));
        assertEquals(btcMoney + "", text(activity, R.id.asset_tvbtc));
        PieDataSet slices = chart.getData().getDataSetByIndex(0);
        // Three slices in a fixed order: balance, deposit, coin.
        assertEquals(3, slices.getEntryCount());
        double sum = balance + deposit + btcMoney;
        // Each slice is its share of the sum as a percentage: balance 100, deposit 300 and coin
        // 600 give 10, 30 and 60, checked within 0.01.
        assertEquals(balance / sum * 100, slices.getEntryForIndex(0).getValue(), 0.01);
        assertEquals(deposit / sum * 100, slices.getEntryForIndex(1).getValue(), 0.01);
        assertEquals(btcMoney / sum * 100, slices.getEntryForIndex(2).getValue(), 0.01);
    }

    @Test
    public void earningsOfAPaidOrderShowInTheTotalsAndTheListAndARangeNarrowsIt() throws Exception {
        JsonObject user = signIn();
        // Paid 11 days ago, so 12 days of earnings count: 11 past days plus today.
        paidOrder(user, 1, 2, 11);
        BigDecimal daily = daily(1, 2);
        EarningActivity activity = Robolectric.buildActivity(EarningActivity.class).setup().get();
        // Twelve days so far, the pay day and today included, each paid into the coin balance.
        waitFor("the totals", () -> text(activity, R.id.earning_totalear).equals(daily.multiply(new BigDecimal(12)).toPlainString()));
        // Today and yesterday both fall inside the earning period, so each shows exactly one day's
        // amount.
        assertEquals(daily.toPlainString(), text(activity, R.id.earning_todayear));
        assertEquals(daily.toPlainString(), text(activity, R.id.earning_yesterdayear));
        // Today's earning turned into money uses the same ×45000 and two-place half-up rounding as
        // the asset screen.
        assertEquals("≈￥" + daily.multiply(new BigDecimal("45000")).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(), text(activity, R.id.earning_todayearm));
        // The user's coin balance is 1.5 plus the 12 days paid in, compared as a plain BigDecimal
        // string.
        assertEquals(new BigDecimal("1.5").add(daily.multiply(new BigDecimal(12))).toPlainString(), user.get("btc").getAsString());

        RecyclerView list = activity.findViewById(R.id.earning_recycler);
        // The first page holds 10 of the 12 days.
        waitFor("the first page of days", () -> list.getAdapter().getItemCount() == 10);
        // A load-more that fails ends its spinner and puts its page back: the next one brings page 2.
        SmartRefreshLayout refresh = activity.findViewById(R.id.earning_smart);
        // With the earning list endpoint down, the load-more must fail and show its toast rather
        // than hang.
        down(AdressUtil.myEarningList);
        assertTrue(refresh.autoLoadmore());
        waitForToast("获取收益列表失败");
        // Registering the asset API again restores the endpoint; the next load-more must then
        // fetch page 2, bringing the list to 10 + 2 = 12 rows.
        new AssetApi().register(server);
        assertTrue(refresh.autoLoadmore());
        waitFor("the next page", () -> list.getAdapter().getItemCount() == 12);
        // Row 0 is today, so the list runs newest first.
        View today = row(list, 0);
        assertEquals(LocalDate.now().toString(), text(today, R.id.earitem_time));
        RecyclerView entries = today.findViewById(R.id.earitem_recycler);
        assertEquals("新手体验 S9 云算力", text(row(entries, 0), R.id.earitem_item_name));
        assertEquals(daily.toPlainString(), text(row(entries, 0), R.id.earitem_item_count));

        // A range from 3 to 2 days ago covers two days, listed newest first, so row 0 is 2 days
        // ago.
        pickRange(activity, LocalDate.now().minusDays(3), LocalDate.now().minusDays(2));
        waitFor("the two days picked", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(LocalDate.now().minusDays(2).toString(), text(row(list, 0), R.id.earitem_time));
        // The range comes whole: no page of the full list is added to it.
        assertFalse(refresh.autoLoadmore());
    }

    /**
     * The fragment comes from the pager's FragmentAdapter and must already have a view, or getView
     * returns null here.
     */
    private static RecyclerView page(ViewPager pager, int position) {
        Fragment fragment = ((FragmentAdapter) pager.getAdapter()).getItem(position);
        return fragment.getView().findViewById(R.id.fragmentbill_recycler);
    }

    /** Taps the tab's title and waits for its page to list its rows. */
    private static RecyclerView tab(Activity activity, int position, int rows) {
        // The tab titles are found as ClipPagerTitleView children of the indicator and picked by
        // position, so the order of titles must match the pager's pages.
        views(activity.findViewById(R.id.bill_indicator), ClipPagerTitleView.class).get(position).performClick();
        ViewPager pager = activity.findViewById(R.id.bill_viewpage);
        // Checking the pager's current item proves the title tap switched pages before the wait
        // starts.
        assertEquals(position, pager.getCurrentItem());
        waitFor("page " + position, () -> page(pager, position).getAdapter().getItemCount() == rows);
        return page(pager, position);
    }

    @Test
    public void eachBillTabListsItsRecordsAndTheTitlesSwitchTabs() throws Exception {
        JsonObject user = signIn();
        // Each post sets up one record for one bill tab: a recharge for tab 0, a withdrawal for
        // tab 1, a coin withdrawal for tab 2 and a sale offer for tab 3.
        post(user, "/api/user/recharge", "money", "100", "pay_type", "offlinepay");
        // Each SMS request is followed by a call that reads its code with smsCode, so the code
        // from the most recent scene-3 request is used.
        post(user, "/api/user/getSms", "scene", "3");
        post(user, "/api/user/addBank", "bank_username", "王小明", "bank_card", "6222020000000123",
                "kai_hu_hang", "工商银行", "code", smsCode(MOBILE, "3"));
        post(user, "/api/user/deposit", "money", "500",
                "bank_id", server.store().table("bank_cards").get(0).get("id").getAsString());
        post(user, "/api/user/getSms", "scene", "3");
        post(user, "/api/user/btcTb", "address", "1BoatSLRHtKNngkdXEeobR76b53LETtpyT", "num", "0.3", "code", smsCode(MOBILE, "3"));
        post(user, "/api/user/consignmentSale", "onsale_count", "0.2", "onsale_price", "46000");

        BillActivity activity = Robolectric.buildActivity(BillActivity.class).setup().get();
        View recharge = row(tab(activity, 0, 1), 0);
        assertEquals("线下转账", text(recharge, R.id.chargeitem_tytpetag));
        assertEquals("100.00", text(recharge, R.id.chargeitem_chargelimit));
        assertEquals("待审核", text(recharge, R.id.chargeitem_accountlimit));

        View withdrawal = row(tab(activity, 1, 1), 0);
        assertEquals("500.00", text(withdrawal, R.id.chargeitem_chargelimit));
        assertEquals("待提", text(withdrawal, R.id.chargeitem_accountlimit));

        View coins = row(tab(activity, 2, 1), 0);
        assertEquals("0.30000000", text(coins, R.id.salebill_amount));
        assertEquals("待提", text(coins, R.id.tv_status));

        // The new offer above the seeded sold-out one.
        RecyclerView sales = tab(activity, 3, 2);
        assertEquals("0.20000000", text(row(sales, 0), R.id.salebill_amount));
        assertEquals("待审核", text(row(sales, 0), R.id.tv_status));
        assertEquals("已售罄", text(row(sales, 1), R.id.tv_status));
        // Going back to tab 0 checks that the title switches back as well as forward, and that the
        // page still lists its record.
        tab(activity, 0, 1);
    }

    @Test
    public void aBillTabWhoseRefreshFailsSaysSoAndRefreshesAgain() {
        signIn();
        // Three list endpoints go down; the withdrawal list stays up, so position 1 is left out of
        // the loop.
        down(AdressUtil.getRechargeList, AdressUtil.getTBList, AdressUtil.getSaleList);
        BillActivity activity = Robolectric.buildActivity(BillActivity.class).setup().get();
        // Messages are indexed by tab position; the null at 1 is never read.
        String[] messages = {"获取充值记录失败", null, "获取提币记录失败", "获取代售记录失败"};
        // Each failing tab must first reach an empty list (0 rows) from its initial load.
        for (int position : new int[]{0, 2, 3}) {
            SmartRefreshLayout refresh = (SmartRefreshLayout) tab(activity, position, 0).getParent();
            assertTrue(refresh.autoRefresh());
            // The first refresh fails and its toast is awaited.
            waitForToast(messages[position]);
            // Waiting until autoRefresh succeeds again shows that the failed refresh ended its
            // spinner and that a new refresh can start.
            waitFor("tab " + position + " to refresh again", refresh::autoRefresh);
            // That refresh fails too; its toast is awaited, so that it cannot come after the next tab's.
            ShadowToast.reset();
            // Clearing the toasts first means the awaited toast comes from this second refresh,
            // not from the first.
            waitForToast(messages[position]);
        }
    }

    /** The one row of the contract screen, once listed. */
    private static View onlyContract() {
        // The activity is built fresh each time, so it loads whatever contracts the store holds at
        // that moment.
        ContractActivity activity = Robolectric.buildActivity(ContractActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.contract_recycler);
        waitFor("the contract", () -> list.getAdapter().getItemCount() == 1);
        return row(list, 0);
    }

    @Test
    public void aPaidOrderShowsAsAContract() throws Exception {
        JsonObject user = signIn();
        // Paid 2 days ago, so income covers 3 days: the pay day, yesterday and today.
        paidOrder(user, 3, 1, 2);
        View contract = onlyContract();
        assertEquals("蚂蚁 S19 Pro 一期", text(contract, R.id.contractitem_name));
        assertEquals("热门推荐", text(contract, R.id.contractitem_tag));
        assertEquals(daily(3, 1).multiply(new BigDecimal(3)).toPlainString(), text(contract, R.id.contractitem_realincome));
        assertEquals(daily(3, 1).toPlainString(), text(contract, R.id.contractitem_yesterear));
        assertEquals("开挖时间：" + LocalDate.now().minusDays(2), text(contract, R.id.contractitem_starttime));
        // A contract still inside its term hides the end marker.
        assertEquals(View.GONE, contract.findViewById(R.id.end).getVisibility());
    }

    @Test
    public void aContractPastItsTermShowsEndedAndAnUnpaidOrderIsNoContract() throws Exception {
        JsonObject user = signIn();
        // This order is leased but never paid, and onlyContract's wait for exactly one row shows
        // that it does not list.
        post(user, "/api/goods/leaseOrder", "goods_id", "2", "goods_num", "1");
        // Paid 40 days back, so the contract shows 0天 remaining and its end marker.
        paidOrder(user, 1, 1, 40);
        View contract = onlyContract();
        assertEquals("新手体验 S9 云算力", text(contract, R.id.contractitem_name));
        assertEquals("0天", text(contract, R.id.contractitem_surplus));
        assertEquals(View.VISIBLE, contract.findViewById(R.id.end).getVisibility());
    }
}
