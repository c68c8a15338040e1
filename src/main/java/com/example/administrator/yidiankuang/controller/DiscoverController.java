/*
 * Routes news, comment, like and article requests to one DiscoverModel built in the constructor
 * from the Context and progress HUD. Every method passes its arguments through unchanged and in
 * the same order. The list and detail reads take CommonInterface1 callbacks and the posting
 * methods take CommonInterface. postMyArticle is the exception: it takes CommonInterface1 and a
 * page, like the reads.
 */
package com.example.administrator.yidiankuang.controller;

import android.content.Context;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.administrator.yidiankuang.model.DiscoverModel;
import com.example.administrator.yidiankuang.myinterface.CommonInterface;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;

public class DiscoverController {
    private Context context;
    private DiscoverModel model;

    /**
     * The SVProgressHUD is handed to the model only; the controller keeps no reference to it.
     */
    public DiscoverController(Context context, SVProgressHUD svProgressHUD) {
        this.context = context;
        model = new DiscoverModel(context, svProgressHUD);
    }

    public void getNewsDetails(CommonInterface1 commonInterface1, int article_id, String access_token, String userId) {
        model.getNewsDetails(commonInterface1, article_id, access_token, userId);
    }

    /**
     * getNewsList takes only a page, with no token or userId, unlike the other calls here.
     */
    public void getNewsList(CommonInterface1 commonInterface1, int page) {
        model.getNewsList(commonInterface1, page);
    }

    public void getNewsCommentList(CommonInterface1 commonInterface1, int page, int article_id, String access_token, String userId) {
        model.getNewsCommentList(commonInterface1, page, article_id, access_token, userId);
    }

    public void postComment(CommonInterface commonInterface, int article_id, String access_token, String userId, String content) {
        model.postComment(commonInterface, article_id, access_token, userId, content);
    }

    /**
     * postComment2 adds reply_id after article_id; otherwise its arguments match postComment.
     */
    public void postComment2(CommonInterface commonInterface, int article_id, int reply_id, String access_token, String userId, String content) {
        model.postComment2(commonInterface, article_id, reply_id, access_token, userId, content);
    }

    public void postDianZan(CommonInterface commonInterface, int article_id, String access_token, String userId) {
        model.postDianZan(commonInterface, article_id, access_token, userId);
    }

    /**
     * postDianZan2 takes a comment_id where postDianZan takes an article_id.
     */
    public void postDianZan2(CommonInterface commonInterface, int comment_id, String access_token, String userId) {
        model.postDianZan2(commonInterface, comment_id, access_token, userId);
    }

    public void postArticle(CommonInterface commonInterface, int article_id, String access_token, String userId) {
        model.postArticle(commonInterface, article_id, access_token, userId);
    }

    public void postUnArticle(CommonInterface commonInterface, int article_id, String access_token, String userId) {
        model.postUnArticle(commonInterface, article_id, access_token, userId);
    }

    /**
     * Despite the post prefix, this takes a page and a CommonInterface1 callback, like the list
     * reads.
     */
    public void postMyArticle(CommonInterface1 commonInterface1, int page, String access_token, String userId) {
        model.postMyArticle(commonInterface1, page, access_token, userId);
    }
}
