/*
 * Drives the app's coin-withdrawal, coin-sale, cash-withdrawal and bank-card screens under
 * Robolectric against the test server inherited from AppTest. Each test signs in, types into
 * fields, clicks, enters the pay password and then waits for a toast, a finishing activity or a
 * list count. The checks read server-side state: the JsonObject that signIn returns, whose btc and
 * user_money fields the assertions read after each action, and store tables such as
 * coin_withdrawals and bank_cards. coinForm and cashForm build the forms that several tests share,
 * and addCard inserts a card straight into the store. Some tests call BillController or
 * MineController directly and read the outcome from an Answer.
 */
package com.example.administrator.yidiankuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.administrator.yidiankuang.bean.mine.TBJson;
import com.example.administrator.yidiankuang.bean.mine.UserInfoData;
import com.example.administrator.yidiankuang.bean.mine.WithDrawJson;
import com.example.administrator.yidiankuang.controller.BillController;
import com.example.administrator.yidiankuang.controller.MineController;
import com.example.administrator.yidiankuang.util.AdressUtil;
import com.example.administrator.yidiankuang.view.AddCardActivity;
import com.example.administrator.yidiankuang.view.BankCardActivity;
import com.example.administrator.yidiankuang.view.CoinActivity;
import com.example.administrator.yidiankuang.view.CoinHistoryActivity;
import com.example.administrator.yidiankuang.view.SaleActivity;
import com.example.administrator.yidiankuang.view.SaleHistoryActivity;
import com.example.administrator.yidiankuang.view.WithDrawCashActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.MineApi;

/**
 * Coin withdrawal, coin sale, cash withdrawal and bank cards, driven through their screens.
 */
public class WithdrawTest extends AppTest {
    /**
     * Typed as the destination of every coin withdrawal and expected back unchanged in the coin
     * history's wallet column.
     */
    private static final String ADDRESS = "1BoatSLRHtKNngkdXEeobR76b53LETtpyT";

    /** The coin-withdrawal screen with the balance loaded, the address and amount typed, a code asked for. */
    private CoinActivity coinForm(String amount) {
        CoinActivity activity = Robolectric.buildActivity(CoinActivity.class).setup().get();
        // Waiting for the usable balance to read 1.50000000 makes sure the balance request has
        // returned before anything is typed, because the amount checks in these tests are measured
        // against that figure.
        waitFor("the coin balance", () -> text(activity, R.id.coin_usable).equals("1.50000000"));
        type(activity, R.id.coin_edadress, ADDRESS);
        type(activity, R.id.coin_edamount, amount);
        // A code has to be requested before smsCode can read the one the server issued for MOBILE;
        // "3" is passed exactly as in the other code lookups.
        click(activity, R.id.coin_getcode);
        type(activity, R.id.coin_edcode, smsCode(MOBILE, "3"));
        return activity;
    }

    @Test
    public void coinWithdrawalIsRecordedAndListed() {
        JsonObject user = signIn();
        CoinActivity activity = coinForm("0.5");
        click(activity, R.id.coin_btncoin);
        enterPayPassword(PAY_PASSWORD);
        // The screen finishing is the only sign of success that the test waits on. The balance
        // must then have dropped by the amount: 1.50000000 − 0.5 = 1.00000000.
        waitFor("the withdrawal", activity::isFinishing);
        assertEquals("1.00000000", user.get("btc").getAsString());

        CoinHistoryActivity history = Robolectric.buildActivity(CoinHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.coinhistory_recycler);
        // A count of exactly 1 means the withdrawal just made is the only row in this user's coin
        // history.
        waitFor("the coin history", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(ADDRESS, text(row(list, 0), R.id.coinitem_wallet));

        Answer bill = new Answer();
        // Calls the bill endpoint directly with the signed-in user's token and id. The parsed data
        // lands in bill.success, which the wait below polls.
        new BillController(history).getTBList(bill, "1", user.get("token").getAsString(), user.get("user_id").getAsString());
        waitFor("the coin bill", () -> bill.success != null);
        List<TBJson.DataBean.ListBean> rows = ((TBJson.DataBean) bill.success).getList();
        // The bill stores the 0.5 withdrawal with eight decimals.
        assertEquals("0.50000000", rows.get(0).getNum());
    }

    @Test
    public void coinWithdrawalAboveTheBalanceIsRefused() {
        JsonObject user = signIn();
        CoinActivity activity = Robolectric.buildActivity(CoinActivity.class).setup().get();
        waitFor("the coin balance", () -> text(activity, R.id.coin_usable).equals("1.50000000"));
        type(activity, R.id.coin_edadress, ADDRESS);
        // A lone "." is not a number, so the screen refuses it with a toast, and no pay password
        // is entered for this case.
        type(activity, R.id.coin_edamount, ".");
        click(activity, R.id.coin_btncoin);
        waitForToast("请输入正确的提币数量");
        // 2 is more than the 1.50000000 balance, so it is refused without the pay pad, and the
        // balance assertion below shows nothing was taken.
        type(activity, R.id.coin_edamount, "2");
        click(activity, R.id.coin_btncoin);
        waitForToast("超过当前可提币最大数量");
        assertEquals("1.50000000", user.get("btc").getAsString());
    }

    @Test
    public void coinWithdrawalWithAWrongCodeIsRefused() {
        JsonObject user = signIn();
        CoinActivity activity = coinForm("0.5");
        // Chooses a code that cannot equal the issued one: 000000, or 111111 when the issued code
        // happens to be 000000.
        type(activity, R.id.coin_edcode, "000000".equals(smsCode(MOBILE, "3")) ? "111111" : "000000");
        click(activity, R.id.coin_btncoin);
        enterPayPassword(PAY_PASSWORD);
        // The wrong code is rejected only after the pay password. The screen stays open, btc is
        // still 1.50000000 and no row reaches coin_withdrawals.
        waitForToast("验证码错误");
        assertFalse(activity.isFinishing());
        assertEquals("1.50000000", user.get("btc").getAsString());
        assertTrue(server.store().table("coin_withdrawals").isEmpty());
    }

    @Test
    public void aWrongPayPasswordSendsNothing() {
        JsonObject user = signIn();
        CoinActivity activity = coinForm("0.5");
        click(activity, R.id.coin_btncoin);
        // A pay password other than PAY_PASSWORD is entered here.
        enterPayPassword("000000");
        // No toast or finish marks this outcome, so the test waits for the latest dialog, the pay
        // pad, to close. The empty coin_withdrawals table then shows that no request went through.
        waitFor("the pad to close", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        assertEquals("1.50000000", user.get("btc").getAsString());
        assertTrue(server.store().table("coin_withdrawals").isEmpty());
    }

    @Test
    public void coinSaleIsRecordedAndShowsInTheSaleHistory() {
        JsonObject user = signIn();
        SaleActivity activity = Robolectric.buildActivity(SaleActivity.class).setup().get();
        waitFor("the coin balance", () -> text(activity, R.id.sale_btcamount).equals("1.50000000"));
        // The price is typed first so that the slider below can work out the offer's value.
        type(activity, R.id.sale_price, "46800");
        ((SeekBar) activity.findViewById(R.id.sale_seekbar)).setProgress(50);
        // Progress 50 takes half of the 1.50000000 balance, 0.75, and the value shown is 0.75 ×
        // 46800 = 35100.00.
        assertEquals("0.75", text(activity, R.id.sale_saleamount));
        assertEquals("代售金额:35100.00", text(activity, R.id.dai_money));
        // Typing replaces the slider's amount and the price, so the offer sent is 0.2 at 46000 and
        // btc drops to 1.5 − 0.2 = 1.30000000.
        type(activity, R.id.sale_saleamount, "0.2");
        type(activity, R.id.sale_price, "46000");
        click(activity, R.id.sale_btnsale);
        enterPayPassword(PAY_PASSWORD);
        waitFor("the offer", activity::isFinishing);
        assertEquals("1.30000000", user.get("btc").getAsString());

        SaleHistoryActivity history = Robolectric.buildActivity(SaleHistoryActivity.class).setup().get();
        // The offers page first: the new offer above the seeded sold-out one; the deals page holds the seeded sale.
        RecyclerView offers = history.findViewById(R.id.salehistory_viewpage).findViewById(R.id.recycler);
        waitFor("the offers", () -> offers.getAdapter().getItemCount() == 2);
        // Row 0 is the new offer, placed ahead of the seeded one, with its amount given to eight
        // decimals.
        assertEquals("0.20000000", text(row(offers, 0), R.id.saleitem_amount));
        assertEquals("待审核", text(row(offers, 0), R.id.saleitem_tag));
    }

    @Test
    public void aHistoryWhoseRefreshFailsCanRefreshAgain() {
        signIn();
        // The coin-history, sale-list and list endpoints are all taken down, so every refresh on
        // both history screens fails.
        down(AdressUtil.getcoinhistory, AdressUtil.getSaleList, AdressUtil.getList);
        CoinHistoryActivity coins = Robolectric.buildActivity(CoinHistoryActivity.class).setup().get();
        SmartRefreshLayout coinRefresh = coins.findViewById(R.id.coinhistory_refresh);
        // autoRefresh returns true only when the layout can start a refresh. The first call starts
        // one, and the wait below passes only once the failed refresh has ended and a new one can
        // begin.
        assertTrue(coinRefresh.autoRefresh());
        waitFor("the coin history to refresh again", coinRefresh::autoRefresh);

        SaleHistoryActivity sales = Robolectric.buildActivity(SaleHistoryActivity.class).setup().get();
        SmartRefreshLayout refresh = sales.findViewById(R.id.salehistory_smart);
        assertTrue(refresh.autoRefresh());
        waitFor("the offers to refresh again", refresh::autoRefresh);
        ((ViewPager) sales.findViewById(R.id.salehistory_viewpage)).setCurrentItem(1);
        waitFor("the deals to refresh", refresh::autoRefresh);
        waitFor("the deals to refresh again", refresh::autoRefresh);
    }

    @Test
    public void coinSaleAboveTheBalanceIsRefused() {
        JsonObject user = signIn();
        SaleActivity activity = Robolectric.buildActivity(SaleActivity.class).setup().get();
        waitFor("the coin balance", () -> text(activity, R.id.sale_btcamount).equals("1.50000000"));
        type(activity, R.id.sale_saleamount, "2");
        click(activity, R.id.sale_btnsale);
        enterPayPassword(PAY_PASSWORD);
        // Unlike the coin withdrawal's local limit, this refusal comes from the server after the
        // pay password, so the screen stays open and btc stays at 1.50000000.
        waitForToastShown("委托失败：币数量不足");  // the server's message follows it
        assertFalse(activity.isFinishing());
        assertEquals("1.50000000", user.get("btc").getAsString());
    }

    @Test
    public void theSliderSetsNoAmountWithoutABalance() {
        signIn();
        // Every user-info request fails, so the sale screen never receives a balance.
        server.on(path(AdressUtil.getUserInfo), exchange -> server.fail("拒绝"));
        SaleActivity activity = Robolectric.buildActivity(SaleActivity.class).setup().get();
        ((SeekBar) activity.findViewById(R.id.sale_seekbar)).setProgress(50);
        // With no balance known, the slider has nothing to take a share of, and the amount field
        // stays empty.
        assertEquals("", text(activity, R.id.sale_saleamount));
    }

    /** The cash-withdrawal screen as the Mine tab opens it, with the user's card picked from the card list. */
    private WithDrawCashActivity cashForm(JsonObject user) {
        // The screen reads the user data from the key_user_info_data extra, built here by parsing
        // MineApi.userInfo for this user into UserInfoData.
        Intent intent = new Intent().putExtra("key_user_info_data",
                new Gson().fromJson(MineApi.userInfo(server, user), UserInfoData.class));
        intent.setClassName("com.example.administrator.yidiankuang", WithDrawCashActivity.class.getName());
        WithDrawCashActivity activity = Robolectric.buildActivity(WithDrawCashActivity.class, intent).setup().get();
        click(activity, R.id.rl_bank_card_info);
        // Tapping the card row starts the card list for a result. That intent is used to build a
        // real BankCardActivity, so the pick goes through the card screen itself.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        BankCardActivity cards = Robolectric.buildActivity(BankCardActivity.class, pick).setup().get();
        RecyclerView list = cards.findViewById(R.id.contract_recycler);
        waitFor("the cards", () -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        // Robolectric does not pass results between activities by itself, so the card screen's
        // result code and intent are handed back to the withdrawal screen here.
        shadowOf(activity).receiveResult(pick, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        // The chosen card shows its bank name and the last four digits of 6222020000000123.
        assertEquals("工商银行（尾号0123)", text(activity, R.id.tv_bank_card_last_4_nu));
        return activity;
    }

    /**
     * The card is written straight into bank_cards and belongs to whatever user_id the given
     * object carries. The store fills the id field, which anotherUsersCardCannotBeDeleted reads
     * back.
     */
    private static void addCard(JsonObject user) {
        JsonObject card = new JsonObject();
        card.addProperty("user_id", user.get("user_id").getAsInt());
        card.addProperty("bank_username", "王小明");
        card.addProperty("bank_card", "6222020000000123");
        card.addProperty("bank_name", "工商银行");
        card.addProperty("brand", "储蓄卡");
        card.addProperty("icon", "");
        server.store().insert("bank_cards", "id", card);
    }

    @Test
    public void cashWithdrawalTakesTheAmountAndShowsInTheBill() {
        JsonObject user = signIn();
        addCard(user);
        WithDrawCashActivity activity = cashForm(user);
        type(activity, R.id.cet_amount, "500");
        click(activity, R.id.btn_with_draw_cash);
        enterPayPassword(PAY_PASSWORD);
        waitFor("the withdrawal", activity::isFinishing);
        // 20000.00 − 500 = 19500.00, the balance left after the withdrawal.
        assertEquals("19500.00", user.get("user_money").getAsString());

        Answer bill = new Answer();
        new BillController(activity).getWithDraw(bill, "1", user.get("token").getAsString(), user.get("user_id").getAsString());
        waitFor("the withdrawal bill", () -> bill.success != null);
        // The first row of the withdrawal bill is this 500 withdrawal, given to two decimals.
        assertEquals("500.00", ((WithDrawJson.DataBean) bill.success).getList().get(0).getMoney());
    }

    @Test
    public void cashWithdrawalAboveTheBalanceIsRefused() {
        JsonObject user = signIn();
        addCard(user);
        WithDrawCashActivity activity = cashForm(user);
        // "." is refused on the form with a toast, before any pay password is entered.
        type(activity, R.id.cet_amount, ".");
        click(activity, R.id.btn_with_draw_cash);
        waitForToast("请输入正确的提现金额");
        // 20000.01 is one cent above the 20000.00 balance. It passes the form but is refused after
        // the pay password, and the balance stays at 20000.00.
        type(activity, R.id.cet_amount, "20000.01");
        click(activity, R.id.btn_with_draw_cash);
        enterPayPassword(PAY_PASSWORD);
        waitForToast("余额不足");
        assertFalse(activity.isFinishing());
        assertEquals("20000.00", user.get("user_money").getAsString());
    }

    @Test
    public void bankCardIsAddedWithACodeListedAndDeleted() {
        signIn();
        BankCardActivity cards = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        click(cards, R.id.btn_add);
        Intent open = shadowOf(cards).getNextStartedActivityForResult().intent;
        AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class, open).setup().get();
        type(add, R.id.addbank_name, "王小明");
        type(add, R.id.addbank_cardcode, "6222020000000123");
        type(add, R.id.addbank_bankadress, "工商银行");
        click(add, R.id.addbank_btncode);
        String code = smsCode(MOBILE, "3");
        // A code that cannot match is tried first, so the same screen can then be reused with the
        // right code.
        type(add, R.id.addbank_tel_verify_code, code.equals("000000") ? "111111" : "000000");
        click(add, R.id.addbank_btnadd);
        waitForToast("验证码错误");
        assertFalse(add.isFinishing());

        type(add, R.id.addbank_tel_verify_code, code);
        click(add, R.id.addbank_btnadd);
        waitFor("the card to be added", add::isFinishing);
        // The add screen's result is handed back by hand, so the card list reloads after the card
        // has been added.
        shadowOf(cards).receiveResult(open, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        RecyclerView list = cards.findViewById(R.id.contract_recycler);
        waitFor("the card in the list", () -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        // Only the last four digits of the card number are shown; the rest are masked.
        assertEquals("****     ****     ****     0123", text(row, R.id.carditem_code));

        row.findViewById(R.id.iv_delete).performClick();
        // The store row has to disappear before the list empties, which shows that the delete went
        // to the server and was not only removed from the screen.
        waitFor("the card to be deleted", () -> server.store().table("bank_cards").isEmpty());
        waitFor("the emptied list", () -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void anotherUsersCardCannotBeDeleted() {
        JsonObject user = signIn();
        JsonObject other = new JsonObject();
        other.addProperty("user_id", 2);
        // The card belongs to user_id 2, and its id is read back from the store because the store
        // assigns it.
        addCard(other);
        int cardId = server.store().table("bank_cards").get(0).get("id").getAsInt();
        BankCardActivity cards = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        Answer answer = new Answer();
        // The delete is sent with the signed-in user's token and id. The refusal arrives in
        // answer.failure, and the card row stays.
        new MineController(cards, new SVProgressHUD(cards)).deleteBankCard(answer, cardId,
                user.get("token").getAsString(), user.get("user_id").getAsString());
        waitFor("the refusal", () -> answer.failure != null);
        assertEquals(1, server.store().table("bank_cards").size());
    }

    @Test
    public void aNetworkErrorTakesTheHudDown() {
        // A bare Activity is enough here: the controller needs only an Activity to put its HUD
        // over, and the test checks the HUD by its status text.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MineController controller = new MineController(activity, new SVProgressHUD(activity));
        // All four endpoints that the calls below use are taken down.
        down(AdressUtil.getCode, AdressUtil.salecoin, AdressUtil.addCard, AdressUtil.getBankList);
        Answer answer = new Answer();
        controller.getCode(answer, "token", "1");
        // Each wait checks that the HUD of that call has been taken down after the failure, and
        // the getCode call also checks for the network-error toast.
        waitFor("the code HUD down", () -> !hudShows(activity, "获取中"));
        waitForToast("网络错误！");
        controller.saleCoin(answer, "token", "1", "100", "1");
        waitFor("the sale HUD down", () -> !hudShows(activity, "代售中"));
        controller.addCard(answer, "token", "1", "张三", "6222020202020202", "北京支行", "123456", MOBILE);
        // failures reaches 1 by the card call and 2 by the list call, and successes stays 0 across
        // all four failed calls.
        waitFor("the card refused", () -> answer.failures == 1 && !hudShows(activity, "添加中"));
        controller.getCardList(answer, "token", "1");
        waitFor("the list refused", () -> answer.failures == 2 && !hudShows(activity, "获取中"));
        assertEquals(0, answer.successes);
    }
}
