/*
 * Adds a list of heart-rate items to a heart-rate summary. The copy constructor takes the date,
 * start time, threshold and minute fields from an existing HealthHeartRate.
 */
package com.solmeza.multi.nativedatabase;

import java.util.ArrayList;

/**
 * 心率以及分组的数据
 * 
 * 
 */
public class HealthHeartRateAndItems extends HealthHeartRate {

	/**
	 * Neither constructor sets this, so it stays null until the caller assigns a list.
	 */
	public ArrayList<HealthHeartRateItem> items;

	public HealthHeartRateAndItems() {
		super();
	}

	public HealthHeartRateAndItems(HealthHeartRate data) {
		super();
		this.year = data.year;
		this.month = data.month;
		this.day = data.day;
		this.startTime = data.startTime;
		this.silentHeart = data.silentHeart;
		this.burn_fat_threshold = data.burn_fat_threshold;
		this.aerobic_threshold = data.aerobic_threshold;
		this.limit_threshold = data.limit_threshold;
		this.burn_fat_mins = data.burn_fat_mins;
		this.aerobic_mins = data.aerobic_mins;
		this.limit_mins = data.limit_mins;
	}
}
