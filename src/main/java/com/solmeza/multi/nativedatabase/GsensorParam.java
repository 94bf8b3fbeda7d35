package com.solmeza.multi.nativedatabase;

/**
 * G-sensor parameters passed from ProtocolUtils.setGSensorParam to ProtocolSetCmd and reported
 * back through ProtocalCallBack.onGsensorParam; not stored in the database.
 */
public class GsensorParam {

    /**
     * Holds no fields, so every instance is alike and carries no values.
     */
    public GsensorParam() {
    }

}
