/*
 * Lets the user set a six-digit trade password, first asking for the old one when one is already
 * set. setBindData styles the bar, builds the controller and runs safe_pwd. When the inherited
 * paypwd marks a password as set, safe_pwd shows a dialog that cannot be cancelled, and its entry
 * goes to checkTransPwd. Success there only dismisses the dialog; a failed check, closing the
 * dialog or tapping forget ends the screen. The reset button runs setnewpwd, which calls
 * setTradePwd once both fields hold the same six characters. On success PAYPWD_SET is written to
 * the "user" preferences, to paypwd and to the result intent, and the screen finishes with code
 * 888.
 */
package com.example.administrator.yidiankuang.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.ToastUtils;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.mine.UserInfoData;
import com.example.administrator.yidiankuang.bean.mine.UserInfoJson;
import com.example.administrator.yidiankuang.controller.MineController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.BaseActivity;
import com.example.administrator.yidiankuang.util.LineEdittext;
import com.example.administrator.yidiankuang.util.TextViewDrawable;
import com.gyf.barlibrary.ImmersionBar;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

public class SetTradePwdActivity extends BaseActivity {
    /**
     * What "paypwd" holds (in the "user" preferences and in the 888 result) once a pay password is
     * set: a mark, not the password, which only the server keeps and checks. Readers take five or
     * more characters as set.
     */
    public static final String PAYPWD_SET = "******";

    @BindView(R.id.reset_ed_password)
    LineEdittext reset_ed_password;

    @BindView(R.id.reset_ed_password1)
    LineEdittext reset_ed_password1;
    @BindView(R.id.resetpwd_bt_reset)
    Button resetpwd_bt_reset;

    /**
     * Built in setBindData before safe_pwd runs, because the dialog's callback uses it.
     */
    private MineController mineController;
    private UserInfoData userInfoData;
    private TextViewDrawable title;
    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {
        // White bar with dark icons; fitsSystemWindows keeps the layout below the status bar.
        // onDestroy releases the bar state.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .barColor(android.R.color.white)
                .init();
        title = findViewById(R.id.header_tv_title);
        title.setText("设置交易密码");
        mineController = new MineController(this, new SVProgressHUD(this));
        // The activity is the listener, and onViewClick routes the reset button's id to setnewpwd.
        resetpwd_bt_reset.setOnClickListener(this);
        safe_pwd();

    }

    /**
     * The test length()>5 holds for the six-character PAYPWD_SET, so "******" has length 6 and
     * shows the dialog. With a shorter value no dialog is shown and the form can be used directly.
     */
    private void safe_pwd(){
        if(paypwd.length()>5){
            final PayPassDialog dialog = new PayPassDialog(this);
            // Back or a tap outside must not pass over the check of the old password.
            dialog.setCancelable(false);
            PayPassView payViewPass = dialog.getPayViewPass();
            payViewPass.setForgetText("忘记密码");
            payViewPass.setForgetSize(14);
            payViewPass.setForgetColor(R.color.bottom_selected);
            payViewPass.setPayClickListener(new PayPassView.OnPayClickListener() {
                @Override
                public void onPassFinish(String passContent) {
                    // token, the user id as a string and the entered password go to the check. On
                    // success only the dialog closes, which leaves the form below it usable.
                    mineController.checkTransPwd(new CommonInterface1() {
                        @Override
                        public void sucess(Object json) throws Exception {
                            dialog.dismiss();
                        }

                        @Override
                        public void failed(Object json) {
                            ToastUtils.showShort("校验失败");
                            // A failed check closes the whole screen, so the new-password form
                            // cannot be reached without the old password.
                            finish();
                        }
                    }, token, user_id + "", passContent);
                }

                @Override
                public void onPayClose()
                {
                    // Closing the dialog leaves the screen, not just the dialog.
                    finish();
                }

                @Override
                public void onPayForget()
                {
                    // A forgotten password is reset with a texted code, not set anew here.
                    dialog.dismiss();
                    startActivity(new Intent(SetTradePwdActivity.this, ResetPayPwdActivity.class));
                    finish();
                }
            });
        }
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()){
            case R.id.resetpwd_bt_reset:
                setnewpwd();
                break;
            default:
        }
    }

    @Override
    protected int getLayoutview() {
        return R.layout.activity_set_trade_pwd;
    }

    private void setnewpwd() {
        final String newPwd = reset_ed_password.getText().toString();
        String confirmPwd = reset_ed_password1.getText().toString();
        // Both fields must be exactly six characters, checked in order. "12345" fails here;
        // "123456" with a confirmation of "123457" passes both length checks and reaches the
        // mismatch toast.
        if(TextUtils.isEmpty(newPwd)||newPwd.length()!=6){
            iToast.makeTextShow("请输入6位数密码", Toast.LENGTH_SHORT);
        }else if (TextUtils.isEmpty(confirmPwd)||confirmPwd.length()!=6){
            iToast.makeTextShow("请再次输入6位数密码", Toast.LENGTH_SHORT);
        }else {
            if(newPwd.equals(confirmPwd)){
                // The arguments are in the order new password, token, user id, unlike
                // checkTransPwd, which takes the password last.
                mineController.setTradePwd(new CommonInterface1() {
                    @Override
                    public void sucess(Object json) throws Exception {
                        iToast.makeTextShow("设置成功", Toast.LENGTH_SHORT);
                        // commit writes synchronously, so the mark is stored before finish runs.
                        SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
                        editor.putString("paypwd", PAYPWD_SET);
                        // The inherited field is updated too, so this instance agrees with the
                        // stored preference.
                        paypwd = PAYPWD_SET;
                        editor.commit();
                        // The launching intent is reused as the result data; the caller reads
                        // "paypwd" under result code 888.
                        Intent intent = getIntent();
                        intent.putExtra("paypwd", PAYPWD_SET);
                        setResult(888,intent);
                        finish();
                    }

                    @Override
                    public void failed(Object json)throws Exception {
                        // A failure delivers a UserInfoJson, and its server message is shown as
                        // is.
                        UserInfoJson userInfoJson = (UserInfoJson) json;
                        iToast.makeTextShow(userInfoJson.getMessage(), Toast.LENGTH_SHORT);
                    }
                }, newPwd, token, user_id+"");
            }else iToast.makeTextShow("2次输入密码不一致，请重新输入", Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state tied to this activity.
        ImmersionBar.with(this).destroy();
    }

}
