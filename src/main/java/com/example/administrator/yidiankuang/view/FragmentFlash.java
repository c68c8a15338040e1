/*
 * Shows a carousel of slide images above a paged news list that the user pulls to refresh or
 * pushes to load more, and each row opens the article's detail screen. onCreate makes the two
 * controllers. onCreateView binds the views, wires the listeners and the adapter, then calls
 * initData, which requests the slides and page 1 of news. page holds the page being asked for and
 * shownPage the last one that arrived; getNewsList's callbacks use page to replace or append rows
 * and reset it to shownPage on failure. BannerViewHolder turns each slide URL into one page of the
 * carousel.
 */
package com.example.administrator.yidiankuang.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.discover.NewsListData;
import com.example.administrator.yidiankuang.bean.slideshow.SlideJson;
import com.example.administrator.yidiankuang.controller.DiscoverController;
import com.example.administrator.yidiankuang.controller.RecommedController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.BaseStartActivity;
import com.example.administrator.yidiankuang.util.GlideImageLoader;
import com.example.administrator.yidiankuang.util.TimeDateUtils;
import com.example.administrator.yidiankuang.util.glide.GlideProxyHandler;
import com.example.administrator.yidiankuang.util.glide.GlideWith;
import com.example.administrator.yidiankuang.util.glide.GlideWithImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class FragmentFlash extends Fragment {

    private DiscoverController controller;
    private RecommedController recommedController;
    /**
     * Page sent by the next getNewsList call. A pull and initData set it to 1, and load-more
     * raises it.
     */
    private int page = 1;
    /**
     * The last page a reply put in the list. A failed request sets page back to it, so the next
     * load-more asks for the page after the ones shown.
     */
    private int shownPage = 1;
    @BindView(R.id.recomenned_topbanner)
    MZBannerView Banner;

    @BindView(R.id.refresh_view)
    SmartRefreshLayout refresh_view;

    @BindView(R.id.flash_recyclertop)
    RecyclerView recyclerView;
    private FlashAdapter adapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both controllers are created here, before onCreateView, because initData uses both.
        controller = new DiscoverController(getContext(), new SVProgressHUD(getActivity()));
        recommedController = new RecommedController(getContext());

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_flash, null, false);
        // The @BindView fields are null until this call, so every use of them comes after it.
        ButterKnife.bind(this, view);
        // This list never scrolls on its own; vertical movement comes only from the views that
        // contain it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                // 禁止列表自身纵向滚动
                return false;
            }
        });
        refresh_view.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                try {
                    getNewsList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        refresh_view.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request, for example from 2 to 3 with two pages shown; a
                // failure puts it back to shownPage.
                page++;
                try {
                    getNewsList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        adapter = new FlashAdapter(R.layout.flash_item);
        // Passes the clicked row's id to NewsDetailsActivity as the "article_id" extra.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent in = new Intent(getActivity(), NewsDetailsActivity.class);
                in.putExtra("article_id", ((NewsListData.ListBean) adapter.getItem(position)).getId());
                BaseStartActivity.startActivity(getActivity(), in);
            }
        });
        recyclerView.setAdapter(adapter);
        // Exceptions from starting the requests are logged, so the view is still returned.
        try {
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    private void initData() throws Exception {
        //轮播
        recommedController.getSlideShow(new CommonInterface1() {
            @Override
            public void sucess(Object object) throws Exception {
                Log.d("tag", "tag");
                SlideJson slideJson = (SlideJson) object;
                ArrayList<String> urls = new ArrayList<String>();
                // Collects each slide's image URL in order; the carousel shows them as its pages.
                for (int i = 0; i < slideJson.getData().size(); i++) {

                    urls.add(slideJson.getData().get(i).getImg());
                }
                Banner.setPages(urls, new MZHolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        return new BannerViewHolder();
                    }
                });
            }

            @Override
            public void failed(Object object) throws Exception {

            }
        }, "4");

        // Started right after the slide request, not from its callback, so the list does not wait
        // for the banner. A recreated view's adapter is empty, so it starts again from page 1.
        page = 1;
        getNewsList();
    }


    /**
     * 获取资讯列表
     */
    private void getNewsList() throws Exception {
        // Each reply ends both the refresh and load-more indicators, whichever one started it.
        controller.getNewsList(new CommonInterface1() {
            @Override
            public void sucess(Object object) throws Exception {
                List<NewsListData.ListBean> list = (List<NewsListData.ListBean>) object;
                if (page == 1) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
                // Marks this page as the last one in the list, the point that failures fall back
                // to.
                shownPage = page;
                refresh_view.finishRefresh();
                refresh_view.finishLoadmore();
            }

            @Override
            public void failed(Object object) throws Exception {
                // For example, a pull that fails while three pages are shown sets page back to 3,
                // so the next load-more asks for 4.
                page = shownPage;
                refresh_view.finishRefresh();
                // Only a refusal that carries a list (the empty page past the end) means no more
                // data; a network or server error leaves load-more on.
                if (object != null) {
                    refresh_view.finishLoadmoreWithNoMoreData();
                } else {
                    refresh_view.finishLoadmore();
                }
            }
        }, page);
    }

    /**
     * Starts with no rows; getNewsList fills it with NewsListData.ListBean items.
     */
    private class FlashAdapter extends BaseQuickAdapter {

        FlashAdapter(int layoutResId) {
            super(layoutResId, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            try {
                NewsListData.ListBean listBean = (NewsListData.ListBean) item;
                helper.setText(R.id.flashitem_name, listBean.getTitle());
                helper.setText(R.id.flashitem_see, "浏览： " + listBean.getRead_num());
                helper.setText(R.id.flashitem_like, "" + listBean.getZan_num());
                helper.setText(R.id.flashitem_update, TimeDateUtils.getStringForDayD(listBean.getCreate_time()) + "更新");
                GlideWithImpl glideWithImpl = new GlideWithImpl();
                // Each bind wraps a new GlideWithImpl in a GlideProxyHandler proxy, so the image
                // call goes through that handler.
                GlideWith glideWith = (GlideWith) Proxy.newProxyInstance(GlideWith.class.getClassLoader(),
                        new Class[]{GlideWith.class}, new GlideProxyHandler(glideWithImpl));
                // Rounded corners of radius 16, with bg_default shown while loading and again if
                // loading fails.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(16));
                options.error(R.mipmap.bg_default);
                options.placeholder(R.mipmap.bg_default);
                glideWith.setGlideBuilder(getContext(), listBean.getThumb(),
                        0, (ImageView) helper.getView(R.id.flashitem_img), options);
            } catch (Exception e) {
                // A failing row is logged and left partly filled instead of breaking the list.
                e.printStackTrace();
            }
        }
    }


    /**
     * One carousel page per image URL. onBind uses the ImageView that createView stored, so
     * createView must run first on the same holder.
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_recomenned_topbanner, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            GlideImageLoader glideImageLoader = new GlideImageLoader();
            // Loads the slide URL into the stored image view through GlideImageLoader.
            glideImageLoader.showBannerImage(context, data, mImageView);
        }
    }
}
