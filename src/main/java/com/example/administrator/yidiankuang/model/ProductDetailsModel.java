/*
 * Wraps the product detail, lease order, payment and recharge requests, each sending the user's
 * token and id as the x-access-user-token and x-access-user-id headers. Detail and lease order
 * hand the whole parsed reply to a CommonInterface1 listener, with status 1 as success. Payment
 * and recharge first show the SVProgressHUD passed to the constructor. When their reply arrives
 * they attach a dismiss listener that checks the status and calls the CommonInterface, then
 * dismiss the HUD, so the result is delivered only after the HUD has closed. Because every call
 * shares that one HUD, its dismiss listener is state that carries over from one call to the next.
 */
package com.example.administrator.yidiankuang.model;

import android.content.Context;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bigkoo.svprogresshud.listener.OnDismissListener;
import com.blankj.utilcode.util.ToastUtils;
import com.example.administrator.yidiankuang.bean.CommonBean;
import com.example.administrator.yidiankuang.bean.product.OrderJson;
import com.example.administrator.yidiankuang.bean.product.ProductJson;
import com.example.administrator.yidiankuang.myinterface.CommonInterface;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.AdressUtil;
import com.example.administrator.yidiankuang.util.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class ProductDetailsModel {
    private Context context;
    /**
     * Owned by the caller and shared by every payment and recharge call; those calls show it,
     * dismiss it and replace its dismiss listener each time.
     */
    private SVProgressHUD svProgressHUD;

    public ProductDetailsModel(Context context, SVProgressHUD svProgressHUD) {
        this.context = context;
        this.svProgressHUD = svProgressHUD;
    }

    public void getProductDetails(final CommonInterface1 dataInterface, int id, String token, String userId) {
                OkGo.<ProductJson>post(AdressUtil.getProductDetails)
                        .headers("x-access-user-token", token)
                        .headers("x-access-user-id", userId)
                        .params("goods_id", id)
                        .execute(new JsonCallback<ProductJson>(ProductJson.class) {
                            @Override
                            public void onSuccess(Response<ProductJson> response) {
                                try {
                                    if (response.body().getStatus() == 1) {
                                        // Both branches pass the full ProductJson, so the listener
                                        // reads the status or message itself.
                                        dataInterface.sucess(response.body());
                                    } else {
                                        // The server's message is also shown as a short toast
                                        // after the listener returns.
                                        dataInterface.failed(response.body());
                                        ToastUtils.showShort(response.body().getMessage());

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                        });
            }


    /**
     * Sends the product id and quantity; success and failure both receive the full OrderJson.
     */
    public void postLeaseOrder(final CommonInterface1 dataInterface, int id, int num, String token, String userId) {
            OkGo.<OrderJson>post(AdressUtil.postLeaseOrder)
                    .headers("x-access-user-token", token)
                    .headers("x-access-user-id", userId)
                    .params("goods_id", id)
                    .params("goods_num", num)
                    .execute(new JsonCallback<OrderJson>(OrderJson.class) {
                        @Override
                        public void onSuccess(Response<OrderJson> response) {
                            try {
                                if (response.body().getStatus() == 1) {
                                    dataInterface.sucess(response.body());
                                } else {
                                    // No toast is shown here, unlike the detail request, so any
                                    // message for a failed order is up to the listener.
                                    dataInterface.failed(response.body());

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                    });
        }

    /**
     * userId is an int here and is turned into a string for the header; scene is sent as a number
     * alongside the payment type and order id.
     */
    public void postPaymeent(final CommonInterface dataInterface, String token, final int userId, String payType, String orederId, int scene) {
            // Shown before the request starts, so the user sees the status text until the reply or
            // an error dismisses it.
            svProgressHUD.showWithStatus("支付中");
            OkGo.<CommonBean>post(AdressUtil.postPaymeent)
                    .headers("x-access-user-token", token)
                    .headers("x-access-user-id", userId + "")
                    .params("pay_type", payType)
                    .params("order_id", orederId)
                    .params("scene", scene)
                    .execute(new JsonCallback<CommonBean>(CommonBean.class) {
                        @Override
                        public void onSuccess(final Response<CommonBean> response) {
                            try {
                                    // The result is not delivered yet; it waits in the dismiss
                                    // listener so the caller acts only after the HUD has gone.
                                    svProgressHUD.setOnDismissListener(new OnDismissListener() {
                                        @Override
                                        public void onDismiss(SVProgressHUD hud) throws Exception {
                                            // The status is checked at dismissal time using the
                                            // reply captured above.
                                            if (response.body().getStatus()==1){
                                                dataInterface.sucess(response.body());
                                            }else{
                                                dataInterface.failed(response.body());
                                                ToastUtils.showShort(response.body().getMessage());
                                            }
                                        }
                                    });
                                    svProgressHUD.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                        @Override
                        public void onError(Response<CommonBean> response) {
                            super.onError(response);
                            // Clears any listener left by an earlier successful call on this
                            // shared HUD; without this, the dismiss below would deliver that older
                            // reply again.
                            svProgressHUD.setOnDismissListener(null);
                            svProgressHUD.dismiss();
                            // The listener is not called on a request error; only the HUD closes
                            // and a fixed network-error toast is shown.
                            ToastUtils.showShort("网络错误！");
                        }
                    });
    }

    /**
     * money is sent as the caller's string with no parsing or range check here.
     */
    public void postRecharge(final CommonInterface dataInterface, String money, String payType, String token, String userId) {
            svProgressHUD.showWithStatus("处理中");
            OkGo.<CommonBean>post(AdressUtil.postRecharge)
                    .headers("x-access-user-token", token)
                    .headers("x-access-user-id", userId)
                    .params("money", money)
                    .params("pay_type", payType)
                    .execute(new JsonCallback<CommonBean>(CommonBean.class) {
                        @Override
                        public void onSuccess(final Response<CommonBean> response) {

                            try {

                                // Same deferred delivery as the payment request: the listener runs
                                // once the HUD below has closed.
                                svProgressHUD.setOnDismissListener(new OnDismissListener() {
                                    @Override
                                    public void onDismiss(SVProgressHUD hud) throws Exception {
                                        if (response.body().getStatus() == 1) {
                                            dataInterface.sucess(response.body());
                                        } else {
                                            dataInterface.failed(response.body());
                                            ToastUtils.showShort(response.body().getMessage());

                                        }
                                    }
                                });
                                svProgressHUD.dismiss();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }



                        @Override
                        public void onError(Response<CommonBean> response) {
                            super.onError(response);
                            // Drops any dismiss listener from an earlier success so the dismiss
                            // below does not repeat that result.
                            svProgressHUD.setOnDismissListener(null);
                            svProgressHUD.dismiss();
                            ToastUtils.showShort("网络错误！");
                        }
                    });
    }


}
