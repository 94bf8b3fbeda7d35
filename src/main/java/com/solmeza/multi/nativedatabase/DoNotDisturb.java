/*
 * Plain holder for one band's do-not-disturb setting: an on/off flag plus start and end hour and
 * minute, readable and writable both through public fields and through matching getters and
 * setters.
 */
package com.solmeza.multi.nativedatabase;

/**
 * Do-not-disturb period of a band in DO_NOT_DISTURB, one row per dId.
 */
public class DoNotDisturb {

    /**
     * Primitive long, so an instance made with the no-arg constructor has dId 0 until it is set.
     */
    public long dId;
    public boolean onOFf;
    /**
     * No check ties these four values to clock ranges or puts start before end. For example, start
     * 22:00 and end 07:00 are stored exactly as given, and so would an hour of 25.
     */
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;

    public DoNotDisturb() {
    }

    /**
     * Arguments are positional in field order; the four int times are easy to swap without a
     * compile error.
     */
    public DoNotDisturb(long dId, boolean onOFf, int startHour, int startMinute, int endHour, int endMinute) {
        this.dId = dId;
        this.onOFf = onOFf;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    public long getDId() {
        return dId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }

    public boolean getOnOFf() {
        return onOFf;
    }

    public void setOnOFf(boolean onOFf) {
        this.onOFf = onOFf;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }
}
