package com.example.administrator.yidiankuang.bean.sale;

import java.util.List;

/**
 * The user's sale offers (myOnsale): status 1 with one page of offers, another status with
 * message.
 */
public class SaleJson {
    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One offer. status: 0 waiting for review, 1 on sale, 2 sold out, 3 cancelled.
         */
        public static class ListBean {
            private String create_time;
            private String onsale_count;
            private String onsale_price;
            private int status;

            public String getCreate_time() {
                return create_time;
            }

            public String getOnsale_count() {
                return onsale_count;
            }

            public String getOnsale_price() {
                return onsale_price;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
