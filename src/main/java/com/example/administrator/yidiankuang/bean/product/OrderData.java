package com.example.administrator.yidiankuang.bean.product;

/**
 * A lease order as made by the server: its number, the goods and count, and the money. Amounts are
 * strings, as the server sends them; goods_money is what is paid (order_money less coupon_money).
 */
public class OrderData {
    private String order_sn;
    private String goods_name;
    private int goods_num;
    private String unit_price;
    private String order_money;
    private String coupon_money;
    private String goods_money;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public String getOrder_money() {
        return order_money;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public String getGoods_money() {
        return goods_money;
    }
}
