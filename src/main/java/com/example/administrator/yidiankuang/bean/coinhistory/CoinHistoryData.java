package com.example.administrator.yidiankuang.bean.coinhistory;

/**
 * One coin withdrawal: when it was asked for, how many coins, and the address they go to.
 */
public class CoinHistoryData {
    private String addtime;
    private String num;
    private String address;

    public String getAddtime() {
        return addtime;
    }

    public String getNum() {
        return num;
    }

    public String getAddress() {
        return address;
    }
}
