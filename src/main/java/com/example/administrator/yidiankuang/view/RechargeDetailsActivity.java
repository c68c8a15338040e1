/*
 * Recharge screen where the user picks Alipay, WeChat or offline company transfer, enters an
 * amount and pays. setBindData prepares the WeChat API, shows the balance, preselects Alipay,
 * creates the controller and asks for permissions. A pay click first calls postRecharge; offline
 * transfer then opens QiyeActivity with the amount, while the other two call postPaymeent for
 * order data. WeChat order data is parsed into a PayReq and sent, whereas Alipay runs payV2 on a
 * worker thread and posts its result to handleMessage, which sets the result and finishes. The
 * callbacks read the payType field when they run, not when the click happened.
 */
package com.example.administrator.yidiankuang.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.CommonBean;
import com.example.administrator.yidiankuang.bean.mine.UserInfoData;
import com.example.administrator.yidiankuang.controller.ProductDetailsController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface;
import com.example.administrator.yidiankuang.util.BaseActivity;
import com.example.administrator.yidiankuang.util.LineEdittext;
import com.example.administrator.yidiankuang.util.PayResult;
import com.example.administrator.yidiankuang.util.ThreadManager;
import com.example.administrator.yidiankuang.util.glide.MQGlideImageLoader;
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONObject;

/**
 * 充值界面
 */
public class RechargeDetailsActivity extends BaseActivity {
    /**
     * Tags the message carrying the Alipay result so handleMessage can recognise it.
     */
    private static final int SDK_PAY_FLAG = 1;
    private ProductDetailsController controller;
    @BindView(R.id.tv_pay_alipay)
    TextView tv_pay_alipay;
    @BindView(R.id.tv_pay_wechat)
    TextView tv_pay_wechat;
    @BindView(R.id.et_money)
    LineEdittext et_money;
    /**
     * One of "alipay", "weixin" or "offlinepay"; sent to the server and checked again inside the
     * callbacks.
     */
    private String payType;
    @BindView(R.id.tv_pay_qiye)
    TextView tv_pay_qiye;
    @BindView(R.id.tv_contact_custom_service)
    TextView tv_contact_custom_service;

    /**
     * Matched in onRequestPermissionsResult to pick out this screen's own request.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 1002;

    private TextView moneyResult;

    private IWXAPI msgApi;

    @Override
    protected void setBindData(Bundle bundle) throws Exception {
        // The WeChat API is created and registered here, before any pay click, because the WeChat
        // branch sends its PayReq through msgApi.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // When the "key_user_info_data" extra is missing, the balance text keeps its layout
        // default.
        UserInfoData userInfoData = (UserInfoData) getIntent().getSerializableExtra("key_user_info_data");

        moneyResult = findViewById(R.id.tv_yue_tip);
        if (userInfoData != null) {
            moneyResult.setText("可用余额： ¥" + userInfoData.getUser_money());
        }

        // The field and the selected view are set together so the default choice matches what the
        // user sees.
        payType = "alipay";
        tv_pay_alipay.setSelected(true);
        controller = new ProductDetailsController(this, new SVProgressHUD(this));

        // Routes clicks on the three method options, the service link and the pay button to
        // onViewClick.
        setViewClickListener(this, tv_pay_alipay, tv_pay_wechat, tv_pay_qiye, tv_contact_custom_service, findViewById(R.id.tv_pay));
        requestPermission();
    }

    /**
     * 检查并申请支付所需权限
     */
    private void requestPermission() {

        // If either permission is missing, both are requested together in one dialog.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // An empty result array is treated as a denial; otherwise the first denied entry shows
            // the toast once and returns.
            if (grantResults.length == 0) {
                iToast.makeTextShow("无法获取支付所需的权限, 请到系统设置开启", Toast.LENGTH_SHORT);
            } else {
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        iToast.makeTextShow("无法获取支付所需的权限, 请到系统设置开启", Toast.LENGTH_SHORT);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Each method case sets payType and marks exactly one of the three options as
            // selected.
            case R.id.tv_pay_qiye:
                payType = "offlinepay";
                tv_pay_alipay.setSelected(false);
                tv_pay_wechat.setSelected(false);
                tv_pay_qiye.setSelected(true);
                break;
            case R.id.tv_pay_alipay:
                payType = "alipay";
                tv_pay_alipay.setSelected(true);
                tv_pay_wechat.setSelected(false);
                tv_pay_qiye.setSelected(false);
                break;
            case R.id.tv_pay_wechat:
                payType = "weixin";
                tv_pay_alipay.setSelected(false);
                tv_pay_wechat.setSelected(true);
                tv_pay_qiye.setSelected(false);
                break;
            case R.id.tv_pay:
                // Both the amount and a payment method must be present before any request is sent.
                if (TextUtils.isEmpty(et_money.getText())) {
                    iToast.makeTextShow("请输入充值金额", Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(payType)) {
                    iToast.makeTextShow("请选择支付方式", Toast.LENGTH_SHORT);
                    return;
                }
                // Creates the recharge order from amount, method, token and user id; its response
                // data is passed on to postPaymeent.
                controller.postRecharge(new CommonInterface() {
                    @Override
                    public void sucess(CommonBean commonBean) throws Exception {
                        if (TextUtils.equals(payType, "offlinepay")) {
                            iToast.makeTextShow("下单成功，前往转账", Toast.LENGTH_SHORT);
                            Intent intent = new Intent(RechargeDetailsActivity.this, QiyeActivity.class);
                            intent.putExtra("money", et_money.getText().toString());
                            startActivity(intent);
                        } else {
                            // Requests payment data for the order returned by postRecharge; for
                            // the WeChat branch it must be a JSON object.
                            controller.postPaymeent(new CommonInterface() {
                                @Override
                                public void sucess(CommonBean commonBean) throws Exception {
                                    final String orderInfo = commonBean.getData();
                                    if (TextUtils.equals(payType, "weixin")) {
                                        try {
                                            // getString throws if any of the seven keys is absent;
                                            // the catch turns that into a toast, and the activity
                                            // finishes only after sendReq succeeds.
                                            JSONObject jsonObject = new JSONObject(orderInfo);
                                            PayReq request = new PayReq();
                                            request.appId = jsonObject.getString("appid");
                                            request.partnerId = jsonObject.getString("partnerid");
                                            request.prepayId = jsonObject.getString("prepayid");
                                            request.nonceStr = jsonObject.getString("noncestr");
                                            request.timeStamp = jsonObject.getString("timestamp");
                                            request.packageValue = jsonObject.getString("package");
                                            request.sign = jsonObject.getString("sign");
                                            request.extData = "一点矿充值";
                                            msgApi.sendReq(request);
                                            finish();
                                        } catch (Exception e) {
                                            iToast.makeTextShow("异常：" + e.getMessage(), Toast.LENGTH_SHORT);
                                        }
                                    } else {
                                        // payV2 blocks until the Alipay flow returns, so it runs
                                        // on ThreadManager's pool and its result map travels back
                                        // to the UI thread as a handler message.
                                        ThreadManager.getInstance().execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                PayTask alipay = new PayTask(RechargeDetailsActivity.this);
                                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                                Message msg = new Message();
                                                msg.what = SDK_PAY_FLAG;
                                                msg.obj = result;
                                                handler.sendMessage(msg);
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void failed(CommonBean commonBean) throws Exception {

                                }
                            }, token, user_id, payType, commonBean.getData(), 2);
                        }
                    }

                    @Override
                    public void failed(CommonBean commonBean) throws Exception {

                    }
                }, et_money.getText().toString(), payType, token, user_id + "");
                break;
            case R.id.tv_contact_custom_service:
                // Sets MQImage's image loader to the Glide-based one before starting the chat
                // screen that MQIntentBuilder builds.
                MQImage.setImageLoader(MQGlideImageLoader.getInstance());
                startActivity(new MQIntentBuilder(this).build());
                break;
        }
    }

    @Override
    public int getLayoutview() {
        return R.layout.activity_recharge_details;
    }

    @Override
    public String setTitleName() {
        return "充值";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result code of any activity that returns here on as this activity's own
        // result.
        setResult(resultCode);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only SDK_PAY_FLAG messages are handled, yet every message is reported as consumed; any
        // status other than "9000" counts as failure and gives RESULT_CANCELED.
        if (msg.what == SDK_PAY_FLAG) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                iToast.makeTextShow("支付成功", Toast.LENGTH_SHORT);
                setResult(Activity.RESULT_OK);
            } else {
                iToast.makeTextShow("支付失败", Toast.LENGTH_SHORT);
                setResult(Activity.RESULT_CANCELED);
            }
            finish();
        }
        return true;
    }
}
