package com.example.administrator.yidiankuang.bean.market;

import java.io.Serializable;
import java.util.List;

/**
 * The market list answer: status 1 with one page of symbols, another status with message.
 */
public class MarketJson {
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
         * One symbol's quote. Serializable, so the list hands it to the details screen in an
         * Intent. The numbers are decimal text: close (latest price in BTC), close_cny (the same in
         * CNY), amount (24h volume) and zfcate (today's change in percent, "-" when falling).
         */
        public static class ListBean implements Serializable {
            private int id;
            private String symbol;
            private String fullname;
            private String logo_png;
            private String close;
            private String close_cny;
            private String amount;
            private String zfcate;

            public int getId() {
                return id;
            }

            public String getSymbol() {
                return symbol;
            }

            public String getFullname() {
                return fullname;
            }

            public String getLogo_png() {
                return logo_png;
            }

            public String getClose() {
                return close;
            }

            public String getClose_cny() {
                return close_cny;
            }

            public String getAmount() {
                return amount;
            }

            public String getZfcate() {
                return zfcate;
            }
        }
    }
}
