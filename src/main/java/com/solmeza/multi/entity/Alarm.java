/*
 * Holds one alarm as plain public fields with matching getters and setters: an id, a custom type,
 * hour and minute, an on/off flag, a seven-entry weekday flag array, and whether the alarm has
 * been synced with the device. It is Serializable, so a whole Alarm can be stored or passed on,
 * and nothing here checks the values it is given.
 */
package com.solmeza.multi.entity;

import java.io.Serializable;
import java.util.Arrays;

public class Alarm implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Only declared here; no method of this class checks any count against it.
	 */
	public static final int MAX_ALARM_COUNT = 10;// 支持最大闹钟数量
	/**
	 * 闹钟ID,用于唯一标识闹钟。
	 */
	public int alarmId;
	/**
	 * 闹钟类型，自定义
	 */
	public int alarmType;
	/** 闹钟是否已和该设备同步完成 */
	public boolean isSync;
	/** The alarm hour. */
	public int alarmHour;
	/** The alarm minute. */
	public int alarmMinute;
	/** 闹钟是否启用 */
	public  boolean off_on;
	
	/** 不同星期闹钟是否启用 */
	public boolean[] week = new boolean[7];
	

	/**
	 * 获取闹钟类型
	 * 
	 * @return type
	 */
	public int getAlarmType() {
		return alarmType;
	}

	/**
	 * 设置闹钟类型
	 * 
	 * @param alarmType
	 */
	public void setAlarmType(int alarmType) {
		this.alarmType = alarmType;
	}

	/**
	 * 判读闹钟是否同步成功
	 * 
	 * @return boolean
	 */
	public boolean isSync() {
		return isSync;
	}

	/**
	 * 设置闹钟同步状态
	 * 
	 * @param isSync
	 */
	public void setSync(boolean isSync) {
		this.isSync = isSync;
	}

	public int getAlarmHour() {
		return alarmHour;
	}

	public void setAlarmHour(int alarmHour) {
		this.alarmHour = alarmHour;
	}

	public int getAlarmMinute() {
		return alarmMinute;
	}

	public void setAlarmMinute(int alarmMinute) {
		this.alarmMinute = alarmMinute;
	}

	/**
	 * Returns the array itself, so changing an entry changes this alarm's weekday flags.
	 */
	public boolean[] getWeek() {
		return week;
	}

	/**
	 * Keeps the given array as is; the default array has seven entries.
	 */
	public void setWeek(boolean[] week) {
		this.week = week;
	}

	public boolean isOff_on() {
		return off_on;
	}

	public void setOff_on(boolean off_on) {
		this.off_on = off_on;
	}
	
	

	public int getAlarmId() {
		return alarmId;
	}

	public void setAlarmId(int alarmId) {
		this.alarmId = alarmId;
	}

	@Override
	public String toString() {
		return "Alarm [alarmId=" + alarmId + ", alarmType=" + alarmType
				+ ", isSync=" + isSync + ", alarmHour=" + alarmHour
				+ ", alarmMinute=" + alarmMinute + ", off_on=" + off_on
				+ ", week=" + Arrays.toString(week) + "]";
	}

}
