package com.solmeza.multi.entity;

import java.util.Arrays;

/**
 * The beacon head, major and minor read from the band, the fields IBeaconWriteHead
 * writes.
 */
public class IBeaconGetHead {

	/** 每个item占 4bit 共4个item */
	public int[] beacon_head;

	public int major;

	public int minor;

	public IBeaconGetHead() {
	}

	/**
	 * Takes the array by reference.
	 */
	public IBeaconGetHead(int[] beacon_head, int major, int minor) {
		super();
		this.beacon_head = beacon_head;
		this.major = major;
		this.minor = minor;
	}

	public int[] getBeacon_head() {
		return beacon_head;
	}

	public void setBeacon_head(int[] beacon_head) {
		this.beacon_head = beacon_head;
	}

	public int getMajor() {
		return major;
	}

	public void setMajor(int major) {
		this.major = major;
	}

	public int getMinor() {
		return minor;
	}

	public void setMinor(int minor) {
		this.minor = minor;
	}

	@Override
	public String toString() {
		return "IBeaconGetHead [beacon_head=" + Arrays.toString(beacon_head)
				+ ", major=" + major + ", minor=" + minor + "]";
	}

}
