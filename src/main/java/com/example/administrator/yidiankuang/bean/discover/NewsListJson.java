package com.example.administrator.yidiankuang.bean.discover;

/**
 * The news list answer: status 1 with one page of articles, another status with message.
 */
public class NewsListJson {
    private int status;
    private String message;
    private NewsListData data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public NewsListData getData() {
        return data;
    }
}
