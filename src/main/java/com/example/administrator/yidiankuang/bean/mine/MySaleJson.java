package com.example.administrator.yidiankuang.bean.mine;

import java.util.List;

/**
 * One page of the user's sale offers: status 1 with the records and the paging state in data.
 */
public class MySaleJson {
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
        private PageBean page;
        private List<ListBean> list;

        public PageBean getPage() {
            return page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class PageBean {
            private int currentPage;
            private int lastPage;

            public int getCurrentPage() {
                return currentPage;
            }

            public int getLastPage() {
                return lastPage;
            }
        }

        /**
         * One offer. status is 0 waiting for review, 1 on sale, 2 sold out, 3 cancelled
         * (admin_desc says why).
         */
        public static class ListBean {
            private String onsale_count;
            private String check_time;
            private int status;
            private String admin_desc;

            public String getOnsale_count() {
                return onsale_count;
            }

            public String getCheck_time() {
                return check_time;
            }

            public int getStatus() {
                return status;
            }

            public String getAdmin_desc() {
                return admin_desc;
            }
        }
    }
}
