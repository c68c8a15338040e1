/*
 * Tests the mining product list and its paging, the chat and customer pages, the version check on
 * the main screen, and how several controllers hand server refusals back to their callers. The
 * paging counts follow from the seeded goods: pages of five out of 13 products, so the third and
 * last page holds three. The tests read an Answer's success, failure and failures fields to see
 * what a controller reported. Each refusal is made for one request path with server.on, and the
 * refusal's message must also appear as a toast.
 */
package com.example.administrator.yidiankuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yidiankuang.bean.version.VersionInfoJson;
import com.example.administrator.yidiankuang.controller.ContractController;
import com.example.administrator.yidiankuang.controller.MarketController;
import com.example.administrator.yidiankuang.controller.MiningController;
import com.example.administrator.yidiankuang.controller.RecommedController;
import com.example.administrator.yidiankuang.util.AdressUtil;
import com.example.administrator.yidiankuang.util.FLdialog.SYDialog;
import com.example.administrator.yidiankuang.view.CustomerActivity;
import com.example.administrator.yidiankuang.view.MainActivity;
import com.example.administrator.yidiankuang.view.MinigFragment;
import com.example.administrator.yidiankuang.view.ProductDetailsActivity;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

public class MiningTest extends AppTest {

    @Test
    public void theMiningListPagesThroughTheProductsAndARowOpensItsProduct() {
        MainActivity main = mainTab(R.id.tab_mining, R.id.mining_recycler);
        RecyclerView list = main.findViewById(R.id.mining_recycler);
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // Five rows make the first page.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 5);
        // A failed load-more is asked for again by the next one.
        server.on(path(AdressUtil.MiningList), exchange -> server.fail("拒绝"));
        assertTrue(refresh.autoLoadmore());
        waitForToast("拒绝");
        server.reset();
        // After the refused load-more, the retry still receives the second page, so the refused
        // page was not counted as loaded.
        assertTrue(refresh.autoLoadmore());
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 10);
        assertTrue(refresh.autoLoadmore());
        // 5 + 5 + 3 = 13 rows once the third page arrives.
        waitFor("the last page", () -> list.getAdapter().getItemCount() == 13);
        // The last of the 3 pages turns load-more off.
        assertFalse(refresh.autoLoadmore());
        assertEquals(13, list.getAdapter().getItemCount());

        // The first product loses its flags: its row, bound anew, shows no tag.
        laidOut(list);
        // The goods record with sort 1 is the first product. Clearing both flags before the
        // refresh means its row, bound again, must show an empty tag.
        server.store().find("goods", "sort", 1).addProperty("is_new", 0);
        server.store().find("goods", "sort", 1).addProperty("is_xian", 0);
        assertTrue(refresh.autoRefresh());
        waitFor("the first page again", () -> list.getAdapter().getItemCount() == 5);
        assertEquals("", text(row(list, 0), R.id.recomenned_greenhand_tag));
        // Load-more after a refresh returns the second page again, so the refresh started the
        // paging over.
        assertTrue(refresh.autoLoadmore());
        waitFor("the second page again", () -> list.getAdapter().getItemCount() == 10);

        assertEquals("蚂蚁 S19 Pro 一期", text(row(list, 2), R.id.recomenned_greenhand_name));
        row(list, 2).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The third row's product must be opened with goods_id 3.
        assertEquals(3, opened.getIntExtra("goods_id", 0));

        // A new view of the tab starts again from the first page.
        newView(main, MinigFragment.class);
        RecyclerView again = main.findViewById(R.id.mining_recycler);
        waitFor("the first page in the new view", () -> again.getAdapter().getItemCount() == 5);
    }

    @Test
    public void theServiceButtonOpensTheChat() {
        MainActivity main = mainTab(R.id.tab_mining, R.id.mining_recycler);
        click(main, R.id.mining_service);
        // The service button opens the chat screen directly.
        assertEquals(MQConversationActivity.class.getName(), opened(main));
    }

    @Test
    public void theCustomerPageDialsEitherNumber() {
        CustomerActivity page = Robolectric.buildActivity(CustomerActivity.class).setup().get();
        assertEquals("客服中心", text(page, R.id.header_tv_title));
        click(page, R.id.tv_phone);
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Each phone row starts ACTION_DIAL with its number, so the number is only shown in the
        // dialer, not called.
        assertEquals(Uri.parse("tel:13000000000"), dial.getData());
        click(page, R.id.tv_phone_z);
        assertEquals(Uri.parse("tel:(000) 0000 0000"), shadowOf(page).getNextStartedActivity().getData());
    }

    @Test
    public void theMainScreenTellsOfANewerVersionOnly() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The dialog appears during setup because the server's version is newer than the installed
        // one.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof SYDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View box = dialog.getWindow().getDecorView();
        assertEquals("温馨提示", text(box, R.id.sy_dialog_title));
        assertEquals("发现新版本 1.0.1", text(box, R.id.sy_dialog_content));
        // The positive button only closes the dialog.
        box.findViewById(R.id.sy_dialog_positive).performClick();
        assertFalse(dialog.isShowing());

        // The server's version is the installed one (code 1): no dialog.
        server.store().find("app_versions", "type", "1").addProperty("version_code", 1);
        // Resetting the shadow clears the last dialog, so the null check below can only fail if a
        // new dialog appears.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The version answer must be handled before the test can claim that no dialog came.
        waitForAnswers();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutAVersionOnTheServerTheCheckFails() {
        // With the version table empty, the controller reports a failure whose VersionInfoJson
        // carries the message 暂无版本信息.
        server.store().table("app_versions").clear();
        Answer answer = new Answer();
        new MiningController(RuntimeEnvironment.getApplication()).getVersionCode(answer);
        waitFor("the refusal", () -> answer.failure != null);
        assertEquals("暂无版本信息", ((VersionInfoJson) answer.failure).getMessage());
    }

    @Test
    public void listRefusalsWithoutDataReachTheCallerWithTheMessage() {
        Context context = RuntimeEnvironment.getApplication();
        server.on(path(AdressUtil.MiningList), exchange -> server.fail("矿机列表维护中"));
        Answer mining = new Answer();
        new MiningController(context).getMinigList(mining, "1");
        // Each refused request must count exactly one failure and also show its message as a
        // toast.
        waitFor("the mining refusal", () -> mining.failures == 1);
        waitForToast("矿机列表维护中");

        server.on(path(AdressUtil.getKuangType), exchange -> server.fail("新手项目维护中"));
        Answer all = new Answer(), page = new Answer();
        // Both getGreenhand overloads, the second one with a page of 2, must each report the same
        // refusal once.
        new RecommedController(context).getGreenhand(all, "1");
        new RecommedController(context).getGreenhand(page, "1", 2);
        waitFor("both refusals", () -> all.failures == 1 && page.failures == 1);
        waitForToast("新手项目维护中");

        server.on(path(AdressUtil.getContractList), exchange -> server.fail("合同维护中"));
        Answer contracts = new Answer();
        new ContractController(context).getContractList(contracts, "token", "1");
        waitFor("the contract refusal", () -> contracts.failures == 1);
        waitForToast("合同维护中");
        // A success without data is an empty list.
        server.on(path(AdressUtil.getContractList), exchange -> server.ok(null));
        Answer none = new Answer();
        new ContractController(context).getContractList(none, "token", "1");
        waitFor("the empty list", () -> new ArrayList<>().equals(none.success));

        server.on(path(AdressUtil.getMarketList), exchange -> server.fail("行情维护中"));
        Answer market = new Answer();
        // The market controller, called with an empty keyword, must report the refusal the same
        // way as the others.
        new MarketController(context).getMarketList(market, "", 1, 0, 0);
        waitFor("the market refusal", () -> market.failures == 1);
        waitForToast("行情维护中");
    }
}
