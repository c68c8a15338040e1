/*
 * Runs the checkout screen for one lease order. On creation it asks the server to create an order
 * from the goods_id and buy_size extras, then fills in the name, quantity, totals and order
 * number. Four mutually exclusive channel views set payType, and the pay button sends the order
 * through pay(). For balance payment, pay() runs only after the password check in safe_pwd().
 * pay() asks the server for channel data and then hands off to WeChat, to Alipay on a worker
 * thread (with the result coming back through handleMessage), or finishes directly for balance and
 * offline payment. Paying requires order to be filled first, so the order request has to succeed
 * before any payment.
 */
package com.example.administrator.yidiankuang.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.ToastUtils;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.CommonBean;
import com.example.administrator.yidiankuang.bean.product.OrderData;
import com.example.administrator.yidiankuang.bean.product.OrderJson;
import com.example.administrator.yidiankuang.controller.MineController;
import com.example.administrator.yidiankuang.controller.ProductDetailsController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.BaseActivity;
import com.example.administrator.yidiankuang.util.FLdialog.IDialog;
import com.example.administrator.yidiankuang.util.FLdialog.SYDialog;
import com.example.administrator.yidiankuang.util.PayResult;
import com.example.administrator.yidiankuang.util.ThreadManager;
import com.example.administrator.yidiankuang.util.glide.MQGlideImageLoader;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.Map;

import org.json.JSONObject;

public class BuyDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_pay_balance)
    TextView tv_pay_balance;
    @BindView(R.id.tv_pay_alipay)
    TextView tv_pay_alipay;
    @BindView(R.id.tv_pay_wechat)
    TextView tv_pay_wechat;
    @BindView(R.id.tv_pay_qiye)
    TextView tv_pay_qiye;

    /**
     * One of "alipay", "weixin", "balancepay" or "offlinepay". It is sent to the server as the
     * channel, and pay() branches on it.
     */
    private String payType;
    /**
     * Order serial number from the server. It stays null until postLeaseOrder succeeds, and while
     * it is empty the pay button only shows an error toast.
     */
    private String order;
    /**
     * Goods amount as text, kept only to pass to the offline transfer screen.
     */
    private String money;

    private IWXAPI msgApi;
    private ProductDetailsController controller;
    private MineController mineController;
    /**
     * Matched in onRequestPermissionsResult so that results for other requests are ignored.
     */
    private final static int PERMISSIONS_REQUEST_CODE = 1002;
    private static final int REQUEST_CHECK_TRANS_PWD = 1;
    private static final int REQUEST_CHECK_TRANS_QIYE = 2;

    @Override
    public int getLayoutview() {
        return R.layout.activity_buy_details;
    }

    /**
     * Tag on the message that carries the Alipay result from the worker thread to handleMessage.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Mark of a set payment password (never the password). Balance payment treats any value
     * shorter than 5 characters as "no password set".
     */
    private String mPaypwd="111";


    @Override
    public String setTitleName() {
        return "支付";
    }


    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {
        // Replaces the default mark with the inherited paypwd value, so a user who already has a
        // password skips the set-password prompt.
        mPaypwd=paypwd;
        msgApi=WXAPIFactory.createWXAPI(this,null);
        mineController=new MineController(this,new SVProgressHUD(this));
        // Registration is needed before msgApi.sendReq in pay() can hand a payment to WeChat.
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // Missing extras default to 0, and 0 is still sent to the server.
        int goods_id = getIntent().getIntExtra("goods_id", 0);
        int buy_size = getIntent().getIntExtra("buy_size", 0);
        // Alipay is preselected so the payType string and the highlighted view agree from the
        // start.
        payType = "alipay";
        tv_pay_alipay.setSelected(true);
        controller=new ProductDetailsController(this,new SVProgressHUD(this));
        // Creates the order on the server with goods_id, buy_size, token and user id. All screen
        // text and order/money come from this callback.
        controller.postLeaseOrder(new CommonInterface1() {
            @Override
            public void sucess(Object resp) throws Exception {
                OrderJson data = (OrderJson) resp;
                OrderData orderData = data.getData();
                order = orderData.getOrder_sn();
                ((TextView) findViewById(R.id.tv_name)).setText(orderData.getGoods_name());
                ((TextView) findViewById(R.id.tv_size)).setText(orderData.getGoods_num() + "份");
                BigDecimal unitPrice = new BigDecimal(orderData.getUnit_price());
                BigDecimal quantity = new BigDecimal(orderData.getGoods_num() + "");
                unitPrice.multiply(quantity);
                ((TextView) findViewById(R.id.tv_money_all)).setText("￥" + orderData.getOrder_money());

                ((TextView) findViewById(R.id.tv_money_coupon)).setText("-￥" + orderData.getCoupon_money());
                ((TextView) findViewById(R.id.tv_money)).setText("￥" + orderData.getGoods_money());

                ((TextView) findViewById(R.id.tv_order)).setText(order);
                // Stored as text for the "money" extra of the offline transfer screen.
                money = orderData.getGoods_money() + "";
            }

            @Override
            public void failed(Object resp) throws Exception {
                // On failure the server message is shown, and confirming closes the screen,
                // because there is no order to pay.
                final OrderJson json = (OrderJson) resp;

                new SYDialog.Builder(BuyDetailsActivity.this)
                        .setTitle("温馨提示")
                        .setContent(json.getMessage())
                        .setPositiveButton(new IDialog.OnClickListener() {
                            @Override
                            public void onClick(IDialog dialog) {
                                dialog.dismiss();
                                finish();
                            }
                        })
                        .show();
            }

        }, goods_id, buy_size, token, user_id + "");
        // Wires the four channel views, the pay button and the customer service view to
        // onViewClick.
        setViewClickListener(this, tv_pay_balance, tv_pay_alipay, tv_pay_wechat, tv_pay_qiye, findViewById(R.id.tv_pay), findViewById(R.id.tv_contact_custom_service));
        requestPermission();
    }

    /**
     * Asks for both permissions together when either one is missing. The answer arrives in
     * onRequestPermissionsResult.
     */
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // An empty result array means the request was interrupted. The user is warned the same
            // way as on a denial, but payment is not blocked.
            if (grantResults.length == 0) {
                iToast.makeTextShow("无法获取支付所需的权限, 请到系统设置开启", Toast.LENGTH_SHORT);
                return;
            }

            // A single denied permission is enough to warn, and the loop stops at the first one.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    iToast.makeTextShow("无法获取支付所需的权限, 请到系统设置开启", Toast.LENGTH_SHORT);
                    return;
                }
            }
        }
    }

    @Override
    public void onViewClick(View v) {
        // Each channel case updates payType and selects exactly one of the four views, so the
        // visible choice always matches what pay() sends.
        switch (v.getId()) {
            case R.id.tv_pay_balance:
                payType = "balancepay";
                tv_pay_balance.setSelected(true);
                tv_pay_alipay.setSelected(false);
                tv_pay_wechat.setSelected(false);
                tv_pay_qiye.setSelected(false);
                break;
            case R.id.tv_pay_alipay:
                payType = "alipay";
                tv_pay_balance.setSelected(false);
                tv_pay_alipay.setSelected(true);
                tv_pay_wechat.setSelected(false);
                tv_pay_qiye.setSelected(false);
                break;
            case R.id.tv_pay_wechat:
                payType = "weixin";
                tv_pay_balance.setSelected(false);
                tv_pay_alipay.setSelected(false);
                tv_pay_wechat.setSelected(true);
                tv_pay_qiye.setSelected(false);
                break;
            case R.id.tv_pay_qiye:
                payType = "offlinepay";
                tv_pay_balance.setSelected(false);
                tv_pay_alipay.setSelected(false);
                tv_pay_wechat.setSelected(false);
                tv_pay_qiye.setSelected(true);
                break;
            case R.id.tv_pay:
                // Both guards stop the pay button before any server call: a missing channel, or an
                // order that was never created.
                if (TextUtils.isEmpty(payType)) {
                    iToast.makeTextShow("请选择支付方式", Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(order)) {
                    iToast.makeTextShow("订单错误，请重新下单", Toast.LENGTH_SHORT);
                    return;
                }
                if (payType.equals("balancepay")) {
                    // A too-short mark sends the user to set a password instead of checking one.
                    // The result with code 888 comes back in onActivityResult.
                    if(mPaypwd.length()<5){
                        new SYDialog.Builder(BuyDetailsActivity.this)
                                .setTitle("温馨提示")
                                .setContent("您未设置支付密码，点击确定前往设置")
                                .setPositiveButton(new IDialog.OnClickListener() {
                                    @Override
                                    public void onClick(IDialog dialog) {
                                        dialog.dismiss();
                                        Intent reg = new Intent(BuyDetailsActivity.this, SetTradePwdActivity.class);
                                        startActivityForResult(reg, 888);
                                    }
                                }).setNegativeButton(new IDialog.OnClickListener() {
                            @Override
                            public void onClick(IDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                                .show();
                    }else {
                        // With a password set, balance payment waits for the password check in
                        // safe_pwd(), which calls pay() only on success.
                        safe_pwd();
                    }

                } else {
                    // The other three channels need no password and go to the server at once.
                    pay();
                }
                break;
            case R.id.tv_contact_custom_service:
                // The customer service SDK is given the Glide loader before its chat screen is
                // opened.
                MQImage.setImageLoader(MQGlideImageLoader.getInstance());
                Intent intent = new MQIntentBuilder(this).build();
                startActivity(intent);
                break;
        }
    }

    /**
     * Asks the server to pay the order through payType. bean.getData() holds channel-specific
     * data: a JSON string with the WeChat request fields, or the Alipay order string.
     */
    private void pay() {
        controller.postPaymeent(new CommonInterface() {
            @Override
            public void sucess(CommonBean bean) {
                final String orderInfo = bean.getData();
                if (TextUtils.equals(payType, "weixin")) {
                    try {
                        // Each field is copied into a PayReq. A missing key throws JSONException,
                        // which is caught below and shown as a toast.
                        JSONObject orderJson = new JSONObject(orderInfo);
                        PayReq req = new PayReq();
                        req.appId = orderJson.getString("appid");
                        req.partnerId = orderJson.getString("partnerid");
                        req.prepayId = orderJson.getString("prepayid");
                        req.nonceStr = orderJson.getString("noncestr");
                        req.timeStamp = orderJson.getString("timestamp");
                        req.packageValue = orderJson.getString("package");
                        req.sign = orderJson.getString("sign");
                        req.extData = ((TextView) findViewById(R.id.tv_name)).getText().toString();
                        msgApi.sendReq(req);
                        // The screen closes right after the hand-off, so it does not report the
                        // WeChat payment outcome.
                        finish();
                    } catch (Exception e) {
                        iToast.makeTextShow("异常：" + e.getMessage(), Toast.LENGTH_SHORT);
                    }
                } else if (TextUtils.equals(payType, "alipay")) {
                    // payV2 blocks until the Alipay flow ends, so it runs on a pool thread. Its
                    // result map is posted to the handler for handleMessage.
                    ThreadManager.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(BuyDetailsActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    });
                } else if (TextUtils.equals(payType, "balancepay")) {
                    // For balance payment the server success alone counts as paid.
                    iToast.makeTextShow("支付成功", Toast.LENGTH_SHORT);
                    finish();
                } else if (TextUtils.equals(payType, "offlinepay")) {
                    iToast.makeTextShow("下单成功，前往转账", Toast.LENGTH_SHORT);
                    // Offline payment opens the transfer screen with the amount saved when the
                    // order loaded.
                    Intent intent = new Intent(BuyDetailsActivity.this, QiyeActivity.class);
                    intent.putExtra("money", money);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void failed(CommonBean bean) {

            }
        }, token, user_id, payType, order, 1);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == SDK_PAY_FLAG) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为“9000”则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // For example, resultStatus "9000" shows success. Any other value, including null,
                // shows failure.
                iToast.makeTextShow("支付成功", Toast.LENGTH_SHORT);
            } else {
                // 判断resultStatus 为非“9000”则代表可能支付失败
                iToast.makeTextShow("支付失败", Toast.LENGTH_SHORT);
            }
            // The screen closes whatever the outcome, so a failed Alipay payment needs a new
            // order.
            finish();
        }
        return true;
    }
    /**
     * Shows the password keypad. A completed entry is checked by the server, and only a passing
     * check goes on to pay().
     */
    private void safe_pwd() {
        final PayPassDialog dialog = new PayPassDialog(this);
        PayPassView payPassView = dialog.getPayViewPass();

        payPassView.setForgetText("忘记密码");
        payPassView.setForgetSize(14);
        // Takes a color resource id, not a resolved color.
        payPassView.setForgetColor(R.color.bottom_selected);

        payPassView.setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                mineController.checkTransPwd(new CommonInterface1() {
                    @Override
                    public void sucess(Object resp) throws Exception {
                        dialog.dismiss();
                        pay();
                    }

                    @Override
                    public void failed(Object resp) {
                        // A failed check closes the keypad without retrying. The user must tap pay
                        // again.
                        ToastUtils.showShort("校验失败");
                        dialog.dismiss();
                    }
                }, token, user_id + "", passContent);

            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                dialog.dismiss();
                // Uses the same request code 888 as the set-password screen, so either screen can
                // return the mark of a new password.
                Intent set = new Intent(BuyDetailsActivity.this, ResetPayPwdActivity.class);
                startActivityForResult(set, 888);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with both request and result code 888 updates the mark. All other results
        // are ignored.
        if (requestCode == 888 && resultCode == 888) {
            // The new mark replaces mPaypwd, so the next balance tap goes to safe_pwd() once it
            // has at least 5 characters.
            mPaypwd = data.getExtras().getString("paypwd");
        }

    }
}
