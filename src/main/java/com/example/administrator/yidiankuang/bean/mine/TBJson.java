package com.example.administrator.yidiankuang.bean.mine;

import java.util.List;

/**
 * One page of the user's coin withdrawals: status 1 with the records and the paging state in
 * data.
 */
public class TBJson {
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
         * One coin withdrawal. tbsfx is the fee in coins; status is 0 waiting, 1 approved,
         * 2 refused (desc says why).
         */
        public static class ListBean {
            private String num;
            private String addtime;
            private String tbsfx;
            private int status;
            private String desc;

            public String getNum() {
                return num;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getTbsfx() {
                return tbsfx;
            }

            public int getStatus() {
                return status;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
