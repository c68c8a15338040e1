/*
 * Shows the user's real-name verification form. The user info passed in decides the mode. When a
 * real name is already present, the name and ID number are shown masked and locked, and the submit
 * button is hidden. Otherwise both fields stay editable, and the submit button or the keyboard's
 * send, done or Enter action runs the same blank checks and sends name and ID through the
 * controller.
 */
package com.example.administrator.yidiankuang.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.mine.UserInfoData;
import com.example.administrator.yidiankuang.controller.MineController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.BaseActivity;
import com.example.administrator.yidiankuang.util.TextViewDrawable;
import com.gyf.barlibrary.ImmersionBar;

public class RealNameIdentifyActivity extends BaseActivity implements TextView.OnEditorActionListener {

    private MineController mineController;
    private View commitBtn;
    private TextViewDrawable mTitle;
    private EditText mRealNameTV;
    private EditText mIDNum;

    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {
        //修改状态栏颜色
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)    //状态栏文字以深色显示
                .barColor(android.R.color.white)
                .init();

        mTitle = (TextViewDrawable) findViewById(R.id.header_tv_title);
        mRealNameTV = (EditText) findViewById(R.id.et_real_name);
        mIDNum = (EditText) findViewById(R.id.et_id);
        mTitle.setText("实名认证");

        mineController = new MineController(this, new SVProgressHUD(this));
        // Lets the keyboard action on the ID field submit through onEditorAction.
        mIDNum.setOnEditorActionListener(this);

        commitBtn = findViewById(R.id.btn_commit);
        commitBtn.setOnClickListener(this);

        // Requires the "key_user_info_data" extra; info is read directly below.
        UserInfoData info = (UserInfoData) getIntent().getSerializableExtra("key_user_info_data");

        // 如果real_name不为空，表示已经认证，认证信息不可编辑
        if (!TextUtils.isEmpty(info.getReal_name())) {
            commitBtn.setVisibility(View.GONE);
            String nameShow = info.getReal_name();
            // Every character after the first becomes '*', e.g. "ABC" becomes "A**"; a
            // one-character name is shown as it is.
            for (int i = 0; i < nameShow.length(); i++) {
                if (i != 0) {
                    nameShow = nameShow.substring(0, i) + '*' + nameShow.substring(i + 1);
                }
            }
            mRealNameTV.setText(nameShow);
            // Disabling the field and clearing both focus flags keeps it from being edited or
            // focused.
            mRealNameTV.setEnabled(false);
            mRealNameTV.setFocusable(false);
            mRealNameTV.setFocusableInTouchMode(false);

            String id = info.getIdcard();
            // Keeps the first four characters and those at indexes 14 to 17, with ten stars
            // between, so an 18-character ID keeps its length. The ID must be at least 18
            // characters long, or substring throws.
            mIDNum.setText(id.substring(0, 4) + "**********" + id.substring(14, 18));
            mIDNum.setEnabled(false);
            mIDNum.setFocusable(false);
            mIDNum.setFocusableInTouchMode(false);
        }
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                KeyboardUtils.hideSoftInput(this);
                userCertification(mRealNameTV.getText(), mIDNum.getText());
                break;
        }
    }

    private void userCertification(CharSequence name, CharSequence idCardNum) {
        // Blank or whitespace-only input is rejected with a toast before any request is made; the
        // untrimmed text is what gets sent.
        if (TextUtils.isEmpty(name.toString().trim())){
            ToastUtils.showShort("姓名不能为空");
            return;
        }

        if (TextUtils.isEmpty(idCardNum.toString().trim())){
            ToastUtils.showShort("身份证号不能为空");
            return;
        }

        mineController.userCertification(new CommonInterface1() {
            @Override
            public void sucess(Object object) throws Exception {

            }

            @Override
            public void failed(Object object) throws Exception {

            }
        }, name, idCardNum, token, user_id+"");
    }

    @Override
    protected int getLayoutview() {
        return R.layout.activity_real_name_identify;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state set up for this activity in setBindData.
        ImmersionBar.with(this).destroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v.getId() == R.id.et_id) {
            // Submits on the send or done IME action, or on a hardware Enter key-down; the key-up
            // of the same press does not match.
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || ((event != null)
                    && (KeyEvent.KEYCODE_ENTER == event.getKeyCode())
                    && (event.getAction() == KeyEvent.ACTION_DOWN))) {
                KeyboardUtils.hideSoftInput(v);
                userCertification(mRealNameTV.getText(), mIDNum.getText());
            }
        }
        // Returning false leaves the event unconsumed, so the editor's default handling still runs
        // after a submit.
        return false;
    }
}
