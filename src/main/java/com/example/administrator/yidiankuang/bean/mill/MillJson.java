package com.example.administrator.yidiankuang.bean.mill;

/**
 * The answer to a product list: status 1 with one page of products, another status with message.
 */
public class MillJson {
    private int status;
    private String message;
    private MillData data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public MillData getData() {
        return data;
    }
}
