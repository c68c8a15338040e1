package com.example.administrator.yidiankuang.controller;

import android.content.Context;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.administrator.yidiankuang.model.MineModel;
import com.example.administrator.yidiankuang.myinterface.CommonInterface;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;

import java.io.File;

/**
 * Every method forwards to one MineModel built with this Context and SVProgressHUD. No argument is
 * checked here.
 */
public class MineController {

    Context context;
    MineModel mineModel;

    public MineController(Context context, SVProgressHUD svProgressHUD){
        this.context = context;
        mineModel = new MineModel(context, svProgressHUD);
    }

    //获取基本信息
    public void getUserInfo(CommonInterface1 c,String userId,String token){
        mineModel.getUserInfo(c, userId, token);
    }

    //获取验证码
    public void getCode(CommonInterface c, String phone, String type ){
        mineModel.getCode(c, phone, type);
    }

    //领取算力
    public void getCoin(CommonInterface c,String userId,String token,String coinType, String adzonemm, String alpid){
        // adzonemm and alpid are forwarded as they stand, after coinType.
        mineModel.getCoin(c,userId,token,coinType, adzonemm, alpid);
    }

    //算力产生记录
    public void getCoinHistory(CommonInterface1 c,String userId,String token,String coinType,String page){
        mineModel.getCoinHistory(c, userId, token, coinType,page);
    }

    //出售算力
    public void saleCoin(CommonInterface c,String userId,String token,String amount,String price){
        mineModel.saleCoin(c, userId, token, amount, price);
    }

    //出售算力记录
    public void getSaleList(CommonInterface1 c,String userId,String token,String page){
        mineModel.getSaleList(c, userId, token, page);
    }

    //账户信息
    public void getList(CommonInterface1 c,String token,String eth_addr,String bkt_addr){
        // getList takes no userId. It sends token with eth_addr and bkt_addr.
        mineModel.getList(c, token, eth_addr, bkt_addr);
    }

    /**
     * 添加银行卡
     */
    public void addCard(CommonInterface1 c,String userId,String token,String bankName,String cardNo,String branch,String cardName,String phone){
        mineModel.addCard(c,userId,token,bankName,cardNo,branch,cardName,phone);
    }

    /**
     * 银行卡列表
     */
    public void getCardList(CommonInterface1 c,String userId,String token){
        mineModel.getCardList(c,userId,token);
    }

    /**
     * 收益数据
     */
    public void getEarningData(CommonInterface1 c,String userId,String token){
        // The name differs from the model method it calls, which is getEarning.
        mineModel.getEarning(c,userId,token);
    }

    /**
     * 收益列表
     */
    public void getEarningList(CommonInterface1 c,String userId,String token,String order_id,String page){
        mineModel.getEarningList(c,userId,token,order_id,page);
    }

    /**
     * 收益列表
     */
    public void getEarningListFromStartToEnd(CommonInterface1 c,String userId,String token,String year,String month){
        // year and month are strings forwarded with no range check.
        mineModel.getEarningListFromStartToEnd(c,userId,token,year,month);
    }

    /**
     * 我的资产
     */
    public void myAsset(CommonInterface1 c,String userId,String token){
        mineModel.myAsset(c,userId,token);
    }

    /**
     * 上传头像
     */
    public void uploadPhoto(CommonInterface1 c, File file,String userId,int type){
        // uploadPhoto sends no token, only file, userId and an int type.
        mineModel.uploadPhoto(c,file,userId,type);
    }

    /**
     * 修改昵称
     */
    public void setNickName(CommonInterface1 c,String userId,String token,String nickName){
        mineModel.setNickName(c,userId,token,nickName);
    }

    /**
     * 设置交易密码
     */
    public void setTradePwd(CommonInterface1 c,String userId,String token,String tradePwd){
        mineModel.setTradePwd(c,userId,token,tradePwd);
    }


    /**
     * 身份验证
     */
    public void userCertification(CommonInterface1 c, CharSequence name, CharSequence cardId, String userId,String token){
        // name and cardId stay CharSequence, so editable text can be passed without toString. No
        // conversion happens here.
        mineModel.userCertification(c,name,cardId,userId,token);
    }

    /**
     * 优惠卷列表
     */
    public void listCoupons(CommonInterface1 c,String userId,String token){
        mineModel.listCoupons(c,userId,token);
    }

    /**
     * 检查交易密码
     */
    public void checkTransPwd(CommonInterface1 c,String userId,String token,String transPwd){
        // The trade password is a String here, while BillController.withDraw takes its payPwd as
        // an int.
        mineModel.checkTransPwd(c,userId,token,transPwd);
    }

    /**
     * 删除银行卡
     */
    public void deleteBankCard(CommonInterface1 c,int bankId,String userId,String token){
        // Argument order differs from the model: the model takes userId, bankId, userId again,
        // then token. bankId is the second parameter here.
        mineModel.deleteBankCard(c,userId,bankId,userId,token);
    }
}
