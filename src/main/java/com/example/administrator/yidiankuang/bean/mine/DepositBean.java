package com.example.administrator.yidiankuang.bean.mine;

/**
 * The cash-withdrawal answer (deposit): status 1 when the request is recorded, another status on a
 * refusal; its text comes as msg.
 */
public class DepositBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
