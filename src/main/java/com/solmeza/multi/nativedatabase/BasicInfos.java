/*
 * Holds one dId with an int deivceId, two Strings (macAddress and basicName), a long sysTime and
 * six int status values. Every field is public and also has a getter and setter, so either path
 * changes the same value; nothing here checks ranges or nulls.
 */
package com.solmeza.multi.nativedatabase;

//基本信息
public class BasicInfos {

	public long dId; // 对应手环的ID

	public int deivceId; // 手环类型

	public String macAddress; // 手环mac地址

	public String basicName; // 手环名称

	public long sysTime; // 一个时间同步的最初时间

	public int firmwareVersion; // 当前固件版本

	public int battStatus; // 当前电池电量

	public int mode; // 表盘模式

	public int pairFlag; // 绑定标识

	public int reboot; // 是否重启 1：重启成功 2：磨具重启成功

	public int energe; // 节能模式 1：开启 0：关闭
	

	/**
	 * Leaves every number at 0 and both Strings null, for filling the fields afterwards through
	 * setters or direct writes.
	 */
	public BasicInfos() {

	}

	/**
	 * Sets only dId; both Strings stay null and every number stays 0 until set.
	 */
	public BasicInfos(long dId) {
		this.dId = dId;
	}
	
	/**
	 * Arguments follow field declaration order, from dId to energe; the two String arguments are
	 * stored as given, null included.
	 */
	public BasicInfos(long dId, int deivceId, String macAddress,
			String basicName, long sysTime, int firmwareVersion,
			int battStatus, int mode,int pairFlag,int reboot,int energe) {
		this.dId = dId;
		this.deivceId = deivceId;
		this.macAddress = macAddress;
		this.basicName = basicName;
		this.sysTime = sysTime;
		this.firmwareVersion = firmwareVersion;
		this.battStatus = battStatus;
		this.mode = mode;
		this.pairFlag = pairFlag;
		this.reboot = reboot;
		this.energe = energe;
	}


	public long getDId() {
		return dId;
	}

	public void setDId(long dId) {
		this.dId = dId;
	}

	public int getDeivceId() {
		return deivceId;
	}

	public void setDeivceId(int deivceId) {
		this.deivceId = deivceId;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public String getBasicName() {
		return basicName;
	}

	public void setBasicName(String basicName) {
		this.basicName = basicName;
	}

	public long getSysTime() {
		return sysTime;
	}

	public void setSysTime(long sysTime) {
		this.sysTime = sysTime;
	}

	public int getFirmwareVersion() {
		return firmwareVersion;
	}

	public void setFirmwareVersion(int firmwareVersion) {
		this.firmwareVersion = firmwareVersion;
	}

	public int getBattStatus() {
		return battStatus;
	}

	public void setBattStatus(int battStatus) {
		this.battStatus = battStatus;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getPairFlag() {
		return pairFlag;
	}

	public void setPairFlag(int pairFlag) {
		this.pairFlag = pairFlag;
	}

	public int getReboot() {
		return reboot;
	}

	public void setReboot(int reboot) {
		this.reboot = reboot;
	}

	public int getEnerge() {
		return energe;
	}

	public void setEnerge(int energe) {
		this.energe = energe;
	}

	/**
	 * Lists every field in declaration order; a null macAddress or basicName prints as the text
	 * null, since string concatenation turns a null reference into that word.
	 */
	@Override
	public String toString() {
		return "BasicInfos [dId=" + dId + ", deivceId=" + deivceId
				+ ", macAddress=" + macAddress + ", basicName=" + basicName
				+ ", sysTime=" + sysTime + ", firmwareVersion="
				+ firmwareVersion + ", battStatus=" + battStatus + ", mode="
				+ mode + ", pairFlag=" + pairFlag + ", reboot=" + reboot
				+ ", energe=" + energe + "]";
	}

	
}
