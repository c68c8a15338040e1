/*
 * Shows one article, chosen by the "article_id" intent extra, together with a list of recommended
 * articles and a paged list of comments. initData starts three controller requests. The detail
 * callback stores the article body in newsContent and then loads a local HTML page, which reads
 * that body and reports its own height through the "Android" JavaScript bridge. The shared page
 * field drives comment paging: load-more raises it, posting a comment, reply or comment like
 * resets it to 1 and reloads, and a failed load rolls it back. One input popup serves both new
 * comments and replies, and inputType records which mode last set it up.
 */
package com.example.administrator.yidiankuang.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.CommonBean;
import com.example.administrator.yidiankuang.bean.discover.NewsCommentJson;
import com.example.administrator.yidiankuang.bean.discover.NewsDetailData;
import com.example.administrator.yidiankuang.bean.discover.NewsDetailJson;
import com.example.administrator.yidiankuang.bean.discover.NewsListData;
import com.example.administrator.yidiankuang.controller.DiscoverController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.BaseActivity;
import com.example.administrator.yidiankuang.util.BaseStartActivity;
import com.example.administrator.yidiankuang.util.DensityUtils;
import com.example.administrator.yidiankuang.util.ScreenUtils;
import com.example.administrator.yidiankuang.util.TimeDateUtils;
import com.example.administrator.yidiankuang.util.glide.GlideProxyHandler;
import com.example.administrator.yidiankuang.util.glide.GlideWith;
import com.example.administrator.yidiankuang.util.glide.GlideWithImpl;
import com.example.administrator.yidiankuang.util.pop.SlideFromBottomInputPopup;
import com.example.administrator.yidiankuang.util.webview.WebViewJavaScriptFunction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.lang.reflect.Proxy;
import java.util.List;

/**
 * 快讯详情
 */
public class NewsDetailsActivity extends BaseActivity {


    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refresh_view;
    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    /**
     * The selected state of iv_shou and iv_zan shows whether the article is collected or liked:
     * iv_shou is set from the detail response, and iv_zan only after a successful like.
     */
    @BindView(R.id.iv_shou)
    ImageView iv_shou;
    @BindView(R.id.iv_zan)
    ImageView iv_zan;

    private FlashAdapter adapterRecommend;
    private CommentAdapter commentAdapter;
    private SlideFromBottomInputPopup inputPopup;//输入view
    /**
     * True when the popup was last prepared for a new top-level comment, false when it was last
     * prepared for a reply. A change of mode clears the text box, so a draft written for one
     * target is not sent to the other.
     */
    private boolean inputType;
    private DiscoverController controller;
    /**
     * Article body from the detail response. It stays null until that callback runs, and the page
     * reads it through getAndroidContent.
     */
    private String newsContent;
    /**
     * Article id taken from the intent in initView, or 0 when the extra is absent. It is sent with
     * every article and comment request.
     */
    private int article_id;
    /**
     * One-based number of the comment page most recently requested. Page 1 replaces the list and
     * later pages append to it.
     */
    private int page = 1;//第一次


    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {
        initView();
        // Both gestures start disabled. getNewsCommentList turns load-more on once a page comes
        // back with items.
        refresh_view.setEnableRefresh(false);//禁用掉下拉刷新
        refresh_view.setEnableLoadmore(false);//禁用上滑加载
        refresh_view.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request is made. If the request fails, the failure
                // callback lowers it again, so a retry asks for the same page: 2 becomes 3, then
                // falls back to 2 on failure.
                page++;
                //上滑加载
                try {
                    getNewsCommentList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Runs after initView, because the request callbacks use the controller and the adapters
        // created there.
        initData();
    }

    public void initView() throws Exception {
        inputPopup = new SlideFromBottomInputPopup(this);
        controller = new DiscoverController(this, new SVProgressHUD(this));
        // Falls back to 0 when the caller passed no "article_id" extra.
        article_id = getIntent().getIntExtra("article_id", 0);
        //推荐
        rv_recommend.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                // Stops the list from scrolling by itself, so its parent does all the scrolling.
                return false;//禁用RecycleView的滑动事件
            }
        });
        adapterRecommend = new FlashAdapter(R.layout.flash_item);
        adapterRecommend.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens another instance of this screen for the tapped recommendation, passing its
                // id under the same extra key that initView reads.
                Intent intent = new Intent(NewsDetailsActivity.this, NewsDetailsActivity.class);
                intent.putExtra("article_id", ((NewsListData.ListBean) adapter.getItem(position)).getId());
                BaseStartActivity.startActivity(NewsDetailsActivity.this, intent);
            }
        });
        rv_recommend.setAdapter(adapterRecommend);


        //评论
        rv_comment.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁用RecycleView的滑动事件
            }
        });
        commentAdapter = new CommentAdapter(R.layout.item_comment);
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears a draft left from new-comment mode. A draft left from an earlier reply is
                // kept, even if that reply was meant for a different comment.
                if (inputType){
                    ((TextView) (inputPopup.getContentView().findViewById(R.id.ed_input))).setText("");//清空输入框
                }
                inputType = false;
                final NewsCommentJson.DataBean.ListBean data = (NewsCommentJson.DataBean.ListBean) adapter.getItem(position);//某条评论的详情
                ((TextView) (inputPopup.getContentView().findViewById(R.id.ed_input))).setHint("请输入对" + data.getNickname() + "的回复评论的内容");
                // The send listener is replaced on every tap, so a reply always goes to the
                // comment tapped last. Tapping tv_show_comment rebinds the same button for new
                // comments.
                inputPopup.getContentView().findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup closes before the text is checked. Empty text only shows a
                        // toast and posts nothing.
                        inputPopup.dismiss();
                        String content = ((TextView) (inputPopup.getContentView().findViewById(R.id.ed_input))).getText().toString();
                        if (TextUtils.isEmpty(content)) {
                            iToast.makeTextShow("请输入评论文本", Toast.LENGTH_SHORT);
                        } else {
                            // Posts a reply with the article id, the parent comment id, the token,
                            // the user id as a string and the text. On success it clears the box
                            // and reloads the comments from page 1.
                            controller.postComment2(new CommonInterface() {
                                @Override
                                public void sucess(CommonBean commonBean) throws Exception {
                                    ((TextView) (inputPopup.getContentView().findViewById(R.id.ed_input))).setText("");
                                    page = 1;
                                    getNewsCommentList();
                                }

                                // Nothing happens on failure, so the typed text stays in the box
                                // and can be sent again.
                                @Override
                                public void failed(CommonBean commonBean) throws Exception {

                                }
                            }, article_id, data.getComment_id(),token,user_id+"",content);
                        }
                    }
                });
                inputPopup.showPopupWindow();
            }
        });
        // Only tv_zan is registered as a child click (in CommentAdapter.convert), so this handler
        // likes the tapped comment. It then reloads from page 1 so the new like count appears.
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NewsCommentJson.DataBean.ListBean item = (NewsCommentJson.DataBean.ListBean) adapter.getItem(position);
                controller.postDianZan2(new CommonInterface() {
                    @Override
                    public void sucess(CommonBean commonBean) throws Exception {
                        page = 1;
                        getNewsCommentList();
                    }

                    @Override
                    public void failed(CommonBean commonBean) throws Exception {

                    }
                }, item.getComment_id(),token,user_id+"");
            }
        });
        rv_comment.setAdapter(commentAdapter);


        findViewById(R.id.tv_show_comment).setOnClickListener(this);
        findViewById(R.id.iv_zan).setOnClickListener(this);
        findViewById(R.id.iv_shou).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
        findViewById(R.id.iv_share_wx).setOnClickListener(this);
        findViewById(R.id.iv_share_wxp).setOnClickListener(this);
        findViewById(R.id.iv_share_sina).setOnClickListener(this);
        findViewById(R.id.iv_share_qq).setOnClickListener(this);
        // Exposed to the page script as "Android". setResize changes layout, so it posts its work
        // to the UI thread.
        web_view.addJavascriptInterface(new WebViewJavaScriptFunction() {
            @Override
            public void onJsFunctionCalled(String tag) {

            }

            @JavascriptInterface
            public void openImage(String img) {
            }


            @JavascriptInterface
            public int getAndroidWidth() {
                // Page width reported to the script: the screen width in pixels passed through
                // DensityUtils.px2dp, minus 12.
                return DensityUtils.px2dp(NewsDetailsActivity.this, ScreenUtils.getInstance().getScreenWidth(NewsDetailsActivity.this)) - 12;
            }

            @JavascriptInterface
            public void onLoadFinish() {

            }

            @JavascriptInterface
            public String getAndroidContent() {

                // The asset page is loaded only after this field has been set in the detail
                // callback, so the value is normally in place by the time the script asks for it.
                return newsContent;
            }

            @JavascriptInterface
            public void setResize(final int height) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The cast expects FrameLayout parameters. Any other type throws, and
                            // the catch below only logs the error.
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) web_view.getLayoutParams();
                            // The script reports its height in CSS pixels, which are scaled by
                            // screen density: 500 at density 3.0 gives 1500 px. The cast to int
                            // truncates any fraction.
                            layoutParams.height =
                                    (int) (height * getResources().getDisplayMetrics().density);
                            // Changing the height field alone does not relayout the view, so a
                            // layout pass is requested.
                            web_view.requestLayout();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        },"Android");
        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                if (newProgress == 100) {
                    // Lifts any block on network images once the page reports full progress.
                    web_view.getSettings().setBlockNetworkImage(false);
                }
            }
        });
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
               // Every link the page tries to follow is handed to an external app with
               // ACTION_VIEW. Returning true keeps the web view on the article. If no app can
               // handle the link, the error is logged and nothing happens.
               Intent intent=new Intent(Intent.ACTION_VIEW, webResourceRequest.getUrl());
               try {
                   startActivity(intent);
               } catch (ActivityNotFoundException e) {
                   e.printStackTrace();
               }

                return true;
            }
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Calls a function defined by the loaded asset page, and only after loading has
                // finished, so the function exists when it is called.
                web_view.loadUrl("javascript:addDivContent()");
            }

        });

    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_show_comment:
                //有评论框

                if (!inputType){
                    ((TextView) (inputPopup.getContentView().findViewById(R.id.ed_input))).setText("");//清空
                }
                // Switches the shared popup into new-comment mode. The check above clears the box
                // only when the previous use was a reply.
                inputType = true;
                ((TextView) (inputPopup.getContentView().findViewById(R.id.ed_input))).setHint("请输入评论的内容");

                inputPopup.getContentView().findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inputPopup.dismiss();
                        String content = ((TextView) (inputPopup.getContentView().findViewById(R.id.ed_input))).getText().toString();
                        if (TextUtils.isEmpty(content)) {
                            iToast.makeTextShow("请输入评论文本", Toast.LENGTH_SHORT);
                        } else {
                            // Posts a top-level comment. On success it clears the box and reloads
                            // the comments from page 1, which replaces the list shown.
                            controller.postComment(new CommonInterface() {
                                @Override
                                public void sucess(CommonBean commonBean) throws Exception {
                                    ((TextView) (inputPopup.getContentView().findViewById(R.id.ed_input))).setText("");
                                    page = 1;
                                    getNewsCommentList();
                                }

                                @Override
                                public void failed(CommonBean commonBean) throws Exception {
                                }
                            }, article_id, token, user_id + "", content);
                        }
                    }
                });
                inputPopup.showPopupWindow();
                break;
            case R.id.iv_zan:
                // The like request is sent only while the icon is unselected. The code here never
                // unselects it, so any later tap only shows a toast.
                if (!iv_zan.isSelected()) {
                    //没选中
                    controller.postDianZan(new CommonInterface() {
                        @Override
                        public void sucess(CommonBean commonBean) throws Exception {
                            iToast.makeTextShow("点赞成功", Toast.LENGTH_SHORT);
                            iv_zan.setSelected(true);
                        }

                        @Override
                        public void failed(CommonBean commonBean) throws Exception {

                        }
                    }, article_id, token, user_id + "");
                } else {
                    iToast.makeTextShow("你已成功点赞了", Toast.LENGTH_SHORT);
                }
                break;
            case R.id.iv_shou:
                //收藏
                if (iv_shou.isSelected()){
                    controller.postUnArticle(new CommonInterface() {
                        @Override
                        public void sucess(CommonBean commonBean) throws Exception {
                            iToast.makeTextShow("取消收藏成功",Toast.LENGTH_SHORT);
                            iv_shou.setSelected(false);
                        }

                        @Override
                        public void failed(CommonBean commonBean) throws Exception {

                        }
                    },article_id,token,user_id+"");
                }else {
                    controller.postArticle(new CommonInterface() {
                        @Override
                        public void sucess(CommonBean commonBean) throws Exception {
                            iToast.makeTextShow("收藏成功",Toast.LENGTH_SHORT);
                            iv_shou.setSelected(true);
                        }

                        @Override
                        public void failed(CommonBean commonBean) throws Exception {

                        }
                    },article_id,token,user_id+"");
                }
                // Set on every tap, before the collect request finishes and whatever its outcome.
                setResult(Activity.RESULT_OK);
                break;
            case R.id.iv_share:
                // This share button has no action of its own here.
                break;
            case R.id.iv_share_wx:
                shareOpen(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_share_wxp:
                shareOpen(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.iv_share_sina:
                shareOpen(SHARE_MEDIA.SINA);
                break;
            case R.id.iv_share_qq:
                shareOpen(SHARE_MEDIA.QQ);
                break;
        }
    }

    private void shareOpen(SHARE_MEDIA platform) {
        // Shares a screenshot of the current screen and uses the same image as its thumbnail. The
        // callback only shows toasts for success, error and cancel.
        Bitmap bitmap = com.blankj.utilcode.util.ScreenUtils.screenShot(this);
        UMImage image = new UMImage(this, bitmap);//当前屏幕截图
        image.setThumb(image);

        new ShareAction(this).withMedia(image).
                setPlatform(platform).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                iToast.makeTextShow("分享成功", Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                iToast.makeTextShow(throwable.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                iToast.makeTextShow("分享取消", Toast.LENGTH_SHORT);

            }
        }).share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to UMShareAPI, so share callbacks are delivered when the user
        // returns from the target app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Starts the three requests in this order. Each callback updates only its own part of the
     * screen.
     */
    private void initData() throws Exception {
        getNewsDetails();
        getNewsList();
        getNewsCommentList();
    }

    private void getNewsDetails() throws Exception {
        //获取详情信息
        controller.getNewsDetails(new CommonInterface1() {
            @Override
            public void sucess(Object object) throws Exception {
                NewsDetailJson detailJson = (NewsDetailJson) object;
                NewsDetailData data = detailJson.getData();
                // An is_collect of 1 marks the article as collected. Any other value leaves the
                // icon unselected.
                iv_shou.setSelected(data.getIs_collect()==1);
                newsContent = data.getContent();
                // newsContent is assigned before this load, so getAndroidContent can return the
                // body to the page.
                web_view.loadUrl("file:///android_asset/newsPager.html");
                ((TextView) (findViewById(R.id.tv_title))).setText(data.getTitle());
                ((TextView) (findViewById(R.id.tv_see))).setText("浏览：" + data.getRead_num() + "     " + TimeDateUtils.getStringForDayD(data.getUpdate_time()) + "更新");
            }

            @Override
            public void failed(Object object) throws Exception {

            }
        }, article_id, token, "" + user_id);

    }

    private void getNewsList() throws Exception {
        //获取推荐文章
        controller.getNewsList(new CommonInterface1() {
            @Override
            public void sucess(Object object) throws Exception {
                List<NewsListData.ListBean> list = (List<NewsListData.ListBean>) object;
                // The result replaces the whole recommendation list.
                adapterRecommend.setNewData(list);
            }

            @Override
            public void failed(Object object) throws Exception {

            }
        }, 1);

    }


    /**
     * Requests the comment page given by the current page value. The callback decides whether to
     * replace the list or append to it.
     */
    private void getNewsCommentList() throws Exception {
        controller.getNewsCommentList(new CommonInterface1() {
            @Override
            public void sucess(Object object) throws Exception {
                List<NewsCommentJson.DataBean.ListBean> list = (List<NewsCommentJson.DataBean.ListBean>) object;
                // An empty page turns load-more off and a non-empty one turns it on. If page 3
                // comes back empty, load-more is disabled and page stays 3.
                if (!list.isEmpty()) {
                    refresh_view.setEnableLoadmore(true);//开启上拉加载功能
                    if (page == 1) {
                        commentAdapter.setNewData(list);
                    } else {
                        commentAdapter.addData(list);
                    }
                } else {
                    refresh_view.setEnableLoadmore(false);//禁用上滑加载
                }
                // Called in both branches so the load-more footer stops spinning.
                refresh_view.finishLoadmore();//结束刷新
                // The comment heading and divider appear only when the first page has items. No
                // code here hides them again.
                if (page==1&&!list.isEmpty()){
                    findViewById(R.id.v_line2).setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_comment).setVisibility(View.VISIBLE);
                    findViewById(R.id.rl_comment).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failed(Object object) throws Exception {
                // A failed later page is rolled back so the next load-more requests it again: 3
                // falls back to 2. A failure on page 1 leaves it at 1.
                if (page > 1) {
                    page--;//加载失败，下次重新加载这一页
                }
                refresh_view.finishLoadmore();//结束刷新
            }
        }, page, article_id, token, user_id + "");
    }


    @Override
    public int getLayoutview() {
        return R.layout.activity_news_details;
    }

    @Override
    public String setTitleName() {
        return "快讯详情";
    }

    /**
     * Binds each recommended article's title, read count, like count, creation time and thumbnail,
     * the thumbnail with rounded corners.
     */
    private class FlashAdapter extends BaseQuickAdapter<NewsListData.ListBean, BaseViewHolder> {

        FlashAdapter(int id) {
            // Starts with no data. getNewsList fills it through setNewData.
            super(id, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final NewsListData.ListBean item) {
            try {
                helper.setText(R.id.flashitem_name, item.getTitle());
                helper.setText(R.id.flashitem_see, "浏览： " + item.getRead_num());
                helper.setText(R.id.flashitem_like, item.getZan_num() + "");
                helper.setText(R.id.flashitem_update, TimeDateUtils.getStringForDayD(item.getCreate_time()) + "更新");
                GlideWithImpl impl = new GlideWithImpl();
                // Image loading goes through a dynamic proxy over GlideWithImpl with
                // GlideProxyHandler as its handler, and a new proxy is built on every bind.
                GlideWith glideWith = (GlideWith) Proxy.newProxyInstance(GlideWith.class.getClassLoader(),
                        new Class[]{GlideWith.class}, new GlideProxyHandler(impl));
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(16));
                glideWith.setGlideBuilder(NewsDetailsActivity.this, item.getThumb(), 0,
                        ((ImageView) helper.getView(R.id.flashitem_img)),options);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Binds top-level comments: avatar, name, time, reply count, like count, text, and a nested
     * list of replies.
     */
    private class CommentAdapter extends BaseQuickAdapter<NewsCommentJson.DataBean.ListBean, BaseViewHolder> {

        CommentAdapter(int layoutResId) {
            super(layoutResId, null);
        }


        @Override
        protected void convert(BaseViewHolder holder, final NewsCommentJson.DataBean.ListBean data) {
            try {
                // Registers tv_zan as a child view, so taps on it reach onItemChildClick in
                // initView.
                holder.addOnClickListener(R.id.tv_zan);
                GlideWithImpl impl = new GlideWithImpl();
                GlideWith glideWith = (GlideWith) Proxy.newProxyInstance(GlideWith.class.getClassLoader(),
                        new Class[]{GlideWith.class}, new GlideProxyHandler(impl));
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(16));
                // The default image is shown while the avatar loads and if loading fails.
                options.error(R.mipmap.bg_default);
                options.placeholder(R.mipmap.bg_default);
                glideWith.setGlideBuilder(NewsDetailsActivity.this, data.getHead_pic(), 0,
                       (ImageView)holder.getView(R.id.iv_head),options);
                holder.setText(R.id.tv_name, data.getNickname());
                holder.setText(R.id.tv_time, TimeDateUtils.getStringForDayD(data.getAdd_time()));
                holder.setText(R.id.tv_size, data.getCount_comment() + "");
                holder.setText(R.id.tv_zan, data.getZan_num() + "");
                holder.setText(R.id.tv_content, data.getContent());
                // The nested reply list is shown only when the comment has a non-null, non-empty
                // child list. Otherwise fl_view is hidden.
                if (data.getChild() != null && !data.getChild().isEmpty()) {
                    holder.setVisible(R.id.fl_view, true);
                    RecyclerView recycler = holder.getView(R.id.recycler_view);
                    recycler.setLayoutManager(new LinearLayoutManager(NewsDetailsActivity.this) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;//禁用RecycleView的滑动事件
                        }
                    });
                    // A new adapter holding this comment's replies is created on every bind.
                    recycler.setAdapter(new CommentTwoAdapter(R.layout.item_comment_two, data.getChild()));
                } else {
                    holder.setVisible(R.id.fl_view, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Binds replies as single lines of text, with connector lines drawn between the rows.
     */
    private class CommentTwoAdapter extends BaseQuickAdapter<NewsCommentJson.DataBean.ListBean, BaseViewHolder> {

        CommentTwoAdapter(int res, List<NewsCommentJson.DataBean.ListBean> list) {
            super(res, list);
        }


        @Override
        protected void convert(BaseViewHolder holder, final NewsCommentJson.DataBean.ListBean data) {
            try {
                // A single reply hides all three lines. Otherwise v_line is shown, v_line1 is
                // hidden on the first row and v_line2 on the last. With three replies, row 0 shows
                // v_line and v_line2, row 1 shows all three, and row 2 shows v_line and v_line1.
                if (getItemCount() == 1) {
                    holder.setVisible(R.id.v_line, false);
                    holder.setVisible(R.id.v_line1, false);
                    holder.setVisible(R.id.v_line2, false);
                } else {
                    holder.setVisible(R.id.v_line, true);
                    holder.setVisible(R.id.v_line1, holder.getAdapterPosition() != 0);
                    holder.setVisible(R.id.v_line2, holder.getAdapterPosition() != getItemCount() - 1);
                }
                // Shows the nickname in the default colour, followed by the content in grey
                // #b2b2b2, both parsed as HTML.
                holder.setText(R.id.tv_content, Html.fromHtml(data.getNickname() + "：<font color='#b2b2b2'>" + data.getContent() + "</font>"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
