/*
 * Lets a user reset their password from a phone number, a new password and a verification code.
 * One button checks the number locally, asks LoginController for a code and, once the request
 * succeeds, turns itself into a 60-second countdown. The other button sends the three fields to
 * LoginController.resetPwd and closes the screen on success. setBindData creates the controller
 * and finds the views; onViewClick relies on both being set, and it switches on the id of the
 * tapped view. Each request answers through a CommonInterface callback, and every failure shows
 * the returned message as a toast.
 */
package com.example.administrator.yidiankuang.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.CommonBean;
import com.example.administrator.yidiankuang.controller.LoginController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface;
import com.example.administrator.yidiankuang.util.BaseActivity;
import com.example.administrator.yidiankuang.util.LineEdittext;
import com.example.administrator.yidiankuang.util.RegexHelper;

public class ResetPwdActivity extends BaseActivity  {
    private LineEdittext phoneET, newPwdET, verifyCodeET;
    private Button getCodeBtn;
    private LoginController loginController;

    @Override
    public int getLayoutview() {
        return R.layout.activity_resetpwd;
    }

    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {
        // The progress HUD is built with this activity, while the controller gets the base
        // context.
        loginController = new LoginController(getBaseContext(), new SVProgressHUD(this));
        getCodeBtn = findViewById(R.id.btn_get_code);
        phoneET = findViewById(R.id.resetpwd_ed_rephone);
        newPwdET = findViewById(R.id.reset_ed_password);
        verifyCodeET = findViewById(R.id.reset_ed_code);
        setOnclickListner();
    }

    private void setOnclickListner() {
            // Both buttons use the activity as their click listener, so their ids must match the
            // cases in onViewClick.
            getCodeBtn.setOnClickListener(this);
        findViewById(R.id.resetpwd_bt_reset).setOnClickListener(this);
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                String phone = phoneET.getText().toString();
                // isPhone shows its own toast when it rejects the number, so no request is sent
                // and nothing more is shown here.
                if (isPhone(phone)) {
                    loginController.getCode(new CommonInterface() {
                        @Override
                        public void sucess(CommonBean bean) throws Exception {
                            //点击成功后开启倒记时
                            getCodeBtn.setText("60");
                            // The timer runs for 60000 ms and ticks every 1000 ms. The label "60"
                            // set just before start fills the gap until the first tick.
                            CountDownTimer countDownTimer=new CountDownTimer(60000,1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // The button takes no taps for the whole countdown until
                                    // onFinish enables it and resets the label.
                                    getCodeBtn.setEnabled(false);
                                    // The remaining milliseconds are cut to whole seconds, so
                                    // 59990 ms shows "59".
                                    getCodeBtn.setText(millisUntilFinished/1000+"");
                                }

                                @Override
                                public void onFinish() {
                                    getCodeBtn.setEnabled(true);
                                    getCodeBtn.setText("获取验证码");
                                }
                            };
                            countDownTimer.start();
                        }

                        @Override
                        public void failed(CommonBean bean) throws Exception {
                            iToast.makeTextShow(bean.getMessage(), Toast.LENGTH_SHORT);
                        }
                    },phone);
                }
                break;
            case R.id.resetpwd_bt_reset:
                // The fields go out exactly as typed, with no local check, so any rejection comes
                // back only through failed.
                loginController.resetPwd(new CommonInterface() {
                    @Override
                    public void sucess(CommonBean bean) throws Exception {
                        iToast.makeTextShow(bean.getMessage(), Toast.LENGTH_SHORT);
                        // The screen closes only after a success, which leaves the fields in place
                        // so the user can retry after a failure.
                        finish();
                    }

                    @Override
                    public void failed(CommonBean bean) throws Exception {
                        iToast.makeTextShow(bean.getMessage(), Toast.LENGTH_SHORT);
                    }
                }, phoneET.getText().toString(), newPwdET.getText().toString(), verifyCodeET.getText().toString());
                break;
        }
    }

    /**
     * The length is checked first, so the two cases give different messages. A 10-digit
     * "1380013800" gets the length message, and an 11-digit string that fails RegexHelper.isPhone
     * gets the second one. The method returns true only when both checks pass.
     */
    private boolean isPhone(String phoneNum) {
        int phoneLenth = 11;
        if (phoneNum.length() != phoneLenth) {
            iToast.makeTextShow("手机号应为" + phoneLenth + "位数", Toast.LENGTH_SHORT);
            return false;
        } else {
            if (!RegexHelper.isPhone(phoneNum)) {
                iToast.makeTextShow("请填入正确的手机号", Toast.LENGTH_SHORT);
                return false;
            } else {
                return true;
            }
        }
    }
    @Override
    public String setTitleName() {
        return "重置密码";
    }
}
