package com.solmeza.multi.entity;

/**
 * The beacon head, major and minor read from the band, the fields IBeaconWriteHead
 * writes.
 */
public class IBeaconGetHead {

	/** 每个item占 4bit 共4个item */
	public int[] beacon_head;

	/**
	 * Nothing here limits major or minor to a range.
	 */
	public int major;

	public int minor;
}
