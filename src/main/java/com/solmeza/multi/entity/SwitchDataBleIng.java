package com.solmeza.multi.entity;

import java.util.Arrays;

/**
 * Band in-progress report of a band-started exchange; it carries the fields of
 * SwitchDataAppIngReply.
 */
public class SwitchDataBleIng {

	public int status;

	/** 步数 */
	public int step;

	/** 卡路里 */
	public int calories;

	/** 距离 */
	public int distance;

	/** 当前心率 */
	public int cur_hr_value;

	/** 心率采样间隔，秒为单位 */
	public int interval_second;

	/** 心率流水号 */
	public int hr_value_serial;

	/** 心率数组 */
	public int[] hr_value;

	public SwitchDataBleIng() {
	}

	/**
	 * The array is stored by reference.
	 */
	public SwitchDataBleIng(int status, int step, int calories, int distance,
			int cur_hr_value, int interval_second, int hr_value_serial, int[] hr_value) {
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

	public int getCalories() {
		return calories;
	}

	public void setCalories(int calories) {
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
		return "SwitchDataBleIng [status=" + status + ", step=" + step
				+ ", calories=" + calories + ", distance=" + distance
				+ ", cur_hr_value=" + cur_hr_value
				+ ", interval_second=" + interval_second
				+ ", hr_value_serial=" + hr_value_serial
				+ ", hr_value=" + Arrays.toString(hr_value) + "]";
	}

}
