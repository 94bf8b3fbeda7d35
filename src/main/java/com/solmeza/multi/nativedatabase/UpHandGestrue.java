/*
 * Holds the onOff switch and showSecond value for one dId and is the entity that UpHandGestrueDao
 * stores as a row, with public fields alongside plain getters and setters.
 */
package com.solmeza.multi.nativedatabase;

public class UpHandGestrue {
    public long dId;
    public boolean onOff;
    public int showSecond;

    public UpHandGestrue() {
    }

    public UpHandGestrue(long dId) {
        this.dId = dId;
    }

    /**
     * The argument order matches the table's columns, which UpHandGestrueDao.readEntity passes in
     * directly.
     */
    public UpHandGestrue(long dId, boolean onOff, int showSecond) {
        this.dId = dId;
        this.onOff = onOff;
        this.showSecond = showSecond;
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

    public int getShowSecond() {
        return showSecond;
    }

    public void setShowSecond(int showSecond) {
        this.showSecond = showSecond;
    }

    @Override
    public String toString() {
        return "UpHandGestrue [dId=" + dId + ", onOff=" + onOff + ", showSecond=" + showSecond + "]";
    }

}
