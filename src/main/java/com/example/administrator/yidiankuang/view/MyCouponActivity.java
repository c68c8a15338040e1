/*
 * Lists the user's coupons. One MineController request, sent with the inherited token and user_id,
 * fills the adapter on success. Each row is colored by its status. Tapping "use" on a coupon with
 * status 0 returns RESULT_OK and closes the screen. Other statuses are shown in grey with no
 * action.
 */
package com.example.administrator.yidiankuang.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.mine.CouponData;
import com.example.administrator.yidiankuang.controller.MineController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.BaseActivity;

import java.util.List;

public class MyCouponActivity extends BaseActivity {

    private MineController mMineController;
    private RecyclerView mCouponListRV;
    private CouponAdapter mCouponAdapter;

    @Override
    protected int getLayoutview() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    public String setTitleName() {
        return "我的优惠券";
    }

    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {
        mMineController = new MineController(this, new SVProgressHUD(this));
        mCouponListRV = findViewById(R.id.rv_coupons);
        // The adapter starts with no data. Rows appear only after the request succeeds.
        mCouponAdapter = new CouponAdapter(R.layout.item_coupons);
        mCouponListRV.setLayoutManager(new LinearLayoutManager(this));
        mCouponListRV.setAdapter(mCouponAdapter);

        mMineController.listCoupons(new CommonInterface1() {
            @Override
            public void sucess(Object object) {
                // The callback's object is cast to the coupon list, so the controller must deliver
                // exactly that type.
                List<CouponData.DataBean.ListBean> data = (List<CouponData.DataBean.ListBean>) object;
                // setNewData replaces the whole adapter list with the reply.
                mCouponAdapter.setNewData(data);
            }

            @Override
            public void failed(Object object) {
            }
        }, token, "" + user_id);
    }

    /**
     * The adapter is declared with a raw type, so convert has to cast each item.
     */
    private class CouponAdapter extends BaseQuickAdapter {

        public CouponAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, Object item) {
            CouponData.DataBean.ListBean listBean = (CouponData.DataBean.ListBean) item;
            RelativeLayout bgLayer = viewHolder.getView(R.id.rl_bg);

            // Status 0 gets the red background and an active button. Any other value falls through
            // to grey.
            if (listBean.getStatus() == 0) {
                bgLayer.setBackgroundResource(R.mipmap.ic_coupon_red);
                viewHolder.getView(R.id.tv_use_immediately).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            } else {
                bgLayer.setBackgroundResource(R.mipmap.ic_coupon_grey);
                // The listener is cleared because row holders are reused, and a recycled row would
                // otherwise keep a usable coupon's click action.
                viewHolder.getView(R.id.tv_use_immediately).setOnClickListener(null);
            }
            ((TextView) viewHolder.getView(R.id.tv_coupon_money)).setText(listBean.getMoney() + "");
            ((TextView) viewHolder.getView(R.id.tv_info)).setText(String.format("满%1$s使用，不可叠加使用", listBean.getMoney()));
            ((TextView) viewHolder.getView(R.id.tv_expires)).setText(String.format("有效期：%1$s-%2$s", listBean.getAddtime(), listBean.getUse_time()));
        }
    }
}
