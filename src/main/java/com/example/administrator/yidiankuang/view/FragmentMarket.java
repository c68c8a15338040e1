/*
 * Shows a paged market list that can be searched by keyword, sorted by two up/down toggles, pulled
 * to refresh and extended by load-more, and opens a detail screen for a tapped row. Every path
 * sets the page and filter fields and then calls getMarketList, which hands them to
 * MarketController. The success callback replaces or appends the adapter's rows and records the
 * shown page, while the failure callback rolls page back. The fields page, shownPage,
 * percent_change and price_btc are the state shared between the listeners and those callbacks.
 */
package com.example.administrator.yidiankuang.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.market.MarketJson;
import com.example.administrator.yidiankuang.controller.MarketController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.BaseStartActivity;
import com.example.administrator.yidiankuang.util.PriceUpDownView;
import com.example.administrator.yidiankuang.util.ToastFactory;
import com.example.administrator.yidiankuang.util.glide.GlideProxyHandler;
import com.example.administrator.yidiankuang.util.glide.GlideWith;
import com.example.administrator.yidiankuang.util.glide.GlideWithImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class FragmentMarket extends Fragment implements TextView.OnEditorActionListener {
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refresh_view;

    @BindView(R.id.market_priceud)
    PriceUpDownView priceud;

    @BindView(R.id.market_todayud)
    PriceUpDownView todayud;

    @BindView(R.id.market_recycle)
    RecyclerView recyclerView;

    @BindView(R.id.btn_send)
    TextView btn_send;

    @BindView(R.id.ed_input)
    EditText ed_input;

    private MarketAdapter marketAdapter;
    private int page = 1;//分页参数
    private int shownPage = 1;//列表已显示到的页，请求失败时page退回到它
    private MarketController controller;

    //价格上升 或下降  1或2（默认0为不按照)
    private int percent_change;

    //1或2（默认0为不按照)
    private int price_btc;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, and ButterKnife.bind must run before the editor listener is
        // set, or ed_input would still be null.
        View view = inflater.inflate(R.layout.fragment_market, null, false);
        ButterKnife.bind(this, view);
        ed_input.setOnEditorActionListener(this);
        // Any exception from initView is printed and swallowed, so the view is still returned even
        // if setup stopped partway.
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    public void initView() throws Exception {
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button refuses an empty box; the keyboard action path in onEditorAction does
                // not make this check.
                if (TextUtils.isEmpty(ed_input.getText())) {
                    ToastFactory.getInstance(getActivity()).makeTextShow("请输入需要搜索的内容", Toast.LENGTH_SHORT);
                    return;
                }
                // A keyword search starts again at page 1 and clears both sort toggles, so its
                // results are requested unsorted.
                page = 1;
                percent_change = 0;
                price_btc = 0;
                getMarketList(ed_input.getText().toString());
            }
        });
        // The controller must exist before the first getMarketList call at the end of this method.
        controller = new MarketController(getActivity());
        priceud.setCallback(new PriceUpDownView.Callback() {
            @Override
            public void getStatus(boolean isUp) {
                // 1 means up and 2 means down. Only percent_change changes here, so a sort already
                // set by the other toggle stays in the request. The search box is cleared because
                // getMarketList() sends an empty keyword.
                percent_change = (isUp ? 1 : 2);
                page = 1;
                ed_input.setText("");
                getMarketList();
            }
        });
        todayud.setCallback(new PriceUpDownView.Callback() {
            @Override
            public void getStatus(boolean isUp) {
                // Same as the toggle above but for price_btc; percent_change keeps whatever value
                // it had.
                price_btc = (isUp ? 1 : 2);
                page = 1;
                ed_input.setText("");
                getMarketList();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        marketAdapter = new MarketAdapter(R.layout.market_item);
        marketAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter is untyped, so the row object is cast back to the list bean before
                // it goes to the detail screen under key_market_data.
                MarketJson.DataBean.ListBean data = (MarketJson.DataBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), MarketDetailActivity.class);
                intent.putExtra("key_market_data", data);
                BaseStartActivity.startActivity(getActivity(), intent);
            }
        });
        recyclerView.setAdapter(marketAdapter);
        refresh_view.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads page 1 with an empty keyword and whatever sort values
                // are currently set.
                page = 1;
                try {
                    getMarketList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        refresh_view.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page goes up before the request. If the request fails, failed sets it back.
                page++;
                try {
                    getMarketList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A recreated view's adapter is empty, so it starts again from page 1.
        page = 1;
        getMarketList();
    }

    private void getMarketList() {
        getMarketList("");
    }

    /**
     * @param name :搜索的关键字
     */
    private void getMarketList(String name) {
        // The request carries page and both sort fields as they are at call time; the callbacks
        // read page again when the response arrives.
        controller.getMarketList(new CommonInterface1() {
            @Override
            public void sucess(Object obj) throws Exception {
                List<MarketJson.DataBean.ListBean> listBeans = (List<MarketJson.DataBean.ListBean>) obj;
                // Page 1 replaces the list (new search, sort or refresh) and any later page is
                // appended. For example, with 20 rows from page 1, a successful page 2 adds its
                // rows below them.
                if (page == 1) {
                    marketAdapter.setNewData(listBeans);
                } else {
                    marketAdapter.addData(listBeans);
                }
                // Set only on success, so failed can put page back to the last page actually
                // shown.
                shownPage = page;
                // Both finish calls run because this one callback serves refresh and load-more
                // alike.
                refresh_view.finishRefresh();
                refresh_view.finishLoadmore();
            }

            @Override
            public void failed(Object obj) throws Exception {
                // Example: with shownPage at 2, load-more raises page to 3; if that request fails,
                // page returns to 2, so the next load-more asks for page 3 again.
                page = shownPage;
                refresh_view.finishRefresh();
                // Only a refusal that carries a list (the empty page past the end) marks load-more
                // as having no more data; a network or server error leaves it on.
                if (obj != null) {
                    refresh_view.finishLoadmoreWithNoMoreData();
                } else {
                    refresh_view.finishLoadmore();
                }
            }
        }, name, page, percent_change, price_btc);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v.getId() == R.id.ed_input) {
            // The IME send or done action, or an Enter key event, starts a search; event is null
            // for plain IME actions, hence the null check.
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                KeyboardUtils.hideSoftInput(v);
                page = 1;
                percent_change = 0;
                price_btc = 0;
                getMarketList(ed_input.getText().toString());
            }
        }
        // Returning false lets the editor also run its default handling of the action.
        return false;
    }

    /**
     * Binds each market row; the adapter holds raw objects, so each item is cast to the list bean
     * in convert.
     */
    private class MarketAdapter extends BaseQuickAdapter {
        public MarketAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            try {
                MarketJson.DataBean.ListBean data = (MarketJson.DataBean.ListBean) item;
                GlideWithImpl glideWith = new GlideWithImpl();
                // The logo load goes through a dynamic proxy of GlideWith whose calls are handled
                // by GlideProxyHandler around GlideWithImpl, and a new proxy is built for every
                // bound row.
                GlideWith proxyInstance = (GlideWith) Proxy.newProxyInstance(GlideWith.class.getClassLoader(),
                        new Class[]{GlideWith.class},
                        new GlideProxyHandler(glideWith));
                proxyInstance.show(FragmentMarket.this.getContext(), data.getLogo_png(), 0, (ImageView) helper.getView(R.id.marketitem_logo));
                helper.setText(R.id.marketitem_name, data.getFullname());
                // setScale pads or rounds half up to the digits shown. For example, "12.5" shows as
                // "量12.50T" and "12.345" as "量12.35T".
                helper.setText(R.id.marketitem_amount, "量" + new BigDecimal(data.getAmount()).setScale(2, RoundingMode.HALF_UP) + "T");

                // Close price and its CNY value show eight decimal places; for example, a close of
                // 0.5 shows as 0.50000000.
                helper.setText(R.id.marketitem_value, "" + new BigDecimal(data.getClose()).setScale(8, RoundingMode.HALF_UP));
                helper.setText(R.id.marketitem_money, "≈" + new BigDecimal(data.getClose_cny()).setScale(8, RoundingMode.HALF_UP));
                // The change shows two places and a percent sign, so -1.234 shows as -1.23%.
                helper.setText(R.id.marketitem_ud, new BigDecimal(data.getZfcate()).setScale(2, RoundingMode.HALF_UP) + "%");
                // The color follows the raw string: exactly "0" gets #b5bfca, anything containing
                // a minus sign gets #f6673d, and everything else gets #05c089. So "0.00" is not
                // equal to "0" and takes #05c089.
                if (TextUtils.equals(data.getZfcate(), "0")) {
                    helper.setBackgroundColor(R.id.marketitem_ud, Color.parseColor("#b5bfca"));
                } else {
                    if (data.getZfcate().contains("-"))
                        helper.setBackgroundColor(R.id.marketitem_ud, Color.parseColor("#f6673d"));
                    else
                        helper.setBackgroundColor(R.id.marketitem_ud, Color.parseColor("#05c089"));
                }
            } catch (Exception e) {
                // A value that is not a valid number throws NumberFormatException above; it is
                // printed here, and the row keeps whatever was set before the failing line.
                e.printStackTrace();
            }
        }
    }
}
