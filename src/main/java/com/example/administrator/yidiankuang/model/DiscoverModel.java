/*
 * Wraps each discover-section request in an OkGo POST and routes the parsed reply to a caller
 * callback. The read methods (article detail, news list, comment list, collected articles) pass
 * data straight to a CommonInterface1. The comment and collection reads substitute an empty list
 * when a status-1 reply carries no data. The write methods (comment, second comment, like, second
 * like, collect, uncollect) take a CommonInterface. They hold their callback until the shared HUD
 * finishes dismissing, by setting its dismiss listener before calling dismiss. All methods except
 * getNewsList send the user token and id as headers.
 */
package com.example.administrator.yidiankuang.model;

import android.content.Context;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bigkoo.svprogresshud.listener.OnDismissListener;
import com.blankj.utilcode.util.ToastUtils;
import com.example.administrator.yidiankuang.MyApplication;
import com.example.administrator.yidiankuang.bean.CommonBean;
import com.example.administrator.yidiankuang.bean.discover.MyCollectJson;
import com.example.administrator.yidiankuang.bean.discover.NewsCommentJson;
import com.example.administrator.yidiankuang.bean.discover.NewsDetailJson;
import com.example.administrator.yidiankuang.bean.discover.NewsListJson;
import com.example.administrator.yidiankuang.myinterface.CommonInterface;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.AdressUtil;
import com.example.administrator.yidiankuang.util.JsonCallback;
import com.example.administrator.yidiankuang.util.ToastFactory;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * Network calls for the discover section. The post actions share one SVProgressHUD passed in by
 * the caller: each one shows it before sending and dismisses it in onSuccess, or in onError on a
 * network error.
 */
public class DiscoverModel {
    private Context context;
    /**
     * One HUD instance is shared by all post actions, and it holds a single dismiss listener. A
     * second post started before the first finishes replaces the first one's listener, so one post
     * should finish before the next begins.
     */
    private SVProgressHUD svProgressHUD;

    public DiscoverModel(Context context,SVProgressHUD svProgressHUD) {
        this.context = context;
        this.svProgressHUD = svProgressHUD;
    }

    /**
     * The whole NewsDetailJson body goes to the callback in both branches, so callers read
     * getData() themselves. With no onError override, a transport failure gives no callback.
     */
    public void getNewsDetails(CommonInterface1 dataInterface, int articleId, String token, String userId){
        OkGo.<NewsDetailJson>post( AdressUtil.getNewsDetails)
                .headers("x-access-user-token", token)
                .headers("x-access-user-id", userId)
                .params("article_id", articleId)
                .execute(new JsonCallback<NewsDetailJson>(NewsDetailJson.class) {
                    @Override
                    public void onSuccess(Response<NewsDetailJson> response) {
                        try {
                            if(response.body().getStatus() ==1){
                                // Status 1 passes the body itself, not getData().
                                dataInterface.sucess(response.body());
                            }else{
                                dataInterface.failed(response.body());
                                // This toast goes through ToastFactory on the application
                                // instance, while the list methods use ToastUtils.
                                ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow(response.body().getMessage(), Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            // A null body, or a throw from the caller's handler, ends here with
                            // only a stack trace.
                            e.printStackTrace();}
                    }
                });
    }
    /**
     * The only request here without user headers. It pages with pageSize and pageIndex, at 10
     * items per page, instead of the page and limit names the other lists use.
     */
    public void getNewsList(CommonInterface1 dataInterface,int pageIndex){
        OkGo.<NewsListJson>post( AdressUtil.getNewsList)
                .params("pageSize", 10)
                .params("pageIndex",pageIndex)
                .execute(new JsonCallback<NewsListJson>(NewsListJson.class) {
                    @Override
                    public void onSuccess(Response<NewsListJson> response) {
                        try {
                          if(response.body().getStatus() ==1){
                              // Unlike the comment and collection lists, a status-1 reply with
                              // null data is not replaced by an empty list. getList() throws, the
                              // catch prints the exception, and the caller gets no callback.
                              dataInterface.sucess(response.body().getData().getList());
                          }else{
                              // On refusal, null data sends failed(null); otherwise the list goes
                              // to failed before the toast.
                              dataInterface.failed(response.body().getData() == null ? null : response.body().getData().getList());
                              ToastUtils.showShort(response.body().getMessage());
                          }
                        } catch (Exception e) {
                            e.printStackTrace();}
                    }
                    // A transport failure reports failed(null), the same value a refusal with null
                    // data sends, so null alone doesn't separate the two cases.
                    @Override
                    public void onError(Response<NewsListJson> response) {
                        super.onError(response);
                        try {
                            dataInterface.failed(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Comments for one article, chosen by articleId, are paged by page and limit at 10 per page.
     */
    public void getNewsCommentList(CommonInterface1 dataInterface,int page,int articleId,String token, String userId){
        OkGo.<NewsCommentJson>post( AdressUtil.getNewsCommentList)
                .headers("x-access-user-token", token)
                .headers("x-access-user-id", userId)
                .params("article_id", articleId)
                .params("page",page)
                .params("limit",10)
                .execute(new JsonCallback<NewsCommentJson>(NewsCommentJson.class) {
                    @Override
                    public void onSuccess(Response<NewsCommentJson> response) {
                        try {
                            // The data is read once before the status check so both branches can
                            // test it for null.
                            NewsCommentJson.DataBean commentData = response.body().getData();
                            if(response.body().getStatus() ==1){
                               // A successful reply with no data becomes an empty list, so the
                               // caller can treat no comments like an ordinary empty page instead
                               // of a null.
                               if(commentData==null){
                                   dataInterface.sucess(new ArrayList<>());
                               }else{
                                   dataInterface.sucess(commentData.getList());
                               }
                            }else{
                                // On refusal the list, or null, goes to failed before the toast.
                                dataInterface.failed(commentData == null ? null : commentData.getList());
                                ToastUtils.showShort(response.body().getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();}
                    }
                    // A transport failure gives failed(null), as in getNewsList.
                    @Override
                    public void onError(Response<NewsCommentJson> response) {
                        super.onError(response);
                        try {
                            dataInterface.failed(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * A paged read of 10 items per page, parsed into MyCollectJson, that follows the same
     * null-to-empty-list rule as getNewsCommentList.
     */
    public void postMyArticle(CommonInterface1 dataInterface,int page,String token, String userId){
        OkGo.<MyCollectJson>post( AdressUtil.postMyArticle)
                .headers("x-access-user-token", token)
                .headers("x-access-user-id", userId)
                .params("page",page)
                .params("limit",10)
                .execute(new JsonCallback<MyCollectJson>(MyCollectJson.class) {
                    @Override
                    public void onSuccess(Response<MyCollectJson> response) {
                        try {
                            // Read before the status check so both branches can null-test it.
                            MyCollectJson.DataBean data = response.body().getData();
                            if(response.body().getStatus() ==1){
                                // Status 1 with null data yields an empty list, as in the comment
                                // list.
                                if(data==null){
                                    dataInterface.sucess(new ArrayList<>());
                                }else{
                                    dataInterface.sucess(data.getList());
                                }

                            }else{
                                dataInterface.failed(data == null ? null : data.getList());
                                ToastUtils.showShort(response.body().getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();}
                    }
                    // A transport failure gives failed(null), matching the read methods above.
                    @Override
                    public void onError(Response<MyCollectJson> response) {
                        super.onError(response);
                        try {
                            dataInterface.failed(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * The HUD is shown before the request, so it is on screen while the POST is in flight; the
     * article id and comment text go as form parameters.
     */
    public void postComment(CommonInterface dataInterface, int articleId, String token, String userId, String comment){
        svProgressHUD.showWithStatus("评论中");
        OkGo.<CommonBean>post( AdressUtil.postComment)
                .headers("x-access-user-token", token)
                .headers("x-access-user-id", userId)
                .params("article_id", articleId)
                .params("content",comment)
                .execute(new JsonCallback<CommonBean>(CommonBean.class) {
                    @Override
                    public void onSuccess(final Response<CommonBean> response) {
                        try {
                            // The listener is installed before dismiss, so the status check and
                            // callback run only from onDismiss. The response is captured as final
                            // so the anonymous listener can use it.
                            svProgressHUD.setOnDismissListener(new OnDismissListener() {
                                @Override
                                public void onDismiss(SVProgressHUD hud) throws Exception {
                                    if(response.body().getStatus() ==1){
                                        dataInterface.sucess(response.body());
                                    }else{
                                        dataInterface.failed(response.body());
                                        // A refusal toasts the server message after failed runs,
                                        // both from inside the dismiss listener.
                                        ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow(response.body().getMessage(), Toast.LENGTH_SHORT);
                                    }
                                }
                            });
                            // Dismissing after the listener is set is what delivers the result;
                            // reversing the two would risk the HUD closing before the listener is
                            // in place.
                            svProgressHUD.dismiss();
                        } catch (Exception e) {
                            // Only failures while setting the listener or dismissing land here,
                            // because the result check itself lives in onDismiss.
                            e.printStackTrace();}
                    }
                    @Override
                    public void onError(Response<CommonBean> response) {
                        super.onError(response);
                        // Clearing the listener first stops a listener left from an earlier
                        // successful post from firing again with that old response when this
                        // dismiss closes the HUD.
                        svProgressHUD.setOnDismissListener(null);
                        // dismiss still runs after the listener is cleared, so the HUD doesn't
                        // stay on screen after the failure.
                        svProgressHUD.dismiss();
                        // On a transport failure the caller is never called, and the user sees
                        // only this fixed network-error toast.
                        ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow("网络错误！", Toast.LENGTH_SHORT);
                    }
                });
    }

    /**
     * Same flow as postComment, adding comment_id alongside article_id and the content.
     */
    public void postComment2(CommonInterface dataInterface, int articleId, int commentId,String token, String userId, String comment){
        svProgressHUD.showWithStatus("评论中");
        OkGo.<CommonBean>post( AdressUtil.postComment2)
                .headers("x-access-user-token", token)
                .headers("x-access-user-id", userId)
                .params("article_id", articleId)
                .params("comment_id",commentId)
                .params("content",comment)
                .execute(new JsonCallback<CommonBean>(CommonBean.class) {
                    @Override
                    public void onSuccess(final Response<CommonBean> response) {
                        try {

                            // The listener is set before dismiss, as in postComment, so the
                            // callback waits for the HUD to close.
                            svProgressHUD.setOnDismissListener(new OnDismissListener() {
                                @Override
                                public void onDismiss(SVProgressHUD hud) throws Exception {
                                    if(response.body().getStatus() ==1){
                                        dataInterface.sucess( response.body());
                                    }else{
                                        dataInterface.failed( response.body());
                                        ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow(response.body().getMessage(), Toast.LENGTH_SHORT);
                                    }
                                }
                            });
                            svProgressHUD.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();}
                    }
                    @Override
                    public void onError(Response<CommonBean> response) {
                        super.onError(response);
                        // Drops any earlier listener before dismissing, as postComment does.
                        svProgressHUD.setOnDismissListener(null);
                        svProgressHUD.dismiss();
                        ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow("网络错误！", Toast.LENGTH_SHORT);
                    }
                });
    }
    /**
     * Same HUD-then-callback flow as postComment, sending only article_id.
     */
    public void postDianZan(CommonInterface dataInterface,int articleId,String token, String userId){
        svProgressHUD.showWithStatus("点赞中");
        OkGo.<CommonBean>post( AdressUtil.postDianZan)
                .headers("x-access-user-token", token)
                .headers("x-access-user-id", userId)
                .params("article_id", articleId)
                .execute(new JsonCallback<CommonBean>(CommonBean.class) {
                    @Override
                    public void onSuccess(final Response<CommonBean> response) {
                        try {
                            // The result reaches the caller only from onDismiss, once the HUD
                            // closes.
                            svProgressHUD.setOnDismissListener(new OnDismissListener() {
                                @Override
                                public void onDismiss(SVProgressHUD hud) throws Exception {
                                    if(response.body().getStatus() ==1){
                                        dataInterface.sucess(response.body());
                                    }else{
                                        dataInterface.failed( response.body());
                                        ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow(response.body().getMessage(), Toast.LENGTH_SHORT);
                                    }
                                }
                            });
                            svProgressHUD.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();}
                    }
                    @Override
                    public void onError(Response<CommonBean> response) {
                        super.onError(response);
                        // Same listener reset as postComment's error path, so no stale listener
                        // fires.
                        svProgressHUD.setOnDismissListener(null);
                        svProgressHUD.dismiss();
                        ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow("网络错误！", Toast.LENGTH_SHORT);
                    }
                });
    }
    /**
     * Same flow as postDianZan, but keyed by comment_id alone with no article id.
     */
    public void postDianZan2(CommonInterface dataInterface,int commentId,String token, String userId){
        svProgressHUD.showWithStatus("点赞中");
        OkGo.<CommonBean>post( AdressUtil.postDianZan2)
                .headers("x-access-user-token", token)
                .headers("x-access-user-id", userId)
                .params("comment_id", commentId)
                .execute(new JsonCallback<CommonBean>(CommonBean.class) {
                    @Override
                    public void onSuccess(final Response<CommonBean> response) {
                        try {
                            // The callback again waits for the HUD's dismiss listener.
                            svProgressHUD.setOnDismissListener(new OnDismissListener() {
                                @Override
                                public void onDismiss(SVProgressHUD hud) throws Exception {
                                    if(response.body().getStatus() ==1){
                                        dataInterface.sucess(response.body());
                                    }else{
                                        dataInterface.failed( response.body());
                                        ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow(response.body().getMessage(), Toast.LENGTH_SHORT);
                                    }
                                }
                            });
                            svProgressHUD.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();}
                    }
                    @Override
                    public void onError(Response<CommonBean> response) {
                        super.onError(response);
                        // Clears the shared listener before dismissing, as the other post actions
                        // do.
                        svProgressHUD.setOnDismissListener(null);
                        svProgressHUD.dismiss();
                        ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow("网络错误！", Toast.LENGTH_SHORT);
                    }
                });
    }

    /**
     * Same HUD-then-callback flow, sending article_id to the collect address.
     */
    public void postArticle(CommonInterface dataInterface, int articleId,String token, String userId){
        svProgressHUD.showWithStatus("收藏中");
        OkGo.<CommonBean>post( AdressUtil.postArticle)
                .headers("x-access-user-token", token)
                .headers("x-access-user-id", userId)
                .params("article_id", articleId)
                .execute(new JsonCallback<CommonBean>(CommonBean.class) {
                    @Override
                    public void onSuccess(final Response<CommonBean> response) {
                        try {
                            // Result delivery is deferred to onDismiss, as in postComment.
                            svProgressHUD.setOnDismissListener(new OnDismissListener() {
                                @Override
                                public void onDismiss(SVProgressHUD hud) throws Exception {
                                    if(response.body().getStatus() ==1){
                                        dataInterface.sucess(response.body());
                                    }else{
                                        dataInterface.failed(response.body());
                                        ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow(response.body().getMessage(), Toast.LENGTH_SHORT);
                                    }
                                }
                            });
                            svProgressHUD.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();}
                    }
                    @Override
                    public void onError(Response<CommonBean> response) {
                        super.onError(response);
                        // The stale listener is cleared before dismiss on a transport failure.
                        svProgressHUD.setOnDismissListener(null);
                        svProgressHUD.dismiss();
                        ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow("网络错误！", Toast.LENGTH_SHORT);
                    }
                });
    }
    /**
     * Mirror of postArticle against the uncollect address, with its own HUD status text.
     */
    public void postUnArticle(CommonInterface dataInterface, int articleId,String token, String userId){
        svProgressHUD.showWithStatus("取消收藏中");
        OkGo.<CommonBean>post( AdressUtil.postUnArticle)
                .headers("x-access-user-token", token)
                .headers("x-access-user-id", userId)
                .params("article_id", articleId)
                .execute(new JsonCallback<CommonBean>(CommonBean.class) {
                    @Override
                    public void onSuccess(final Response<CommonBean> response) {
                        try {
                            // The callback runs from onDismiss after the HUD closes, like every
                            // post action here.
                            svProgressHUD.setOnDismissListener(new OnDismissListener() {
                                @Override
                                public void onDismiss(SVProgressHUD hud) throws Exception {
                                    if(response.body().getStatus() ==1){
                                        dataInterface.sucess(response.body());
                                    }else{
                                        dataInterface.failed(response.body());
                                        ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow(response.body().getMessage(), Toast.LENGTH_SHORT);
                                    }
                                }
                            });
                            svProgressHUD.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();}
                    }
                    @Override
                    public void onError(Response<CommonBean> response) {
                        super.onError(response);
                        // As in the other post actions, the listener is cleared so a previous
                        // success isn't reported again.
                        svProgressHUD.setOnDismissListener(null);
                        svProgressHUD.dismiss();
                        ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow("网络错误！", Toast.LENGTH_SHORT);
                    }
                });
    }

}
