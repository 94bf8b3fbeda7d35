/*
 * Holds a scanned BLE device's fields and orders devices by signal strength.
 */
package com.solmeza.multi.entity;

import java.io.Serializable;

public class BleDevice implements Serializable,Comparable<BleDevice> {

	private static final long serialVersionUID = -5217710157640312976L;

	public int mDeviceId;
	public String mDeviceName;
	public String mDeviceAddress;
	public int mRssi;
	public int mLen;
	public int mId;
	public int mIs;

	@Override
	public int compareTo(BleDevice another) {
		// Strongest mRssi first: this at -40 and another at -70 give -1, so this device sorts
		// first; equal values give 0.
		return another.mRssi > this.mRssi ? 1 : (another.mRssi ==this.mRssi ? 0 : -1);
	}

}
