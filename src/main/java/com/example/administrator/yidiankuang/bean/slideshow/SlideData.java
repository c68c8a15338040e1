package com.example.administrator.yidiankuang.bean.slideshow;

/**
 * One slide: the address of its picture, and the id of the article it leads to (a String that
 * the banner's click turns into a number).
 */
public class SlideData {
    private String img;
    private String articleId;

    public String getImg() {
        return img;
    }

    public String getArticleId() {
        return articleId;
    }
}
