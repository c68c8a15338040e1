/*
 * Models the cash-withdrawal history answer. WithDrawJson holds status, msg and a DataBean. The
 * DataBean pairs the PageBean paging state with the current page's rows, and each ListBean is one
 * withdrawal.
 */
package com.example.administrator.yidiankuang.bean.mine;

import java.util.List;

/**
 * One page of the user's cash withdrawals. Unlike the other lists, this answer's text comes in
 * msg.
 */
public class WithDrawJson {
    private int status;
    /**
     * The field name must match the answer's key msg, because a field named message would stay
     * empty for this answer.
     */
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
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

        /**
         * currentPage below lastPage means another page can still be asked for.
         */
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
         * One withdrawal. status is 0 waiting, 1 approved, 2 refused (desc says why).
         */
        public static class ListBean {
            /**
             * Kept as text, so the amount shows as the server wrote it.
             */
            private String money;
            private String bank_card;
            private int status;
            /**
             * Holds the reason only when status is 2.
             */
            private String desc;
            private String create_time;

            public String getMoney() {
                return money;
            }

            public String getBank_card() {
                return bank_card;
            }

            public int getStatus() {
                return status;
            }

            public String getDesc() {
                return desc;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
