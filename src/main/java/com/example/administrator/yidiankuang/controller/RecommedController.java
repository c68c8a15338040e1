/*
 * Forwards slideshow and new-user product requests to a RecommedModel created from the Context in
 * the constructor, passing each argument unchanged.
 */
package com.example.administrator.yidiankuang.controller;

import android.content.Context;

import com.example.administrator.yidiankuang.model.RecommedModel;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;

public class RecommedController {

    Context context;
    RecommedModel recommedModel;

    public RecommedController(Context context){
        this.context = context;
        recommedModel = new RecommedModel(context);
    }

    public void getSlideShow(CommonInterface1 c,String type){
        recommedModel.getSlideShow(c, type);
    }

    //获取新手商品
    public void getGreenhand(CommonInterface1 c,String type){
        recommedModel.getGreenhand(c, type);
    }

    /**
     * This overload adds a page and calls the model's three-argument getGreenhand, while the
     * two-argument form sends no page.
     */
    public void getGreenhand(CommonInterface1 c,String type,int page){
        recommedModel.getGreenhand(c, type,page);
    }
}
