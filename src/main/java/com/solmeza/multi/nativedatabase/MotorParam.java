package com.solmeza.multi.nativedatabase;

/**
 * Vibration motor parameters passed from ProtocolUtils.setMotorParam to ProtocolSetCmd; not stored
 * in the database.
 */
public class MotorParam {

    /**
     * Has no fields, so an instance carries no parameter values.
     */
    public MotorParam() {
    }

}
