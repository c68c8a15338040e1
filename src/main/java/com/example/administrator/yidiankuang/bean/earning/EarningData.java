/*
 * Holds one set of earnings figures: a count kept as text, plus today's and yesterday's earnings,
 * each as a plain amount and an rmb amount. Each field is read and written only through its own
 * get/set pair, with no checks.
 */
package com.example.administrator.yidiankuang.bean.earning;

public class EarningData {
	/**
	 * A String, unlike the double fields below, so callers must parse it before doing any
	 * arithmetic.
	 */
	private String btc_count;
	/**
	 * Unset doubles read as 0.0, so a zero here cannot be told apart from a value that was never
	 * set.
	 */
	private double today_earnings;
	private double today_earnings_rmb;
	private double yesterday_earnings;
	private double yesterday_earnings_rmb;
	public void setBtc_count(String btc_count){
		this.btc_count = btc_count;
	}
	public String getBtc_count(){
		return btc_count;
	}
	public void setToday_earnings(double today_earnings){
		this.today_earnings = today_earnings;
	}
	public double getToday_earnings(){
		return today_earnings;
	}
	public void setToday_earnings_rmb(double today_earnings_rmb){
		this.today_earnings_rmb = today_earnings_rmb;
	}
	public double getToday_earnings_rmb(){
		return today_earnings_rmb;
	}
	public void setYesterday_earnings(double yesterday_earnings){
		this.yesterday_earnings = yesterday_earnings;
	}
	public double getYesterday_earnings(){
		return yesterday_earnings;
	}
	public void setYesterday_earnings_rmb(double yesterday_earnings_rmb){
		this.yesterday_earnings_rmb = yesterday_earnings_rmb;
	}
	public double getYesterday_earnings_rmb(){
		return yesterday_earnings_rmb;
	}
}
