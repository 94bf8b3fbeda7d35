package com.solmeza.multi.entity;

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

	/**
	 * The empty constructor leaves hr_value null.
	 */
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
		// hr_value_serial is the one field that SwitchDataBleIngReply does not have.
		this.hr_value_serial = hr_value_serial;
		this.hr_value = hr_value;
	}
}
