/*
 * Groups a date, a price string and a total string with a list of EarningListItem entries; setters
 * store what they are given and getters return it unchanged.
 */
package com.example.administrator.yidiankuang.bean.earning;

import java.util.List;

public class EarningListData {
	private String date;
	private String btb_price;
	private List<EarningListItem> earnings_list;
	private String total_money;
	public void setDate(String date){
		this.date = date;
	}
	public String getDate(){
		return date;
	}
	public void setBtb_price(String btb_price){
		this.btb_price = btb_price;
	}
	public String getBtb_price(){
		return btb_price;
	}
	/**
	 * Keeps the caller's list reference without copying it, so later changes to that list show
	 * through getEarnings_list; the field is null until set.
	 */
	public void setEarnings_list(List<EarningListItem> earnings_list){
		this.earnings_list = earnings_list;
	}
	public List<EarningListItem> getEarnings_list(){
		return earnings_list;
	}
	public void setTotal_money(String total_money){
		this.total_money = total_money;
	}
	public String getTotal_money(){
		return total_money;
	}
}
