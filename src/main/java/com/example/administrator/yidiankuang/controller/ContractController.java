/*
 * Forwards contract-list requests to a ContractModel created from the given Context in the
 * constructor, passing the callback, token and userId unchanged.
 */
package com.example.administrator.yidiankuang.controller;

import android.content.Context;

import com.example.administrator.yidiankuang.model.ContractModel;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;

public class ContractController {
    Context context;
    ContractModel contractModel;

    public ContractController(Context context){
        this.context = context;
        contractModel = new ContractModel(context);
    }

    public void getContractList(CommonInterface1 c,String token,String userId){
        contractModel.getContractList(c, token, userId);
    }
}
