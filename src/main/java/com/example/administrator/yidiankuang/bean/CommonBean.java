package com.example.administrator.yidiankuang.bean;

/**
 * The body every plain request answers with: status 1 on success, another status with message on
 * a refusal. data is text: an order number, or for WeChat the pay fields as a JSON string.
 */
public class CommonBean {
    private int status;
    private String message;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
