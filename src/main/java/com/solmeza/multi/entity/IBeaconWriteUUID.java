/*
 * Carries a beacon UUID as an int array to be written, set through the constructor or setUuid and
 * printed element by element.
 */
package com.solmeza.multi.entity;

import java.util.Arrays;

public class IBeaconWriteUUID {
	
	public int[] uuid;

	public IBeaconWriteUUID(int[] uuid) {
		super();
		this.uuid = uuid;
	}

	public int[] getUuid() {
		return uuid;
	}

	public void setUuid(int[] uuid) {
		this.uuid = uuid;
	}

	@Override
	public String toString() {
		return "IBeaconWriteUUID [uuid=" + Arrays.toString(uuid) + "]";
	}
	
	
}
