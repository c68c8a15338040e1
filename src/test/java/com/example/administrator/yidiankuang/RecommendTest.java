/*
 * Opens the main screen on its recommend tab and checks the banner, the novice and hot lists with
 * their paging, and the rows that open other screens. It also checks inviting and the new-user
 * gift. recommendTab() waits for the hot list's first items, so each test starts with that list
 * loaded. Navigation is checked through the intents recorded on the activity's shadow, read with
 * opened() or getNextStartedActivity().
 */
package com.example.administrator.yidiankuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.administrator.yidiankuang.view.GreenhandActivity;
import com.example.administrator.yidiankuang.view.LoginActivity;
import com.example.administrator.yidiankuang.view.MainActivity;
import com.example.administrator.yidiankuang.view.NewsDetailsActivity;
import com.example.administrator.yidiankuang.view.ProductDetailsActivity;
import com.example.administrator.yidiankuang.view.SafeActivity;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;


public class RecommendTest extends AppTest {

    private static MainActivity recommendTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView hot = main.findViewById(R.id.recomenned_hot_recyer);
        waitFor("the hot list", () -> hot.getAdapter().getItemCount() > 0);
        return main;
    }

    @Test
    public void slidesAndListsComeFromTheServerAndTheHotListPages() throws Exception {
        MainActivity main = recommendTab();
        // MZBannerView holds its ViewPager as its first child, and the slides are that pager's
        // pages.
        ViewPager slides = (ViewPager) ((MZBannerView) main.findViewById(R.id.recomenned_topbanner)).getChildAt(0);
        waitFor("the slides", () -> slides.getAdapter() != null && slides.getAdapter().getCount() == 3);
        // Pages exist as child views only after layout, so the click waits until a second page is
        // attached.
        waitFor("the pages", () -> slides.getChildCount() > 1);
        slides.getChildAt(1).performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), article.getComponent().getClassName());
        // The second slide links to article 2.
        assertEquals(2, article.getIntExtra("article_id", 0));
        pause();
        RecyclerView novice = main.findViewById(R.id.recomenned_greenhand_rl);
        // The novice list has two products; its adapter may still be unset when the wait starts.
        waitFor("the novice list", () -> novice.getAdapter() != null && novice.getAdapter().getItemCount() == 2);
        assertEquals("新手体验 S9 云算力", text(row(novice, 0), R.id.recomenned_greenhand_name));
        assertEquals("新手专享", text(row(novice, 1), R.id.recomenned_greenhand_tag));
        assertEquals("15.21%", text(row(novice, 0), R.id.recomenned_greenhand_ylreturn));

        RecyclerView hot = main.findViewById(R.id.recomenned_hot_recyer);
        SmartRefreshLayout refresh = main.findViewById(R.id.mining_smartRe);
        // The first page holds 10 products; loading more adds the single product of the second
        // page, and refreshing returns to the first page's 10.
        assertEquals(10, hot.getAdapter().getItemCount());
        assertEquals("热门", text(row(hot, 3), R.id.recomenned_greenhand_tag));
        // Each call starts a reload, and the wait that follows watches for its result.
        assertTrue(refresh.autoLoadmore());
        waitFor("the second page", () -> hot.getAdapter().getItemCount() == 11);
        assertEquals("蚂蚁 S21 尝鲜", text(row(hot, 10), R.id.recomenned_greenhand_name));
        assertTrue(refresh.autoRefresh());
        waitFor("the first page again", () -> hot.getAdapter().getItemCount() == 10);

        row(hot, 0).performClick();
        Intent product = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        // The first hot row is goods 3.
        assertEquals(3, product.getIntExtra("goods_id", 0));
    }

    @Test
    public void theSafetyGuideAndServiceRowsOpenTheirPages() throws Exception {
        MainActivity main = recommendTab();
        click(main, R.id.recomenned_rl_saft);
        assertEquals(SafeActivity.class.getName(), opened(main));
        pause();
        click(main, R.id.recomenned_rl_greenhand);
        assertEquals(GreenhandActivity.class.getName(), opened(main));
        // The chat opens without the guard.
        click(main, R.id.recomenned_service);
        assertEquals(MQConversationActivity.class.getName(), opened(main));

        SafeActivity safe = Robolectric.buildActivity(SafeActivity.class).setup().get();
        // The safety guide has three pages.
        assertEquals(3, ((ViewPager) safe.findViewById(R.id.safe_viewpager)).getAdapter().getCount());
        GreenhandActivity guide = Robolectric.buildActivity(GreenhandActivity.class).setup().get();
        assertEquals("新手指引", text(guide, R.id.header_tv_title));
    }

    @Test
    public void invitingWhileLoggedInSharesThroughTheShareService() {
        signIn();
        MainActivity main = recommendTab();
        click(main, R.id.recomenned_rl_invite);
        ShadowAlertDialog chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The third item of the share chooser is WeChat; with no WeChat client installed, picking
        // it ends in the "not installed" toast.
        assertEquals("微信", chooser.getItems()[2].toString());
        chooser.clickOnItem(2);
        waitForToast("未安装微信客户端");
    }

    @Test
    public void invitingWhileLoggedOutOpensTheLogin() {
        MainActivity main = recommendTab();
        click(main, R.id.recomenned_rl_invite);
        // Logged out, inviting opens the login screen instead of the chooser.
        assertEquals(LoginActivity.class.getName(), opened(main));
    }

    @Test
    public void aNewUserIsOfferedTheGift() {
        // commit() writes the flag at once, before the tab starts, so the gift popup is shown when
        // it opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE)
                .edit().putBoolean("first_show_pop", true).commit();
        recommendTab();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The send button closes the popup, and the grant is confirmed with a toast.
        popup.getContentView().findViewById(R.id.btn_send).performClick();
        assertFalse(popup.isShowing());
        waitForToast("领取成功");
    }
}
