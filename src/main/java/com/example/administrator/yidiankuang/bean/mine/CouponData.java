package com.example.administrator.yidiankuang.bean.mine;

import java.util.List;

/**
 * The user's coupons: status 1 with data.list, another status with message.
 */
public class CouponData {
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
         * One coupon. status 0 is unused; money is its value; addtime and use_time are the dates
         * it is valid from and until.
         */
        public static class ListBean {
            private String money;
            private int status;
            private String addtime;
            private String use_time;

            public String getMoney() {
                return money;
            }

            public int getStatus() {
                return status;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getUse_time() {
                return use_time;
            }
        }
    }
}
