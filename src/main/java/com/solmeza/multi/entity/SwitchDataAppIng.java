package com.solmeza.multi.entity;

import java.util.Arrays;

/**
 * App in-progress message of an app-started exchange; it carries the fields of
 * SwitchDataBleIngReply, its counterpart in a band-started exchange.
 */
public class SwitchDataAppIng {

	public int status;

	/** 步数 */
	public int step;

	/** 卡路里 */
	public int calores;

	/** 距离 */
	public int distance;

	/** 当前心率 */
	public int cur_hr_value;

	/** 心率采样间隔秒 */
	public int interval_second;

	/** 心率数组 */
	public int[] hr_value;

	public SwitchDataAppIng() {
	}

	/**
	 * The array is stored by reference.
	 */
	public SwitchDataAppIng(int status, int step, int calores, int distance,
			int cur_hr_value, int interval_second, int[] hr_value) {
		super();
		this.status = status;
		this.step = step;
		this.calores = calores;
		this.distance = distance;
		this.cur_hr_value = cur_hr_value;
		this.interval_second = interval_second;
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

	public int getCalores() {
		return calores;
	}

	public void setCalores(int calores) {
		this.calores = calores;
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

	public int[] getHr_value() {
		return hr_value;
	}

	public void setHr_value(int[] hr_value) {
		this.hr_value = hr_value;
	}

	@Override
	public String toString() {
		return "SwitchDataAppIng [status=" + status + ", step=" + step
				+ ", calores=" + calores + ", distance=" + distance
				+ ", cur_hr_value=" + cur_hr_value
				+ ", interval_second=" + interval_second
				+ ", hr_value=" + Arrays.toString(hr_value) + "]";
	}

}
