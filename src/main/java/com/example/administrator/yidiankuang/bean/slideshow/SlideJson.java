package com.example.administrator.yidiankuang.bean.slideshow;

import java.util.List;

/**
 * The answer to the slides of one place in the app: status 1 with the slides in their order,
 * another status with message.
 */
public class SlideJson {
    private int status;
    private String message;
    private List<SlideData> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SlideData> getData() {
        return data;
    }
}
