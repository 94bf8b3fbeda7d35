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

	public SwitchDataAppStart() {
	}

	public SwitchDataAppStart(int day, int hour, int minute, int second,
			int sportType) {
		super();
		this.day = day;
		this.hour = hour;
		this.minute = minute;
		this.second = second;
		this.sportType = sportType;
	}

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

	public int getSportType() {
		return sportType;
	}

	public void setSportType(int sportType) {
		this.sportType = sportType;
	}

	@Override
	public String toString() {
		return "SwitchDataAppStart [day=" + day + ", hour=" + hour
				+ ", minute=" + minute + ", second=" + second
				+ ", sportType=" + sportType + "]";
	}

}
