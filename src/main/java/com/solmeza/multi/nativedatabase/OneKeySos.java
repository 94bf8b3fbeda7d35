package com.solmeza.multi.nativedatabase;

/**
 * One-key SOS switch sent to the band by ProtocolUtils.setSos; not stored in the database.
 */
public class OneKeySos {

    /**
     * False until setOnOff is called with Boolean.TRUE.
     */
    public boolean onOff;

    /**
     * Takes a Boolean as ProtocolUtils.setSos passes it; a null value counts as off.
     */
    public void setOnOff(Boolean onOff) {
        this.onOff = onOff != null && onOff;
    }
}
