/*
 * Lets the user enter a new nickname and send it to the server through MineController. Sending can
 * start from the commit button or from the keyboard's send, done or enter action. A successful
 * reply returns the entered nickname to the caller as the "nick_name" extra and closes the screen.
 * A failed reply marks the result as cancelled but leaves the screen open for another try.
 */
package com.example.administrator.yidiankuang.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.KeyboardUtils;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.controller.MineController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.BaseActivity;

public class ModifyNickNameActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.cet_input)
    ClearEditText mInput; //输入昵称
    private MineController mineController;


    @Override
    protected int getLayoutview() {
        return R.layout.activity_modify_nick_name;
    }

    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {
        // The controller gets a progress HUD tied to this activity.
        mineController = new MineController(this, new SVProgressHUD(this));
        mInput.setOnEditorActionListener(this);
        // The activity itself is passed as the click listener for the commit button.
        findViewById(R.id.btn_commit).setOnClickListener(this);
    }

    @Override
    public String setTitleName() {
        return "修改昵称";
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                resetNickName();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the current text together with the inherited token and user_id. The request is
     * repeated each time this is called.
     */
    private void resetNickName() {
        mineController.setNickName(new CommonInterface1() {
            @Override
            public void sucess(Object object) {
                Intent intent = new Intent();
                // The text is read again when the reply arrives, so an edit made while the request
                // was pending is what gets returned.
                intent.putExtra("nick_name", mInput.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void failed(Object object) {
                // The activity stays open on failure. If the user then leaves, the caller sees
                // RESULT_CANCELED.
                setResult(RESULT_CANCELED);
            }
        }, mInput.getText().toString(), token, "" + user_id);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //昵称输入框
        switch (v.getId()) {
            case R.id.cet_input:
                // 当actionId == XX_SEND 或者 XX_DONE时都触发
// 或者ENTER键按下时也触发（抬起时不再触发）
// 注意，这是一定要判断event != null。
                boolean submit = actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                                && event.getAction() == KeyEvent.ACTION_DOWN;
                if (submit) {
//处理事件
                    KeyboardUtils.hideSoftInput(v);
                    resetNickName();
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the editor's default handling for the
        // action still runs.
        return false;
    }

}
