/*
 * Shows a paged, pull-to-refresh list of mill items, opens a product detail screen for a tapped
 * item, and starts a customer-service chat from a button. The MiningController fetches one page at
 * a time. getMillList either replaces the list (page 1) or appends to it, and keeps currentPage
 * and lastPage from each reply. initData requests page 1 and registers the load-more and refresh
 * listeners that call getMillList again. The page, currentPage and lastPage fields are shared by
 * the listeners and the reply callbacks, so all page bookkeeping goes through them.
 */
package com.example.administrator.yidiankuang.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.example.administrator.yidiankuang.controller.MiningController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.BaseStartActivity;
import com.example.administrator.yidiankuang.util.glide.MQGlideImageLoader;
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MinigFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.mining_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.mining_smartRe)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created once in onCreate and handed to the adapter, so loaded items outlive a recreated view
     * until the next page-1 reply replaces them.
     */
    List<MillData> data_mill;
    /**
     * Built in onCreate with the fragment's context, before any view exists, so it is ready when
     * initData runs.
     */
    MiningController miningController;
    MillAdapter millAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        miningController = new MiningController(getContext());
        data_mill = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout_* attributes on the layout's root are not applied against
        // a container.
        View view = inflater.inflate(R.layout.fragment_mining, null, false);

        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter works on data_mill itself, so replaceData and addData change the same list
        // this fragment holds.
        millAdapter = new MillAdapter(R.layout.greenhand_item, data_mill, getContext());
        millAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
                // Each item is cast to MillData.ListBean, and its id goes to
                // ProductDetailsActivity under the "goods_id" extra.
                intent.putExtra("goods_id", ((MillData.ListBean) adapter.getItem(position)).getId());
                BaseStartActivity.startActivity(getActivity(), intent);
            }
        });
        recyclerView.setAdapter(millAdapter);

        // A failure while starting the first request is only printed, so the view is still
        // returned with an empty list.
        try {
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // onViewCreated runs after this method returns and sets this fragment as the listener for
        // the same view, replacing this one, so taps end up in onClick.
        view.findViewById(R.id.mining_service).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CustomerActivity.class);
                BaseStartActivity.startActivity(getActivity(), intent);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.mining_service).setOnClickListener(this);
    }

    /**
     * page is the last page requested (put back when a load-more fails) and starts at 1.
     * currentPage and lastPage come from the latest reply; lastPage 0 means no reply has arrived
     * yet.
     */
    int page = 1, currentPage = 0, lastPage = 0;

    /**
     * The page parameter shadows the field. The callbacks compare against the page that was
     * requested, not against later changes to the field.
     */
    public void getMillList(final int page) throws Exception {

        miningController.getMinigList(new CommonInterface1() {
            @Override
            public void sucess(Object o) throws Exception {
                MillData millData = (MillData) o;
                currentPage = millData.getPage().getCurrentPage();
                lastPage = millData.getPage().getLastPage();
                Log.e("观察参数", currentPage + "---" + lastPage);
                // Page 1 replaces the whole list, which is how a refresh drops old items. Later
                // pages append.
                if (page == 1) {
                    millAdapter.replaceData(millData.getList());
                } else {
                    if (currentPage <= lastPage)
                        millAdapter.addData(millData.getList());

                    // When the reply's current page is its last page, load-more is turned off. For
                    // example, with lastPage 3 the page-3 reply is appended and then load-more is
                    // disabled.
                    if (currentPage == lastPage) {
                        smartRefreshLayout.setEnableLoadmore(false);
                    }
                }
                millAdapter.notifyDataSetChanged();
                // Both spinners are stopped, because this one callback serves both a refresh and a
                // load-more.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void failed(Object o) throws Exception {
                // On failure the list is kept as it was, the spinners stop, and a failed
                // load-more puts page back so the next one asks for the same page again.
                if (page > 1) {
                    // The outer field has to be named through MinigFragment.this because the
                    // parameter shadows it. Going back one page makes the next load-more ask for
                    // the failed page again.
                    MinigFragment.this.page = page - 1;
                }
                millAdapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }
        }, page + "");
    }

    public void initData() throws Exception {
        // A recreated view starts again from page 1, whose reply replaces the kept list.
        page = 1;
        // The first request goes out before the listeners are set, and the listeners are
        // registered again on every new view.
        getMillList(page);
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is advanced before the check, so once it passes lastPage no request is sent
                // and load-more is switched off. Only a refresh or a new view resets page to 1.
                page++;
                // Before any reply arrives, lastPage is 0, so a load-more moves page to 2, sends
                // nothing and disables loading. With lastPage 3, pages 2 and 3 are requested, and
                // page 4 only disables loading.
                if (page > lastPage) {
                    smartRefreshLayout.setEnableLoadmore(false);
                    smartRefreshLayout.finishLoadmore();
                } else {
                    try {
                        getMillList(page);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The counters are reset and load-more is turned back on, since an earlier
                // end-of-list may have disabled it.
                page = 1;
                currentPage = 0;
                lastPage = 0;
                smartRefreshLayout.setEnableLoadmore(true);
                try {
                    getMillList(page);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the service button is handled here. Other views registered with this listener do
        // nothing.
        switch (view.getId()) {
            case R.id.mining_service:
                // The image loader is set before the chat intent is built, so the chat screen
                // loads its images through Glide.
                MQImage.setImageLoader(MQGlideImageLoader.getInstance());

                startActivity(new MQIntentBuilder(getActivity()).build());
                break;
        }
    }
}
