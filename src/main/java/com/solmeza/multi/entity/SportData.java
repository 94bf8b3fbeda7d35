/*
 * Holds one activity record: its start timestamp and calendar parts, the sport type, heart-rate
 * data and the session totals. Most fields have plain accessors, but some have only a getter or
 * only a setter, so those are read or written through the public field.
 */
package com.solmeza.multi.entity;

import java.util.Map;

/**
 * One activity record. It is stored as the Gson JSON of an ActivityData row, so the field names
 * below are the JSON names.
 */
public class SportData {

	/** 记录的开始时间（时间戳），也是ActivityData的日期 */
	public long date;

	/**
	 * year to second are plain fields; nothing in this class derives them from date or keeps the
	 * two in step.
	 */
	public int year;

	public int month;

	public int day;

	public int hour;

	public int minute;

	public int second;

	/** 运动类型 */
	public int type;

	/** 对应手环的ID */
	public long dId;

	/** 心率数据，按序号保存 */
	public Map<Integer, int[]> hr;

	/** 设备发来的心率数据 */
	public int[] hr_data_vlaue;

	/** 是否保存 */
	public int isSave;

	/** 步数 */
	public int step;

	/** 卡路里 */
	public int calories;

	/** 距离 */
	public int distance;

	/** 持续时间（秒） */
	public int durations;

	/** 平均心率 */
	public int avg_hr_value;

	/** 最大心率 */
	public int max_hr_value;

	/** 燃脂时间（分钟） */
	public int burn_fat_mins;

	/** 有氧时间（分钟） */
	public int aerobic_mins;

	/** 极限时间（分钟） */
	public int limit_mins;

	/** 是否由设备发起 */
	public boolean deviceSend;

	/**
	 * Has a setter below but no getter.
	 */
	public boolean haveSerial;

	/** 是否已上传 */
	public boolean upLoad;

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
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

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setdId(long dId) {
		this.dId = dId;
	}

	/**
	 * Returns the map itself, so changes made by the caller change this record.
	 */
	public Map<Integer, int[]> getHr() {
		return hr;
	}

	/**
	 * Keeps the passed map by reference.
	 */
	public void setHr(Map<Integer, int[]> hr) {
		this.hr = hr;
	}

	/**
	 * hr_data_vlaue has a getter but no setter; it is written through the public field.
	 */
	public int[] getHr_data_vlaue() {
		return hr_data_vlaue;
	}

	public int getIsSave() {
		return isSave;
	}

	public void setIsSave(int isSave) {
		this.isSave = isSave;
	}

	/**
	 * From here on the totals and flags have setters only, apart from upLoad, which also has
	 * isUpLoad.
	 */
	public void setStep(int step) {
		this.step = step;
	}

	public void setCalories(int calories) {
		this.calories = calories;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public void setDurations(int durations) {
		this.durations = durations;
	}

	public void setAvg_hr_value(int avg_hr_value) {
		this.avg_hr_value = avg_hr_value;
	}

	public void setMax_hr_value(int max_hr_value) {
		this.max_hr_value = max_hr_value;
	}

	public void setBurn_fat_mins(int burn_fat_mins) {
		this.burn_fat_mins = burn_fat_mins;
	}

	public void setAerobic_mins(int aerobic_mins) {
		this.aerobic_mins = aerobic_mins;
	}

	public void setLimit_mins(int limit_mins) {
		this.limit_mins = limit_mins;
	}

	public void setDeviceSend(boolean deviceSend) {
		this.deviceSend = deviceSend;
	}

	public void setHaveSerial(boolean haveSerial) {
		this.haveSerial = haveSerial;
	}

	public boolean isUpLoad() {
		return upLoad;
	}

	public void setUpLoad(boolean upLoad) {
		this.upLoad = upLoad;
	}
}
