/*
 * Sends sign-in, registration, code and password-reset requests to one LoginModel built from the
 * Context and progress HUD. resetPwd and resetPayPwd check their inputs first. For each empty
 * field they show a short toast and return before the model is called, so the model only sees
 * non-empty values for the checked fields. login adds the device manufacturer and Android ID from
 * DeviceUtils to the phone and password.
 */
package com.example.administrator.yidiankuang.controller;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.DeviceUtils;
import com.example.administrator.yidiankuang.model.LoginModel;
import com.example.administrator.yidiankuang.myinterface.CommonInterface;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.ToastFactory;

public class LoginController {
    Context context;
    LoginModel loginModel;

    public LoginController(Context context, SVProgressHUD svProgressHUD){
        this.context = context;
        loginModel = new LoginModel(context, svProgressHUD);
    }

    /**
     * getCode sends only the phone, and no emptiness check is made here.
     */
    public void getCode(CommonInterface c, String phone){
        loginModel.getCode(c, phone);
    }

    /**
     * register forwards without checks. code and isChecked reach the model unexamined here.
     */
    public void register(CommonInterface c, String phone, String password, String code, boolean isChecked){
        loginModel.register(c, phone, password, code, isChecked);
    }

    public void login(CommonInterface1 c,String phone ,String password){
        // The manufacturer and Android ID are read afresh on each login call, not cached.
        loginModel.login(c,phone,password, DeviceUtils.getManufacturer(),DeviceUtils.getAndroidID());
    }

    /**
     * 重置密码
     */
    public void resetPwd(CommonInterface c, String phone, String password, String code){
        // The checks run phone, then password, then code, and only the first empty one is
        // reported. For example, an empty phone and an empty code produce only the phone prompt.
        // TextUtils.isEmpty also treats null as empty.
        if (TextUtils.isEmpty(phone)){
            ToastFactory.getInstance(context).makeTextShow("请输入手机号",Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(password)){
            ToastFactory.getInstance(context).makeTextShow("请输入密码",Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(code)){
            ToastFactory.getInstance(context).makeTextShow("请输入验证码",Toast.LENGTH_SHORT);
            return;
        }
        loginModel.resetPwd(c,phone,password,code);
    }

    /**
     * 重置交易密码
     */
    public void resetPayPwd(CommonInterface c, String password, String code, String token, String userId){
        // Only password and code are checked here. token and userId are forwarded even when
        // empty.
        if (TextUtils.isEmpty(password)){
            ToastFactory.getInstance(context).makeTextShow("请输入密码",Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(code)){
            ToastFactory.getInstance(context).makeTextShow("请输入验证码",Toast.LENGTH_SHORT);
            return;
        }
        loginModel.resetPayPwd(c,password, code,token,userId);
    }

    /**
     * 获取最近设备列表
     */
    public void getLatestDevices(CommonInterface1 c, String token, String userId){
        // Takes token and userId only.
        loginModel.getLatestDevices(c,token,userId);
    }
}
