/*
 * Holds one page of items together with its paging figures: page carries counts and position, and
 * list carries the items, each a ListBean. Both nested classes are static, so each can be created
 * on its own and set into a MillData later. Every member is a private field with a getter and
 * setter that store and return the value unchanged, and no value is derived or checked.
 */
package com.example.administrator.yidiankuang.bean.mill;

import java.util.List;

public class MillData {

    /**
     * Null until setPage is called, so callers reading page counts through getPage must check for
     * null first.
     */
    private PageBean page;
    /**
     * Holds the reference passed to setList without copying it; getList returns that same list
     * object.
     */
    private List<ListBean> list;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * None of these paging figures is computed from another: total 25 with listRows 10 does not
     * make lastPage 3 here, because lastPage holds only what setLastPage was given.
     */
    public static class PageBean {

        private int total;
        private int listRows;
        private int currentPage;
        /**
         * The only boolean field; its getter is named isHasPages, following the JavaBeans
         * is-prefix for boolean properties, and it reads false until set.
         */
        private boolean hasPages;
        private int lastPage;

        /**
         * Returns the stored value without bounding it by lastPage, so 0 or a number past lastPage
         * comes back unchanged.
         */
        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getListRows() {
            return listRows;
        }

        public void setListRows(int listRows) {
            this.listRows = listRows;
        }

        public boolean isHasPages() {
            return hasPages;
        }

        public void setHasPages(boolean hasPages) {
            this.hasPages = hasPages;
        }

        public int getLastPage() {
            return lastPage;
        }

        public void setLastPage(int lastPage) {
            this.lastPage = lastPage;
        }
    }

    /**
     * One item of the list; its fields are ints or Strings except unit, which is a boxed Double.
     */
    public static class ListBean {

        private int id;
        private String product_name;
        private int inventory;
        /**
         * zu_amount, rate_return and gu_return are Strings, so callers parse them before
         * arithmetic; null is stored as given.
         */
        private String zu_amount;
        private String rate_return;
        private String gu_return;
        private String feng_info;
        private String suan_ming;
        private String he_ming;
        /**
         * is_hot, is_xian, is_new and is_tui, like is_on_sale below, are int flags rather than
         * booleans, and nothing limits them to 0 or 1.
         */
        private int is_hot;
        private int is_xian;
        private int is_new;
        private int is_tui;
        /**
         * create_time, wa_start_time and wa_end_time are ints, so they hold at most 2147483647,
         * and nothing here checks that wa_start_time comes before wa_end_time.
         */
        private int create_time;
        private int xian_num;
        private String fa_type;
        private String mian_info;
        /**
         * An int, while zu_amount is a String; the two are stored separately and nothing keeps
         * them in step.
         */
        private int zu_value;
        private String zu_dan;
        private String jiang_suan;
        private String jc_suan;
        private int wa_start_time;
        private int wa_end_time;
        private int is_on_sale;
        /**
         * Stored as given; this class does not order the list by it.
         */
        private int sort;
        /**
         * day, month, week and year are separate Strings, and none is computed from another or
         * from yearearnings.
         */
        private String day;
        private String month;
        private String week;
        private String year;
        private String calculatorCoinType;
        private String yearearnings;
        private String btconetcate;
        /**
         * A boxed Double, so it can be null, unlike the int fields that default to 0; unboxing a
         * null from getUnit into a double throws NullPointerException.
         */
        private Double unit;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns null until setProduct_name is called; no default name is supplied.
         */
        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        /**
         * Read and written as given; nothing here lowers it or stops it going negative.
         */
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

        public int getIs_tui() {
            return is_tui;
        }

        public void setIs_tui(int is_tui) {
            this.is_tui = is_tui;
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

        public String getCalculatorCoinType() {
            return calculatorCoinType;
        }

        public void setCalculatorCoinType(String calculatorCoinType) {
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

        /**
         * Returns null when setUnit was never called or was given null.
         */
        public Double getUnit() {
            return unit;
        }

        /**
         * Accepts null; a primitive double passed here is autoboxed.
         */
        public void setUnit(Double unit) {
            this.unit = unit;
        }
    }
}
