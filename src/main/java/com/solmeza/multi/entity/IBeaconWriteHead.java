/*
 * Describes one write of beacon settings: three flags say whether the head, the major and the
 * minor should be changed, alongside the values to write. The constructor sets all six fields
 * together, and each can then be read or changed on its own.
 */
package com.solmeza.multi.entity;

import java.util.Arrays;

public class IBeaconWriteHead {
	public boolean modify_head;//是否需要修改对应beacon 头；
	public boolean modify_major;//是否需要修改major；
	public boolean modify_minor;//是否需要修改minor；
	public int[]beacon_head;//每个item占4bit 头4个item；
	public int major;
	public int minor;
	
	/**
	 * There is no no-argument constructor, so every instance starts with all six values given; the
	 * beacon_head array is kept as passed.
	 */
	public IBeaconWriteHead(boolean modify_head, boolean modify_major,
                            boolean modify_minor, int[] beacon_head, int major, int minor) {
		super();
		this.modify_head = modify_head;
		this.modify_major = modify_major;
		this.modify_minor = modify_minor;
		this.beacon_head = beacon_head;
		this.major = major;
		this.minor = minor;
	}

	public boolean isModify_head() {
		return modify_head;
	}

	public void setModify_head(boolean modify_head) {
		this.modify_head = modify_head;
	}

	public boolean isModify_major() {
		return modify_major;
	}

	public void setModify_major(boolean modify_major) {
		this.modify_major = modify_major;
	}

	public boolean isModify_minor() {
		return modify_minor;
	}

	public void setModify_minor(boolean modify_minor) {
		this.modify_minor = modify_minor;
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
		// Prints all six fields, with the head array element by element, e.g. beacon_head=[1, 2,
		// 3, 4].
		return "IBeaconWriteHead [modify_head=" + modify_head
				+ ", modify_major=" + modify_major + ", modify_minor="
				+ modify_minor + ", beacon_head=" + Arrays.toString(beacon_head)
				+ ", major=" + major + ", minor=" + minor + "]";
	}
	
}
