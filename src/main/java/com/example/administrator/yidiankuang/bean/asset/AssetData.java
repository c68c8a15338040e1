/*
 * Holds four account amounts as boxed Double values, with plain getters and setters and no logic.
 */
package com.example.administrator.yidiankuang.bean.asset;

public class AssetData {

    /**
     * Boxed Double fields stay null until set, so unboxing an unset amount into a double throws
     * NullPointerException.
     */
    private Double user_money;
    private Double deposit;
    private Double btc_money;
    private Double total_amount;

    public void setUser_money(Double user_money) {
        this.user_money = user_money;
    }

    public void setDeposit(Double deposit) {
        this.deposit = deposit;
    }

    public void setBtc_money(Double btc_money) {
        this.btc_money = btc_money;
    }

    public void setTotal_amount(Double total_amount) {
        this.total_amount = total_amount;
    }

    public Double getUser_money() {
        return user_money;
    }

    public Double getDeposit() {
        return deposit;
    }

    public Double getBtc_money() {
        return btc_money;
    }

    public Double getTotal_amount() {
        return total_amount;
    }
}
