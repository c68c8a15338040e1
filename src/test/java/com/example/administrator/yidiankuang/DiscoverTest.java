/*
 * Drives the Discover tab's news screens under Robolectric against a test server: the paged flash
 * list, an article's page with its web content, comments, replies, likes, collection and sharing.
 * Article figures are read from the server's news table through article, so expected titles and
 * counts follow the seeded store. open builds an article screen and waits for its title, and send
 * fills and sends whichever comment popup the last tap opened, so a tap that opens the popup must
 * come before send. The last test calls DiscoverController directly with Answer callbacks to check
 * refusals and network errors.
 */
package com.example.administrator.yidiankuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.administrator.yidiankuang.controller.DiscoverController;
import com.example.administrator.yidiankuang.util.AdressUtil;
import com.example.administrator.yidiankuang.util.pop.SlideFromBottomInputPopup;
import com.example.administrator.yidiankuang.view.CollectActivity;
import com.example.administrator.yidiankuang.view.DiscoverFragment;
import com.example.administrator.yidiankuang.view.MainActivity;
import com.example.administrator.yidiankuang.view.NewsDetailsActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.Duration;

/** The Discover tab's news: flash list, article, comments, likes, collection and sharing. */
public class DiscoverTest extends AppTest {

    /**
     * Reads from the server's store each time, so counts changed by a test (likes, reads) are seen
     * at their current value.
     */
    private static JsonObject article(int id) {
        return server.store().find("news", "id", id);
    }

    /**
     * The article id goes in the intent extra article_id; the screen is ready once its title is
     * non-empty.
     */
    private NewsDetailsActivity open(int articleId) {
        NewsDetailsActivity activity = Robolectric.buildActivity(NewsDetailsActivity.class,
                new Intent().putExtra("article_id", articleId)).setup().get();
        waitFor("the article", () -> !text(activity, R.id.tv_title).isEmpty());
        return activity;
    }

    private static RecyclerView comments(NewsDetailsActivity activity) {
        return activity.findViewById(R.id.rv_comment);
    }

    /** Writes in the comment popup the button opened and sends it. */
    private static void send(NewsDetailsActivity activity, String comment) {
        // The popup is the latest one the application shadow saw, so the tap that opened it must
        // be the last popup-opening action.
        SlideFromBottomInputPopup popup = (SlideFromBottomInputPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((TextView) popup.getContentView().findViewById(R.id.ed_input)).setText(comment);
        popup.getContentView().findViewById(R.id.btn_send).performClick();
        // The popup must close on send even when the comment is empty and refused.
        assertFalse(popup.isShowing());
    }

    @Test
    public void theFlashListPagesThroughTheNewsAndARowOpensTheArticle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_discover);
        // Idling the main looper lets the Discover fragment and its title views get laid out
        // before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        views(main.getWindow().getDecorView(), ClipPagerTitleView.class).stream()
                .filter(title -> "快讯".equals(title.getText())).findFirst().get().performClick();
        waitFor("the flash page", () -> main.findViewById(R.id.flash_recyclertop) != null);
        RecyclerView list = main.findViewById(R.id.flash_recyclertop);
        // The refresh layout sits three parents above the list.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent().getParent().getParent();
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        // A failed refresh leaves load-more on.
        server.on(path(AdressUtil.getNewsList), exchange -> server.fail("拒绝"));
        assertTrue(refresh.autoRefresh());
        waitForToast("拒绝");
        server.reset();
        assertTrue(refresh.autoLoadmore());
        // Load-more after the failed refresh brings page 2: 10 + 3 = 13 rows.
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 13);
        assertTrue(refresh.autoLoadmore());
        // Past the last page the server refuses (its toast is utilcode's own view).
        waitForToast("没有更多数据了");
        // Once the server has refused past the last page, load-more no longer starts, and the
        // count stays at 13.
        assertFalse(refresh.autoLoadmore());
        assertEquals(13, list.getAdapter().getItemCount());

        // Newest first: article 13 heads the list, article 12 is the second row.
        View row = row(list, 1);
        assertEquals(article(12).get("title").getAsString(), text(row, R.id.flashitem_name));
        assertEquals("浏览： " + article(12).get("read_num").getAsInt(), text(row, R.id.flashitem_see));
        // The update date is shown as year.month.day followed by 更新.
        assertEquals("2024.11.12更新", text(row, R.id.flashitem_update));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The tapped row passes its article's id in the same article_id extra that open uses.
        assertEquals(12, opened.getIntExtra("article_id", 0));

        // A new view of the tab shows its pages again, the news from the first page.
        newView(main, DiscoverFragment.class);
        waitFor("the flash page in the new view", () -> main.findViewById(R.id.flash_recyclertop) != null
                && ((RecyclerView) main.findViewById(R.id.flash_recyclertop)).getAdapter().getItemCount() == 10);
    }

    @Test
    public void theArticleShowsItsDetailsContentAndComments() throws Exception {
        int read = article(13).get("read_num").getAsInt();
        NewsDetailsActivity activity = open(13);
        assertEquals(article(13).get("title").getAsString(), text(activity, R.id.tv_title));
        // The read count shows one more than the stored value read before opening, so opening the
        // article counts as a read.
        assertEquals("浏览：" + (read + 1) + "     2024.11.13更新", text(activity, R.id.tv_see));

        // The article page asks the "Android" interface for the article's HTML.
        android.webkit.WebView web = views(activity.getWindow().getDecorView(), android.webkit.WebView.class).get(0);
        assertEquals("file:///android_asset/newsPager.html", shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("Android");
        // The bridge is reached by reflection; setAccessible lets the call go through even if the
        // bridge's class is not public.
        Method content = bridge.getClass().getMethod("getAndroidContent");
        content.setAccessible(true);
        // getAndroidContent must return the stored article content unchanged.
        assertEquals(article(13).get("content").getAsString(), content.invoke(bridge));

        waitFor("the comments", () -> comments(activity).getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_comment).getVisibility());
        View comment = row(comments(activity), 0);
        assertEquals("算力小白", text(comment, R.id.tv_name));
        // tv_size shows the comment's reply count, and the reply list under it has that many rows.
        assertEquals("1", text(comment, R.id.tv_size));
        RecyclerView replies = comment.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, comment.findViewById(R.id.fl_view).getVisibility());
        assertEquals(1, replies.getAdapter().getItemCount());
        RecyclerView recommended = activity.findViewById(R.id.rv_recommend);
        waitFor("more news", () -> recommended.getAdapter().getItemCount() == 10);
    }

    @Test
    public void aPostedCommentAppearsAndAnEmptyOneIsRefused() {
        signIn();
        NewsDetailsActivity activity = open(12);
        waitFor("the comments", () -> comments(activity).getAdapter().getItemCount() == 1);

        click(activity, R.id.tv_show_comment);
        send(activity, "");
        waitForToast("请输入评论文本");
        // The empty comment never reaches the store: article 12 still has one comment.
        assertEquals(1, server.store().findAll("news_comments", "article_id", 12).size());

        click(activity, R.id.tv_show_comment);
        send(activity, "收益不错");
        waitFor("the new comment", () -> comments(activity).getAdapter().getItemCount() == 2);
        // The new comment heads the list, under the signed-in user's name.
        View newest = row(comments(activity), 0);
        assertEquals("收益不错", text(newest, R.id.tv_content));
        assertEquals("矿工小明", text(newest, R.id.tv_name));
    }

    @Test
    public void aReplyGoesUnderTheCommentItAnswers() {
        signIn();
        NewsDetailsActivity activity = open(12);
        waitFor("the comments", () -> comments(activity).getAdapter().getItemCount() == 1);
        row(comments(activity), 0).performClick();
        send(activity, "同意");
        // The reply raises the answered comment's reply count to 1, and the list keeps one
        // top-level row.
        waitFor("the reply", () -> "1".equals(text(row(comments(activity), 0), R.id.tv_size)));
        assertEquals(1, comments(activity).getAdapter().getItemCount());
    }

    @Test
    public void aLikeCountsOnce() {
        signIn();
        int likes = article(13).get("zan_num").getAsInt();
        NewsDetailsActivity activity = open(13);
        click(activity, R.id.iv_zan);
        waitForToast("点赞成功");
        // A successful like marks the icon selected.
        assertTrue(activity.findViewById(R.id.iv_zan).isSelected());
        click(activity, R.id.iv_zan);
        // A second tap on the already selected icon gets a different toast, 你已成功点赞了, from the one
        // the server gives on a repeat like.
        waitForToast("你已成功点赞了");

        // Opened again, the article is liked already: the server refuses a second like.
        NewsDetailsActivity again = open(13);
        click(again, R.id.iv_zan);
        waitForToast("您已经点过赞了");
        // A fresh screen does not start liked, so the tap reaches the server, which refuses it;
        // the icon stays unselected and the stored count has risen by only one.
        assertFalse(again.findViewById(R.id.iv_zan).isSelected());
        assertEquals(likes + 1, article(13).get("zan_num").getAsInt());

        // A like on a comment counts once too.
        waitFor("the comments", () -> comments(again).getAdapter().getItemCount() == 1);
        row(comments(again), 0).findViewById(R.id.tv_zan).performClick();
        // The comment's like count reaches 4 after one tap; the second tap is refused and the
        // stored zan_num stays 4.
        waitFor("the comment's like", () -> "4".equals(text(row(comments(again), 0), R.id.tv_zan)));
        row(comments(again), 0).findViewById(R.id.tv_zan).performClick();
        waitForToast("您已经点过赞了");
        assertEquals(4, server.store().find("news_comments", "comment_id", 1).get("zan_num").getAsInt());
    }

    @Test
    public void collectPutsTheArticleInMyCollectionAndUncollectTakesItOut() {
        signIn();
        NewsDetailsActivity activity = open(11);
        assertFalse(activity.findViewById(R.id.iv_shou).isSelected());
        click(activity, R.id.iv_shou);
        waitForToast("收藏成功");
        assertTrue(activity.findViewById(R.id.iv_shou).isSelected());
        click(open(12), R.id.iv_shou);
        waitForToast("收藏成功");

        CollectActivity collected = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView list = collected.findViewById(R.id.contract_recycler);
        // Both collected articles are listed; row 1 is article 11, collected first, so the newer
        // one heads the list.
        waitFor("my collection", () -> list.getAdapter().getItemCount() == 2);
        // A load-more past the end leaves the page count above 1.
        assertTrue(((SmartRefreshLayout) collected.findViewById(R.id.contract_fresh)).autoLoadmore());
        waitForToast("没有更多数据了");
        View row = row(list, 1);
        assertEquals(article(11).get("title").getAsString(), text(row, R.id.flashitem_name));
        row.performClick();
        // The row opens the article for a result, which the collection screen uses to decide
        // whether to reload.
        Intent opened = shadowOf(collected).getNextStartedActivityForResult().intent;
        assertEquals(11, opened.getIntExtra("article_id", 0));

        // Opened from the collection, the article shows as collected; uncollecting it there
        // reloads the collection.
        NewsDetailsActivity fromList = Robolectric.buildActivity(NewsDetailsActivity.class, opened).setup().get();
        waitFor("the collected mark", () -> fromList.findViewById(R.id.iv_shou).isSelected());
        click(fromList, R.id.iv_shou);
        waitForToast("取消收藏成功");
        assertFalse(fromList.findViewById(R.id.iv_shou).isSelected());
        // Feeding the article screen's result code back to the collection makes it reload, after
        // which only article 12 remains.
        shadowOf(collected).receiveResult(opened, shadowOf(fromList).getResultCode(), null);
        waitFor("the other article alone", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(article(12).get("title").getAsString(), text(row(list, 0), R.id.flashitem_name));
    }

    @Test
    public void sharingReachesTheShareService() {
        NewsDetailsActivity activity = open(13);
        click(activity, R.id.iv_share_wx);
        // With no share client installed, each share button reports that instead of sharing.
        waitForToast("未安装微信客户端");
        click(activity, R.id.iv_share_sina);
        waitForToast("未安装微博客户端");
    }

    @Test
    public void newsRefusalsWithoutDataAndANetworkErrorReachTheCaller() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare Activity and its own progress HUD are enough for the controller, with no news
        // screen behind it.
        DiscoverController controller = new DiscoverController(activity, new SVProgressHUD(activity));
        server.on(path(AdressUtil.getNewsList), exchange -> server.fail("新闻维护中"));
        server.on(path(AdressUtil.getNewsCommentList), exchange -> server.fail("评论维护中"));
        server.on(path(AdressUtil.postMyArticle), exchange -> server.fail("收藏维护中"));
        Answer news = new Answer(), comments = new Answer(), collected = new Answer(), comment = new Answer();
        controller.getNewsList(news, 1);
        waitForToastShown("新闻维护中");
        controller.getNewsCommentList(comments, 1, 1, "token", "1");
        waitForToastShown("评论维护中");
        controller.postMyArticle(collected, 1, "token", "1");
        waitForToastShown("收藏维护中");
        // Each refusal without data reaches its callback's failure side exactly once.
        assertEquals("1 1 1", news.failures + " " + comments.failures + " " + collected.failures);

        down(AdressUtil.postComment);
        controller.postComment(comment, 1, "token", "1", "好文章");
        waitForToast("网络错误！");
        // After the network error the 评论中 progress HUD is no longer shown, and neither callback
        // count moves.
        assertFalse(hudShows(activity, "评论中"));
        assertEquals(0, comment.successes + comment.failures);
    }
}
