package com.example.administrator.yidiankuang.controller;

import android.content.Context;

import com.example.administrator.yidiankuang.model.MarketModel;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;

public class MarketController {
    private Context context;
    private MarketModel model;

    public MarketController(Context context) {
        this.context = context;
        model = new MarketModel(context);
    }

    /**
     * keyword is a String and page an int. These and high and amount pass through unvalidated.
     */
    public void getMarketList(CommonInterface1 commonInterface1, String keyword, int page, int high, int amount) {
        model.getMarketList(commonInterface1, keyword, page, high, amount);
    }

    /**
     * All four K-line arguments are strings and are forwarded as they stand.
     */
    public void getKLine(CommonInterface1 commonInterface1, String token, String userId, String symbol, String period) {
        model.getKLine(commonInterface1, token, userId, symbol, period);
    }

    /**
     * getDetails pairs the string token and userId with an int id.
     */
    public void getDetails(CommonInterface1 commonInterface1, String token, String userId, int id){
        model.getDetails(commonInterface1,token,userId,id);
    }
}
