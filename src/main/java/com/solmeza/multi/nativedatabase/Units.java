/*
 * Holds one record of unit settings keyed by dId and is the entity that UnitsDao persists. It
 * carries int codes for distance, weight and temperature units, plus stride, language, time mode
 * and an overall mode. setModes keeps the three unit codes in step with a METRIC or BRITISH mode,
 * whereas the plain setters and the constructors store each value as given.
 */
package com.solmeza.multi.nativedatabase;

public class Units {

    // dist
    public final static int UNIT_ERROR = 0;
    /**
     * Codes 0x01 and 0x02 are reused by every unit group, so a value has meaning only together
     * with the field that holds it. 0, the default of each int field, equals UNIT_ERROR.
     */
    public final static int UNIT_DIST_KM = 0x01;
    public final static int UNIT_DIST_MI = 0x02;
    // weight
    public static final int UNIT_WEIGHT_KG = 0x01;
    public static final int UNIT_WEIGHT_LB = 0x02;
    // temp
    public static final int UNIT_TEMP_C = 0x01;
    public static final int UNIT_TEMP_F = 0x02;
    // mode
    public static final int METRIC = 0x01;
    public static final int BRITISH = 0x02;

    public long dId;
    public int dist;
    public int weight;
    public int temp;
    public int stride;
    public int language;
    public int timeMode;
    public int mode;

    public void setModes(int mode) {
        this.mode = mode;
        // Only METRIC and BRITISH change the unit codes. Any other mode is still stored in mode
        // but leaves dist, weight and temp as they were.
        if (mode == METRIC) {
            dist = UNIT_DIST_KM;
            weight = UNIT_WEIGHT_KG;
            temp = UNIT_TEMP_C;
        } else if (mode == BRITISH) {
            dist = UNIT_DIST_MI;
            weight = UNIT_WEIGHT_LB;
            temp = UNIT_TEMP_F;
        }
    }

    public Units() {
    }

    public Units(long dId) {
        this.dId = dId;
    }

    /**
     * Parameter order follows the UNITS column order, with mode right after dist, which
     * UnitsDao.readEntity depends on.
     */
    public Units(long dId, int dist, int mode, int weight, int temp, int stride, int language, int timeMode) {
        this.dId = dId;
        this.dist = dist;
        this.mode = mode;
        this.weight = weight;
        this.temp = temp;
        this.stride = stride;
        this.language = language;
        this.timeMode = timeMode;
    }

    public long getDId() {
        return dId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }

    public int getDist() {
        return dist;
    }

    public void setDist(int dist) {
        this.dist = dist;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getTemp() {
        return temp;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public int getStride() {
        return stride;
    }

    public void setStride(int stride) {
        this.stride = stride;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public int getTimeMode() {
        return timeMode;
    }

    public void setTimeMode(int timeMode) {
        this.timeMode = timeMode;
    }

    @Override
    public String toString() {
        return "Units [dId=" + dId + ", dist=" + dist + ", weight=" + weight + ", temp=" + temp + ", stride=" + stride + ", language=" + language + ", timeMode=" + timeMode + ", mode=" + mode + "]";
    }

}
