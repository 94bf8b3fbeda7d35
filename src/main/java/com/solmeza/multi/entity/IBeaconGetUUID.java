/*
 * Carries a beacon UUID as an int array; getUuid returns that array itself, and toString prints
 * its elements.
 */
package com.solmeza.multi.entity;

import java.util.Arrays;

public class IBeaconGetUUID {
    public int[] uuid;

    public int[] getUuid() {
        return uuid;
    }

    public void setUuid(int[] uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "IBeaconGetUUID [uuid=" + Arrays.toString(uuid) + "]";
    }
    
    
}
