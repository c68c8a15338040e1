package com.example.administrator.yidiankuang.bean.discover;

/**
 * The article answer: status 1 with the article, another status with message.
 */
public class NewsDetailJson {
    private int status;
    private String message;
    private NewsDetailData data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public NewsDetailData getData() {
        return data;
    }
}
