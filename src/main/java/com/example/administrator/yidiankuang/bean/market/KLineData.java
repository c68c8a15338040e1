package com.example.administrator.yidiankuang.bean.market;

/**
 * One K-line point: date is the label of its period (text), amount the volume traded in it.
 */
public class KLineData {
    private String date;
    private double amount;

    public String getDate() {
        return date;
    }

    public double getAmount() {
        return amount;
    }
}
