package com.example.administrator.yidiankuang.bean.coinhistory;

import java.util.List;

/**
 * The coin-withdrawal history answer (getTbList): status 1 with data, another status with
 * message. data is one page, {list, page}, the shape the coin bill reads too; getData gives the
 * page's rows, which is all the history screen shows.
 */
public class CoinHistoryJson {
    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CoinHistoryData> getData() {
        return data.list;
    }

    private static class DataBean {
        private List<CoinHistoryData> list;
    }
}
