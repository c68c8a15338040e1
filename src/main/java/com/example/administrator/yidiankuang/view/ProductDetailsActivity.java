/*
 * Shows one product for purchase, lets the user pick how many units to buy, and starts the
 * purchase flow. setBindData reads the goods id, wires the click handlers, creates the controller
 * and then asks it for the product. The success callback fills the screen and stores the price,
 * return and compute figures, which the plus and minus handlers later multiply by the chosen
 * quantity. The order button either goes straight to the buy screen with goods id and quantity, or
 * first opens login and resumes the purchase only if login returns RESULT_OK.
 */
package com.example.administrator.yidiankuang.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.product.ProductBean;
import com.example.administrator.yidiankuang.bean.product.ProductJson;
import com.example.administrator.yidiankuang.controller.ProductDetailsController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.BaseActivity;
import com.example.administrator.yidiankuang.util.BaseStartActivity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ProductDetailsActivity extends BaseActivity {

    /**
     * Request code for the login screen; onActivityResult continues to the buy screen only for
     * this code.
     */
    private static final int REQUEST_LOGIN = 1;
    /**
     * Product id from the launching intent, 0 when the extra is missing; it is sent with the
     * details request and passed on to the buy screen.
     */
    private int goods_id;
    private ProductDetailsController controller;
    /**
     * Units chosen. It starts at 1, never drops below 1, and stops at xian_num when that limit is
     * non-zero.
     */
    private int buy_size = 1;
    private String money;
    NumberFormat nf=NumberFormat.getInstance();
    private String titleName;
    /**
     * Purchase limit from the product when its is_xian flag is 1, otherwise 0, which the plus
     * handler treats as no limit.
     */
    private int xian_num;
    /**
     * Unit price string from the product. It stays null until the details arrive, and both
     * quantity buttons return early while it is null.
     */
    private String zu_amount;
    /**
     * Per-unit return as a decimal string and, below, its currency estimate; each quantity change
     * multiplies them by buy_size.
     */
    private String gu_return;
    private float gu_return_rmb;
    /**
     * Per-unit compute amounts read from the product; their sum times buy_size is the purchase
     * total shown.
     */
    private double jiang_suan;
    private double jchu_suan;
    @BindView(R.id.iv_reduce)
    ImageView iv_reduce;
    @BindView(R.id.tv_buy_size)
    TextView tv_buy_size;
    @BindView(R.id.iv_plus)
    ImageView iv_plus;
    @BindView(R.id.tv_leaseOrder)
    TextView tv_leaseOrder;
    @BindView(R.id.tv_zu_amount)
    TextView tv_zu_amount;
    @BindView(R.id.tv_gu_return)
    TextView tv_gu_return;
    @BindView(R.id.tv_gu_return_rmb)
    TextView tv_gu_return_rmb;

    @Override
    protected void setBindData(Bundle bundle) throws Exception {
        goods_id = getIntent().getIntExtra("goods_id", 0);
        initView();
        controller = new ProductDetailsController(this, new SVProgressHUD(this));
        // Runs last because the request needs controller and goods_id, which are set above.
        getProductDetails();
    }
    public void initView() throws Exception {
        iv_reduce.setOnClickListener(this);
        iv_plus.setOnClickListener(this);
        tv_leaseOrder.setOnClickListener(this);
        nf.setGroupingUsed(false);


    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_reduce:
                // Nothing to work out until the product has loaded.
                if (zu_amount == null) {
                    return;
                }
                // The minus button cannot take the quantity below 1; at 1 it only redraws the same
                // values.
                if (buy_size <= 1) {
                    buy_size = 1;
                } else {
                    buy_size--;
                }
                tv_buy_size.setText(buy_size + "");
                // Total price is unit price × quantity through BigDecimal, then shown as a double
                // string. For example, "150.5" with 2 units gives 301.0 and the label "￥301.0".
                money = new BigDecimal(zu_amount).multiply(new BigDecimal(buy_size + "")).doubleValue()+"";
                tv_zu_amount.setText("￥" + money);

                // The return string is multiplied by the quantity and shown with eight decimals,
                // e.g. "0.00012345" × 3 gives "0.00037035".
                BigDecimal gu_return_bg = new BigDecimal(gu_return).multiply(new BigDecimal(""+buy_size));
                tv_gu_return.setText(""+String.format("%.8f",gu_return_bg.doubleValue()));

                // gu_return_rmb is a float, so it goes through its string form before BigDecimal;
                // the product is shown as a plain double after "≈￥".
                BigDecimal gu_return_rmb_bg = new BigDecimal(""+gu_return_rmb).multiply(new BigDecimal(""+buy_size));
                tv_gu_return_rmb.setText("≈￥"+gu_return_rmb_bg.doubleValue());

                DecimalFormat df0 = new DecimalFormat("0.00");
                TextView tv_purchase = (TextView) findViewById(R.id.tv_purchase);
                // Purchase total is (jiang_suan + jchu_suan) × quantity to two decimals, e.g. 1.5
                // and 0.5 with 3 units gives "6.00T". The two per-unit lines below are multiplied
                // by the quantity as well.
                tv_purchase.setText("购买算力        " + df0.format((jiang_suan + jchu_suan) * buy_size) + "T");
                TextView tv_ji_suan = (TextView) findViewById(R.id.tv_ji_suan);
                tv_ji_suan.setText(df0.format(buy_size * jchu_suan) + "T/份");
                TextView tv_jiang_suan = (TextView) findViewById(R.id.tv_jiang_suan);
                tv_jiang_suan.setText(df0.format(jiang_suan * buy_size) + "T/份");
                break;
            case R.id.iv_plus:
                if (zu_amount == null) {
                    return;
                }
                // A xian_num of 0 means no limit. The check uses equality, so the quantity stops
                // exactly at the limit: with a limit of 5, a press at 5 shows the limit toast and
                // leaves it at 5.
                if (xian_num != 0) {
                    if (buy_size == xian_num) {
                        iToast.makeTextShow("超过最大限购数量", Toast.LENGTH_SHORT);
                        return;
                    }
                }
                buy_size++;
                tv_buy_size.setText(buy_size + "");
                // Same recomputation as the minus case, done after the increment so every label
                // reflects the new quantity.
                money = new BigDecimal(zu_amount).multiply(new BigDecimal(buy_size + "")).doubleValue()+"";
                tv_zu_amount.setText("￥" + money);

                BigDecimal gu_return_bg2 = new BigDecimal(gu_return).multiply(new BigDecimal(""+buy_size));
                tv_gu_return.setText(""+String.format("%.8f",gu_return_bg2.doubleValue()));

                BigDecimal gu_return_rmb_bg2 = new BigDecimal(""+gu_return_rmb).multiply(new BigDecimal(""+buy_size));
                tv_gu_return_rmb.setText("≈￥"+gu_return_rmb_bg2.doubleValue());

                DecimalFormat df1 = new DecimalFormat("0.00");
                TextView tv_purchase2 = (TextView) findViewById(R.id.tv_purchase);
                tv_purchase2.setText("购买算力        " + df1.format((jiang_suan + jchu_suan) * buy_size) + "T");
                TextView tv_ji_suan2 = (TextView) findViewById(R.id.tv_ji_suan);
                tv_ji_suan2.setText(df1.format(buy_size * jchu_suan) + "T/份");
                TextView tv_jiang_suan2 = (TextView) findViewById(R.id.tv_jiang_suan);
                tv_jiang_suan2.setText(df1.format(jiang_suan * buy_size) + "T/份");
                break;
            case R.id.tv_leaseOrder:
                stepLoginIfNoLoginElseToBuy();
                break;
        }
    }

    private void stepLoginIfNoLoginElseToBuy() {
        String token = sharedPreferences.getString("token", "");
        if (TextUtils.isEmpty(token)) {
            // Login is started for a result, so the purchase can continue in onActivityResult
            // without a second tap on the order button.
            startActivityForResult(new Intent(this, LoginActivity.class), REQUEST_LOGIN);
        } else {
            stepToBuy();
        }
    }

    private void stepToBuy() {
        Intent intent = new Intent(this, BuyDetailsActivity.class);
        intent.putExtra("goods_id", goods_id);
        intent.putExtra("buy_size", buy_size);
        BaseStartActivity.startActivity(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login continues to the buy screen; cancelling leaves the user on this
        // page with the quantity unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_LOGIN) {
            stepToBuy();
        }
    }

    private void getProductDetails() throws Exception {
        // The request carries goods_id together with the token and user_id that this class uses
        // but does not declare; the callback below receives the response.
        controller.getProductDetails(new CommonInterface1() {
            @Override
            public void sucess(Object object) throws Exception {
                // The response object is cast to ProductJson, and its data holds the fields shown
                // on this page.
                ProductJson data = (ProductJson) object;
                ProductBean productBean = data.getData();
                titleName = productBean.getProduct_name();
                setTitle(titleName);
                // An is_xian of 1 turns on the purchase limit and shows the limit badge below; any
                // other value sets the limit to 0.
                if (productBean.getIs_xian()==1) {
                    xian_num = productBean.getXian_num();
                } else {
                    xian_num = 0;
                }
                TextView tv_surplus = (TextView) findViewById(R.id.tv_surplus);
                tv_surplus.setText("还剩" + productBean.getInventory() + "T算力");
                TextView tv_rate_size = (TextView) findViewById(R.id.tv_rate_size);
                tv_rate_size.setText(productBean.getRate_return() + "%");
                View tv_is_hot = findViewById(R.id.tv_is_hot);
                tv_is_hot.setVisibility(productBean.getIs_hot()==1?View.VISIBLE:View.GONE);
                View tv_is_xian = findViewById(R.id.tv_is_xian);
                tv_is_xian.setVisibility(productBean.getIs_xian()==1?View.VISIBLE:View.GONE);
                View tv_is_new = findViewById(R.id.tv_is_new);
                tv_is_new.setVisibility(productBean.getIs_new()==1?View.VISIBLE:View.GONE);

                // Storing zu_amount enables the quantity buttons. money is reset to one unit's
                // price, which matches buy_size, since it could not change before this point.
                zu_amount = productBean.getZu_amount();
                gu_return = productBean.getGu_return();
                gu_return_rmb = productBean.getGu_return_rmb();

                money = zu_amount;
                tv_zu_amount.setText("￥" + zu_amount);
                tv_gu_return.setText(gu_return);
                tv_gu_return_rmb.setText("≈￥" + gu_return_rmb);

                TextView tv_gu_return_tip = (TextView) findViewById(R.id.tv_gu_return_tip);
                tv_gu_return_tip.setText(productBean.getCalculatorCoinType() + "收益预估值（个）");

                TextView tv_purchase = (TextView) findViewById(R.id.tv_purchase);
                tv_purchase.setText("购买算力        " + productBean.getT_num_count() + "T");

                // Rental length in days is estimated at 30 per month and 365 per year, e.g. 3
                // months shows "（≈90天）"; any other unit shows only the value and the unit.
                if (TextUtils.equals(productBean.getZu_dan(), "月")) {
                    TextView tv_zu_value = (TextView) findViewById(R.id.tv_zu_value);
                    tv_zu_value.setText("租赁时长       定期" + productBean.getZu_value() + "个" + productBean.getZu_dan() + "（≈" + productBean.getZu_value() * 30 + "天）");
                } else if (TextUtils.equals(productBean.getZu_dan(), "年")) {
                    TextView tv_zu_value = (TextView) findViewById(R.id.tv_zu_value);
                    tv_zu_value.setText("租赁时长       定期" + productBean.getZu_value() + productBean.getZu_dan() + "（≈" + productBean.getZu_value() * 365 + "天）");
                } else {
                    TextView tv_zu_value = (TextView) findViewById(R.id.tv_zu_value);
                    tv_zu_value.setText("租赁时长       定期" + productBean.getZu_value() + productBean.getZu_dan());
                }
                TextView tv_wa_start_time = (TextView) findViewById(R.id.tv_wa_start_time);
                tv_wa_start_time.setText("开挖时间       " + productBean.getWk_start_time());
                TextView tv_ji_suan = (TextView) findViewById(R.id.tv_ji_suan);
                tv_ji_suan.setText(productBean.getJc_suan() + "T/份");
                TextView tv_jiang_suan = (TextView) findViewById(R.id.tv_jiang_suan);
                tv_jiang_suan.setText(productBean.getJiang_suan() + "T/份");

                // Kept as doubles for the quantity handlers, which multiply them and their sum by
                // buy_size.
                jchu_suan = Double.valueOf(productBean.getJc_suan()) ;
                jiang_suan = Double.valueOf(productBean.getJiang_suan()) ;

                TextView tv_gu_suan_tip = (TextView) findViewById(R.id.tv_gu_suan_tip);
                tv_gu_suan_tip.setText(productBean.getCalculatorCoinType()+" 1T固定收益估值约为");
                TextView tv_gu_suan = (TextView) findViewById(R.id.tv_gu_suan);
                tv_gu_suan.setText(productBean.getBtconetcate()+"个/T");

                //挖矿信息
                TextView tv_fa_type = (TextView) findViewById(R.id.tv_fa_type);
                tv_fa_type.setText(productBean.getFa_type());
                TextView tv_he_ming = (TextView) findViewById(R.id.tv_he_ming);
                tv_he_ming.setText(productBean.getHe_ming());
                TextView tv_suan_ming = (TextView) findViewById(R.id.tv_suan_ming);
                tv_suan_ming.setText(productBean.getSuan_ming());
                TextView tv_feng_info = (TextView) findViewById(R.id.tv_feng_info);
                tv_feng_info.setText(productBean.getFeng_info());
                TextView tv_mian_info = (TextView) findViewById(R.id.tv_mian_info);
                tv_mian_info.setText(productBean.getMian_info());

            }

            @Override
            public void failed(Object object) throws Exception {
                // On failure zu_amount stays null, so the quantity buttons keep doing nothing.
                iToast.makeTextShow("获取失败",Toast.LENGTH_SHORT);
            }
        },goods_id,token,user_id+"");

    }

    @Override
    public int getLayoutview() {
        return R.layout.activity_product_details;
    }

}
