/*
 * Fetches paged bill histories (recharges, withdrawals, the TB list and sales) and submits a
 * withdrawal, each through one OkGo POST that carries the user id and token as headers. The four
 * list methods share one shape. Each sends page with a fixed limit of 10 and parses the reply into
 * its bean. It calls sucess with getData() when status is 1, and otherwise calls failed with
 * getData() and toasts the server message. A transport error gives failed(null). withDraw differs:
 * it toasts in both cases and reports only success to the caller. Every call returns at once, and
 * results arrive later through the callback.
 */
package com.example.administrator.yidiankuang.model;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.example.administrator.yidiankuang.bean.mine.DepositBean;
import com.example.administrator.yidiankuang.bean.mine.MySaleJson;
import com.example.administrator.yidiankuang.bean.mine.RechargeData;
import com.example.administrator.yidiankuang.bean.mine.TBJson;
import com.example.administrator.yidiankuang.bean.mine.WithDrawJson;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.AdressUtil;
import com.example.administrator.yidiankuang.util.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class BillModel {
    Context context;

    public BillModel(Context context) {
        this.context = context;
    }

    /**
     * The page string is sent unchanged and limit is fixed at 10, so a caller that pages forward
     * must track and increase the page number itself.
     */
    public void getRecharge(CommonInterface1 codeInterface, String page,
                            String token, String userId){
        OkGo.<RechargeData>post( AdressUtil.getRechargeList)
                .headers("x-access-user-id", userId)
                .headers("x-access-user-token", token)
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<RechargeData>(RechargeData.class) {
                    @Override
                    public void onSuccess(Response<RechargeData> response) {
                        try {
                            // Only status 1 counts as success, and any other value, including 0,
                            // takes the failure branch. If body() is null, the exception is caught
                            // below and the caller gets no callback at all.
                            if(response.body().getStatus() ==1){
                                codeInterface.sucess(response.body().getData());
                            }else{
                                // failed receives the data, which may be null, before the toast
                                // runs. An exception thrown from the caller's failed handler
                                // therefore lands in the catch and skips the toast.
                                codeInterface.failed(response.body().getData());
                                ToastUtils.showShort(response.body().getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();}
                    }
                    // Transport or parse failures land here: super.onError runs first, then the
                    // caller gets failed(null). A server refusal can also pass null when getData()
                    // is empty, so null alone doesn't mark a network error.
                    @Override
                    public void onError(Response<RechargeData> response) {
                        super.onError(response);
                        try {
                            codeInterface.failed(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Same flow as getRecharge, against the withdrawal list and parsed into WithDrawJson.
     */
    public void getWithdraw(CommonInterface1 codeInterface, String page,
                            String token, String userId){
        OkGo.<WithDrawJson>post( AdressUtil.getWithDraw)
                .headers("x-access-user-id", userId)
                .headers("x-access-user-token", token)
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<WithDrawJson>(WithDrawJson.class) {
                    @Override
                    public void onSuccess(Response<WithDrawJson> response) {
                        try {
                            if(response.body().getStatus() ==1){
                                codeInterface.sucess(response.body().getData());
                            }else{
                                codeInterface.failed(response.body().getData());
                                // WithDrawJson exposes its message through getMsg rather than
                                // getMessage, unlike the other list beans here.
                                ToastUtils.showShort(response.body().getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();}
                    }
                    @Override
                    public void onError(Response<WithDrawJson> response) {
                        super.onError(response);
                        try {
                            codeInterface.failed(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Same flow as getRecharge, against the TB list and parsed into TBJson.
     */
    public void getTBList(CommonInterface1 codeInterface, String page,
                            String token, String userId){
        OkGo.<TBJson>post( AdressUtil.getTBList)
                .headers("x-access-user-id", userId)
                .headers("x-access-user-token", token)
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<TBJson>(TBJson.class) {
                    @Override
                    public void onSuccess(Response<TBJson> response) {
                        try {
                            if(response.body().getStatus() ==1){
                                codeInterface.sucess(response.body().getData());
                            }else{
                                codeInterface.failed(response.body().getData());
                                ToastUtils.showShort(response.body().getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();}
                    }
                    @Override
                    public void onError(Response<TBJson> response) {
                        super.onError(response);
                        try {
                            codeInterface.failed(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Same flow as getRecharge, against the sale list and parsed into MySaleJson.
     */
    public void getSaleList(CommonInterface1 codeInterface, String page,
                            String token, String userId){
        OkGo.<MySaleJson>post( AdressUtil.getSaleList)
                .headers("x-access-user-id", userId)
                .headers("x-access-user-token", token)
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<MySaleJson>(MySaleJson.class) {
                    @Override
                    public void onSuccess(Response<MySaleJson> response) {
                        try {
                            if(response.body().getStatus() ==1){
                                codeInterface.sucess(response.body().getData());
                            }else{
                                codeInterface.failed(response.body().getData());
                                ToastUtils.showShort(response.body().getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();}
                    }
                    @Override
                    public void onError(Response<MySaleJson> response) {
                        super.onError(response);
                        try {
                            codeInterface.failed(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    //提现
    public void withDraw(CommonInterface1 codeInterface, String money,
                         String bank_id, String token, int userId){
        // Posts the amount and bank id as form parameters. The int userId becomes a header string
        // through userId+"", so 42 is sent as "42".
        OkGo.<DepositBean>post( AdressUtil.DEPOSIT)
                .headers("x-access-user-id", userId+"")
                .headers("x-access-user-token", token)
                .params("money", money)
                .params("bank_id", bank_id)
                .execute(new JsonCallback<DepositBean>(DepositBean.class) {
                    // No onError is overridden here, so a request that fails in transport never
                    // reaches codeInterface.
                    @Override
                    public void onSuccess(Response<DepositBean> response) {
                        try {
                            // On status 1 the message is toasted first, then the whole
                            // DepositBean, not just its data, goes to sucess. On any other status
                            // only the toast appears, and failed is never called.
                            if(response.body().getStatus() ==1){
                                ToastUtils.showShort(response.body().getMsg());
                                codeInterface.sucess(response.body());
                            }else{
                                ToastUtils.showShort(response.body().getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();}
                    }
                });
    }
}
