/*
 * Serves the news paths from the Store's in-memory tables: a paged list sorted by create_time with
 * the newest first, an article view that adds one to read_num on each call, comment threads, new
 * comments and replies, likes, and collections. Handlers that change data first look up the user
 * with server.user and answer loginAgain when there is none; index, detail and getComment also
 * work without a user. Every paged answer goes through page(), which treats a page number below 1
 * as the first page. listAnswer turns an empty page past the first into a refusal that still
 * carries the empty list. comment2 files a reply to a reply under the comment that reply answers,
 * and getComment shows under each top comment only its direct replies. Likes and collections check
 * for an existing row for the same user and target before adding one, and the counts are kept on
 * the article and comment records themselves.
 */
package server;

import static server.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The server stand-in's paths for news flash, articles, comments, likes and collection (issue 9).
 * Seeded from data/news.json: table news (id, title, thumb, content, read_num, zan_num,
 * create_time, update_time) and table news_comments (comment_id, article_id, parent_id (0 for a
 * comment on the article, else the comment it replies to), user_id, nickname, head_pic, content,
 * zan_num, add_time). What users do is kept in news_zans (user_id, article_id), news_comment_zans
 * (user_id, comment_id) and news_collects (user_id, article_id, add_time).
 */
public class NewsApi implements Area {
    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.store().seed("news.json");
        server.on("/api/news/index", this::index);
        server.on("/api/news/detail", this::detail);
        server.on("/api/news/getComment", this::getComment);
        server.on("/api/news/comment", this::comment);
        server.on("/api/news/comment2", this::comment2);
        server.on("/api/news/dianZan", this::dianZan);
        server.on("/api/news/dianZan2", this::dianZan2);
        server.on("/api/user/scArticle", this::collect);
        server.on("/api/user/unscArticle", this::uncollect);
        server.on("/api/user/myArticle", this::myArticle);
    }

    private static String now() {
        return Store.time(System.currentTimeMillis() / 1000);
    }

    /** The records of one page (1-based), none past the end. */
    private static List<JsonObject> page(List<JsonObject> all, int page, int size) {
        int from = Math.max(page - 1, 0) * size;
        return from >= all.size() ? new ArrayList<JsonObject>() : all.subList(from, Math.min(from + size, all.size()));
    }

    /**
     * A page of records as {"list": [...]}. A page past the end (after the first) is a refusal
     * that still carries the empty list, which the lists take as "no more data".
     */
    private Object listAnswer(List<JsonObject> rows, int page) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) list.add(row);
        JsonObject data = new JsonObject();
        data.add("list", list);
        if (rows.isEmpty() && page > 1) {
            JsonObject refusal = server.fail("没有更多数据了");
            refusal.add("data", data);
            return refusal;
        }
        return server.ok("获取成功", data);
    }

    private JsonObject article(Exchange exchange) {
        return server.store().find("news", "id", exchange.intParam("article_id", 0));
    }

    private static JsonObject row(JsonObject article, String... fields) {
        JsonObject row = new JsonObject();
        for (String field : fields) row.add(field, article.get(field));
        return row;
    }

    /** The news, newest first, pageSize to a page. */
    private Object index(Exchange exchange) {
        List<JsonObject> all = new ArrayList<>(server.store().table("news"));
        all.sort(Comparator.comparing((JsonObject article) -> article.get("create_time").getAsString()).reversed());
        int page = exchange.intParam("pageIndex", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject article : page(all, page, exchange.intParam("pageSize", 10))) {
            rows.add(row(article, "id", "title", "thumb", "read_num", "zan_num", "create_time"));
        }
        return listAnswer(rows, page);
    }

    /** One article; every reading counts, and is_collect tells whether the asking user collected it. */
    private Object detail(Exchange exchange) {
        JsonObject article = article(exchange);
        if (article == null) return server.fail("文章不存在");
        article.addProperty("read_num", article.get("read_num").getAsInt() + 1);
        JsonObject user = server.user(exchange);
        JsonObject data = row(article, "id", "title", "content", "read_num", "zan_num", "update_time");
        data.addProperty("is_collect", user != null && collected(user, article) != null ? 1 : 0);
        return server.ok("获取成功", data);
    }

    private JsonObject collected(JsonObject user, JsonObject article) {
        for (JsonObject collect : server.store().findAll("news_collects", "user_id", user.get("user_id").getAsInt())) {
            if (collect.get("article_id").getAsInt() == article.get("id").getAsInt()) return collect;
        }
        return null;
    }

    private static JsonObject commentRow(JsonObject comment) {
        return row(comment, "comment_id", "nickname", "head_pic", "content", "zan_num", "add_time");
    }

    /**
     * The article's comments, newest first, limit to a page; each with its replies (oldest first)
     * under child and their number in count_comment.
     */
    private Object getComment(Exchange exchange) {
        JsonObject article = article(exchange);
        if (article == null) return server.fail("文章不存在");
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject comment : server.store().findAll("news_comments", "article_id", article.get("id").getAsInt())) {
            if (comment.get("parent_id").getAsInt() == 0) top.add(comment);
        }
        Collections.reverse(top);
        JsonArray list = new JsonArray();
        for (JsonObject comment : page(top, exchange.intParam("page", 1), exchange.intParam("limit", 10))) {
            JsonObject row = commentRow(comment);
            JsonArray child = new JsonArray();
            for (JsonObject reply : server.store().findAll("news_comments", "parent_id", comment.get("comment_id").getAsInt())) {
                JsonObject replyRow = commentRow(reply);
                replyRow.addProperty("count_comment", 0);
                replyRow.add("child", new JsonArray());
                child.add(replyRow);
            }
            row.addProperty("count_comment", child.size());
            row.add("child", child);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return server.ok("获取成功", data);
    }

    private Object addComment(JsonObject user, JsonObject article, int parentId, String content) {
        JsonObject comment = new JsonObject();
        comment.addProperty("article_id", article.get("id").getAsInt());
        comment.addProperty("parent_id", parentId);
        comment.addProperty("user_id", user.get("user_id").getAsInt());
        comment.addProperty("nickname", text(user, "nickname"));
        comment.addProperty("head_pic", text(user, "head_pic"));
        comment.addProperty("content", content.trim());
        comment.addProperty("zan_num", 0);
        comment.addProperty("add_time", now());
        server.store().insert("news_comments", "comment_id", comment);
        return server.ok("评论成功", null);
    }

    private Object comment(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        JsonObject article = article(exchange);
        if (article == null) return server.fail("文章不存在");
        String content = exchange.param("content");
        if (content == null || content.trim().isEmpty()) return server.fail("评论内容不能为空");
        return addComment(user, article, 0, content);
    }

    /** A reply to a comment; a reply to a reply goes under the comment that one answers. */
    private Object comment2(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        JsonObject article = article(exchange);
        if (article == null) return server.fail("文章不存在");
        JsonObject target = server.store().find("news_comments", "comment_id", exchange.intParam("comment_id", 0));
        if (target == null || target.get("article_id").getAsInt() != article.get("id").getAsInt()) {
            return server.fail("评论不存在");
        }
        String content = exchange.param("content");
        if (content == null || content.trim().isEmpty()) return server.fail("评论内容不能为空");
        int parentId = target.get("parent_id").getAsInt();
        return addComment(user, article, parentId == 0 ? target.get("comment_id").getAsInt() : parentId, content);
    }

    /**
     * Counts the user's like once: a record of (user, what) in the table, refused when there is one.
     */
    private boolean likeOnce(String table, String field, JsonObject user, int id) {
        for (JsonObject like : server.store().findAll(table, "user_id", user.get("user_id").getAsInt())) {
            if (like.get(field).getAsInt() == id) return false;
        }
        JsonObject like = new JsonObject();
        like.addProperty("user_id", user.get("user_id").getAsInt());
        like.addProperty(field, id);
        server.store().table(table).add(like);
        return true;
    }

    private Object dianZan(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        JsonObject article = article(exchange);
        if (article == null) return server.fail("文章不存在");
        if (!likeOnce("news_zans", "article_id", user, article.get("id").getAsInt())) return server.fail("您已经点过赞了");
        article.addProperty("zan_num", article.get("zan_num").getAsInt() + 1);
        return server.ok("点赞成功", null);
    }

    private Object dianZan2(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        JsonObject comment = server.store().find("news_comments", "comment_id", exchange.intParam("comment_id", 0));
        if (comment == null) return server.fail("评论不存在");
        if (!likeOnce("news_comment_zans", "comment_id", user, comment.get("comment_id").getAsInt())) return server.fail("您已经点过赞了");
        comment.addProperty("zan_num", comment.get("zan_num").getAsInt() + 1);
        return server.ok("点赞成功", null);
    }

    private Object collect(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        JsonObject article = article(exchange);
        if (article == null) return server.fail("文章不存在");
        if (collected(user, article) != null) return server.fail("您已收藏过该文章");
        JsonObject collect = new JsonObject();
        collect.addProperty("user_id", user.get("user_id").getAsInt());
        collect.addProperty("article_id", article.get("id").getAsInt());
        collect.addProperty("add_time", now());
        server.store().table("news_collects").add(collect);
        return server.ok("收藏成功", null);
    }

    private Object uncollect(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        JsonObject article = article(exchange);
        if (article == null) return server.fail("文章不存在");
        JsonObject collect = collected(user, article);
        if (collect == null) return server.fail("您未收藏该文章");
        server.store().table("news_collects").remove(collect);
        return server.ok("取消收藏成功", null);
    }

    /** The user's collected articles, the latest collected first, limit to a page. */
    private Object myArticle(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        List<JsonObject> collects = new ArrayList<>(server.store().findAll("news_collects", "user_id", user.get("user_id").getAsInt()));
        Collections.reverse(collects);
        int page = exchange.intParam("page", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject collect : page(collects, page, exchange.intParam("limit", 10))) {
            JsonObject article = server.store().find("news", "id", collect.get("article_id").getAsInt());
            JsonObject row = row(article, "title", "thumb", "read_num", "zan_num", "update_time");
            row.addProperty("article_id", article.get("id").getAsInt());
            rows.add(row);
        }
        return listAnswer(rows, page);
    }
}
