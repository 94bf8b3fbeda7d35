package com.solmeza.multi.entity;

/**
 * App request to start an activity data exchange: the start day and time and
 * the sport type.
 */
public class SwitchDataAppStart {

	/** 日 */
	public int day;

	/** 时 */
	public int hour;

	/** 分 */
	public int minute;

	/** 秒 */
	public int second;

	/** 运动类型 */
	public int sportType;

	/**
	 * There are no setters; the fields are set directly.
	 */
	public int getDay() {
		return day;
	}

	public int getHour() {
		return hour;
	}

	public int getMinute() {
		return minute;
	}

	public int getSecond() {
		return second;
	}

	/**
	 * Here the field is sportType; SwitchDataBleStart calls the same value type.
	 */
	public int getSportType() {
		return sportType;
	}
}
