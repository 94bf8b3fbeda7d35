/*
 * Holds one HEALTH_HEART_RATE row as public fields with matching getters and setters, listed in
 * the same order as the table's columns. HealthHeartRateDao reads an object through the getters
 * when it binds an insert or update. When it reads a row, it either builds a new object with the
 * full constructor or fills an existing one through the setters. The no-arg constructor leaves
 * every number at 0, isUpload false and date null.
 */
package com.solmeza.multi.nativedatabase;

import java.util.Date;

/**
 * One day of heart-rate data in HEALTH_HEART_RATE; year, month and day come from the band, date is
 * that day at midnight and is the column the queries match on.
 */
public class HealthHeartRate {

    /**
     * Written to D_ID, which is NOT NULL but is not a key, so the table itself does not stop two
     * rows with the same dId and day.
     */
    public long dId;
    /**
     * Stored as 1 or 0 in IS_UPLOAD, and any nonzero value is read back as true.
     */
    public boolean isUpload;
    public long rateDataId;
    public int year;
    public int month;
    public int day;
    public int startTime;
    public int silentHeart;
    /**
     * The three thresholds and the three minute counts are independent ints; nothing here checks
     * their range or ties them to each other.
     */
    public int burn_fat_threshold;
    public int aerobic_threshold;
    public int limit_threshold;
    public int burn_fat_mins;
    public int aerobic_mins;
    public int limit_mins;
    /**
     * The getter hands back the stored Date itself, and Date is mutable, so changing the object
     * returned by getDate also changes this entity.
     */
    public Date date;

    public HealthHeartRate() {
    }

    /**
     * Arguments follow column order 0 to 14, which HealthHeartRateDao.readEntity relies on when it
     * passes cursor values by position. Reordering these parameters without changing that call
     * would silently swap same-typed values such as the three thresholds.
     */
    public HealthHeartRate(long dId, boolean isUpload, long rateDataId, int year, int month, int day, int startTime, int silentHeart, int burn_fat_threshold, int aerobic_threshold, int limit_threshold, int burn_fat_mins, int aerobic_mins, int limit_mins, Date date) {
        this.dId = dId;
        this.isUpload = isUpload;
        this.rateDataId = rateDataId;
        this.year = year;
        this.month = month;
        this.day = day;
        this.startTime = startTime;
        this.silentHeart = silentHeart;
        this.burn_fat_threshold = burn_fat_threshold;
        this.aerobic_threshold = aerobic_threshold;
        this.limit_threshold = limit_threshold;
        this.burn_fat_mins = burn_fat_mins;
        this.aerobic_mins = aerobic_mins;
        this.limit_mins = limit_mins;
        this.date = date;
    }

    public long getDId() {
        return dId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }

    public boolean getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }

    public long getRateDataId() {
        return rateDataId;
    }

    public void setRateDataId(long rateDataId) {
        this.rateDataId = rateDataId;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getSilentHeart() {
        return silentHeart;
    }

    public void setSilentHeart(int silentHeart) {
        this.silentHeart = silentHeart;
    }

    public int getBurn_fat_threshold() {
        return burn_fat_threshold;
    }

    public void setBurn_fat_threshold(int burn_fat_threshold) {
        this.burn_fat_threshold = burn_fat_threshold;
    }

    public int getAerobic_threshold() {
        return aerobic_threshold;
    }

    public void setAerobic_threshold(int aerobic_threshold) {
        this.aerobic_threshold = aerobic_threshold;
    }

    public int getLimit_threshold() {
        return limit_threshold;
    }

    public void setLimit_threshold(int limit_threshold) {
        this.limit_threshold = limit_threshold;
    }

    public int getBurn_fat_mins() {
        return burn_fat_mins;
    }

    public void setBurn_fat_mins(int burn_fat_mins) {
        this.burn_fat_mins = burn_fat_mins;
    }

    public int getAerobic_mins() {
        return aerobic_mins;
    }

    public void setAerobic_mins(int aerobic_mins) {
        this.aerobic_mins = aerobic_mins;
    }

    public int getLimit_mins() {
        return limit_mins;
    }

    public void setLimit_mins(int limit_mins) {
        this.limit_mins = limit_mins;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public String toString() {
        // Concatenates every field. A null date prints as null, and a set date prints through
        // Date.toString in the JVM's default time zone.
        return "HealthHeartRate [dId=" + dId + ", isUpload=" + isUpload
                + ", rateDataId=" + rateDataId + ", year=" + year + ", month=" + month
                + ", day=" + day + ", startTime=" + startTime + ", silentHeart=" + silentHeart
                + ", burn_fat_threshold=" + burn_fat_threshold
                + ", aerobic_threshold=" + aerobic_threshold
                + ", limit_threshold=" + limit_threshold + ", burn_fat_mins=" + burn_fat_mins
                + ", aerobic_mins=" + aerobic_mins + ", limit_mins=" + limit_mins + ", date=" + date + "]";
    }

}
