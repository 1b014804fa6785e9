package com.water.cmlib.core.data;

/**
 * The intake goal in millilitres that applied on one date ("yyyy-MM-dd").
 */
public class DailyTargetValueBean {
    public long id;
    private String date;
    private int targetValue;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(int targetValue) {
        this.targetValue = targetValue;
    }
}
