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
     * sort is a String and direction an int. These and page and limit pass through unvalidated.
     */
    public void getMarketList(CommonInterface1 commonInterface1, String sort, int direction, int page, int limit) {
        model.getMarketList(commonInterface1, sort, direction, page, limit);
    }

    /**
     * All four K-line arguments are strings and are forwarded as they stand.
     */
    public void getKLine(CommonInterface1 commonInterface1, String coinType, String period, String size, String client) {
        model.getKLine(commonInterface1, coinType, period, size, client);
    }

    /**
     * getDetails pairs the string coinType and period with an int id.
     */
    public void getDetails(CommonInterface1 commonInterface1, String coinType, String period, int id){
        model.getDetails(commonInterface1,coinType,period,id);
    }
}
