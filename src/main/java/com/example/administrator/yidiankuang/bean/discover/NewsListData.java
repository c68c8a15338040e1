package com.example.administrator.yidiankuang.bean.discover;

import java.util.List;

/**
 * One page of articles. The list is null until parsed from an answer that holds one.
 */
public class NewsListData {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One article row. Times are "yyyy-MM-dd HH:mm:ss" text, thumb is an image URL.
     */
    public static class ListBean {
        private int id;
        private String title;
        private String thumb;
        private int read_num;
        private int zan_num;
        private String create_time;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public int getRead_num() {
            return read_num;
        }

        public int getZan_num() {
            return zan_num;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
