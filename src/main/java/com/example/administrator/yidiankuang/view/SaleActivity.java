/*
 * Lets the user list coins for sale. On start it loads the user's balance and suggested price, and
 * the price field is filled with that suggestion. The amount can be typed or set with the seekbar
 * as a percentage of the balance, and two text watchers keep the amount × price total up to date.
 * The sale button first requires a payment password of at least five characters, which is read
 * from the inherited paypwd and can be refreshed by the password screens through onActivityResult.
 * Next, a pay-password dialog is checked with checkTransPwd, and only then does saleCoin submit
 * the price and amount. Requests use the inherited token and user_id.
 */
package com.example.administrator.yidiankuang.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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

public class SaleActivity extends BaseActivity {
    @BindView(R.id.sale_saleamount)
    EditText ed_amount;
    @BindView(R.id.sale_tvseekbar)
    TextView tv_seekbar;
    @BindView(R.id.sale_price)
    EditText ed_price;
    @BindView(R.id.sale_seekbar)
    SeekBar bubbleSeekBar;
    @BindView(R.id.sale_btnsale)
    Button btn_sale;
    @BindView(R.id.dai_money)
    TextView dai_money;
    @BindViews({R.id.sale_history})
    List<TextView> list_tv;
    @BindView(R.id.sale_btcamount)
    TextView sale_btcamount;
    @BindView(R.id.sale_adprice)
    TextView sale_adprice;
    String productname = "";
    MineController mineController;
    /**
     * Only its length is used. Fewer than five characters counts as no password set, and
     * setBindData overwrites this default with the inherited paypwd.
     */
    private String mPaypwd = "111";
    /**
     * Holds the suggested price string, which stays "0.00" until getUserInfo answers.
     */
    private String dai_price="0.00";
    @Override
    public int getLayoutview() {
        return R.layout.activity_sale;
    }

    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {
        mPaypwd = paypwd;
        mineController = new MineController(getBaseContext(), new SVProgressHUD(this));
        setOnclick();
        // Recomputes the total as amount × ed_price. For example, 2.5 × 4 shows "代售金额:10.00". The
        // pattern "#.00" has no forced leading zero, so a total of 0.5 shows as ".50".
        ed_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text returns early, and a parse failure such as "." or an empty price
                // field is swallowed by the catch. In both cases the shown total keeps its last
                // value.
                if (charSequence.length() == 0) return;
                try {
                    Log.e("输入监听2", charSequence.toString());
                    Double num = Double.valueOf(charSequence.toString());
                    Double total = Double.valueOf(ed_price.getText().toString()) * num;
                    DecimalFormat df = new DecimalFormat("#.00");
                    dai_money.setText("代售金额:" + df.format(total));
                } catch (Exception e) {

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Mirrors the amount watcher so that editing either field refreshes the total.
        ed_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) return;
                try {
                    Double price = Double.valueOf(charSequence.toString());
                    Double total = Double.valueOf(ed_amount.getText().toString()) * price;
                    DecimalFormat df = new DecimalFormat("#.00");
                    dai_money.setText("代售金额:" + df.format(total));
                } catch (Exception e) {

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // This runs after both watchers are attached, so the ed_price.setText in the callback
        // fires the price watcher and updates the total.
        getUserInfo();
    }

    public void getUserInfo() throws Exception {
        mineController.getUserInfo(new CommonInterface1() {
            @Override
            public void sucess(Object object) throws Exception {
                UserInfoJson userInfoJson = (UserInfoJson) object;
                UserInfoData user_info = userInfoJson.getData();
                // This text is read back as a BigDecimal by the seekbar listener, so it must hold
                // a plain number.
                sale_btcamount.setText(user_info.getBtb_nums());
                sale_adprice.setText("建议售出价:" + user_info.getAdvisermb() + "CNY/个");
                // dai_price keeps the suggested price, which fills ed_price until the user edits it.
                dai_price=user_info.getAdvisermb();
                ed_price.setText(dai_price);
            }

            @Override
            public void failed(Object object) throws Exception {
                UserInfoJson userInfoJson = (UserInfoJson) object;
                // The failure object may be null, and then only the fixed prefix is shown.
                iToast.makeTextShow("获取信息失败" + (userInfoJson == null ? "" : userInfoJson.getMessage()), Toast.LENGTH_SHORT);
            }
        }, token, user_id + "");

    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.sale_btnsale:
                // A password shorter than five characters makes the user confirm before going to
                // SetTradePwdActivity. The request code 888 is what onActivityResult checks when
                // the screen returns.
                if (mPaypwd.length() < 5)
                    new SYDialog.Builder(this).setTitle("温馨提示").setContent("您未设置支付密码，点击确定前往设置").setPositiveButton(new IDialog.OnClickListener() {
                        @Override
                        public void onClick(IDialog dialog) {
                            dialog.dismiss();
                            Intent intent = new Intent(SaleActivity.this, SetTradePwdActivity.class);
                            startActivityForResult(intent, 888);
                        }
                    }).setNegativeButton(new IDialog.OnClickListener() {

                        @Override
                        public void onClick(IDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
                else
                    safe_pwd();
                break;
            case R.id.sale_history:
                // The history text view is the one view in list_tv, and setOnclick registers it
                // for this case.
                BaseStartActivity.startActivity(this, new Intent(this, SaleHistoryActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Sets up the pay-password dialog. Once the full password is entered, checkTransPwd verifies
     * it: a success dismisses the dialog and calls sale, and a failure shows a toast and dismisses
     * it. The forget link opens ResetPayPwdActivity with the same 888 request code, so a new
     * password also arrives through onActivityResult.
     */
    private void safe_pwd() {
        final PayPassDialog dialog = new PayPassDialog(this);
        //设置支付密码参数
        PayPassView payViewPass = dialog.getPayViewPass();
        payViewPass.setForgetText("忘记密码");
        payViewPass.setForgetSize(14);
        payViewPass.setForgetColor(R.color.bottom_selected);
        payViewPass.setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                mineController.checkTransPwd(new CommonInterface1() {
                    @Override
                    public void sucess(Object object) throws Exception {
                        //交易密码验证成功
                        dialog.dismiss();
                        sale();
                    }

                    @Override
                    public void failed(Object object) {
                        //交易密码验证失败
                        ToastUtils.showShort("校验失败");
                        dialog.dismiss();
                    }
                }, token, user_id + "", passContent);
            }

            @Override
            public void onPayClose() {
                //关闭按钮回调
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                //忘记密码回调
                dialog.dismiss();
                startActivityForResult(new Intent(SaleActivity.this, ResetPayPwdActivity.class), 888);
            }
        });
    }


    /**
     * Sends ed_price and ed_amount exactly as typed. On success it reloads the user info, clears
     * the amount, shows a toast and closes the screen. On failure the screen stays open and shows
     * the returned message, or only the prefix when the bean is null.
     */
    public void sale() {
        mineController.saleCoin(new CommonInterface() {
            @Override
            public void sucess(CommonBean bean) throws Exception {
                getUserInfo();
                ed_amount.setText("");
                iToast.makeTextShow("委托成功，等待审核。", Toast.LENGTH_SHORT);
                finish();
            }

            @Override
            public void failed(CommonBean bean) throws Exception {
                iToast.makeTextShow("委托失败：" + (bean == null ? "" : bean.getMessage()), Toast.LENGTH_SHORT);
            }
        }, token, user_id + "", ed_price.getText().toString(), ed_amount.getText().toString());
    }

    /**
     * Must run after the views are bound, since it dereferences list_tv and btn_sale.
     */
    public void setOnclick() throws Exception {
        list_tv.get(0).setOnClickListener(this);
        btn_sale.setOnClickListener(this);
        bubbleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // An empty balance, for example before getUserInfo has answered, gives no amount.
                String balance = ((TextView) findViewById(R.id.sale_btcamount)).getText().toString();
                if (balance.length() == 0) return;
                // The balance is parsed as a BigDecimal so that the percentage product is exact.
                BigDecimal balanceAmount = new BigDecimal(balance);
                // The BigDecimal is built from the decimal string of progress/100, so 25 becomes
                // exactly 0.25 before multiplying.
                BigDecimal percent = new BigDecimal(String.valueOf((double)progress / 100));
                // With a balance of 8 and progress 25, the label shows "25%" and the amount
                // becomes 8 × 0.25 = 2.00, written as "2.0" once it goes through doubleValue.
                tv_seekbar.setText(progress + "%");
                // Setting the amount fires its watcher, which computes the total with ed_price.
                ed_amount.setText(balanceAmount.multiply(percent).doubleValue() + "");//设置代售数量
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both password screens use 888 as request and result code and return the mark of a set
        // password in the "paypwd" extra.
        if (requestCode == 888 && resultCode == 888) {
            // The new value replaces mPaypwd, so the next tap on the sale button goes through the
            // length check again with it.
            mPaypwd = data.getExtras().getString("paypwd");
        }
    }

    @Override
    public String setTitleName() {
        return "代售";
    }
}
