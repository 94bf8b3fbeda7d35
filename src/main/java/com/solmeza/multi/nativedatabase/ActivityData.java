/*
 * Holds one activity record as two longs (dId and date) and a String payload; ActivityDataDao maps
 * these three fields, in this order, to the columns of the ACTIVITY_DATA table.
 */
package com.solmeza.multi.nativedatabase;

public class ActivityData {

	// 对应手环的ID
	private long dId;

	// 数据的日期
	private long date;
	
	private String activityData;

	/**
	 * Leaves both longs at 0 and activityData null until the setters or ActivityDataDao.readEntity
	 * fill them.
	 */
	public ActivityData() {
	}

	public ActivityData(long dId, long date, String activityData) {
		this.dId = dId;
		this.date = date;
		this.activityData = activityData;
	}

	public long getDId() {
		return dId;
	}

	public void setDId(long dId) {
		this.dId = dId;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}
	
	public String getActivityData() {
		return activityData;
	}

	public void setActivityData(String activityData) {
		this.activityData = activityData;
	}

	@Override
	public String toString() {
		return "ActivityData [dId=" + dId + ", date=" + date
				+ ", activityData=" + activityData
				+ "]";
	}

}
