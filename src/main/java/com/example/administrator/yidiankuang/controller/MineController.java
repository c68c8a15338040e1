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
    public void getUserInfo(CommonInterface1 c,String token,String userId){
        mineModel.getUserInfo(c, token, userId);
    }

    //获取验证码
    public void getCode(CommonInterface c, String token, String userId ){
        mineModel.getCode(c, token, userId);
    }

    //领取算力
    public void getCoin(CommonInterface c,String token,String userId,String account, String num, String paypwd){
        // num and paypwd are forwarded as they stand, after account.
        mineModel.getCoin(c,token,userId,account, num, paypwd);
    }

    //算力产生记录
    public void getCoinHistory(CommonInterface1 c,String userId,String token,String page,String limit){
        mineModel.getCoinHistory(c, userId, token, page,limit);
    }

    //出售算力
    public void saleCoin(CommonInterface c,String token,String userId,String price,String amount){
        mineModel.saleCoin(c, token, userId, price, amount);
    }

    //出售算力记录
    public void getSaleList(CommonInterface1 c,String token,String userId,String page){
        mineModel.getSaleList(c, token, userId, page);
    }

    //账户信息
    public void getList(CommonInterface1 c,String token,String userId,String page){
        // getList sends token with userId and page.
        mineModel.getList(c, token, userId, page);
    }

    /**
     * 添加银行卡
     */
    public void addCard(CommonInterface1 c,String token,String userId,String holderName,String cardNo,String branch,String code,String phone){
        mineModel.addCard(c,token,userId,holderName,cardNo,branch,code,phone);
    }

    /**
     * 银行卡列表
     */
    public void getCardList(CommonInterface1 c,String token,String userId){
        mineModel.getCardList(c,token,userId);
    }

    /**
     * 收益数据
     */
    public void getEarningData(CommonInterface1 c,String token,String userId){
        // The name differs from the model method it calls, which is getEarning.
        mineModel.getEarning(c,token,userId);
    }

    /**
     * 收益列表
     */
    public void getEarningList(CommonInterface1 c,String token,String userId,String page,String limit){
        mineModel.getEarningList(c,token,userId,page,limit);
    }

    /**
     * 收益列表
     */
    public void getEarningListFromStartToEnd(CommonInterface1 c,String token,String userId,String startTime,String endTime){
        // startTime and endTime are strings forwarded with no range check.
        mineModel.getEarningListFromStartToEnd(c,token,userId,startTime,endTime);
    }

    /**
     * 我的资产
     */
    public void myAsset(CommonInterface1 c,String token,String userId){
        mineModel.myAsset(c,token,userId);
    }

    /**
     * 上传头像
     */
    public void uploadPhoto(CommonInterface1 c, File file,String token,int userId){
        // uploadPhoto sends file, token and an int userId.
        mineModel.uploadPhoto(c,file,token,userId);
    }

    /**
     * 修改昵称
     */
    public void setNickName(CommonInterface1 c,String nickName,String token,String userId){
        mineModel.setNickName(c,nickName,token,userId);
    }

    /**
     * 设置交易密码
     */
    public void setTradePwd(CommonInterface1 c,String tradePwd,String token,String userId){
        mineModel.setTradePwd(c,tradePwd,token,userId);
    }


    /**
     * 身份验证
     */
    public void userCertification(CommonInterface1 c, CharSequence name, CharSequence cardId, String token,String userId){
        // name and cardId stay CharSequence, so editable text can be passed without toString. No
        // conversion happens here.
        mineModel.userCertification(c,name,cardId,token,userId);
    }

    /**
     * 优惠卷列表
     */
    public void listCoupons(CommonInterface1 c,String token,String userId){
        mineModel.listCoupons(c,token,userId);
    }

    /**
     * 检查交易密码
     */
    public void checkTransPwd(CommonInterface1 c,String token,String userId,String transPwd){
        // The trade password is a String here, while BillController.withDraw takes its userId as
        // an int.
        mineModel.checkTransPwd(c,token,userId,transPwd);
    }

    /**
     * 删除银行卡
     */
    public void deleteBankCard(CommonInterface1 c,int bankId,String token,String userId){
        // Argument order differs from the model: the model takes token, bankId, token again,
        // then userId. bankId is the second parameter here.
        mineModel.deleteBankCard(c,token,bankId,token,userId);
    }
}
