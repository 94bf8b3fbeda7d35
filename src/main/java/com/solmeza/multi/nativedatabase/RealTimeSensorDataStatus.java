/*
 * Holds two int sensor status values, gSensorStatus and HRSensorStatus, which are public and also
 * reachable through getters and setters; with no constructor, both start at 0.
 */
package com.solmeza.multi.nativedatabase;

public class RealTimeSensorDataStatus {
    public int gSensorStatus;
    public int HRSensorStatus;

    public int getgSensorStatus() {
        return gSensorStatus;
    }

    public void setgSensorStatus(int gSensorStatus) {
        this.gSensorStatus = gSensorStatus;
    }

    public int getHRSensorStatus() {
        return HRSensorStatus;
    }

    public void setHRSensorStatus(int hRSensorStatus) {
        HRSensorStatus = hRSensorStatus;
    }

    @Override
    public String toString() {
        return "RealTimeSensorDataStatus [gSensorStatus=" + gSensorStatus + ", HRSensorStatus=" + HRSensorStatus + "]";
    }

}
