/*
 * Holds one heart-rate interval settings row: an id plus four int values. HeartRateIntervalDao
 * stores it, using dId as the primary key.
 */
package com.solmeza.multi.nativedatabase;

public class HeartRateInterval
{
    /**
     * Primary key of HEART_RATE_INTERVAL. After an insert, the DAO writes the stored row id back
     * here.
     */
    private long dId;
    private int burnFatThreshold;
    private int aerobicThreshold;
    private int limintThreshold;
    private int maxValue;

    /**
     * All fields start at 0.
     */
    public HeartRateInterval() {
    }

    /**
     * Sets only the key, leaving the four int values at 0.
     */
    public HeartRateInterval(long dId) {
        this.dId = dId;
    }

    /**
     * Argument order matches the column order that HeartRateIntervalDao reads from the cursor.
     */
    public HeartRateInterval(long dId, int burnFatThreshold, int aerobicThreshold, int limintThreshold, int maxValue) {
        this.dId = dId;
        this.burnFatThreshold = burnFatThreshold;
        this.aerobicThreshold = aerobicThreshold;
        this.limintThreshold = limintThreshold;
        this.maxValue = maxValue;
    }

    public long getDId() {
        return dId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }


    public int getBurnFatThreshold() {
        return burnFatThreshold;
    }

    public void setBurnFatThreshold(int burnFatThreshold) {
        this.burnFatThreshold = burnFatThreshold;
    }

    public int getAerobicThreshold() {
        return aerobicThreshold;
    }

    public void setAerobicThreshold(int aerobicThreshold) {
        this.aerobicThreshold = aerobicThreshold;
    }

    public int getLimintThreshold() {
        return limintThreshold;
    }

    public void setLimintThreshold(int limintThreshold) {
        this.limintThreshold = limintThreshold;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public String toString() {
        return "HeartRateInterval [dId=" + dId + ", burnFatThreshold=" + burnFatThreshold + ", aerobicThreshold=" + aerobicThreshold
                + ", limintThreshold=" + limintThreshold + ", maxValue=" + maxValue + "]";
    }

}
