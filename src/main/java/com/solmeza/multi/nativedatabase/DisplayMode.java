/*
 * Plain record pairing a long key dId with an int mode value. The three constructors set neither
 * field, only the key, or both, and toString prints both fields.
 */
package com.solmeza.multi.nativedatabase;

public class DisplayMode  {

	public long dId;
	public int mode;
	
	public DisplayMode() {
		
	}

	public DisplayMode(long dId) {
		this.dId = dId;
	}

	public DisplayMode(long dId, int mode) {
		this.dId = dId;
		this.mode = mode;
	}

	public long getDId() {
		return dId;
	}

	public void setDId(long dId) {
		this.dId = dId;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	@Override
	public String toString() {
		return "DisplayMode [dId=" + dId + ", mode=" + mode + "]";
	}

}
