/*
 * Account management screen with four rows, each opening its own activity: reset login password,
 * set trade password, gesture password and login devices. setBindData wires the rows to this
 * activity as click listener, and onViewClick routes each click by view id to the matching screen.
 * The layout and title come from the getLayoutview and setTitleName overrides.
 */
package com.example.administrator.yidiankuang.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.controller.MineController;
import com.example.administrator.yidiankuang.util.BaseActivity;

/**
 * 账户管理
 */
public class AccountManagerActivity extends BaseActivity {
    private MineController mineController;  //controller;

    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {
        mineController = new MineController(AccountManagerActivity.this, new SVProgressHUD(AccountManagerActivity.this));
        // Passing this as listener type-checks only because BaseActivity implements
        // View.OnClickListener; every id registered here needs a case in onViewClick, or its click
        // does nothing.
        findViewById(R.id.rl_reset_login_pwd).setOnClickListener(this);
        findViewById(R.id.rl_set_pay_pwd).setOnClickListener(this);
        findViewById(R.id.rl_gesture).setOnClickListener(this);
        findViewById(R.id.rl_login_device).setOnClickListener(this);

    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_reset_login_pwd:
                startActivity(new Intent(this, ResetPwdActivity.class));
                break;
            case R.id.rl_set_pay_pwd:       //设置交易密码
                startActivity(new Intent(this, SetTradePwdActivity.class));
                break;
            case R.id.rl_gesture:
                startActivity(new Intent(this, GesturePwdActivity.class));
                break;
            case R.id.rl_login_device:
                startActivity(new Intent(this, LoginDeviceActivity.class));
                break;
        }

    }

    @Override
    protected int getLayoutview() {
        return R.layout.activity_account_manager;
    }

    @Override
    public String setTitleName() {
        return "账户管理";
    }
}
