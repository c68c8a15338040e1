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

    public void getProductDetails(CommonInterface1 commonInterface1, int productId,String access_token ,String userId) {
        productDetailsModel.getProductDetails(commonInterface1, productId,access_token,userId);
    }

    /**
     * Here product_id and product_count come before access_token. postPaymeent instead puts
     * access_token first and scene last, so check order when calling either.
     */
    public void postLeaseOrder(CommonInterface1 commonInterface1, int product_id, int product_count, String access_token, String userId) {
        productDetailsModel.postLeaseOrder(commonInterface1,product_id,product_count,access_token,userId);
    }

    /**
     * userId is passed as an int, as in BillController.withDraw.
     */
    public void postPaymeent(CommonInterface commonInterface, String access_token, int userId, String payType, String orderId,int scene) {
        productDetailsModel.postPaymeent(commonInterface,access_token,userId,payType,orderId,scene);
    }

    /**
     * money and payType are strings forwarded without parsing.
     */
    public void postRecharge(CommonInterface commonInterface,String money,String payType,String access_token,String userId ){
        productDetailsModel.postRecharge(commonInterface,money,payType,access_token,userId);
    }


}
