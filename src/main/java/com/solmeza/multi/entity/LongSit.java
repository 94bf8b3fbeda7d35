package com.solmeza.multi.entity;

/**
 * Long-sit reminder as the app hands it out: the stored row's repetitions value is unpacked into
 * onOff and the seven week flags.
 */
public class LongSit {

	/** 对应手环的ID */
	public long dId;

	/**
	 * Nothing here checks the hour and minute ranges or that the end time comes after the start.
	 */
	public int startHour;

	public int startMinute;

	public int endHour;

	public int endMinute;

	/** 提醒间隔（分钟） */
	public int interval;

	/** 是否开启 */
	public boolean onOff;

	/** 不同星期是否启用 */
	public boolean[] weeks;

	/**
	 * The empty constructor leaves weeks null, so readers of weeks must handle null.
	 */
	public LongSit() {
	}

	/**
	 * The weeks array is kept by reference.
	 */
	public LongSit(long dId, int startHour, int startMinute, int endHour,
			int endMinute, int interval, boolean onOff, boolean[] weeks) {
		super();
		this.dId = dId;
		this.startHour = startHour;
		this.startMinute = startMinute;
		this.endHour = endHour;
		this.endMinute = endMinute;
		this.interval = interval;
		this.onOff = onOff;
		this.weeks = weeks;
	}

	public void setdId(long dId) {
		this.dId = dId;
	}

	public int getStartHour() {
		return startHour;
	}

	public void setStartHour(int startHour) {
		this.startHour = startHour;
	}

	public int getStartMinute() {
		return startMinute;
	}

	public void setStartMinute(int startMinute) {
		this.startMinute = startMinute;
	}

	public int getEndHour() {
		return endHour;
	}

	public void setEndHour(int endHour) {
		this.endHour = endHour;
	}

	public int getEndMinute() {
		return endMinute;
	}

	public void setEndMinute(int endMinute) {
		this.endMinute = endMinute;
	}

	public int getInterval() {
		return interval;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	public void setOnOff(boolean onOff) {
		this.onOff = onOff;
	}

	/**
	 * The array is kept by reference, so later changes by the caller show up here.
	 */
	public void setWeeks(boolean[] weeks) {
		this.weeks = weeks;
	}
}
