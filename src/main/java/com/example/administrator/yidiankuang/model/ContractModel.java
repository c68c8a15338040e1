/*
 * Loads the user's contract list with one headered POST that has no paging parameters. The list
 * inside the reply goes to the caller: sucess on status 1, or failed plus a toast of the server
 * message otherwise.
 */
package com.example.administrator.yidiankuang.model;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.example.administrator.yidiankuang.bean.contract.ContractJson;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.AdressUtil;
import com.example.administrator.yidiankuang.util.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class ContractModel {
    Context context;

    public ContractModel(Context context) {
        this.context = context;
    }

    /**
     * Results arrive asynchronously through codeInterface. There is no onError override, so
     * transport failures produce no callback.
     */
    public void getContractList(CommonInterface1 codeInterface, String token,
                            String userId){
        OkGo.<ContractJson>post( AdressUtil.getContractList)
                .headers("x-access-user-token", token)
                .headers("x-access-user-id", userId)
                .execute(new JsonCallback<ContractJson>(ContractJson.class) {
                    @Override
                    public void onSuccess(Response<ContractJson> response) {
                        try {
                            if(response.body().getStatus() ==1){
                                // Both callbacks receive getData().getList(); a null data gives an
                                // empty list on success and null on failure.
                                codeInterface.sucess(response.body().getData() == null ? new ArrayList<>() : response.body().getData().getList());
                            }else{
                                codeInterface.failed(response.body().getData() == null ? null : response.body().getData().getList());
                                // The toast follows failed, so an exception from the caller's
                                // failed handler is caught below and the message is never shown.
                                ToastUtils.showShort(response.body().getMessage());
                            }
                        } catch (Exception e) {
                            // A null body throws inside the try, and printing the stack trace is
                            // the only reaction.
                            e.printStackTrace();}
                    }
                });
    }
}
