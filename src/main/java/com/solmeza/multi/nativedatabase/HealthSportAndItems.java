package com.solmeza.multi.nativedatabase;

import java.util.ArrayList;

/**
 * Combines a day-level HealthSport summary with its detail items; items is never filled by either
 * constructor and stays null until set.
 */
public class HealthSportAndItems extends HealthSport
{
    public ArrayList<HealthSportItem> items;

    public HealthSportAndItems() {

    }

    /**
     * Copies only the day and summary fields; dId, isUpload, sportDataId and date are not copied
     * and keep their defaults.
     */
    public HealthSportAndItems(HealthSport SportData) {
        this.year = SportData.year;
        this.month = SportData.month;
        this.day = SportData.day;
        this.totalStepCount = SportData.totalStepCount;
        this.totalCalory = SportData.totalCalory;
        this.totalDistance = SportData.totalDistance;
        this.totalActiveTime = SportData.totalActiveTime;
        this.startTime = SportData.startTime;
        this.timeSpace = SportData.timeSpace;
    }

    @Override
    public String toString() {
        // Prints only items, so the copied summary fields do not appear in the output.
        return "HealthSportAndItems [items=" + items + "]";
    }

}
