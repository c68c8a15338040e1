package com.example.administrator.yidiankuang.bean.earning;

/**
 * The earnings summary answer: status 1 with the totals in data.
 */
public class EarningJson {
    private int status;
    private EarningData data;

    public int getStatus() {
        return status;
    }

    public EarningData getData() {
        return data;
    }
}
