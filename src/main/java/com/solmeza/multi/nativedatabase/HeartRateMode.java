/*
 * Pairs a long id with a single int mode value through plain getters and setters.
 */
package com.solmeza.multi.nativedatabase;

public class HeartRateMode
{
    private long dId;
    private int mode;

    public HeartRateMode() {
    }

    /**
     * Sets only the id, leaving mode at 0.
     */
    public HeartRateMode(long dId) {
        this.dId = dId;
    }

    /**
     * Sets both fields in one step.
     */
    public HeartRateMode(long dId, int mode) {
        this.dId = dId;
        this.mode = mode;
    }

    public long getDId() {
        return dId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }


    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "HeartRateMode [dId=" + dId + ", mode=" + mode + "]";
    }

}
