package com.example.administrator.yidiankuang.bean.market;

import java.util.List;

/**
 * The K-line answer: status 1 with the points of one symbol and period, oldest first; another
 * status with message.
 */
public class KLineJson {
    private int status;
    private String message;
    private List<KLineData> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<KLineData> getData() {
        return data;
    }
}
