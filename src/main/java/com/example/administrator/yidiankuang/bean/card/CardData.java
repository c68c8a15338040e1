package com.example.administrator.yidiankuang.bean.card;

import java.io.Serializable;
import java.util.List;

/**
 * The user's bank cards.
 */
public class CardData {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One card. Serializable, because the card list hands the chosen card back to the withdrawal
     * screen in an Intent.
     */
    public static class ListBean implements Serializable {
        private int id;
        private String bank_name;
        private String brand;
        private String bank_card;
        private String icon;

        public int getId() {
            return id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBrand() {
            return brand;
        }

        public String getBank_card() {
            return bank_card;
        }

        public String getIcon() {
            return icon;
        }
    }
}
