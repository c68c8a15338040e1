/*
 * Holds one product record as plain mutable state. Every field is private and is reached only
 * through a matching getter and setter. Each of these reads or overwrites the field with no check
 * or conversion, except the gu_return_rmb setter, which takes an int. No constructor is declared,
 * so Java supplies a no-argument one. A new instance starts with every int and float at zero and
 * every String and Object reference at null until a setter runs. Nothing here ties one field to
 * another, so callers may set them in any order.
 */
package com.example.administrator.yidiankuang.bean.product;

public class ProductBean {

    private int id;
    private String product_name;
    /**
     * inventory is an int, so an instance whose count was never set reads 0, the same as a real
     * zero count.
     */
    private int inventory;
    /**
     * rate_return, zu_amount and gu_return are kept as text, so any arithmetic on them needs the
     * caller to parse the string and handle null or malformed values itself.
     */
    private String rate_return;
    private String zu_amount;
    private String gu_return;
    private String feng_info;
    private String suan_ming;
    private String he_ming;
    /**
     * is_hot, is_xian, is_new and is_on_sale are plain ints, not booleans, and nothing here limits
     * them to particular values.
     */
    private int is_hot;
    private int is_xian;
    private int is_new;
    private int xian_num;
    private String fa_type;
    private String mian_info;
    private int zu_value;
    private String zu_dan;
    private String jiang_suan;
    private String jc_suan;
    /**
     * wa_start_time and wa_end_time are ints, while wk_start_time further down is a String, so the
     * start times cannot be compared without a conversion.
     */
    private int wa_start_time;
    private int wa_end_time;
    private int is_on_sale;
    private int sort;
    /**
     * day, month, week and year are independent strings; none of them is computed from another
     * here.
     */
    private String day;
    private String month;
    private String week;
    private String year;
    /**
     * calculatorCoinType is typed as Object, so getCalculatorCoinType returns whatever was stored
     * and the caller must check its type before casting.
     */
    private Object calculatorCoinType;
    private String yearearnings;
    private String btconetcate;
    private String unit;
    /**
     * gu_return_rmb is a float, but its setter takes an int, so values written through
     * setGu_return_rmb are whole numbers; for example setGu_return_rmb(12) makes the getter return
     * 12.0f.
     */
    private float gu_return_rmb;
    private String wk_start_time;
    private String t_num_count;

    public String getT_num_count() {
        return t_num_count;
    }

    public void setT_num_count(String t_num_count) {
        this.t_num_count = t_num_count;
    }

    /**
     * create_time is declared after the t_num_count accessors, which has no effect on behaviour;
     * like the wa_ times it is an int.
     */
    private int create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public String getZu_amount() {
        return zu_amount;
    }

    public void setZu_amount(String zu_amount) {
        this.zu_amount = zu_amount;
    }

    public String getRate_return() {
        return rate_return;
    }

    public void setRate_return(String rate_return) {
        this.rate_return = rate_return;
    }

    public String getGu_return() {
        return gu_return;
    }

    public void setGu_return(String gu_return) {
        this.gu_return = gu_return;
    }

    public String getFeng_info() {
        return feng_info;
    }

    public void setFeng_info(String feng_info) {
        this.feng_info = feng_info;
    }

    public String getSuan_ming() {
        return suan_ming;
    }

    public void setSuan_ming(String suan_ming) {
        this.suan_ming = suan_ming;
    }

    public String getHe_ming() {
        return he_ming;
    }

    public void setHe_ming(String he_ming) {
        this.he_ming = he_ming;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public int getIs_xian() {
        return is_xian;
    }

    public void setIs_xian(int is_xian) {
        this.is_xian = is_xian;
    }


    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getXian_num() {
        return xian_num;
    }

    public void setXian_num(int xian_num) {
        this.xian_num = xian_num;
    }

    public String getFa_type() {
        return fa_type;
    }

    public void setFa_type(String fa_type) {
        this.fa_type = fa_type;
    }

    public String getMian_info() {
        return mian_info;
    }

    public void setMian_info(String mian_info) {
        this.mian_info = mian_info;
    }

    public int getZu_value() {
        return zu_value;
    }

    public void setZu_value(int zu_value) {
        this.zu_value = zu_value;
    }

    public String getZu_dan() {
        return zu_dan;
    }

    public void setZu_dan(String zu_dan) {
        this.zu_dan = zu_dan;
    }

    public String getJiang_suan() {
        return jiang_suan;
    }

    public void setJiang_suan(String jiang_suan) {
        this.jiang_suan = jiang_suan;
    }

    public String getJc_suan() {
        return jc_suan;
    }

    public void setJc_suan(String jc_suan) {
        this.jc_suan = jc_suan;
    }

    public int getWa_start_time() {
        return wa_start_time;
    }

    public void setWa_start_time(int wa_start_time) {
        this.wa_start_time = wa_start_time;
    }

    public int getWa_end_time() {
        return wa_end_time;
    }

    public void setWa_end_time(int wa_end_time) {
        this.wa_end_time = wa_end_time;
    }

    public int getIs_on_sale() {
        return is_on_sale;
    }

    public void setIs_on_sale(int is_on_sale) {
        this.is_on_sale = is_on_sale;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public Object getCalculatorCoinType() {
        return calculatorCoinType;
    }

    public void setCalculatorCoinType(Object calculatorCoinType) {
        this.calculatorCoinType = calculatorCoinType;
    }

    public String getYearearnings() {
        return yearearnings;
    }

    public void setYearearnings(String yearearnings) {
        this.yearearnings = yearearnings;
    }

    public String getBtconetcate() {
        return btconetcate;
    }

    public void setBtconetcate(String btconetcate) {
        this.btconetcate = btconetcate;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public float getGu_return_rmb() {
        return gu_return_rmb;
    }

    /**
     * The int argument is widened to float on assignment, so a large value can lose precision:
     * 16777217 is stored as 16777216.0f.
     */
    public void setGu_return_rmb(int gu_return_rmb) {
        this.gu_return_rmb = gu_return_rmb;
    }

    public String getWk_start_time() {
        return wk_start_time;
    }

    public void setWk_start_time(String wk_start_time) {
        this.wk_start_time = wk_start_time;
    }
}
