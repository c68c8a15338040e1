/*
 * Builds a recommendation screen with a top banner of slide images, a non-paged product list and a
 * paged "hot" product list driven by pull-to-refresh and load-more. onCreate creates the
 * controller and toast helper. Then onCreateView binds the views, attaches an empty adapter to the
 * hot list and calls initData, which starts every request and wires the refresh listeners. The
 * fields page and shownPage are shared between those listeners and the getGreenHand callbacks:
 * page is the page being requested and shownPage the last page shown, so a failed request rolls
 * page back. Clicks open detail screens, the Meiqia chat screen, or a Umeng share sheet when a
 * login token is stored.
 */
package com.example.administrator.yidiankuang.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.adapter.MillAdapter;
import com.example.administrator.yidiankuang.bean.mill.MillData;
import com.example.administrator.yidiankuang.bean.slideshow.SlideData;
import com.example.administrator.yidiankuang.bean.slideshow.SlideJson;
import com.example.administrator.yidiankuang.controller.RecommedController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.AdressUtil;
import com.example.administrator.yidiankuang.util.BaseStartActivity;
import com.example.administrator.yidiankuang.util.GlideImageLoader;
import com.example.administrator.yidiankuang.util.IToast;
import com.example.administrator.yidiankuang.util.ToastFactory;
import com.example.administrator.yidiankuang.util.glide.MQGlideImageLoader;
import com.example.administrator.yidiankuang.util.pop.NovicePopup;
import com.gyf.barlibrary.ImmersionBar;
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.listener.OnBannerListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RecommedFragment extends BaseFragment implements View.OnClickListener, OnBannerListener {


    @BindView(R.id.recomenned_rl_saft)
    View rl_safe;
    @BindView(R.id.recomenned_rl_greenhand)
    View rl_greenhand;
    @BindView(R.id.recomenned_rl_invite)
    View recomenned_rl_invite;
    @BindView(R.id.recomenned_topbanner)
    MZBannerView Banner;
    @BindView(R.id.recomenned_greenhand_rl)
    RecyclerView rcl_greenhand;
    @BindView(R.id.recomenned_hot_recyer)
    RecyclerView rcl_hot;
    @BindView(R.id.recomenned_service)
    ImageView recomenned_service;
    /**
     * Starts empty in onCreateView and is filled only by getGreenHand callbacks: page 1 replaces
     * its items and later pages append to them.
     */
    private MillAdapter hotAdapter;

    /**
     * Created in onCreate, which runs before onCreateView, so it already exists when onCreateView
     * calls initData.
     */
    RecommedController recommedController;
    @BindView(R.id.mining_smartRe)
    SmartRefreshLayout smartRefreshLayout;
    private IToast iToast;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recommedController = new RecommedController(getContext());
        iToast = ToastFactory.getInstance(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the root view gets no layout params from a container, and nothing is
        // attached here; the fragment framework attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_recomenned, null, false);
        // Must run before setOncliklistener and the adapter setup below, because both dereference
        // fields that only ButterKnife fills in.
        ButterKnife.bind(this, view);
        im_list = new ArrayList<ImageView>();
        setOncliklistener();
        hotAdapter = new MillAdapter(R.layout.greenhand_item, new ArrayList<>(), getContext());

        rcl_hot.setAdapter(hotAdapter);
        // The clicked row's bean supplies its id as the "goods_id" extra for
        // ProductDetailsActivity.
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
                MillData.ListBean millData = (MillData.ListBean) adapter.getItem(position);
                intent.putExtra("goods_id", millData.getId());
                BaseStartActivity.startActivity(getActivity(), intent);
            }
        });
        // Runs after hotAdapter is attached, because the getGreenHand callbacks that initData
        // triggers write into hotAdapter.
        initData();
        return view;
    }

    /**
     * Each of the four views reports to onClick, which chooses what to do by view id.
     */
    public void setOncliklistener() {
        rl_safe.setOnClickListener(this);
        rl_greenhand.setOnClickListener(this);
        recomenned_service.setOnClickListener(this);
        recomenned_rl_invite.setOnClickListener(this);

    }


    ArrayList<ImageView> im_list;

    /**
     * Starts three controller requests: slides with "1", a list with "is_new", and the paged
     * "is_hot" list. It then sets up the popup and the refresh listeners. Each response is handled
     * in its own callback, and this code imposes no order among them.
     */
    public void initData() {
        recommedController.getSlideShow(new CommonInterface1() {
            @Override
            public void sucess(Object data) throws Exception {
                Log.d("tag", "tag");
                SlideJson slideJson = (SlideJson) data;
                final ArrayList<String> url = new ArrayList<String>();
                // Stored in the field so OnBannerClick can map a clicked page back to its slide;
                // url is built in the same order, so page 2 of the banner is bannerData.get(2).
                bannerData = slideJson.getData();
                int length = bannerData.size();
                for (int i = 0; i < length; i++) {
                    url.add(bannerData.get(i).getImg());
                }

                // The banner gets one page per URL, and the creator returns a new holder for each
                // page.
                Banner.setPages(url, new MZHolderCreator<FragmentFlash.BannerViewHolder>() {
                    @Override
                    public FragmentFlash.BannerViewHolder createViewHolder() {
                        return new FragmentFlash.BannerViewHolder();
                    }
                });
                Banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                    @Override
                    public void onPageClick(View view, int i) {
                        OnBannerClick(i);
                    }
                });

            }

            // On failure nothing is set, so bannerData keeps its earlier value (null on the first
            // load) and OnBannerClick returns without doing anything.
            @Override
            public void failed(Object data) throws Exception {

            }
        }, "1");
        recommedController.getGreenhand(new CommonInterface1() {
            @Override
            public void sucess(Object data) throws Exception {
                // The controller's result must be a List<MillData.ListBean>; any other type throws
                // ClassCastException out of sucess, which is declared to throw Exception.
                List<MillData.ListBean> dataList = (List<MillData.ListBean>) data;
                MillAdapter millAdapter = new MillAdapter(R.layout.greenhand_item, dataList, getContext());
                // With vertical scrolling turned off, this RecyclerView never scrolls by itself
                // and leaves scrolling to its parents.
                rcl_greenhand.setLayoutManager(new LinearLayoutManager(getContext()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                millAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
                        MillData.ListBean millData = (MillData.ListBean) adapter.getItem(position);
                        intent.putExtra("goods_id", millData.getId());
                        BaseStartActivity.startActivity(getActivity(), intent);
                    }
                });
                // The adapter is attached only once data has arrived, so before that the list has
                // no adapter and shows nothing.
                rcl_greenhand.setAdapter(millAdapter);
            }

            @Override
            public void failed(Object data) throws Exception {

            }
        }, "is_new");


        //新的视图的列表是空的，从第一页重新加载
        page = 1;
        // page was just reset to 1, so this request's success callback takes the replaceData
        // branch instead of appending.
        getGreenHand();


        //显示新人专享
        SharedPreferences preferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        // The popup shows only when "first_show_pop" is stored as true; a missing key counts as
        // false. This code never clears the flag.
        boolean first_show_pop = preferences.getBoolean("first_show_pop", false);
        if ((first_show_pop)) {
            final NovicePopup popup = new NovicePopup(getActivity());
            popup.getContentView().findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    popup.dismiss();
                    ToastFactory.getInstance(getActivity()).makeTextShow("领取成功", Toast.LENGTH_SHORT);
                }
            });
            popup.showPopupWindow();
        }

        // The counter is raised before the request. If the request fails, the failed callback sets
        // page back to shownPage: with shownPage 3, load-more asks for page 4, and a failure
        // returns page to 3.
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                page = page + 1;
                try {
                    getGreenHand();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the success callback replace the list instead of
                // appending to it.
                page = 1;
                try {
                    getGreenHand();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private int page = 1;
    //列表已显示到的页，请求失败时page退回到它
    private int shownPage = 1;

    /**
     * Requests the "is_hot" list for the current page. The callback reads page again when the
     * response arrives, so that value decides whether the results replace or extend the list.
     */
    private void getGreenHand() {
        recommedController.getGreenhand(new CommonInterface1() {
            @Override
            public void sucess(Object data) throws Exception {
                List<MillData.ListBean> ListBeans = (List<MillData.ListBean>) data;
                // A new non-scrolling layout manager is set on every successful response,
                // including load-more pages.
                rcl_hot.setLayoutManager(new LinearLayoutManager(getContext()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });


                // Page 1 throws away the items already shown. On a later page, an empty result is
                // appended as nothing and marks the list as having no more data.
                if (page == 1) {
                    hotAdapter.replaceData(ListBeans);
                } else {
                    hotAdapter.addData(ListBeans);
                    if (ListBeans.isEmpty()) {
                        smartRefreshLayout.finishLoadmoreWithNoMoreData();//没有更多数据
                    }
                }
                // Updated only after the data is in the adapter, so shownPage always names the
                // last page the list really shows.
                shownPage = page;
                hotAdapter.notifyDataSetChanged();
                // Both indicators are stopped because the same callback serves refresh and
                // load-more, and the code does not track which one started the request.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void failed(Object data) throws Exception {
                // Rolls back the page raised by load-more, so the next load-more asks for the same
                // page again rather than skipping it.
                page = shownPage;
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }
        }, "is_hot", page);
    }

    /**
     * Stays null until the first successful slide response, and is replaced by each later one.
     */
    private List<SlideData> bannerData;


    @Override
    public void onClick(View v) {
        // Any exception thrown while starting a screen or building the share is printed and
        // swallowed, so the click leaves the fragment running.
        try {

            switch (v.getId()) {
                case R.id.recomenned_service:
                    // The image loader is set before the intent is built, so the chat screen loads
                    // images through the Glide-based loader.
                    MQImage.setImageLoader(MQGlideImageLoader.getInstance());
                    startActivity(new MQIntentBuilder(getActivity()).build());
                    break;
                case R.id.recomenned_rl_saft:

                    Intent intent_safe = new Intent(getActivity(), SafeActivity.class);
                    BaseStartActivity.startActivity(getActivity(), intent_safe);
                    break;
                case R.id.recomenned_rl_greenhand:
                    Intent intent = new Intent(getActivity(), GreenhandActivity.class);
                    BaseStartActivity.startActivity(getActivity(), intent);
                    break;
                case R.id.recomenned_rl_invite:
                    SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);

                    // A non-empty stored token counts as logged in. Without a token the user is
                    // sent to LoginActivity instead of the share sheet.
                    if (!TextUtils.isEmpty(sp.getString("token", ""))) {


                        // The share link is BASE_URL, then the share path, then the stored
                        // user_id. A missing id becomes 0, giving ".../uid/0".
                        UMWeb web = new UMWeb(AdressUtil.BASE_URL + "/front/user/share/uid/" + sp.getInt("user_id", 0));
                        web.setTitle("一点矿");//标题
                        web.setThumb(new UMImage(getActivity(), R.mipmap.ic_launcher));  //缩略图
                        web.setDescription("一点矿是一款基于区块链、互联网经济共享技术所研发的算力租赁应用，旨在为客户提供最方便快捷的区块链投资理财通道，用户通过本产品直接共享【蚂蚁矿池】算力，帮助广大非专业人士快速实现数字货币的零成本积累和零风险管理。配合该App实时跟新的最新财经资讯更是让你的投资理财之路一帆风顺。");//描述
                        // The share sheet offers only Sina, QQ and WeChat. Each callback except
                        // onStart shows a toast, and onError shows the throwable's own message.
                        new ShareAction(getActivity())
                                .withMedia(web)
                                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                                .setCallback(new UMShareListener() {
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
                                })
                                .open();
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));

                    }

                    break;


            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void initImmersionBar() {
        // Colours the status bar with header_bk and keeps light status-bar text and icons.
        ImmersionBar.with(this).barColor(R.color.header_bk).statusBarDarkFont(false).init();
    }

    /**
     * position indexes bannerData directly. The guard skips clicks before any slide data has
     * arrived, and a non-numeric articleId makes Integer.valueOf throw NumberFormatException.
     */
    @Override
    public void OnBannerClick(int position) {
        if (bannerData != null && !bannerData.isEmpty()) {
            SlideData slideData = bannerData.get(position);
            Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
            intent.putExtra("article_id", Integer.valueOf(slideData.getArticleId()));
            BaseStartActivity.startActivity(getActivity(), intent);
        }

    }

    /**
     * Each banner page has a holder: createView inflates the page layout and keeps its ImageView,
     * and onBind loads that page's URL into it.
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_recomenned_topbanner, null);
            // Keeping the ImageView here lets onBind reach it without looking it up again.
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {

            new GlideImageLoader().showBannerImage(context, data, mImageView);
        }
    }
}
