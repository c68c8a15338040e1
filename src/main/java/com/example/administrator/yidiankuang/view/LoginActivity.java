/*
 * Runs a two-panel screen for signing in and signing up with an 11-digit phone number. Button taps
 * arrive in onViewClick, and the keyboard's done or send action arrives in onEditorAction. Both
 * lead to login() or regiter(), which check the fields through isPhone and local checks before
 * passing them to the shared LoginController with a callback. A successful login saves the token,
 * user id, phone and user data to sharedPreferences and opens MainActivity, while a successful
 * sign-up switches back to the login panel with the phone filled in. The code button runs a
 * 60-second countdown held in countDownTimer, which onDestroy cancels.
 */
package com.example.administrator.yidiankuang.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.KeyboardUtils;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.CommonBean;
import com.example.administrator.yidiankuang.bean.login.LoginData;
import com.example.administrator.yidiankuang.bean.login.LoginJson;
import com.example.administrator.yidiankuang.controller.LoginController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.AdressUtil;
import com.example.administrator.yidiankuang.util.BaseActivity;
import com.example.administrator.yidiankuang.util.BaseStartActivity;
import com.example.administrator.yidiankuang.util.RegexHelper;
import com.google.gson.Gson;

public class LoginActivity extends BaseActivity implements TextView.OnEditorActionListener{
    /**
     * Asks for a code for the phone typed in the sign-up panel (ed_rephone), not the one in the
     * login panel.
     */
    @BindView(R.id.login_bt_getcode)
    Button bt_getcode;

    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {
        // The controller is built before setViewClickListener below, so it exists before any click
        // reaches a request path. It gets the base context and a progress HUD tied to this
        // activity.
        loginController = new LoginController(getBaseContext(), new SVProgressHUD(this));
        // Prefills the login phone with the number that login() stores under "phone" after a
        // successful sign-in. The empty default leaves the field blank on a first visit and skips
        // the focus step below.
        String phone = sharedPreferences.getString("phone", "");
        ed_phone.setText(phone);
        if (!TextUtils.isEmpty(phone)) {
            ed_pwd.setFocusable(true);
            ed_pwd.setFocusableInTouchMode(true);
            ed_pwd.requestFocus();
            // With a remembered phone only the password is left to type, so focus moves to that
            // field and the soft keyboard is asked to open on it.
            InputMethodManager inputManager =
                    (InputMethodManager) ed_pwd.getContext().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(ed_pwd,0);
        }

        // Clicks on these views are sent to onViewClick. The two editor listeners after it let the
        // keyboard's done or send key submit the login and sign-up forms.
        setViewClickListener(this, bt_wtlogin, bt_wtregist, bt_getcode,
                bt_register, bt_login, tv_fdpwd, rl_protocol, iv_see_pass1, iv_see_pass2,
                iv_see_pass3, mDeclaration);

        ed_pwd.setOnEditorActionListener(this);
        ed_repwd1.setOnEditorActionListener(this);
    }

    @Override
    public int getLayoutview() {
        return R.layout.activity_login;
    }

    @BindView(R.id.login_bt_wtlogin)
    Button bt_wtlogin;
    @BindView(R.id.login_bt_yllogin)
    Button bt_yllogin;
    @BindView(R.id.login_bt_wtregister)
    Button bt_wtregist;
    @BindView(R.id.login_rl_login)
    View rl_login;
    @BindView(R.id.login_rl_regist)
    View rl_regist;
    @BindView(R.id.login_bt_register)
    Button bt_register;
    @BindView(R.id.login_bt_login)
    Button bt_login;
    @BindView(R.id.login_bt_ylregister)
    Button bt_ylregister;
    @BindView(R.id.login_tv_fdpwd)
    TextView tv_fdpwd;
    @BindView(R.id.login_ed_rephone)
    EditText ed_rephone;
    @BindView(R.id.login_ed_code)
    EditText ed_code;
    @BindView(R.id.login_ed_repassword)
    EditText ed_repwd;
    @BindView(R.id.login_ed_password)
    EditText ed_pwd;
    @BindView(R.id.login_ed_phone)
    EditText ed_phone;
    @BindView(R.id.login_rl_protocol)
    View rl_protocol;
    @BindView(R.id.login_ed_repassword1)
    EditText ed_repwd1;
    @BindView(R.id.iv_see_pass1)
    ImageView iv_see_pass1;
    @BindView(R.id.iv_see_pass2)
    ImageView iv_see_pass2;
    @BindView(R.id.iv_see_pass3)
    ImageView iv_see_pass3;
    @BindView(R.id.login_tv_protocol)
    TextView mDeclaration;
    /**
     * Passed with each sign-up request. It stays false until onActivityResult sets it.
     */
    private boolean agree;
    LoginController loginController;
    /**
     * Kept in a field so onDestroy can cancel a countdown that is still running. It is null until
     * the first successful code request.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            // The panels are swapped with INVISIBLE rather than GONE, so the hidden panel keeps
            // its space in the layout. Each of the four buttons takes the opposite visibility in
            // the two states, and the register case below mirrors this one.
            case R.id.login_bt_wtlogin:
                bt_yllogin.setVisibility(View.VISIBLE);
                bt_wtregist.setVisibility(View.VISIBLE);
                bt_wtlogin.setVisibility(View.INVISIBLE);
                bt_ylregister.setVisibility(View.INVISIBLE);
                rl_login.setVisibility(View.VISIBLE);
                rl_regist.setVisibility(View.INVISIBLE);
                break;
            case R.id.login_bt_wtregister:
                bt_yllogin.setVisibility(View.INVISIBLE);
                bt_wtregist.setVisibility(View.INVISIBLE);
                bt_wtlogin.setVisibility(View.VISIBLE);
                bt_ylregister.setVisibility(View.VISIBLE);
                rl_regist.setVisibility(View.VISIBLE);
                rl_login.setVisibility(View.INVISIBLE);
                break;
            case R.id.login_bt_getcode:
                // If isPhone rejects the number it has already shown a toast, so no request is
                // sent and nothing more is done.
                String phone = ed_rephone.getText().toString();
                boolean isphone = isPhone(phone);
                if (isphone) {
                    loginController.getCode(new CommonInterface() {
                        @Override
                        public void sucess(CommonBean commonBean) throws Exception {
                            // The label is set before the timer starts, so "60" shows at once.
                            // Each tick then shows the whole seconds left by integer division,
                            // e.g. 42,700 ms left gives 42.
                            bt_getcode.setText("60");
                            countDownTimer = new CountDownTimer(1000 * 60, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // The button takes no taps for the 60 s run and is enabled
                                    // again in onFinish() together with the original label.
                                    bt_getcode.setEnabled(false);
                                    bt_getcode.setText("" + millisUntilFinished / 1000);
                                }
                                @Override
                                public void onFinish() {
                                    bt_getcode.setEnabled(true);
                                    bt_getcode.setText("获取验证码");
                                }
                            }.start();
                        }

                        @Override
                        public void failed(CommonBean commonBean) throws Exception {
                            iToast.makeTextShow(commonBean.getMessage(), Toast.LENGTH_SHORT);
                        }
                    }, phone);
                }
                break;
            case R.id.login_bt_register:
                regiter();
                break;
            case R.id.login_bt_login:
                login();
                break;
            case R.id.login_tv_fdpwd:
                Intent intent = new Intent(LoginActivity.this,ResetPwdActivity.class);
                BaseStartActivity.startActivity(LoginActivity.this, intent);
                break;
            case R.id.login_rl_protocol:
                break;
            case R.id.iv_see_pass1:
                // Each eye icon flips its selected state and picks the input type from it.
                // Selected shows the characters with the visible-password variation, and
                // unselected masks them again with text plus password. The two sign-up fields
                // below follow the same pattern.
                iv_see_pass1.setSelected(!iv_see_pass1.isSelected());
                ed_pwd.setInputType(iv_see_pass1.isSelected()?InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case R.id.iv_see_pass2:
                iv_see_pass2.setSelected(!iv_see_pass2.isSelected());
                ed_repwd.setInputType(iv_see_pass2.isSelected()?InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case R.id.iv_see_pass3:
                iv_see_pass3.setSelected(!iv_see_pass3.isSelected());
                ed_repwd1.setInputType(iv_see_pass3.isSelected()?InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case R.id.login_tv_protocol:
                toWebView(AdressUtil.DECLEARATION);
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its own toast and stops. The order
     * is: empty code, password under 6 characters, the two passwords differing, then the phone
     * through isPhone. For example, code "1234" with the 5-character password "abc12" stops at the
     * length check, and the phone is never looked at.
     */
    private void regiter() {
        String phone = ed_rephone.getText().toString();
        String code = ed_code.getText().toString();
        if (code.equals("")){
            iToast.makeTextShow("请输入验证码",Toast.LENGTH_SHORT);
        }else if (ed_repwd.getText().toString().length() < 6){
            iToast.makeTextShow("密码不合规范",Toast.LENGTH_SHORT);
        }else if (!(""+ed_repwd.getText().toString()).equals("" + ed_repwd1.getText().toString())){
            iToast.makeTextShow("密码输入不一样",Toast.LENGTH_SHORT);
        }else {
            boolean isphone = false;
            isphone = isPhone(phone);
            if (isphone) {
                // On success the sign-up phone is copied into the login field, and the panels
                // switch exactly as for the login tab button, so the user can sign in next.
                loginController.register(new CommonInterface() {
                    @Override
                    public void sucess(CommonBean commonBean) throws Exception {
                        iToast.makeTextShow(commonBean.getMessage(), Toast.LENGTH_SHORT);
                        ed_phone.setText(ed_rephone.getText().toString());
                        bt_yllogin.setVisibility(View.VISIBLE);
                        bt_wtregist.setVisibility(View.VISIBLE);
                        bt_wtlogin.setVisibility(View.INVISIBLE);
                        bt_ylregister.setVisibility(View.INVISIBLE);
                        rl_login.setVisibility(View.VISIBLE);
                        rl_regist.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void failed(CommonBean commonBean) throws Exception {
                        iToast.makeTextShow(commonBean.getMessage(), Toast.LENGTH_SHORT);
                    }
                }, phone, ed_repwd.getText().toString(), code, agree);
            }
        }
    }

    /**
     * The phone is checked first, and isPhone shows its own message on failure. An empty password
     * and one shorter than 6 characters then each get their own toast. The request is sent only
     * when every check passes, with the phone and password as typed.
     */
    private void login() {
        boolean isphone = isPhone(ed_phone.getText().toString());
        if (isphone) {
            if(ed_pwd.getText().toString().equals("")){
                iToast.makeTextShow("请输入密码",Toast.LENGTH_SHORT);
            }else if (ed_pwd.getText().toString().length()<6){
                iToast.makeTextShow("密码不能小于6位数", Toast.LENGTH_SHORT);
            }else {
                loginController.login(new CommonInterface1() {
                    @Override
                    public void sucess(Object object) throws Exception {
                            LoginJson loginJson = (LoginJson) object;
                            LoginData data = loginJson.getData();
                            // The phone stored here is what setBindData reads back to prefill the
                            // next visit. first_show_pop is true only when the server reports
                            // is_new_register as 1.
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("token", data.getToken());
                            edit.putInt("user_id", data.getUser_id());
                        edit.putString("phone", ed_phone.getText().toString());
                        edit.putBoolean("first_show_pop", data.getIs_new_register()==1);
                            edit.putBoolean("key_login", true);
                        // Neither copy keeps the pay password, only whether one is set.
                        data.setPaypwd(TextUtils.isEmpty(data.getPaypwd()) ? "" : SetTradePwdActivity.PAYPWD_SET);
                            edit.putString("loginData", new Gson().toJson(data));
                        edit.putString("paypwd", data.getPaypwd());
                        // commit() writes synchronously, so the token and user data are saved
                        // before MainActivity starts. finish() then takes this screen off the back
                        // stack, and a screen that opened it for a result hears RESULT_OK.
                        edit.commit();
                            Intent intent = new Intent(LoginActivity.this,MainActivity.class);
                            BaseStartActivity.startActivity(LoginActivity.this, intent);
                            setResult(RESULT_OK);
                            LoginActivity.this.finish();
                    }

                    @Override
                    public void failed(Object object) throws Exception {
                        // The failure object is cast to LoginJson just like the success one, and
                        // its message is shown as it is.
                        LoginJson loginJson = (LoginJson) object;
                        iToast.makeTextShow(loginJson.getMessage(), Toast.LENGTH_SHORT);
                    }
                },ed_phone.getText().toString(),ed_pwd.getText().toString());
            }

        }
    }

    /**
     * Any length other than 11, such as an empty field or a 10-digit number, returns false with a
     * toast and never reaches RegexHelper. An 11-character string goes to RegexHelper.isPhone and
     * gets a second kind of toast if it is rejected. Callers rely on these toasts and show none of
     * their own for the phone.
     */
    private boolean isPhone(String phone) {
        boolean isphone;
        if (phone.length()!=11){
            iToast.makeTextShow("手机号应为11位数",Toast.LENGTH_SHORT);
            isphone = false;
        }else {
            isphone = RegexHelper.isPhone(phone);
            if (!isphone){
                iToast.makeTextShow("请填入正确的手机号",Toast.LENGTH_SHORT);
            }
        }
        return isphone;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (v.getId()){
            case R.id.login_ed_password:
                // A submit is accepted from the IME done or send action, or from a hardware Enter
                // key. The Enter key counts only on its ACTION_DOWN event, so one key press
                // submits once.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND || (event!=null && KeyEvent.KEYCODE_ENTER==event.getKeyCode() && event.getAction()==KeyEvent.ACTION_DOWN)){
                    KeyboardUtils.hideSoftInput(v);
                    login();
                }
                break;
            case R.id.login_ed_repassword1:
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND || (event!=null && KeyEvent.KEYCODE_ENTER==event.getKeyCode() && event.getAction()==KeyEvent.ACTION_DOWN)){
                    KeyboardUtils.hideSoftInput(v);
                    regiter();
                }
                break;
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the keyboard is hidden.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind has cleared bt_getcode, so a countdown left running must not tick on.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // agree is updated only for request REQUEST_WEB with RESULT_OK. Any other result leaves the
        // previous value in place. data is expected to be present on that path.
        if (RESULT_OK == resultCode){
            if (requestCode == REQUEST_WEB){
                // getBooleanExtra falls back to false when the extra is absent, which withdraws
                // any earlier agreement.
                agree = data.getBooleanExtra("key_agree", false);
            }
        }
    }
}
