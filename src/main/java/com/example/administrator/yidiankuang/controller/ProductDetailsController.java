package com.example.administrator.yidiankuang.controller;

import android.content.Context;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.administrator.yidiankuang.model.ProductDetailsModel;
import com.example.administrator.yidiankuang.myinterface.CommonInterface;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;

public class ProductDetailsController {
    private Context context;
    private ProductDetailsModel productDetailsModel;

    /**
     * The given SVProgressHUD is handed to the model, which is created once per controller.
     */
    public ProductDetailsController(Context context, SVProgressHUD svProgressHUD) {
        this.context = context;
        productDetailsModel = new ProductDetailsModel(context, svProgressHUD);
    }

    public void getProductDetails(CommonInterface1 commonInterface1, int productId,String userId ,String access_token) {
        productDetailsModel.getProductDetails(commonInterface1, productId,userId,access_token);
    }

    /**
     * Here product_id and product_count come before userId. postPaymeent instead puts userId first
     * and product_count last, so check order when calling either.
     */
    public void postLeaseOrder(CommonInterface1 commonInterface1, int product_id, int product_count, String userId, String access_token) {
        productDetailsModel.postLeaseOrder(commonInterface1,product_id,product_count,userId,access_token);
    }

    /**
     * trade_password is passed as a String, unlike the int payPwd in BillController.withDraw.
     */
    public void postPaymeent(CommonInterface commonInterface, String userId, int product_id, String access_token, String trade_password,int product_count) {
        productDetailsModel.postPaymeent(commonInterface,userId,product_id,access_token,trade_password,product_count);
    }

    /**
     * rechargeId and rechargeValue are strings forwarded without parsing.
     */
    public void postRecharge(CommonInterface commonInterface,String userId,String access_token,String rechargeId,String rechargeValue ){
        productDetailsModel.postRecharge(commonInterface,userId,access_token,rechargeId,rechargeValue);
    }


}
