package com.solmeza.multi.entity;

/**
 * App in-progress message of an app-started exchange; it carries the fields of
 * SwitchDataBleIngReply, its counterpart in a band-started exchange.
 */
public class SwitchDataAppIng {

	/**
	 * The calorie field below is named calores, as in SwitchDataBleIngReply, rather than calories
	 * as in the other classes.
	 */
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
}
