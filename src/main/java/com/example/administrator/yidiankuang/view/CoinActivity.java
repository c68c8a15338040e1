/*
 * Screen for submitting a coin withdrawal: it shows the user's balance and fee, lets the user type
 * an amount or set it with a seek bar, request a verification code and enter an address, then
 * checks the inputs, verifies the payment password and submits. setBindData runs the setup in
 * order: it restores the last used address, creates the controller, wires the listeners and
 * fetches the balance. getUserinfo fills both the balance text and btbNums. The seek bar reads the
 * balance text, and the submit checks read btbNums. On a successful submit the address is saved to
 * sharedPreferences and the screen closes.
 */
package com.example.administrator.yidiankuang.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.ToastUtils;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.CommonBean;
import com.example.administrator.yidiankuang.bean.mine.UserInfoData;
import com.example.administrator.yidiankuang.bean.mine.UserInfoJson;
import com.example.administrator.yidiankuang.controller.MineController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.BaseActivity;
import com.example.administrator.yidiankuang.util.BaseStartActivity;
import com.example.administrator.yidiankuang.util.FLdialog.IDialog;
import com.example.administrator.yidiankuang.util.FLdialog.SYDialog;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class CoinActivity extends BaseActivity {

    /**
     * Index 0 holds the verification code, 1 the amount and 2 the address; getCoin sends them in
     * the order address, amount, code.
     */
    @BindViews({R.id.coin_edcode, R.id.coin_edamount, R.id.coin_edadress})
    List<EditText> list_ed;
    /**
     * Index 0 opens the history, 1 is the same view as mCoinHandleTV, 3 the same view as
     * mCoinValueTV, 4 shows the balance the seek bar reads, and 5 shows the seek bar percent.
     */
    @BindViews({R.id.coin_btnhistory, R.id.coin_handle, R.id.coin_name, R.id.coin_value, R.id.coin_usable,R.id.coin_tvseekbar})
    List<TextView> list_tv;

    @BindView(R.id.coin_seekbar)
    SeekBar seekBar;

    @BindView(R.id.coin_btncoin)
    Button btn_coin;
    @BindView(R.id.coin_getcode)
    Button btn_code;
    @BindView(R.id.coin_value)
    TextView mCoinValueTV;
    @BindView(R.id.coin_handle)
    TextView mCoinHandleTV;
    MineController mineController;
    /**
     * Set on each seek bar move to the parsed balance and to progress / 100.
     */
    BigDecimal bg_amount, bg_percent;
    /**
     * Stays 0 until getUserinfo succeeds, so getCoinLogic refuses to submit before the balance has
     * arrived.
     */
    private float btbNums;
    /**
     * Created only after a code request succeeds, and kept so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutview() {
        return R.layout.activity_coin;
    }

    /**
     * Called once from setBindData after the views are bound; it only sets the amount input type
     * and wires listeners.
     */
    public void initView() throws Exception {
        // Digits and a decimal point only, so most amount text passes the Float parse in
        // getCoinLogic; a lone "." still reaches that check.
        list_ed.get(1).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // onViewClick below handles the ids of these three views.
        list_tv.get(0).setOnClickListener(this);
        btn_code.setOnClickListener(this);
        btn_coin.setOnClickListener(this);


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DecimalFormat decimalFormat = new DecimalFormat("0.00000000");//构造方法的字符格式这里如果小数不足8位,会以0补足.

                bg_amount = new BigDecimal(list_tv.get(4).getText().toString());
                // Going through String.valueOf keeps a value such as 0.07 exact, where new
                // BigDecimal(double) would take its binary expansion.
                bg_percent = new BigDecimal(String.valueOf(progress / 100.0));


                list_ed.get(1).setText(""+decimalFormat.format(bg_amount.multiply(bg_percent).doubleValue()));

                list_tv.get(5).setText(progress+"%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.e("------------", "开始滑动！");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e("------------", "停止滑动！");

            }
        });



            // Watches the fee label (list_tv index 1); the three callbacks only log.
            list_tv.get(1).addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    Log.e("输入过程中执行该方法", "文字变化");
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                   Log.e("输入前确认执行该方法", "开始输入");
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    Log.e("输入结束执行该方法", "输入结束");
                }
            });



    }

    @Override
    public String setTitleName() {
        return "提币";
    }

    @Override
    public void onViewClick(View v) {

        switch (v.getId()) {
            case R.id.coin_btnhistory:  //提币记录
                BaseStartActivity.startActivity(this, new Intent(this, CoinHistoryActivity.class));
                break;
            case R.id.coin_getcode:  //获取验证码
               getCode();
                break;
            case R.id.coin_btncoin:  //提币提交
                getCoinLogic();
                break;
        }
    }

    private static final int REQUEST_CHECK_TRANS_PWD = 1;
    @Override
    protected void setBindData(Bundle bundle) throws Exception {
        // Copies the inherited mark of a set pay password so onActivityResult can replace it
        // locally after the user sets or resets one.
        mPaypwd = paypwd;
        // An empty default leaves the address blank on first use.
        String token_address = sharedPreferences.getString("token_address", "");
        list_ed.get(2).setText(token_address);
        // Must exist before getUserinfo on the next lines, which calls it.
        mineController=new MineController(getBaseContext(),new SVProgressHUD(this));
        initView();
        getUserinfo();


    }


    /**
     * Checks run in this order and stop at the first failure: address, amount, zero balance,
     * amount a number, amount above balance. Only after all of them is the payment password
     * handled.
     */
    public void getCoinLogic() {
        if (list_ed.get(2).getText().toString().equals("")) {

            iToast.makeTextShow("提币地址不能为空", Toast.LENGTH_SHORT);
            return;
        }
        if (list_ed.get(1).getText().toString().equals("")) {
            iToast.makeTextShow("提币数量不能为空", Toast.LENGTH_SHORT);
            return;
        }
        // btbNums is 0 both for an empty balance and while getUserinfo has not answered yet.
        if(btbNums==0){
            iToast.makeTextShow("币数量不足，不能提币",Toast.LENGTH_SHORT);
            return;
        }
        // Compared as float; amount text that is not a number, such as a lone ".", is refused.
        float amount;
        try {
            amount = Float.valueOf(list_ed.get(1).getText().toString());
        } catch (NumberFormatException e) {
            iToast.makeTextShow("请输入正确的提币数量", Toast.LENGTH_SHORT);
            return;
        }
        // An amount equal to the balance passes; for example, a balance of 1.5 and an amount of
        // 1.5 go on to the password step.
        if(btbNums<amount){
            iToast.makeTextShow("超过当前可提币最大数量",Toast.LENGTH_SHORT);
            return;
        }

        // A stored mark shorter than five characters counts as not set, so the user is sent to set
        // one instead of being asked for it.
        if (mPaypwd.length() < 5) {
            new SYDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setContent("您未设置支付密码，点击确定前往设置")
                    .setPositiveButton(new IDialog.OnClickListener() {
                        @Override
                        public void onClick(final IDialog dialog) {
                            dialog.dismiss();
                            Intent intent = new Intent(CoinActivity.this, SetTradePwdActivity.class);
                            // Request code 888 is matched in onActivityResult, which takes the new
                            // mark when the result code is also 888.
                            startActivityForResult(intent, 888);
                        }
                    })
                    .setNegativeButton(new IDialog.OnClickListener() {

                        @Override
                        public void onClick(IDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {

            // A mark is present, so the password is verified before the submit.
            safe_pwd();

        }

    }


    /**
     * Shows the payment password dialog and checks each finished entry with checkTransPwd. Only a
     * passing check dismisses the dialog and calls getCoin. Closing or failing the check dismisses
     * without submitting. Forgetting opens the reset screen with the same 888 request code, so a
     * reset also updates mPaypwd.
     */
    private void safe_pwd() {
        final PayPassDialog dialog = new PayPassDialog(this);

        PayPassView payViewPass = dialog.getPayViewPass();
        payViewPass.setForgetText("忘记密码");
        payViewPass.setForgetSize(14);
        payViewPass.setForgetColor(R.color.bottom_selected);
        payViewPass.setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                mineController.checkTransPwd(new CommonInterface1(){

                    @Override
                    public void sucess(Object object) throws Exception {
                        dialog.dismiss();
                        getCoin();
                    }

                    @Override
                    public void failed(Object object) {
                        ToastUtils.showShort("校验失败");
                        dialog.dismiss();
                    }
                },token,user_id+"",passContent);
            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                dialog.dismiss();
                Intent intent = new Intent(CoinActivity.this, ResetPayPwdActivity.class);
                startActivityForResult(intent,888);
            }
        });

    }

    /**
     * Sends the address, amount and code from the fields. On failure it shows the server message
     * and keeps the inputs, so the user can correct and retry.
     */
    private void getCoin() {
        mineController.getCoin(new CommonInterface() {
            @Override
            public void sucess(CommonBean commonBean) throws Exception {
                // Read before the fields are cleared below; read afterwards, the saved address
                // would be empty.
                String tokenAddress = list_ed.get(2).getText().toString();
                getUserinfo();
                list_ed.get(0).setText("");
                list_ed.get(1).setText("");
                list_ed.get(2).setText("");
                iToast.makeTextShow("提交成功，等待审核", Toast.LENGTH_SHORT);

                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("token_address", tokenAddress);
                // commit writes synchronously, so the address is stored before finish closes the
                // screen.
                editor.commit();
                finish();

            }

            @Override
            public void failed(CommonBean commonBean) throws Exception {
                iToast.makeTextShow("" + commonBean.getMessage(), Toast.LENGTH_SHORT);

            }
        }, token , user_id + "", list_ed.get(2).getText().toString(), list_ed.get(1).getText().toString(), list_ed.get(0).getText().toString());

    }


    /**
     * Asks the server to send a code for this user. Only a success starts the countdown, so after
     * a failure the button stays enabled for a retry.
     */
    public void getCode() {
        mineController.getCode(new CommonInterface() {
            @Override
            public void sucess(CommonBean commonBean) throws Exception {
                // Shown at once; CountDownTimer calls onTick right after start, which replaces
                // this text and disables the button.
                btn_code.setText("60");
                // 60000 ms in all with 1000 ms ticks. millisUntilFinished / 1000 shows whole seconds
                // left, e.g. 42500 ms shows 42.
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                        // unbind sets btn_code to null, so each callback checks first.
                        if (btn_code != null) {
                            btn_code.setEnabled(false);
                            btn_code.setText(millisUntilFinished / 1000 + "");
                        }

                    }

                    @Override
                    public void onFinish() {
                        if (btn_code != null) {
                            btn_code.setEnabled(true);
                            btn_code.setText("获取验证码");
                        }
                    }
                };
                countDownTimer.start();
            }

            @Override
            public void failed(CommonBean commonBean) throws Exception {
                iToast.makeTextShow("获取验证码失败:"+commonBean.getMessage(),Toast.LENGTH_SHORT);
            }
        },token,user_id+"" );
    }



    /**
     * Fetches the profile and fills the balance, its yuan values and the fee. The failure callback
     * is empty, so earlier values stay on screen.
     */
    public void getUserinfo() throws Exception {
        mineController.getUserInfo(new CommonInterface1() {
            @Override
            public void sucess(Object object) throws Exception {
                UserInfoData userInfoData = ((UserInfoJson) object).getData();
                // A balance of 3.5 is shown as 3.50000000 by the eight-decimal pattern below.
                btbNums = Float.valueOf(userInfoData.getBtb_nums());
                DecimalFormat decimalFormat = new DecimalFormat("0.00000000");//构造方法的字符格式这里如果小数不足8位,会以0补足.
                list_tv.get(4).setText(decimalFormat.format(btbNums));
                // Index 3 is the same coin_value view as mCoinValueTV, so the next line's text is
                // what stays shown.
                list_tv.get(3).setText(" ≈￥" + userInfoData.getDebt_money());
                mCoinValueTV.setText("≈￥" + userInfoData.getBtb_nums_cny());
                // Writes to the view that list_tv index 1 also points to, so the logging watcher
                // fires here.
                mCoinHandleTV.setText("手续费："+userInfoData.getBtc_pay_point() + "BTC");
            }
            @Override
            public void failed(Object object) throws Exception {

            }
        },token,user_id+"");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running would hold the closed screen until it ends.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 设置或重置交易密码后，更新本地记录的已设置标记（不是密码本身）。
     */
    private String mPaypwd="111";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 888. The result Intent is expected to carry the mark of a set
        // password under "paypwd".
        if (requestCode==888&&resultCode==888){
            mPaypwd=data.getExtras().getString("paypwd");
        }
    }
}
