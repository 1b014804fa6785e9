package com.water.cmlib.core.data;

/**
 * One drink: when it was taken and how many millilitres.
 */
public class RecordBean {
    public long id;
    private long time;
    private float amount;

    public RecordBean() {
    }

    public RecordBean(long time, float amount) {
        this.time = time;
        this.amount = amount;
    }

    public long getTime() {
        return time;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    /**
     * The water taken in by this drink, in millilitres.
     */
    public float getIntake() {
        return amount;
    }
}
