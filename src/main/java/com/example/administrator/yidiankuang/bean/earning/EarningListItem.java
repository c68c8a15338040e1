/*
 * Describes one entry of an earnings list: several int ids, the amounts num and cny kept as text,
 * a long addtime, an int type and descriptive strings. Each is exposed by a plain getter and
 * setter with no checks.
 */
package com.example.administrator.yidiankuang.bean.earning;

public class EarningListItem {
	private int log_id;
	private int user_id;
	/**
	 * num and cny are Strings, so any sum or comparison needs parsing by the caller; null is
	 * stored as given.
	 */
	private String num;
	private String cny;
	private int tblog_id;
	/**
	 * A long, unlike the int ids, so values past the int range fit here without overflow.
	 */
	private long addtime;
	private String desc;
	private String day;
	/**
	 * An unset type reads as 0, the same as a type explicitly set to 0.
	 */
	private int type;
	private int polog_id;
	private String goods_name;
	public void setLog_id(int log_id){
		this.log_id = log_id;
	}
	public int getLog_id(){
		return log_id;
	}
	public void setUser_id(int user_id){
		this.user_id = user_id;
	}
	public int getUser_id(){
		return user_id;
	}
	public void setNum(String num){
		this.num = num;
	}
	public String getNum(){
		return num;
	}
	public void setCny(String cny){
		this.cny = cny;
	}
	public String getCny(){
		return cny;
	}
	public void setTblog_id(int tblog_id){
		this.tblog_id = tblog_id;
	}
	public int getTblog_id(){
		return tblog_id;
	}
	public void setAddtime(long addtime){
		this.addtime = addtime;
	}
	public long getAddtime(){
		return addtime;
	}
	public void setDesc(String desc){
		this.desc = desc;
	}
	public String getDesc(){
		return desc;
	}
	public void setDay(String day){
		this.day = day;
	}
	public String getDay(){
		return day;
	}
	public void setType(int type){
		this.type = type;
	}
	public int getType(){
		return type;
	}
	public void setPolog_id(int polog_id){
		this.polog_id = polog_id;
	}
	public int getPolog_id(){
		return polog_id;
	}
	public void setGoods_name(String goods_name){
		this.goods_name = goods_name;
	}
	public String getGoods_name(){
		return goods_name;
	}
}
