/*
 * Carries an account record as a flat set of private fields, each with one getter and one setter
 * that store and return the value unchanged. No field is derived from another and no method calls
 * another, so the order of calls does not matter. Until set, int fields read as 0, long fields as
 * 0L and String fields as null.
 */
package com.example.administrator.yidiankuang.bean.login;

public class LoginData {
	/**
	 * is_new_register and is_coupon, like the other is_ fields, are ints rather than booleans, so
	 * any value passes through; the class does not limit them to 0 or 1.
	 */
	private int is_new_register;
	private int is_coupon;
	/**
	 * Unset ids read as 0, which callers cannot tell apart from an id that was set to 0.
	 */
	private int user_id;
	private int fact_id;
	private String mobile;
	private String openid;
	/**
	 * The money amounts (user_money, frozen_money, distribut_money, total_amount, debt_money) and
	 * discount are Strings, so they keep their exact text and any arithmetic needs parsing first.
	 */
	private String user_money;
	private String frozen_money;
	private String email;
	/**
	 * password, paypwd and gesturepwd are stored and returned exactly as set; nothing in this
	 * class transforms them.
	 */
	private String password;
	private String paypwd;
	private String gesturepwd;
	private int sex;
	private int birthday;
	private String distribut_money;
	private int underling_number;
	private int pay_points;
	private int address_id;
	/**
	 * reg_time and last_login are longs, so values past the int range fit, while birthday above is
	 * an int and cannot hold them.
	 */
	private long reg_time;
	private long last_login;
	private String last_ip;
	/**
	 * mobile_validated and email_validated are int flags; no setter checks their range.
	 */
	private int mobile_validated;
	private String oauth;
	private String unionid;
	private String head_pic;
	/**
	 * province, city and district are separate int codes; nothing here ties one to another.
	 */
	private int province;
	private int city;
	private int district;
	private int email_validated;
	private String nickname;
	/**
	 * level and distribut_level are kept apart; setting one leaves the other unchanged.
	 */
	private int level;
	private String discount;
	private String total_amount;
	private int is_lock;
	private int is_distribut;
	/**
	 * first_leader, second_leader and third_leader are three independent ints, with no link
	 * between them kept here.
	 */
	private int first_leader;
	private int second_leader;
	private int third_leader;
	/**
	 * Null until setToken is called.
	 */
	private String token;
	/**
	 * An int whose bits this class neither reads nor combines.
	 */
	private int message_mask;
	private String push_id;
	private int distribut_level;
	private String debt_money;
	private int bind_shop;
	/**
	 * Stored separately from fact_id; setting either one does not change the other.
	 */
	private int is_fact_user;
	private String notic;
	private String real_name;
	/**
	 * real_name and idcard are plain Strings, returned exactly as they were set.
	 */
	private String idcard;

	public int getIs_new_register() {
		return is_new_register;
	}

	public void setIs_new_register(int is_new_register) {
		this.is_new_register = is_new_register;
	}

	public int getIs_coupon() {
		return is_coupon;
	}

	public void setIs_coupon(int is_coupon) {
		this.is_coupon = is_coupon;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setFact_id(int fact_id) {
		this.fact_id = fact_id;
	}

	public int getFact_id() {
		return fact_id;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMobile() {
		return mobile;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getOpenid() {
		return openid;
	}

	/**
	 * Takes the amount as text, so a value such as "12.50" keeps its trailing zero, which a double
	 * would drop.
	 */
	public void setUser_money(String user_money) {
		this.user_money = user_money;
	}

	public String getUser_money() {
		return user_money;
	}

	public void setFrozen_money(String frozen_money) {
		this.frozen_money = frozen_money;
	}

	public String getFrozen_money() {
		return frozen_money;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmail() {
		return email;
	}

	/**
	 * Stores the given reference as is, including null.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	public String getPassword() {
		return password;
	}

	public void setPaypwd(String paypwd) {
		this.paypwd = paypwd;
	}

	public String getPaypwd() {
		return paypwd;
	}

	public void setGesturepwd(String gesturepwd) {
		this.gesturepwd = gesturepwd;
	}

	public String getGesturepwd() {
		return gesturepwd;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getSex() {
		return sex;
	}

	public void setBirthday(int birthday) {
		this.birthday = birthday;
	}

	public int getBirthday() {
		return birthday;
	}

	public void setDistribut_money(String distribut_money) {
		this.distribut_money = distribut_money;
	}

	public String getDistribut_money() {
		return distribut_money;
	}

	public void setUnderling_number(int underling_number) {
		this.underling_number = underling_number;
	}

	public int getUnderling_number() {
		return underling_number;
	}

	public void setPay_points(int pay_points) {
		this.pay_points = pay_points;
	}

	public int getPay_points() {
		return pay_points;
	}

	public void setAddress_id(int address_id) {
		this.address_id = address_id;
	}

	public int getAddress_id() {
		return address_id;
	}

	public void setReg_time(long reg_time) {
		this.reg_time = reg_time;
	}

	public long getReg_time() {
		return reg_time;
	}

	public void setLast_login(long last_login) {
		this.last_login = last_login;
	}

	public long getLast_login() {
		return last_login;
	}

	public void setLast_ip(String last_ip) {
		this.last_ip = last_ip;
	}

	public String getLast_ip() {
		return last_ip;
	}

	public void setMobile_validated(int mobile_validated) {
		this.mobile_validated = mobile_validated;
	}

	public int getMobile_validated() {
		return mobile_validated;
	}

	public void setOauth(String oauth) {
		this.oauth = oauth;
	}

	public String getOauth() {
		return oauth;
	}

	public void setUnionid(String unionid) {
		this.unionid = unionid;
	}

	public String getUnionid() {
		return unionid;
	}

	public void setHead_pic(String head_pic) {
		this.head_pic = head_pic;
	}

	public String getHead_pic() {
		return head_pic;
	}

	public void setProvince(int province) {
		this.province = province;
	}

	public int getProvince() {
		return province;
	}

	public void setCity(int city) {
		this.city = city;
	}

	public int getCity() {
		return city;
	}

	public void setDistrict(int district) {
		this.district = district;
	}

	public int getDistrict() {
		return district;
	}

	public void setEmail_validated(int email_validated) {
		this.email_validated = email_validated;
	}

	public int getEmail_validated() {
		return email_validated;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getNickname() {
		return nickname;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getLevel() {
		return level;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getDiscount() {
		return discount;
	}

	public void setTotal_amount(String total_amount) {
		this.total_amount = total_amount;
	}

	public String getTotal_amount() {
		return total_amount;
	}

	public void setIs_lock(int is_lock) {
		this.is_lock = is_lock;
	}

	public int getIs_lock() {
		return is_lock;
	}

	public void setIs_distribut(int is_distribut) {
		this.is_distribut = is_distribut;
	}

	public int getIs_distribut() {
		return is_distribut;
	}

	public void setFirst_leader(int first_leader) {
		this.first_leader = first_leader;
	}

	public int getFirst_leader() {
		return first_leader;
	}

	public void setSecond_leader(int second_leader) {
		this.second_leader = second_leader;
	}

	public int getSecond_leader() {
		return second_leader;
	}

	public void setThird_leader(int third_leader) {
		this.third_leader = third_leader;
	}

	public int getThird_leader() {
		return third_leader;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}

	public void setMessage_mask(int message_mask) {
		this.message_mask = message_mask;
	}

	public int getMessage_mask() {
		return message_mask;
	}

	public void setPush_id(String push_id) {
		this.push_id = push_id;
	}

	public String getPush_id() {
		return push_id;
	}

	public void setDistribut_level(int distribut_level) {
		this.distribut_level = distribut_level;
	}

	public int getDistribut_level() {
		return distribut_level;
	}

	public void setDebt_money(String debt_money) {
		this.debt_money = debt_money;
	}

	public String getDebt_money() {
		return debt_money;
	}

	public void setBind_shop(int bind_shop) {
		this.bind_shop = bind_shop;
	}

	public int getBind_shop() {
		return bind_shop;
	}

	public void setIs_fact_user(int is_fact_user) {
		this.is_fact_user = is_fact_user;
	}

	public int getIs_fact_user() {
		return is_fact_user;
	}

	public void setNotic(String notic) {
		this.notic = notic;
	}

	public String getNotic() {
		return notic;
	}

	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}

	public String getReal_name() {
		return real_name;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	/**
	 * Returns null until setIdcard is called; like every getter here, it returns the stored field
	 * and computes nothing.
	 */
	public String getIdcard() {
		return idcard;
	}

}
