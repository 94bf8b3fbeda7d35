package com.solmeza.multi.nativedatabase;

/**
 * One long-sit reminder row per band (dId) in LONG_SIT; repetitions packs the on/off switch in
 * bit 0 and the seven week days in bits 1 to 7, see tobytes.
 */
public class LongSit {

    /**
     * Only one row per band is expected; the shown code does not enforce it.
     */
    public long dId;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public int interval;
    /**
     * Bit 0 is on/off, bits 1 to 7 are weeks[0] to weeks[6]; built by tobytes.
     */
    public int repetitions;

    public LongSit() {
    }

    public LongSit(long dId, int startHour, int startMinute, int endHour, int endMinute, int interval, int repetitions) {
        this.dId = dId;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.interval = interval;
        this.repetitions = repetitions;
    }

    public long getDId() {
        return dId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getRepetitions() {
        return repetitions;
    }

    public void setRepetitions(int repetitions) {
        this.repetitions = repetitions;
    }

    /**
     * Packs the switch into bit 0 and weeks[0] to weeks[6] into bits 1 to 7, the inverse of
     * ProtocolUtils.getOnOff and getWeeks. For example on with weeks[0] and weeks[1] set gives 7.
     * Days past the end of a shorter array count as off.
     */
    public static int tobytes(boolean[] weeks, boolean onOff) {
        // Bit 0 holds the switch, so a null weeks array gives just 0 or 1.
        int value = onOff ? 1 : 0;
        // Entries past index 6 are ignored, so the result never exceeds 255, with bits 0 to 7
        // only.
        for (int i = 0; weeks != null && i < weeks.length && i < 7; i++) {
            if (weeks[i]) {
                // weeks[i] goes to bit i + 1. For example, weeks[6] alone with the switch off
                // gives 128.
                value |= 1 << (i + 1);
            }
        }
        return value;
    }

    @Override
    public String toString() {
        return "LongSit [dId=" + dId + ", startHour=" + startHour + ", startMinute=" + startMinute
                + ", endHour=" + endHour + ", endMinute=" + endMinute + ", interval=" + interval
                + ", repetitions=" + repetitions + "]";
    }

}
