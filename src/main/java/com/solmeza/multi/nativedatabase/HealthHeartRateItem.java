/*
 * Holds one heart-rate sample: the id of the heart-rate record it belongs to, an upload flag, a
 * minute offset counted from 0, the value in beats per minute, and a timestamp. It is a plain
 * Serializable bean. HealthHeartRateItemDao builds it through the five-argument constructor,
 * updates it through the setters, and reads it through the getters.
 */
package com.solmeza.multi.nativedatabase;

import java.io.Serializable;
import java.util.Date;

/**
 * 心率分组数据 键值：自列
 * 
 * 
 */
public class HealthHeartRateItem implements Serializable {
	/**
	 * A fixed id keeps serialized instances readable for as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/** 心率数据ID */
	private long rateDataId;

	/** 是否已上传 false-否 true-是 */
	private boolean isUpload;

	/** 分钟记数 从0开始数，以分钟为单位 */
	private int offsetMinute;

	/** 心率值 单位次／分钟 */
	private int HeartRaveValue;

	/** 时间 */
	private Date date;

	/**
	 * This constructor leaves date null. The DAO's bindValues calls getDate().getTime(), so a date
	 * must be set before such an item is inserted.
	 */
	public HealthHeartRateItem() {
	}

	public HealthHeartRateItem(long rateDataId, boolean isUpload, int offsetMinute, int HeartRaveValue, Date date) {
		this.rateDataId = rateDataId;
		this.isUpload = isUpload;
		this.offsetMinute = offsetMinute;
		this.HeartRaveValue = HeartRaveValue;
		this.date = date;
	}

	public long getRateDataId() {
		return rateDataId;
	}

	public void setRateDataId(long rateDataId) {
		this.rateDataId = rateDataId;
	}

	public boolean getIsUpload() {
		return isUpload;
	}

	public void setIsUpload(boolean isUpload) {
		this.isUpload = isUpload;
	}

	public int getOffsetMinute() {
		return offsetMinute;
	}

	public void setOffsetMinute(int offsetMinute) {
		this.offsetMinute = offsetMinute;
	}

	public int getHeartRaveValue() {
		return HeartRaveValue;
	}

	public void setHeartRaveValue(int HeartRaveValue) {
		this.HeartRaveValue = HeartRaveValue;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	@Override
	public String toString() {
		return "HealthHeartRateItem [rateDataId=" + rateDataId + ", isUpload="
				+ isUpload + ", offsetMinute=" + offsetMinute
				+ ", HeartRaveValue=" + HeartRaveValue + ", date=" + date + "]";
	}

}
