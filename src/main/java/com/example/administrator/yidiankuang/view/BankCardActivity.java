/*
 * Shows the signed-in user's bank cards in a list and lets the user add, delete or, in the
 * withdraw flow, pick one. getBankList asks MineController for the cards and puts the whole result
 * into BankCardAdapter, which draws each card with a masked number and a delete icon. The add
 * button opens AddCardActivity for a result, and a successful add reloads the list. When started
 * with the isFromWithDrawCash extra, tapping a row sends that card back to the caller and closes
 * the screen. initeView must run before any load, because it creates the controller and the
 * adapter that the callbacks use.
 */
package com.example.administrator.yidiankuang.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.card.CardData;
import com.example.administrator.yidiankuang.controller.MineController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BankCardActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.contract_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.contract_fresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.btn_add)
    Button btn_add;
    /**
     * 添加银行卡的请求码
     */
    private static final int REQUEST_ADD_CARD = 1;
    /**
     * Starts empty and is handed to the adapter as its first data; later loads go through
     * replaceData instead.
     */
    ArrayList<CardData> date;
    //直接提现的返回数据
    private boolean isFromWithDrawCash;
    /**
     * Set back to 1 on refresh and after a delete, and raised by one on load-more.
     */
    private int page = 1;
    MineController mineController;
    BankCardAdapter bankCardAdapter;

    /**
     * Runs asynchronously through the controller, authenticated by token and user_id. On success
     * the result is cast to a list of ListBean and replaces the adapter's rows rather than adding
     * to them. Both outcomes end the refresh and load-more animations, so a failed call does not
     * leave a spinner running.
     */
    public void getBankList() throws Exception {
        mineController.getCardList(new CommonInterface1() {
            @Override
            public void sucess(Object o) throws Exception {
                List<CardData.ListBean> data = (List<CardData.ListBean>) o;
                bankCardAdapter.replaceData(data);
                //刷新关闭
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void failed(Object o) throws Exception {
                iToast.makeTextShow("银行卡信息获取失败", Toast.LENGTH_SHORT);
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();

            }
        }, token, user_id + "");

    }

    @Override
    public int getLayoutview() {
        return R.layout.activity_contract;
    }

    @Override
    public String setTitleName() {
        return "我的银行卡";
    }

    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {
        // Defaults to false when the extra is absent, so row taps do nothing unless the caller
        // asks for a card.
        isFromWithDrawCash = getIntent().getBooleanExtra("isFromWithDrawCash", false);
        // Must come before getBankList, which uses mineController and bankCardAdapter created
        // here.
        initeView();
        getBankList();
    }

    public void initeView() throws Exception {
        mineController = new MineController(getBaseContext(), new SVProgressHUD(this));
        date = new ArrayList<>();
        smartRefreshLayout.setBackground(new ColorDrawable(Color.parseColor("#263649")));
        // Both gestures are off, so the two listeners below only fire if they are turned back on;
        // reloads happen after an add or a delete.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setEnableRefresh(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                ++page;
                try {
                    getBankList();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                try {
                    getBankList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The adapter is built on the same list instance as date.
        bankCardAdapter = new BankCardAdapter(R.layout.bankcard_item, date);
        recyclerView.setAdapter(bankCardAdapter);
        btn_add.setOnClickListener(this);
        bankCardAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                Intent intent = new Intent(this, AddCardActivity.class);
                startActivityForResult(intent, REQUEST_ADD_CARD);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add returns another result code and leaves the list as it is.
        if (resultCode == RESULT_OK) {
            //只有一个请求码
            if (requestCode == REQUEST_ADD_CARD) {
                try {
                    getBankList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The bean is passed back under "key_card_data_bean" with RESULT_OK so the caller can read
        // the chosen card from the result intent.
        if (isFromWithDrawCash) {
            CardData.ListBean bean = (CardData.ListBean) adapter.getData().get(position);
            Intent intent = new Intent();
            intent.putExtra("key_card_data_bean", bean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * A raw BaseQuickAdapter, so convert receives Object and casts each item to CardData.ListBean.
     */
    class BankCardAdapter extends BaseQuickAdapter {
        CardData.ListBean cardData;

        public BankCardAdapter(int layoutResId, @Nullable List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            try {
                cardData = (CardData.ListBean) item;
                // the field is overwritten by every bound row, so keep this row's card for the delete button
                final CardData.ListBean rowCard = cardData;
                Glide.with(getBaseContext()).load(cardData.getIcon()).into((ImageView) helper.getView(R.id.carditem_logo));
                ((TextView) helper.getView(R.id.carditem_name)).setText(cardData.getBank_name());
                ((TextView) helper.getView(R.id.carditem_type)).setText(cardData.getBrand());
                String bankCard = cardData.getBank_card();
                // Only the last four digits are kept; for "6222021234567890" this shows the groups
                // of stars followed by 7890. A number shorter than four characters, or a null one,
                // throws here and the row is left partly bound.
                String maskedCard = "****     ****     ****     " + bankCard.substring(bankCard.length() - 4, bankCard.length());
                ((TextView) helper.getView(R.id.carditem_code)).setText(maskedCard);
                // Set again on every bind, so a recycled row view always deletes the card it
                // currently shows.
                helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id comes from rowCard, not the shared field, so the call targets the
                        // tapped row. On failure nothing happens and the list stays unchanged.
                        mineController.deleteBankCard(new CommonInterface1() {
                            @Override
                            public void sucess(Object o) throws Exception {
                               //重新请求数据
                                page = 1;
                                getBankList();
                                // After the reload starts, the adapter is emptied with a new list;
                                // rows return when getBankList's success callback calls
                                // replaceData.
                                ArrayList<CardData.ListBean> beans = new ArrayList<>();
                                bankCardAdapter.replaceData(beans);
                                bankCardAdapter.notifyDataSetChanged();


                            }

                            @Override
                            public void failed(Object o) throws Exception {

                            }
                        }, rowCard.getId(), token, user_id + "");
                    }
                });
            } catch (Exception e) {
                // Swallowing the error keeps one malformed card from crashing the whole list.
                e.printStackTrace();
            }
        }
    }

}
