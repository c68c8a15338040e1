/*
 * Shows two paged lists in a swipeable ViewPager with a tab strip above it: the user's sales and
 * their completed deals. setBindData creates the MineController, builds both pages in initView,
 * then requests the first page of each list. One SmartRefreshLayout serves both pages, so the
 * field what records which page is selected. The refresh and load-more handlers read it to choose
 * which counter, salepg or getpage, to move and which list to fetch. Each fetch's callback stops
 * both spinners, then replaces the rows for page 1 or appends them for later pages.
 */
package com.example.administrator.yidiankuang.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.sale.GetData;
import com.example.administrator.yidiankuang.bean.sale.SaleData;
import com.example.administrator.yidiankuang.bean.sale.SaleJson;
import com.example.administrator.yidiankuang.controller.MineController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class SaleHistoryActivity extends BaseActivity {
    /**
     * Tab titles in page order: index 0 is the sales list and index 1 the deals list, matching the
     * order of the views in arrayList.
     */
    String[] title = {"我的代售","我的成交"};
    @BindView(R.id.salehistory_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.salehistory_viewpage)
    ViewPager viewPager;
    RecyclerView recycler_sale;
    RecyclerView recycler_get;
    SaleAdapter saleAdapter;
    GetAdapter getAdapter;
    ArrayList<View> arrayList;
    MineController mineController;
    @BindView(R.id.salehistory_smart)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Page counters for the two lists. Each starts at 1 and moves on its own.
     */
    int salepg = 1;
    int getpage = 1;
    /**
     * Which list the shared gestures act on: "sale" for page 0 and "get" for any other page. It
     * starts as "sale" because the pager opens on page 0.
     */
    String what = "sale";
    ArrayList<GetData> get_data;
    ArrayList<SaleData> sale_data;
    @Override
    public int getLayoutview() {
        return R.layout.salehistory;
    }

    @Override
    public String setTitleName() {
        return "代售明细";
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {
        // The controller must exist before initView runs, and initView must finish before the
        // first fetches, because their callbacks write into the adapters it creates.
        mineController = new MineController(getBaseContext(),new SVProgressHUD(this));
        initView();
        getGetList();
        getSaleList();
    }
    public void initView() throws Exception {
        // Both pages inflate the same layout, so each looks up R.id.recycler inside its own view
        // rather than through the activity.
        View view_sale = LayoutInflater.from(getApplicationContext()).inflate(R.layout.recyclerview_layout,null,false);
        View view_get = LayoutInflater.from(getApplicationContext()).inflate(R.layout.recyclerview_layout,null,false);
        recycler_sale = view_sale.findViewById(R.id.recycler);
        recycler_get = view_get.findViewById(R.id.recycler);
        arrayList = new ArrayList<>();
        arrayList.add(view_sale);
        arrayList.add(view_get);
        sale_data = new ArrayList<>();
        get_data = new ArrayList<>();
        getAdapter = new GetAdapter(R.layout.coinhistory_item, get_data);
        saleAdapter = new SaleAdapter(R.layout.salehistoryitem, sale_data);
        recycler_sale.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recycler_get.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recycler_get.setAdapter(getAdapter);
        recycler_sale.setAdapter(saleAdapter);
        // The pager shows the two inflated views in list order, and the tab strip set up below
        // follows it.
        viewPager.setAdapter(new SaleHistoryAdapter(arrayList));
        CommonNavigator commonNavigator = new CommonNavigator(getBaseContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(title[index]);
                clipPagerTitleView.setTextColor(Color.parseColor("#b5bfca"));
                clipPagerTitleView.setClipColor(Color.parseColor("#d79c33"));
                // Tapping a title moves the pager to that tab; index is final so the listener can
                // capture it.
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#facf82"));
                return indicator;
            }
        });
        commonNavigator.setAdjustMode(true);
        commonNavigator.setClickable(true);
        magicIndicator.setNavigator(commonNavigator);
        // The pager passes every scroll event to the indicator so the line and the clipped titles
        // follow the swipe; onPageSelected also records the new page in what.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                Log.d("tag",""+position);
                if (position == 0){
                    what = "sale";
                }else {
                    what = "get";
                }
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Load-more raises only the counter of the visible list, then fetches that page. Example:
        // on the deals tab with getpage at 2, a pull makes it 3 and calls getGetList, and salepg
        // is left as it was.
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (what.equals("sale")) {
                    salepg = salepg+1;
                    try {
                        getSaleList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    getpage = getpage+1;
                    try {
                        getGetList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Refresh resets only the visible list's counter to 1, so its callback replaces the rows;
        // the other list keeps its page.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (what.equals("sale")) {
                    salepg = 1;
                    try {
                        getSaleList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    getpage = 1;
                    try {
                        getGetList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 获取代售列表
     */
    public void getSaleList() throws Exception {
        // The arguments are token, user id and page, in that order; the page is sent as a decimal
        // string.
        mineController.getSaleList(new CommonInterface1() {
            @Override
            public void sucess(Object res) throws Exception {
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
                // The reply is taken as a raw List holding this page's rows.
                List list = (List) res;
                // Example: after a refresh salepg is 1 and the reply replaces every row; at salepg
                // 3 the reply is appended after pages 1 and 2.
                if (salepg == 1) {
                    saleAdapter.replaceData(list);
                } else {
                    saleAdapter.addData(list);
                }
            }

            @Override
            public void failed(Object res) throws Exception {
                // Both spinners are finished and a failed load-more puts its page back. The
                // failure carries the list, or null, not a message; the model shows the server's.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
                if (salepg > 1) {
                    salepg = salepg-1;
                }
                iToast.makeTextShow("获取成交数据失败", Toast.LENGTH_SHORT);
            }
        },token,""+user_id,""+salepg);
    }

    /**
     * 获取成交列表
     */
    public void getGetList() throws Exception {
        // Works like getSaleList but for the deals list, using getpage and getAdapter. A failed
        // load-more steps getpage back so the next pull asks for that page again.
        mineController.getList(new CommonInterface1() {
            @Override
            public void sucess(Object res) throws Exception {
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
                List list = (List) res;
                if (getpage == 1) {
                    getAdapter.replaceData(list);
                } else {
                    getAdapter.addData(list);
                }
            }

            @Override
            public void failed(Object res) throws Exception {
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
                if (getpage > 1) {
                    getpage = getpage-1;
                }
                iToast.makeTextShow("获取成交数据失败", Toast.LENGTH_SHORT);
            }
        },token,""+user_id,getpage+"");
    }
    /**
     * Binds one sale record per row into salehistoryitem: time, count, price and a status tag.
     */
    class SaleAdapter extends BaseQuickAdapter {
        SaleJson.DataBean.ListBean salebean;
        public SaleAdapter(int layoutResId, @Nullable List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            try {
                salebean  = (SaleJson.DataBean.ListBean) item;
                ((TextView) helper.getView(R.id.saleitem_time)).setText(salebean.getCreate_time()+"");
                ((TextView) helper.getView(R.id.saleitem_amount)).setText(salebean.getOnsale_count()+"");
                ((TextView) helper.getView(R.id.saleitem_price)).setText(salebean.getOnsale_price()+"");
                // Statuses 0, 1 and 2 each get their own label, and every other value, including
                // unknown ones, gets the cancelled label.
                if (salebean.getStatus() == 0){
                    ((TextView)helper.getView(R.id.saleitem_tag)).setText("待审核");
                }else if (salebean.getStatus() == 1){
                    ((TextView)helper.getView(R.id.saleitem_tag)).setText("待售");
                }else if (salebean.getStatus() == 2){
                    ((TextView)helper.getView(R.id.saleitem_tag)).setText("已售罄");
                }else {
                    ((TextView) helper.getView(R.id.saleitem_tag)).setText("已取消");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * Binds one completed deal per row into the coinhistory_item layout: pay time, quantity and
     * pay amount.
     */
    class GetAdapter extends BaseQuickAdapter {
        GetData.ListBean getdata;
        public GetAdapter(int layoutResId, @Nullable List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            try {
                getdata = (GetData.ListBean) item;
                ((TextView) helper.getView(R.id.coinitem_time)).setText(getdata.getPay_time());
                ((TextView) helper.getView(R.id.coinitem_amount)).setText(getdata.getNum());
                ((TextView) helper.getView(R.id.coinitem_wallet)).setText(getdata.getPay_amount());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * Serves the two views built in initView. instantiateItem adds the stored view to the pager
     * and returns that same view as its key, which isViewFromObject matches by identity.
     */
    class SaleHistoryAdapter extends PagerAdapter {
        ArrayList<View> arrayList;
        public SaleHistoryAdapter(ArrayList<View> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }


        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view==o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(arrayList.get(position));
            return arrayList.get(position);
        }
    }

}
