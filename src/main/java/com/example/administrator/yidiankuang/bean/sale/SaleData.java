/*
 * Holds one sale entry as private fields, each with a setter and getter that store or return it
 * without checks. The class is marked @Deprecated, so the compiler warns wherever it is used.
 * Counts, ids and status are ints that start at 0, while the name, price and creation time are
 * Strings that start at null.
 */
package com.example.administrator.yidiankuang.bean.sale;

@Deprecated
public class SaleData {

    private int id;
    private int user_id;
    private String product_name;
    private int onsale_count;
    /**
     * onsale_price is text, so a caller must parse it before doing arithmetic with onsale_count.
     */
    private String onsale_price;
    private String create_time;
    private int shou_count;
    /**
     * status is an int with no range enforced here.
     */
    private int status;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setOnsale_count(int onsale_count) {
        this.onsale_count = onsale_count;
    }

    public int getOnsale_count() {
        return onsale_count;
    }

    public void setOnsale_price(String onsale_price) {
        this.onsale_price = onsale_price;
    }

    public String getOnsale_price() {
        return onsale_price;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setShou_count(int shou_count) {
        this.shou_count = shou_count;
    }

    public int getShou_count() {
        return shou_count;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
