package com.example.administrator.yidiankuang.bean.sale;

import java.util.List;

/**
 * One page of the user's completed sales.
 */
public class GetData {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One sale: when it was paid, how many coins went, and the money paid for them.
     */
    public static class ListBean {
        private String pay_time;
        private String num;
        private String pay_amount;

        public String getPay_time() {
            return pay_time;
        }

        public String getNum() {
            return num;
        }

        public String getPay_amount() {
            return pay_amount;
        }
    }
}
