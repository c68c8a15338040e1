/*
 * Checks the trade password typed into a PasswordView. When input completes, passwordComplete
 * sends the password with token and user id to checkTransPwd. On success it returns RESULT_OK and
 * closes; on failure it sets RESULT_CANCELED, clears the field and stays open for another try. The
 * soft keyboard is forced visible on focus changes and hidden whenever the screen finishes.
 */
package com.example.administrator.yidiankuang.view;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.controller.MineController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.BaseActivity;
import com.example.administrator.yidiankuang.util.PasswordView;
import com.example.administrator.yidiankuang.util.TextViewDrawable;
import com.gyf.barlibrary.ImmersionBar;

public class TransPwdInputActivity extends BaseActivity implements PasswordView.PasswordListener {

    private PasswordView passwordView;
    private TextViewDrawable title;
    private MineController mineController;

    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .barColor(android.R.color.white)
                .init();
        title = findViewById(R.id.header_tv_title);
        passwordView = findViewById(R.id.passwordView);
        title.setText("校验交易密码");

        // Of the three listener methods, only passwordComplete acts.
        passwordView.setPasswordListener(this);

        mineController = new MineController(this, new SVProgressHUD(this));
    }

    @Override
    protected int getLayoutview() {
        return R.layout.activity_pwd_input;
    }

    @Override
    protected void onViewClick(View v) {
    }


    @Override
    public void passwordChange(String password) {

    }

    @Override
    public void keyEnterPress(String password, boolean isComplete) {

    }

    @Override
    public void passwordComplete() {

        mineController.checkTransPwd(new CommonInterface1() {
            @Override
            public void sucess(Object json) throws Exception {
                KeyboardUtils.hideSoftInput(passwordView);
                setResult(RESULT_OK);
                ToastUtils.showShort("校验成功");
                finish();
            }

            @Override
            public void failed(Object json) {
                KeyboardUtils.hideSoftInput(passwordView);
                // The screen stays open, so leaving it later, for example with back, returns
                // RESULT_CANCELED.
                setResult(RESULT_CANCELED);
                ToastUtils.showShort("校验失败");
                // Empties the input for the next attempt.
                passwordView.clear();
            }
        }, token, user_id + "", passwordView.getPassword());

    }

    @Override
    public void finish() {
        // Hides the keyboard on every exit, including back, which closes the activity through
        // finish.
        KeyboardUtils.hideSoftInput(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies always-visible mode on each focus change, so the keyboard shows for the
        // PasswordView.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
