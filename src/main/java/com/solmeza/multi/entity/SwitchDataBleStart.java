package com.solmeza.multi.entity;

/**
 * Band request to start an exchange: the start day and time and the sport type.
 */
public class SwitchDataBleStart {

	/** 日 */
	public int day;

	/** 时 */
	public int hour;

	/** 分 */
	public int minute;

	/** 秒 */
	public int second;

	/** 运动类型 */
	public int type;

	/**
	 * Only the day is carried, with no month or year.
	 */
	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public int getHour() {
		return hour;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public int getMinute() {
		return minute;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	public int getSecond() {
		return second;
	}

	public void setSecond(int second) {
		this.second = second;
	}

	/**
	 * Here the field is type; SwitchDataAppStart calls the same value sportType.
	 */
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
