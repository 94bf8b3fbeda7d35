/*
 * Holds one sleep sample (a sleepDataId, an upload flag, a minute offset, a status code and a
 * Date) with plain getters and setters. healthSleepItemDao stores it, and healthSleepAndItems
 * groups lists of it.
 */
package com.solmeza.multi.nativedatabase;

import java.util.Date;

public class healthSleepItem {
	
	private long sleepDataId;	
	private boolean isUpload;
	private int offsetMinute;
	private int sleepStatus;	
	private Date date;

	public healthSleepItem()
	{
		
	}
	
	public healthSleepItem(long dataId, boolean upload, int offset, int status, Date dt) 
	{
		sleepDataId = dataId;
		isUpload = upload;
		offsetMinute = offset;
		sleepStatus = status;
		// The Date reference is stored as passed, not copied, so later changes to that Date object
		// show here too.
		date = dt;
	}
	
	public long getSleepDataId() {
		return sleepDataId;
	}

	public void setSleepDataId(long dataId) {
		this.sleepDataId = dataId;
	}

	public boolean getIsUpload() {
		return isUpload;
	}

	public void setIsUpload(boolean upload) {
		this.isUpload = upload;
	}

	public int getOffsetMinute() {
		return offsetMinute;
	}

	public void setOffsetMinute(int offset) {
		this.offsetMinute = offset;
	}

	public int getSleepStatus() {
		return sleepStatus;
	}

	public void setSleepStatus(int status) {
		this.sleepStatus = status;
	}
	
	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	@Override
	public String toString() {
		// A null date prints as null.
		return "healthSleepItem [sleepDataId=" + sleepDataId
				+ ", isUpload=" + isUpload
				+ ", offsetMinute=" + offsetMinute + ", sleepStatus="
				+ sleepStatus + ", date=" + date + "]";
	}
}
