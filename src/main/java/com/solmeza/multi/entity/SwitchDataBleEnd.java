package com.solmeza.multi.entity;

/**
 * Band end report of a band-started exchange; it carries the session totals, as
 * SwitchDataAppEndReply does.
 */
public class SwitchDataBleEnd {

	/** 步数 */
	public int step;

	/** 卡路里 */
	public int calories;

	/** 距离 */
	public int distance;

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

	/**
	 * The empty constructor leaves every total at 0.
	 */
	public SwitchDataBleEnd() {
	}

	/**
	 * The argument order is the same as in SwitchDataAppEndReply's constructor; all are int, so
	 * swapped arguments still compile.
	 */
	public SwitchDataBleEnd(int step, int calories, int distance,
			int avg_hr_value, int max_hr_value, int burn_fat_mins, int aerobic_mins,
			int limit_mins) {
		super();
		this.step = step;
		this.calories = calories;
		this.distance = distance;
		this.avg_hr_value = avg_hr_value;
		this.max_hr_value = max_hr_value;
		this.burn_fat_mins = burn_fat_mins;
		this.aerobic_mins = aerobic_mins;
		this.limit_mins = limit_mins;
	}
}
