/*
 * Holds one record of step, calorie, distance, active-time and heart-rate totals keyed by dId, and
 * is the entity that RealTimeHealthDataDao reads and writes row by row. The int fields are public,
 * so callers can assign them directly without the setters. The DAO goes through the getters, the
 * setters and the six-argument constructor.
 */
package com.solmeza.multi.nativedatabase;

import java.io.Serializable;

public class RealTimeHealthData implements Serializable{

    /**
     * A stream written with a different value is rejected on deserialization, so keep this fixed
     * while serialized copies are still read.
     */
    private static final long serialVersionUID = 1l;
    private long dId;
    public int totalStep;
    public int totalCalories;
    public int totalDistances;
    public int totalActiveTime;
    public int heartRate;

    public RealTimeHealthData() {
    }

    public RealTimeHealthData(long dId) {
        this.dId = dId;
    }

    /**
     * The argument order matches the table's column order, which RealTimeHealthDataDao.readEntity
     * relies on when it passes cursor columns 0 to 5 straight in.
     */
    public RealTimeHealthData(long dId, int totalStep, int totalCalories, int totalDistances, int totalActiveTime, int heartRate) {
        this.dId = dId;
        this.totalStep = totalStep;
        this.totalCalories = totalCalories;
        this.totalDistances = totalDistances;
        this.totalActiveTime = totalActiveTime;
        this.heartRate = heartRate;
    }

    public long getDId() {
        return dId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }

    public int getTotalStep() {
        return totalStep;
    }

    public void setTotalStep(int totalStep) {
        this.totalStep = totalStep;
    }

    public int getTotalCalories() {
        return totalCalories;
    }

    public void setTotalCalories(int totalCalories) {
        this.totalCalories = totalCalories;
    }

    public int getTotalDistances() {
        return totalDistances;
    }

    public void setTotalDistances(int totalDistances) {
        this.totalDistances = totalDistances;
    }

    public int getTotalActiveTime() {
        return totalActiveTime;
    }

    public void setTotalActiveTime(int totalActiveTime) {
        this.totalActiveTime = totalActiveTime;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }
    
    @Override
    public String toString() {
        return "RealTimeHealthData [dId=" + dId + ", totalStep=" + totalStep + ", totalCalories=" + totalCalories + ", totalDistances=" + totalDistances + ", totalActiveTime=" + totalActiveTime + ", heartRate=" + heartRate
                + "]";
    }

}
