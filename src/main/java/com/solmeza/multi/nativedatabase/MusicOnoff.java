/*
 * Plain entity that MusicOnoffDao stores and loads: dId serves as the key and onOff as a flag. The
 * one-argument constructor leaves onOff false.
 */
package com.solmeza.multi.nativedatabase;

public class MusicOnoff {

    private long dId;
    private boolean onOff;

    public MusicOnoff() {
    }

    public MusicOnoff(long dId) {
        this.dId = dId;
    }

    public MusicOnoff(long dId, boolean onOff) {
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
		return "MusicOnoff [dId=" + dId + ", onOff=" + onOff + "]";
	}

    
}
