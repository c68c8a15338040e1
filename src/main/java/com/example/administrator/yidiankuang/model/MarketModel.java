/*
 * Fetches market data (the paged market list, a paged market detail list, K-line data for a symbol
 * and one symbol's details) as OkGo POSTs that JsonCallback parses into beans. The two paged calls
 * fix the page size at 10, while the K-line and detail calls add the user id and token as headers.
 * Only the market list overrides onError, so the other three calls give the caller no callback
 * when the request itself fails. Exceptions thrown inside onSuccess, including those from the
 * caller's callbacks, are caught and printed.
 */
package com.example.administrator.yidiankuang.model;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.example.administrator.yidiankuang.MyApplication;
import com.example.administrator.yidiankuang.bean.login.LoginJson;
import com.example.administrator.yidiankuang.bean.market.KLineJson;
import com.example.administrator.yidiankuang.bean.market.MarketJson;
import com.example.administrator.yidiankuang.bean.market.SymbleDetailsData;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.AdressUtil;
import com.example.administrator.yidiankuang.util.JsonCallback;
import com.example.administrator.yidiankuang.util.ToastFactory;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * Market requests show no HUD; the callbacks run straight from onSuccess, success() on status 1
 * and failed() on any other status, and for the list from onError, failed(null) on a network error.
 */
public class MarketModel {
    private Context context;

    public MarketModel(Context context){
        this.context=context;
    }

    /**
     * limit is always 10 whatever page is asked, so the caller pages only by changing page;
     * keyword, high and amount are passed through unchanged.
     */
    public void getMarketList(CommonInterface1 codeInterface1,String keyword,int page,int high,int amount){
        OkGo.<MarketJson>post(AdressUtil.getMarketList)
                .params("keyword",keyword)
                .params("page",page)
                .params("limit",10)
                .params("high",high)
                .params("amount",amount)
                .execute(new JsonCallback<MarketJson>(MarketJson.class) {
                    @Override
                    public void onSuccess(Response<MarketJson> response) {
                        // The try also catches exceptions thrown by the caller's own callbacks,
                        // which are printed and otherwise dropped.
                        try {
                            if (response.body().getStatus()==1){
                                // Both callbacks get data.getList(); a failure without data hands
                                // null to failed.
                                codeInterface1.sucess(response.body().getData().getList());
                            }else {
                                codeInterface1.failed(response.body().getData() == null ? null : response.body().getData().getList());
                                ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow(response.body().getMessage(), Toast.LENGTH_SHORT);

                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Response<MarketJson> response) {
                        super.onError(response);
                        // A caller that needs to tell a network error from a failed reply cannot
                        // rely on null alone, since a status failure without data also hands null
                        // to failed.
                        try {
                            codeInterface1.failed(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取行情详情（分页）
     * @param codeInterface1
     * @param page
     */
    public void getMarketDetails(CommonInterface1 codeInterface1,int page){
        // The reply is parsed as LoginJson and the whole bean is passed on; with no onError
        // override, a failed request reaches neither callback.
        OkGo.<LoginJson>post(AdressUtil.getMarketDetails)
                .params("page",page)
                .params("limit",10)
                .execute(new JsonCallback<LoginJson>(LoginJson.class) {
                    @Override
                    public void onSuccess(Response<LoginJson> response) {
                        try {
                            if (response.body().getStatus()==1){
                                codeInterface1.sucess(response.body());
                            }else {
                                codeInterface1.failed(response.body());
                                ToastFactory.getInstance(MyApplication.getInstance()).makeTextShow(response.body().getMessage(), Toast.LENGTH_SHORT);

                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * 获取k线数据
     * @param commonInterface
     * @param userToken
     * @param userId
     * @param symbol
     * @param period
     */
    public void getKLine(CommonInterface1 commonInterface, String userToken, String userId, String symbol, String period){

        // symbol and period are posted with the user headers; getData() goes to either callback as
        // is, so failed may receive null, since nothing dereferences it here.
        OkGo.<KLineJson>post(AdressUtil.GET_K_LINE)
                .headers("Content-Type", "application/json")
                .headers("x-access-user-id", userId)
                .headers("x-access-user-token", userToken)
                .params("symbol",symbol)
                .params("period",period)
                .execute(new JsonCallback<KLineJson>(KLineJson.class) {
                    @Override
                    public void onSuccess(Response<KLineJson> response) {
                        try {
                            if (response.body().getStatus()==1){
                                commonInterface.sucess(response.body().getData());
                            }else {
                                commonInterface.failed(response.body().getData());
                                // Toasted through ToastUtils, while the list calls use
                                // ToastFactory.
                                ToastUtils.showShort(response.body().getMessage());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * @desc 获取币种详情
     */
    public void getDetails(CommonInterface1 commonInterface, String userToken, String userId, int id){
        // Same pattern as getKLine with the numeric id as the only field; with no onError
        // override, a failed request yields no callback.
        OkGo.<SymbleDetailsData>post(AdressUtil.SYMBOL_DETAILS)
                .headers("Content-Type", "application/json")
                .headers("x-access-user-id", userId)
                .headers("x-access-user-token", userToken)
                .params("id",id)
                .execute(new JsonCallback<SymbleDetailsData>(SymbleDetailsData.class) {
                    @Override
                    public void onSuccess(Response<SymbleDetailsData> response) {
                        try {
                            if (response.body().getStatus()==1){
                                commonInterface.sucess(response.body().getData());
                            }else {
                                commonInterface.failed(response.body().getData());
                                ToastUtils.showShort(response.body().getMessage());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }
}
