/*
 * Holds the session totals the band returns when the app ends an exchange, as public fields with a
 * no-argument constructor, a full constructor and read-only getters.
 */
package com.solmeza.multi.entity;

/**
 * Reply from the band to the app's end request: the session totals.
 */
public class SwitchDataAppEndReply {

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
	 * Every total stays 0 until set.
	 */
	public SwitchDataAppEndReply() {
	}

	/**
	 * The eight totals are taken in field order, step first and limit_mins last; all are ints, so
	 * swapped arguments are not caught by the compiler.
	 */
	public SwitchDataAppEndReply(int step, int calories, int distance,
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

	public int getStep() {
		return step;
	}

	public int getCalories() {
		return calories;
	}

	public int getDistance() {
		return distance;
	}

	public int getAvg_hr_value() {
		return avg_hr_value;
	}

	public int getMax_hr_value() {
		return max_hr_value;
	}

	public int getBurn_fat_mins() {
		return burn_fat_mins;
	}

	public int getAerobic_mins() {
		return aerobic_mins;
	}

	public int getLimit_mins() {
		return limit_mins;
	}
}
