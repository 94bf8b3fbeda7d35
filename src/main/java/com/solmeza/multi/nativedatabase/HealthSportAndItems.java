/*
 * Extends the daily sport summary so that one object carries a day's totals together with a list
 * of item records.
 */
package com.solmeza.multi.nativedatabase;

import java.util.ArrayList;

public class HealthSportAndItems extends HealthSport
{
    /**
     * Null until assigned, because neither constructor fills it.
     */
    public ArrayList<HealthSportItem> items;

    public HealthSportAndItems() {

    }

    /**
     * Copies the date and total fields from an existing summary. Inherited fields not listed here
     * keep their defaults.
     */
    public HealthSportAndItems(HealthSport sportData) {
        this.year = sportData.year;
        this.month = sportData.month;
        this.day = sportData.day;
        this.totalStepCount = sportData.totalStepCount;
        this.totalCalory = sportData.totalCalory;
        this.totalDistance = sportData.totalDistance;
        this.totalActiveTime = sportData.totalActiveTime;
        this.startTime = sportData.startTime;
        this.timeSpace = sportData.timeSpace;
    }

    @Override
    public String toString() {
        return "HealthSportAndItems [items=" + items + "]";
    }

}
