package com.example.administrator.yidiankuang.bean.earning;

import java.util.List;

/**
 * The earnings list answer: status 1 with one EarningListData per day in data, newest first.
 */
public class EarningListJson {
    private int status;
    private String message;
    private List<EarningListData> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<EarningListData> getData() {
        return data;
    }
}
