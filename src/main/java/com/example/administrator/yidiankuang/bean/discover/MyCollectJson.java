/*
 * Holds the parsed answer for the user's collected articles. MyCollectJson carries status, message
 * and a DataBean, the DataBean carries the page's list, and each ListBean is one article row.
 * Callers check for status 1 before reading, then null-check both getData() and getList().
 */
package com.example.administrator.yidiankuang.bean.discover;

import java.util.List;

/**
 * The user's collected articles: status 1 with one page (data may be absent), another status with
 * message.
 */
public class MyCollectJson {
    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the answer had no data.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One collected article; article_id is the id the details screen opens.
         */
        public static class ListBean {
            /**
             * An int, so it can go to the details screen as it stands.
             */
            private int article_id;
            private String title;
            private String thumb;
            private int read_num;
            private int zan_num;
            /**
             * Time text as sent, not parsed here.
             */
            private String update_time;

            public int getArticle_id() {
                return article_id;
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

            public String getUpdate_time() {
                return update_time;
            }
        }
    }
}
