/*
 * Models one page of a contract list: a PageBean carrying paging counters and a list of ListBean
 * records, each with order, payment, product and earnings fields. The classes only store values
 * through getters and setters, with no checks and no derived values. Whether the paging numbers
 * agree with the list size depends on whoever fills them.
 */
package com.example.administrator.yidiankuang.bean.contract;

import java.util.List;

public class ContractData {


    /**
     * Both references are null until set, so callers iterating getList must handle a null list as
     * well as an empty one.
     */
    private PageBean page;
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
     * Paging counters for the list. Nothing here ties total, listRows and lastPage together: for
     * example, total 45 with listRows 10 implies lastPage 5 only if the source says so.
     */
    public static class PageBean {

        /**
         * currentPage and lastPage are plain ints, and nothing checks that currentPage stays at or
         * below lastPage.
         */
        private int currentPage;
        private int total;
        private int listRows;
        /**
         * The boolean getter uses the is-prefix form isHasPages, so JavaBeans-style tools see a
         * property named hasPages.
         */
        private boolean hasPages;
        private int lastPage;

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
     * One contract record. Primitive int fields read 0 until set, while boxed Double fields read
     * null, so only for the int fields does an absent number look the same as a real zero.
     */
    public static class ListBean {

        /**
         * id, user_id and product_id are bare ints with no link to other objects; resolving them
         * is left to callers.
         */
        private int id;
        private int user_id;
        private String mobile;
        private String nickname;
        private int product_id;
        /**
         * goods_money, unit_price and coupon_money are Strings, not numbers, so any arithmetic on
         * them needs parsing and can fail on non-numeric text.
         */
        private String goods_money;
        private String unit_price;
        private String goods_name;
        private int goods_num;
        private String t_num;
        private String jiang_suan;
        /**
         * create_time, paytime, start_time and expiration_time are int, so no value above
         * 2147483647 can be held.
         */
        private int create_time;
        /**
         * status and pay_status are plain ints; no constants or checks here limit which values
         * they hold.
         */
        private int status;
        /**
         * duration is an int and durations is a String; they are separate fields, and no link is
         * kept between them.
         */
        private int duration;
        private String durations;
        private String pay_type;
        private int paytime;
        private int paylog_id;
        private int pay_status;
        private int start_time;
        private int expiration_time;
        /**
         * coupon is an int and coupon_money is a String; nothing here keeps coupon_money empty
         * when coupon is 0.
         */
        private int coupon;
        private String coupon_money;
        private String order_sn;
        /**
         * surplusday is stored, not computed from start_time or expiration_time, so it can
         * disagree with them.
         */
        private int surplusday;
        private String product_name;
        private String wa_start_time;
        private String wa_end_time;
        /**
         * zu_value is an int and zu_dan is a String; MillAdapter shows a like-named pair from
         * MillData.ListBean as a large number followed by smaller text.
         */
        private int zu_value;
        private String zu_dan;
        /**
         * is_hot, is_xian and is_new are int flags rather than booleans. MillAdapter tests
         * like-named flags on a different bean for exactly 1, so any other value counts as off
         * there.
         */
        private int is_hot;
        private int is_xian;
        private int is_new;
        private String yearearnings;
        /**
         * calculatorCoinType, t_count_num, t_num and yearearnings are Strings kept as received,
         * with no parsing or format check.
         */
        private String calculatorCoinType;
        private String t_count_num;
        /**
         * Each Double amount (ss_currenc, earningsyg and yestedayearnings) has a String partner
         * with a _cny suffix. The two are set separately, so one can be null while the other is
         * filled.
         */
        private Double ss_currenc;
        private String ss_currenc_cny;
        private Double earningsyg;
        private String earningsyg_cny;
        private Double yestedayearnings;
        private String yestedayearnings_cny;

        /**
         * The accessors below each read or replace one field; none of them validates, copies or
         * converts its value.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public String getGoods_money() {
            return goods_money;
        }

        public void setGoods_money(String goods_money) {
            this.goods_money = goods_money;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public String getT_num() {
            return t_num;
        }

        public void setT_num(String t_num) {
            this.t_num = t_num;
        }

        public String getJiang_suan() {
            return jiang_suan;
        }

        public void setJiang_suan(String jiang_suan) {
            this.jiang_suan = jiang_suan;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getDurations() {
            return durations;
        }

        public void setDurations(String durations) {
            this.durations = durations;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public int getPaytime() {
            return paytime;
        }

        public void setPaytime(int paytime) {
            this.paytime = paytime;
        }

        public int getPaylog_id() {
            return paylog_id;
        }

        public void setPaylog_id(int paylog_id) {
            this.paylog_id = paylog_id;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getExpiration_time() {
            return expiration_time;
        }

        /**
         * Nothing keeps expiration_time at or after start_time.
         */
        public void setExpiration_time(int expiration_time) {
            this.expiration_time = expiration_time;
        }

        public int getCoupon() {
            return coupon;
        }

        public void setCoupon(int coupon) {
            this.coupon = coupon;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public void setCoupon_money(String coupon_money) {
            this.coupon_money = coupon_money;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public int getSurplusday() {
            return surplusday;
        }

        public void setSurplusday(int surplusday) {
            this.surplusday = surplusday;
        }

        public String getProduct_name() {
            return product_name;
        }

        /**
         * A null name stays null here and would print as "null" if concatenated with "", as
         * MillAdapter does for its own bean.
         */
        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getWa_start_time() {
            return wa_start_time;
        }

        public void setWa_start_time(String wa_start_time) {
            this.wa_start_time = wa_start_time;
        }

        public String getWa_end_time() {
            return wa_end_time;
        }

        public void setWa_end_time(String wa_end_time) {
            this.wa_end_time = wa_end_time;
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

        public String getYearearnings() {
            return yearearnings;
        }

        public void setYearearnings(String yearearnings) {
            this.yearearnings = yearearnings;
        }

        public String getCalculatorCoinType() {
            return calculatorCoinType;
        }

        public void setCalculatorCoinType(String calculatorCoinType) {
            this.calculatorCoinType = calculatorCoinType;
        }

        public String getT_count_num() {
            return t_count_num;
        }

        public void setT_count_num(String t_count_num) {
            this.t_count_num = t_count_num;
        }

        public Double getSs_currenc() {
            return ss_currenc;
        }

        /**
         * Accepts null, which a later unboxing of getSs_currenc would turn into a
         * NullPointerException.
         */
        public void setSs_currenc(Double ss_currenc) {
            this.ss_currenc = ss_currenc;
        }

        public String getSs_currenc_cny() {
            return ss_currenc_cny;
        }

        public void setSs_currenc_cny(String ss_currenc_cny) {
            this.ss_currenc_cny = ss_currenc_cny;
        }

        public Double getEarningsyg() {
            return earningsyg;
        }

        public void setEarningsyg(Double earningsyg) {
            this.earningsyg = earningsyg;
        }

        public String getEarningsyg_cny() {
            return earningsyg_cny;
        }

        public void setEarningsyg_cny(String earningsyg_cny) {
            this.earningsyg_cny = earningsyg_cny;
        }

        public Double getYestedayearnings() {
            return yestedayearnings;
        }

        public void setYestedayearnings(Double yestedayearnings) {
            this.yestedayearnings = yestedayearnings;
        }

        public String getYestedayearnings_cny() {
            return yestedayearnings_cny;
        }

        /**
         * Stores the String as given; nothing keeps it in step with yestedayearnings.
         */
        public void setYestedayearnings_cny(String yestedayearnings_cny) {
            this.yestedayearnings_cny = yestedayearnings_cny;
        }
    }
}
