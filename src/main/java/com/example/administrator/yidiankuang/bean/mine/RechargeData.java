/*
 * Models the recharge history answer as nested types. RechargeData wraps status, message and a
 * DataBean. The DataBean pairs a PageBean with the current page's rows, and each ListBean is one
 * recharge. Together, currentPage and lastPage tell a pager whether more exists: currentPage 2
 * with lastPage 3 leaves one page, and 3 with 3 is the end.
 */
package com.example.administrator.yidiankuang.bean.mine;

import java.util.List;

/**
 * One page of the user's recharges: status 1 with the records and the paging state in data.
 */
public class RechargeData {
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

    /**
     * Each field stays null if the answer left it out, so read page and list only after checking
     * them.
     */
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
         * One recharge. pay_status is 0 cancelled, 1 succeeded, 2 failed (admin_desc says why),
         * 3 waiting for review.
         */
        public static class ListBean {
            private String pay_name;
            private String desc;
            private String account;
            /**
             * An int code, mapped to text by whoever shows the row.
             */
            private int pay_status;
            /**
             * Only meaningful for a failed recharge, pay_status 2.
             */
            private String admin_desc;
            /**
             * Time text as sent.
             */
            private String ctime;

            public String getPay_name() {
                return pay_name;
            }

            public String getDesc() {
                return desc;
            }

            public String getAccount() {
                return account;
            }

            public int getPay_status() {
                return pay_status;
            }

            public String getAdmin_desc() {
                return admin_desc;
            }

            public String getCtime() {
                return ctime;
            }
        }
    }
}
