package com.example.administrator.yidiankuang.bean.market;

/**
 * The symbol details answer: status 1 with the 24h figures, another status with message.
 */
public class SymbleDetailsData {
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
     * The 24h figures as decimal text: high and low price, amount (volume) and vol (turnover).
     */
    public static class DataBean {
        private String high;
        private String low;
        private String amount;
        private String vol;

        public String getHigh() {
            return high;
        }

        public String getLow() {
            return low;
        }

        public String getAmount() {
            return amount;
        }

        public String getVol() {
            return vol;
        }
    }
}
