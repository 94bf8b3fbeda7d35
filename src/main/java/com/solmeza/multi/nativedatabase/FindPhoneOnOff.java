/*
 * Record holding a long key dId and an on/off flag in private fields behind getters and setters.
 * The constructors set neither field, the key only, or both, and toString prints both.
 */
package com.solmeza.multi.nativedatabase;

public class FindPhoneOnOff {

	private long dId;
	private boolean onOff;
	
	public FindPhoneOnOff() {
		
	}

	public FindPhoneOnOff(long dId) {
		this.dId = dId;
	}

	public FindPhoneOnOff(long dId, boolean onOff) {
		this.dId = dId;
		this.onOff = onOff;
	}

	public long getDId() {
		return dId;
	}

	public void setDId(long dId) {
		this.dId = dId;
	}

	public boolean getOnOff() {
		return onOff;
	}

	public void setOnOff(boolean onOff) {
		this.onOff = onOff;
	}

	@Override
	public String toString() {
		return "FindPhoneOnOff [dId=" + dId + ", onOff=" + onOff + "]";
	}
	
}
