package com.example.administrator.yidiankuang.bean.product;

/**
 * The answer to making a lease order: status 1 with the order, another status with message.
 */
public class OrderJson {
    private int status;
    private String message;
    private OrderData data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public OrderData getData() {
        return data;
    }
}
