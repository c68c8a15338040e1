/*
 * Form for adding a bank card: the user fills in name, card number, opening bank and an SMS code,
 * then submits through MineController. The code button asks the controller to send a verification
 * code and, on success, starts a 60-second countdown that disables the button until it ends.
 * Submitting first checks the four fields in order and shows a toast for the first empty one; a
 * successful add returns RESULT_OK to the caller and closes the screen. The countdown timer is
 * shared between the code handler and onDestroy, which stops it.
 */
package com.example.administrator.yidiankuang.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.CommonBean;
import com.example.administrator.yidiankuang.controller.MineController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.BaseActivity;

import java.util.List;

public class AddCardActivity extends BaseActivity {

    /**
     * Order matters: indices 0 to 3 are name, card number, bank and verification code, and both
     * the validation and the addCard arguments rely on it.
     */
    @BindViews({R.id.addbank_name, R.id.addbank_cardcode, R.id.addbank_bankadress, R.id.addbank_tel_verify_code})
    List<EditText> ed_list;
    @BindView(R.id.addbank_btnadd)
    Button btn_add;
    @BindView(R.id.addbank_btncode)
    Button btn_code;
    private MineController mineController;
    /**
     * Created only after a code request succeeds, so it stays null until then; onDestroy checks
     * for that.
     */
    private CountDownTimer countDownTimer;
    private String phone;

    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {
        mineController = new MineController(getBaseContext(), new SVProgressHUD(this));
        btn_add.setOnClickListener(this);
        btn_code.setOnClickListener(this);
        // The phone number sent with the card comes from the inherited preferences, falling back
        // to a fixed default when none is stored.
        phone = sharedPreferences.getString("phone", "18111111111");


    }

    @Override
    public int getLayoutview() {
        return R.layout.activity_addbank;
    }


    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.addbank_btnadd:
                // Checks stop at the first empty field, so only one toast shows per tap; input
                // made only of spaces counts as filled.
                if (ed_list.get(0).getText().toString().equals("")) {
                    iToast.makeTextShow("用户名不能为空", Toast.LENGTH_SHORT);
                } else if (ed_list.get(1).getText().toString().equals("")) {
                    iToast.makeTextShow("银行卡号不能为空", Toast.LENGTH_SHORT);

                } else if (ed_list.get(2).getText().toString().equals("")) {
                    iToast.makeTextShow("开户行不能为空", Toast.LENGTH_SHORT);

                } else if (ed_list.get(3).getText().toString().equals("")) {
                    iToast.makeTextShow("验证码不能为空", Toast.LENGTH_SHORT);

                } else {
                    //提交添加
                    mineController.addCard(new CommonInterface1() {
                                               @Override
                                               public void sucess(Object data) throws Exception {
                                                   // Tells the launching activity that a card was
                                                   // added, when it started this one for a result.
                                                   setResult(RESULT_OK);
                                                   finish();
                                               }

                                               @Override
                                               public void failed(Object data) throws Exception {
                                               }
                                           }, token, user_id + "",
                            ed_list.get(0).getText().toString(),
                            ed_list.get(1).getText().toString(),
                            ed_list.get(2).getText().toString(),
                            ed_list.get(3).getText().toString(), phone

                    );

                }

                break;
            case R.id.addbank_btncode:
                mineController.getCode(new CommonInterface() {
                    @Override
                    public void sucess(CommonBean bean) {
                        btn_code.setText("60");
                        //获取验证码
                        countDownTimer = new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Guards against a tick arriving after the bound button has been
                                // cleared.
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
                    public void failed(CommonBean bean) {
                        iToast.makeTextShow("获取验证码失败", Toast.LENGTH_SHORT);
                    }
                }, token, user_id + "");


                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only if a code request succeeded; onFinish re-enables and resets the
        // button, then cancel stops further ticks.
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
    }


    @Override
    public String setTitleName() {

        return "添加银行卡";
    }

}
