package com.example.administrator.yidiankuang.bean.sale;

/**
 * The completed-sales answer (myTurnover): status 1 with one page of sales, another status with
 * message.
 */
public class GetJson {
    private int status;
    private String message;
    private GetData data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public GetData getData() {
        return data;
    }
}
