/*
 * Screen for resetting the pay password: the user asks for a verification code for a phone number,
 * then submits a new password together with that code. setBindData looks up the views, creates the
 * controller and registers the activity itself as the click listener; onViewClick handles the two
 * buttons by id. A successful reset stores a marker under "paypwd" in the "user" preferences and
 * in the inherited paypwd field. It then hands the same marker back through result code 888 and
 * finishes. The token, user_id and iToast it uses are inherited.
 */
package com.example.administrator.yidiankuang.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class ResetPayPwdActivity extends BaseActivity {

    private LineEdittext verifyCodeET;
    private LineEdittext phoneET;
    private LineEdittext newPwdET;
    private Button getCodeBtn;
    private LoginController loginController;

    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {
        // The progress HUD is built on this activity, while the controller gets the base context.
        loginController = new LoginController(getBaseContext(), new SVProgressHUD(this));
        getCodeBtn = (Button) findViewById(R.id.btn_get_code);
        phoneET = (LineEdittext) findViewById(R.id.resetpwd_ed_rephone);
        newPwdET = (LineEdittext) findViewById(R.id.reset_ed_password);
        verifyCodeET = (LineEdittext) findViewById(R.id.reset_ed_code);
        setOnclickListner();
    }

    private void setOnclickListner() {
        getCodeBtn.setOnClickListener(this);
        findViewById(R.id.resetpwd_bt_reset).setOnClickListener(this);
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            // The phone is checked first, so no code request is sent for an invalid number, and
            // the countdown starts only after the request succeeds.
            case R.id.btn_get_code:
                String phone = phoneET.getText().toString();
                if (isPhone(phone)) {
                    loginController.getCode(new CommonInterface() {
                        @Override
                        public void sucess(CommonBean data) throws Exception {
                            // Showing "60" at once means the label changes as soon as the request
                            // succeeds, before the first onTick arrives.
                            getCodeBtn.setText("60");
                            // Runs for 60000 ms with a tick every 1000 ms. Each tick shows the
                            // whole seconds left, so 42500 ms shows "42". onFinish turns the
                            // button back on and restores its label.
                            new CountDownTimer(60000, 1000) {

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    getCodeBtn.setEnabled(false);
                                    getCodeBtn.setText(millisUntilFinished / 1000 + "");
                                }

                                @Override
                                public void onFinish() {
                                    getCodeBtn.setEnabled(true);
                                    getCodeBtn.setText("获取验证码");

                                }
                            }.start();

                        }

                        @Override
                        public void failed(CommonBean data) throws Exception {
                            iToast.makeTextShow(data.getMessage(), Toast.LENGTH_SHORT);
                        }
                    }, phone);
                }
                break;
            // The new password and code are sent as typed, with no local checks, together with the
            // inherited token and user_id turned into a string.
            case R.id.resetpwd_bt_reset:
                loginController.resetPayPwd(new CommonInterface() {
                    @Override
                    public void sucess(CommonBean data) throws Exception {
                        iToast.makeTextShow(data.getMessage(), Toast.LENGTH_SHORT);
                        SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = preferences.edit();
                        // Only the mark that a pay password is set is kept and handed back; the
                        // server checks the password itself.
                        edit.putString("paypwd", SetTradePwdActivity.PAYPWD_SET);
                        // Keeps the inherited field in step with the stored preference.
                        paypwd = SetTradePwdActivity.PAYPWD_SET;
                        // commit writes the preference synchronously before finish runs.
                        edit.commit();
                        Intent intent = getIntent();
                        intent.putExtra("paypwd", SetTradePwdActivity.PAYPWD_SET);
                        // The result reuses the activity's own launch intent with the "paypwd"
                        // extra added, and is returned with result code 888.
                        setResult(888, intent);
                        finish();


                    }

                    @Override
                    public void failed(CommonBean data) throws Exception {
                        iToast.makeTextShow(data.getMessage(), Toast.LENGTH_SHORT);

                    }
                }, newPwdET.getText().toString(), verifyCodeET.getText().toString(), token, user_id + "");

                break;
        }
    }


    /**
     * The length is checked before the pattern: a 10-digit input fails at the first check, and 11
     * characters that don't match RegexHelper fail at the second. Each failure shows its own toast
     * and returns false.
     */
    private boolean isPhone(String phone) {
        if (phone.length() != 11) {
            iToast.makeTextShow("手机号应为11位数", Toast.LENGTH_SHORT);
            return false;
        }

        if (!RegexHelper.isPhone(phone)) {
            iToast.makeTextShow("请填入正确的手机号", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutview() {
        return R.layout.activity_resetpaypwd;
    }

    @Override
    public String setTitleName() {
        return "重置支付密码";
    }
}
