/*
 * Passes bill-list and withdrawal requests straight to a BillModel that the constructor builds
 * from the given Context. Each method forwards its arguments unchanged, together with the callback
 * for the model to use. The model is created once per controller, so all calls on one controller
 * share it.
 */
package com.example.administrator.yidiankuang.controller;

import android.content.Context;

import com.example.administrator.yidiankuang.model.BillModel;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;

public class BillController {
    Context context;
    BillModel billModel;

    public BillController(Context context) {
        this.context = context;
        billModel = new BillModel(context);
    }

    /**
     * 获取充值列表
     */
    public void getRecharge(CommonInterface1 c,String page,String token,String userId){
        billModel.getRecharge(c,page,token,userId);
    }

    /**
     * 获取提现列表
     */
    public void getWithDraw(CommonInterface1 c,String page,String token,String userId){
        // This forwards to the model's getWithdraw, spelled with a lowercase d, unlike this
        // method's name.
        billModel.getWithdraw(c,page,token,userId);
    }

    /**
     * getTBList takes the same page, token and userId order as the other list calls.
     */
    public void getTBList(CommonInterface1 c,String page,String token,String userId){
        billModel.getTBList(c,page,token,userId);
    }

    /**
     * 获取出售列表
     */
    public void getSaleList(CommonInterface1 c,String page,String token,String userId){
        billModel.getSaleList(c,page,token,userId);
    }

    /**
     * 我要提现
     */
    public void withDraw(CommonInterface1 c,String money,String bankCardId,String token,int userId){
        // userId travels as an int, so a value such as 0123 reaches the model as 123.
        billModel.withDraw(c,money,bankCardId,token,userId);
    }
}
