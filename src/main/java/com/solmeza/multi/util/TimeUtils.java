package com.solmeza.multi.util;

import java.util.Calendar;

/**
 * Dates in the phone's local time zone.
 */
public class TimeUtils {

	/**
	 * @param month
	 *            1-12
	 * @return 毫秒时间戳
	 */
	public static long dateToStamp(int year, int month, int day, int hour,
			int minute, int second) {
		Calendar calendar = Calendar.getInstance();
		// clear drops the current milliseconds and every other field, so the same arguments always
		// give the same stamp.
		calendar.clear();
		// Calendar counts months from 0, hence month - 1: month 1 becomes 0, January.
		calendar.set(year, month - 1, day, hour, minute, second);
		return calendar.getTimeInMillis();
	}

	/**
	 * Each getter reads a fresh Calendar, so reading the year, then the month, then the day around
	 * midnight can mix two different days.
	 */
	public static int getYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	/**
	 * @return 1-12
	 */
	public static int getMonth() {
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	public static int getDay() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	public static int getHour() {
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}

	public static int getMin() {
		return Calendar.getInstance().get(Calendar.MINUTE);
	}

	public static int getSecond() {
		return Calendar.getInstance().get(Calendar.SECOND);
	}
}
