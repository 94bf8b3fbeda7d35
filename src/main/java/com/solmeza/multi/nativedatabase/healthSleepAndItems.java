/*
 * Pairs one sleep record with a list of its healthSleepItem samples. The second constructor copies
 * the date, sleep end time, totals, counts and minutes from a given healthSleep.
 */
package com.solmeza.multi.nativedatabase;

import java.util.ArrayList;

public class healthSleepAndItems extends healthSleep {
	
	/**
	 * Both constructors leave this null until a caller assigns a list.
	 */
	public ArrayList<healthSleepItem> items;

	public healthSleepAndItems()
	{
	}
	
	public healthSleepAndItems(healthSleep sleepData)
	{
		year = sleepData.year;
		month = sleepData.month;
		day = sleepData.day;
		sleepEndedTimeH = sleepData.sleepEndedTimeH;
		sleepEndedTimeM = sleepData.sleepEndedTimeM;
		totalSleepMinutes = sleepData.totalSleepMinutes;
		lightSleepCount = sleepData.lightSleepCount;
		deepSleepCount = sleepData.deepSleepCount;
		awakeCount = sleepData.awakeCount;
		lightSleepMinutes = sleepData.lightSleepMinutes;
		deepSleepMinutes = sleepData.deepSleepMinutes;
	}
}
