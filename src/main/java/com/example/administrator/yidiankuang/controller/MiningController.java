package com.example.administrator.yidiankuang.controller;

import android.content.Context;

import com.example.administrator.yidiankuang.model.MiningModel;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;

public class MiningController {
    Context context;
    MiningModel miningModel;

    public MiningController(Context context) {
        this.context = context;
        miningModel = new MiningModel(context);
    }

    public void getMinigList(CommonInterface1 c,String page){
        // page is passed as a String, and the method name matches the model's getMinigList as
        // spelled.
        miningModel.getMinigList(c, page);
    }

    //检测更新
    public void getVersionCode(CommonInterface1 c){
        // Takes only the callback, and the result arrives through c.
        miningModel.getVersionCode(c);
    }
}
