package com.example.administrator.yidiankuang.bean.discover;

/**
 * One article. content is HTML; is_collect is 1 when the asking user has collected it, 0
 * otherwise.
 */
public class NewsDetailData {
    private String title;
    private String content;
    private int read_num;
    private int is_collect;
    private String update_time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getRead_num() {
        return read_num;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public String getUpdate_time() {
        return update_time;
    }
}
