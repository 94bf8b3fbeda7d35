/*
 * Holds one HEALTH_SPORT_ITEM row as public fields with getters and setters. Unlike a day row, it
 * carries no year, month, day or device id, only its link value, an upload flag, four counters and
 * the date.
 */
package com.solmeza.multi.nativedatabase;

import java.util.Date;

/**
 * One sport sample of a day in HEALTH_SPORT_ITEM, tied to its day by sportDataId and date.
 */
public class HealthSportItem {

    /**
     * Must match HealthSport.sportDataId of the day this sample belongs to.
     */
    public long sportDataId;
    /**
     * Each sample has its own upload flag, separate from the one on the day row.
     */
    public boolean isUpload;
    public int stepCount;
    public int activeTime;
    public int calory;
    public int distance;
    /**
     * Null after the no-arg constructor, and the getter returns the stored mutable Date itself.
     */
    public Date date;

    public HealthSportItem() {
    }

    /**
     * Arguments follow the field order, and the four counters are adjacent ints that still compile
     * if swapped.
     */
    public HealthSportItem(long sportDataId, boolean isUpload, int stepCount, int activeTime, int calory, int distance, Date date) {
        this.sportDataId = sportDataId;
        this.isUpload = isUpload;
        this.stepCount = stepCount;
        this.activeTime = activeTime;
        this.calory = calory;
        this.distance = distance;
        this.date = date;
    }

    public long getSportDataId() {
        return sportDataId;
    }

    public void setSportDataId(long sportDataId) {
        this.sportDataId = sportDataId;
    }

    public boolean getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public int getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(int activeTime) {
        this.activeTime = activeTime;
    }

    public int getCalory() {
        return calory;
    }

    public void setCalory(int calory) {
        this.calory = calory;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public String toString() {
        // A null date prints as null.
        return "HealthSportItem [sportDataId=" + sportDataId + ", isUpload=" + isUpload
                + ", stepCount=" + stepCount + ", activeTime=" + activeTime + ", calory=" + calory
                + ", distance=" + distance + ", date=" + date + "]";
    }

}
