/*
 * Wraps a byte array field with accessors. toString prints the bytes as signed decimals through
 * Arrays.toString, or "null" when unset.
 */
package com.solmeza.multi.nativedatabase;

import java.util.Arrays;

public class MacAddressInfos {
	public byte[] macaddr;

	public MacAddressInfos() {
		super();
	}

	public byte[] getMacaddr() {
		return macaddr;
	}

	/**
	 * Stores the given array reference itself, so later changes to that array are visible through
	 * this object.
	 */
	public void setMacaddr(byte[] macaddr) {
		this.macaddr = macaddr;
	}

	@Override
	public String toString() {
		return "MacAddressInfos [macaddr=" + Arrays.toString(macaddr) + "]";
	}

	
}
