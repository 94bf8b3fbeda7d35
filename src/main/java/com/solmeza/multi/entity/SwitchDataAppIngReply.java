/*
 * Holds one live data reply: a status code, steps, calories, distance, the current heart rate, the
 * heart rate sampling interval, a packed latest value with its serial, and an array of heart rate
 * entries. It can be built empty and filled through setters, or filled at once through the
 * eight-argument constructor.
 */
package com.solmeza.multi.entity;

import java.util.Arrays;

public class SwitchDataAppIngReply {	
	
	/**
	 * 0-支持获取步数以及确认信息
	 * 1-重量不支持获取
	 * 2-app未同步/同步未完成时不支持获取
	 */
	public int status;
	
	/**
	 * 当前步数
	 */
	public int step;
	
	/**
	 * 卡路里
	 */
	public int calories;
	
	/**
	 * 距离
	 */
	public  int distance;
	
	/**
	 * 当前心率
	 */
	public int cur_hr_value;
	
	/**
	 * 心率采样间隔，秒为单位。
	 */
	public int interval_second;
	
	/**
	 * 当前心率流水。高16bit为最新心率值，值为0时数据无效；低16bit为该条心率流水，值为0时数据无效
	 */
	public int hr_value_serial;
	
	/**
	 * 心率数组
	 * 3字节心率数组,每个数组元素的三字节存放4个心率流水；hr_value[0]为第一条心率流水，为1时数据无效；
	 * hr_value[1]为第二条
	 */
	public int[] hr_value;
	
	/**
	 * Leaves every int at 0 and hr_value null, which toString prints as hr_value=null.
	 */
	public SwitchDataAppIngReply(){}

	public SwitchDataAppIngReply(int status, int step, int calories,
								 int distance, int cur_hr_value, int interval_second,
								 int hr_value_serial, int[] hr_value) {
		super();
		this.status = status;
		this.step = step;
		this.calories = calories;
		this.distance = distance;
		this.cur_hr_value = cur_hr_value;
		this.interval_second = interval_second;
		this.hr_value_serial = hr_value_serial;
		this.hr_value = hr_value;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStep() {
		return step;
	}

	public void setStep(int step) {
		this.step = step;
	}

	/**
	 * Named getCalores and setCalores, but they read and write the calories field; toString also
	 * labels it calores.
	 */
	public int getCalores() {
		return calories;
	}

	public void setCalores(int calories) {
		this.calories = calories;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public int getCur_hr_value() {
		return cur_hr_value;
	}

	public void setCur_hr_value(int cur_hr_value) {
		this.cur_hr_value = cur_hr_value;
	}

	public int getInterval_second() {
		return interval_second;
	}

	public void setInterval_second(int interval_second) {
		this.interval_second = interval_second;
	}

	/**
	 * Per the field comment, the latest heart rate is value >>> 16 and the entry is value &
	 * 0xFFFF; for 0x00480005 that gives 72 and 5, and either half at 0 is invalid.
	 */
	public int getHr_value_serial() {
		return hr_value_serial;
	}

	public void setHr_value_serial(int hr_value_serial) {
		this.hr_value_serial = hr_value_serial;
	}

	public int[] getHr_value() {
		return hr_value;
	}

	public void setHr_value(int[] hr_value) {
		this.hr_value = hr_value;
	}

	@Override
	public String toString() {
		return "SwitchDataAppIngReply [status=" + status + ", step=" + step
				+ ", calores=" + calories + ", distance=" + distance
				+ ", cur_hr_value=" + cur_hr_value + ", interval_second="
				+ interval_second + ", hr_value_serial=" + hr_value_serial
				+ ", hr_value=" + Arrays.toString(hr_value) + "]";
	}
	
	
	
}
