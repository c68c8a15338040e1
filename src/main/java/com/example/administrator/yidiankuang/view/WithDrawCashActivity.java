/*
 * Lets the user withdraw money to a chosen bank card. setBindData shows the balance from the
 * starting intent and wires two click targets. Tapping the card row opens BankCardActivity for a
 * result, and onActivityResult then fills cardData, the card label and its logo. The withdraw
 * button checks the card and the amount. It then either offers to set a payment password or opens
 * a password pad whose entry MineController checks before BillController posts the withdrawal and
 * the activity closes. The money field carries the amount from the click into that later callback,
 * and mPaypwd decides which branch runs.
 */
package com.example.administrator.yidiankuang.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.card.CardData;
import com.example.administrator.yidiankuang.bean.mine.DepositBean;
import com.example.administrator.yidiankuang.bean.mine.UserInfoData;
import com.example.administrator.yidiankuang.controller.BillController;
import com.example.administrator.yidiankuang.controller.MineController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.BaseActivity;
import com.example.administrator.yidiankuang.util.FLdialog.IDialog;
import com.example.administrator.yidiankuang.util.FLdialog.SYDialog;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

public class WithDrawCashActivity extends BaseActivity {
    private MineController mineController;
    private BillController billController;
    /**
     * Request code for the card picker; onActivityResult reads a card only when this code comes
     * back with RESULT_OK.
     */
    private static final int REQUEST_BANK_CARD = 1;

    private ImageView cardDataInfoIV;
    private TextView userfulMoneyTV;
    private TextView cardDataInfoTV;
    private ClearEditText inputCET;
    private UserInfoData mUserInfoData;
    /**
     * Stays null until a card is picked, and while null every withdraw click stops at the first
     * check.
     */
    private CardData.ListBean cardData;
    /**
     * Set from the input at each withdraw click and read later by the withdrawal request inside
     * the password pad's callback.
     */
    String money = "0.0";


    /**
     * A value shorter than five characters counts as no password set; this starting value has
     * three characters, so it would count as unset.
     */
    private String mPaypwd = "111";

    @Override
    protected int getLayoutview() {
        return R.layout.activity_with_draw_cash;
    }

    @Override
    public String setTitleName() {
        return "提现";
    }

    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {

        // Replaced by the inherited paypwd (the mark of a set password, never the password) before
        // any click can reach withDrawCash, so the initial value above only matters if it is null.
        mPaypwd = paypwd;
        mineController = new MineController(this, new SVProgressHUD(this));
        billController = new BillController(this);

        userfulMoneyTV = findViewById(R.id.tv_amount_useful);
        cardDataInfoTV = findViewById(R.id.tv_bank_card_last_4_nu);
        cardDataInfoIV = findViewById(R.id.iv_bank_logo);
        cardDataInfoIV.setVisibility(View.GONE);
        inputCET = findViewById(R.id.cet_amount);

        // The starting intent must carry this extra, because the next line reads from it directly.
        mUserInfoData = (UserInfoData) getIntent().getSerializableExtra("key_user_info_data");
        // Concatenating with an empty string turns the balance into text whatever type the getter
        // returns.
        userfulMoneyTV.setText(mUserInfoData.getUser_money() + "");

        // Both views report to this activity as their listener, and onViewClick tells them apart
        // by id.
        findViewById(R.id.btn_with_draw_cash).setOnClickListener(this);
        findViewById(R.id.rl_bank_card_info).setOnClickListener(this);
    }

    @Override
    protected void onViewClick(View v) {

        switch (v.getId()) {
            case R.id.btn_with_draw_cash:
                withDrawCash();
                break;
            case R.id.rl_bank_card_info:
                Intent intent = new Intent(this, BankCardActivity.class);
                // Marks that the card list was opened to pick a card for withdrawal.
                intent.putExtra("isFromWithDrawCash", true);
                startActivityForResult(intent, REQUEST_BANK_CARD);
                break;
        }
    }

    /**
     * Checks run in this order: card chosen, amount entered, amount a number, amount non-zero,
     * balance non-zero. The first failing check shows a toast and stops.
     */
    private void withDrawCash() {
        // Trimmed, so input made only of spaces counts as empty below.
        money = inputCET.getText().toString().trim();
        if (null == cardData) {
            ToastUtils.showShort("请先选择银行卡");
            return;
        }


        if (TextUtils.isEmpty(money)) {
            ToastUtils.showShort("请输入提现金额");
            return;
        }

        // Text that is no number, such as a lone ".", is refused.
        float amount;
        try {
            // Float.valueOf also takes forms such as "1e2" (100.0), and "0.00" parses to zero,
            // which the next check refuses.
            amount = Float.valueOf(money);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入正确的提现金额");
            return;
        }
        if (amount == 0) {
            ToastUtils.showShort("提现金额不能为0");
            return;
        }
        // Only a balance equal to zero stops here.
        if (Float.valueOf(mUserInfoData.getUser_money()) == 0) {
            ToastUtils.showShort("金额不足，不能提现");
            return;
        }

        // Hides the keyboard first, so it does not sit over whichever dialog opens next.
        KeyboardUtils.hideSoftInput(inputCET);
        // Fewer than five characters is read as no payment password, so the user is offered the
        // setup screen instead of the pad.
        if (mPaypwd.length() < 5) {
            new SYDialog.Builder(this).setTitle("温馨提示")
                    .setContent("您未设置支付密码，点击确定前往设置")
                    .setPositiveButton(new IDialog.OnClickListener() {
                        @Override
                        public void onClick(IDialog dialog) {
                            dialog.dismiss();
                            Intent intent = new Intent(WithDrawCashActivity.this, SetTradePwdActivity.class);
                            // Request code 888 is shared with the reset flow; onActivityResult
                            // reads the new mark when the result code is also 888.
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
            safe_pwd();
        }

    }


    /**
     * Builds the payment-password pad. A finished entry goes with the token and user id to
     * checkTransPwd. Only a passed check closes the pad and posts the withdrawal with money and
     * the card id, and a posted withdrawal closes this activity. A failed check only shows a toast
     * and leaves the pad open for another try.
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
                mineController.checkTransPwd(new CommonInterface1() {
                    @Override
                    public void sucess(Object result) throws Exception {
                        dialog.dismiss();
                        //提现
                        billController.withDraw(new CommonInterface1() {
                            @Override
                            public void sucess(Object result) {
                                DepositBean depositBean = (DepositBean) result;
                                // A successful withdrawal closes this screen.
                                finish();
                            }

                            @Override
                            public void failed(Object result) {
                                dialog.dismiss();
                            }
                        }, money, cardData.getId() + "", token, user_id);

                    }

                    @Override
                    public void failed(Object result) {
                        ToastUtils.showShort("校验失败");
                    }
                }, token, user_id + "", passContent);
            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {

                // Closes the pad before the reset screen opens; that screen's result comes back
                // under request code 888, the same code the setup screen uses.
                dialog.dismiss();
                Intent intent = new Intent(WithDrawCashActivity.this, ResetPayPwdActivity.class);
                startActivityForResult(intent, 888);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so a cancelled picker keeps any card chosen earlier.
        if (Activity.RESULT_OK == resultCode && requestCode == REQUEST_BANK_CARD) {
            cardData = (CardData.ListBean) data.getSerializableExtra("key_card_data_bean");
            String cardDataInfo = cardData.getBank_card();
            //尾号
            String lastCardData = cardDataInfo.substring(cardData.getBank_card().length() - 4, cardData.getBank_card().length());
            cardDataInfoTV.setText(cardData.getBank_name() + "（尾号" + lastCardData + ")");
            // Makes the logo visible; setBindData hides it until a card is chosen.
            loadImage(cardData.getIcon());
        }

        // Only a result code of 888 carries the new mark; any other result leaves mPaypwd
        // unchanged.
        if (requestCode == 888 && resultCode == 888) {
            mPaypwd = data.getExtras().getString("paypwd");
        }
    }

    /**
     * Disk caching follows Glide's automatic strategy and the memory cache is skipped, so each
     * load reads from disk or the network.
     */
    private void loadImage(String url) {
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        options.skipMemoryCache(true);
        cardDataInfoIV.setVisibility(View.VISIBLE);
        Glide.with(this).load(url).apply(options).into(cardDataInfoIV);
    }
}
