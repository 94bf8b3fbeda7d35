package com.solmeza.multi.nativedatabase;

import com.solmeza.multi.config.Constants;

/**
 * One alarm of a band in ALARM_NOTIFY; alarmRepetitions packs the on/off switch in bit 0 and
 * the seven week days in bits 1 to 7, see tobyte.
 */
public class AlarmNotify {

    public long dId;
    public int alarmId;
    public boolean isSync;
    /**
     * 0x55 for a set alarm, 0xaa for a cleared slot.
     */
    public int alarmStatus;
    /**
     * One of the Constants.ALARM_TYPE_ values, see getType.
     */
    public int alarmType;
    public int alarmHour;
    public int alarmMinute;
    /**
     * Bit 0 is on/off, bits 1 to 7 are week[0] to week[6]; built by tobyte.
     */
    public int alarmRepetitions;
    public int alarmSnoozeDuration;

    public AlarmNotify() {
    }

    /**
     * Seven of the nine arguments are int, so swapped arguments still compile; keep the field
     * order.
     */
    public AlarmNotify(long dId, int alarmId, boolean isSync, int alarmStatus, int alarmType, int alarmHour, int alarmMinute, int alarmRepetitions, int alarmSnoozeDuration) {
        this.dId = dId;
        this.alarmId = alarmId;
        this.isSync = isSync;
        this.alarmStatus = alarmStatus;
        this.alarmType = alarmType;
        this.alarmHour = alarmHour;
        this.alarmMinute = alarmMinute;
        this.alarmRepetitions = alarmRepetitions;
        this.alarmSnoozeDuration = alarmSnoozeDuration;
    }

    public long getDId() {
        return dId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public boolean getIsSync() {
        return isSync;
    }

    public void setIsSync(boolean isSync) {
        this.isSync = isSync;
    }

    public int getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(int alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public int getAlarmHour() {
        return alarmHour;
    }

    public void setAlarmHour(int alarmHour) {
        this.alarmHour = alarmHour;
    }

    public int getAlarmMinute() {
        return alarmMinute;
    }

    public void setAlarmMinute(int alarmMinute) {
        this.alarmMinute = alarmMinute;
    }

    public int getAlarmRepetitions() {
        return alarmRepetitions;
    }

    public void setAlarmRepetitions(int alarmRepetitions) {
        this.alarmRepetitions = alarmRepetitions;
    }

    public int getAlarmSnoozeDuration() {
        return alarmSnoozeDuration;
    }

    public void setAlarmSnoozeDuration(int alarmSnoozeDuration) {
        this.alarmSnoozeDuration = alarmSnoozeDuration;
    }

    /**
     * Same packing as LongSit.tobytes: bit 0 is the switch, bits 1 to 7 are weeks[0] to weeks[6].
     */
    public static int tobyte(boolean[] weeks, boolean onOff) {
        // This delegates to LongSit.tobytes, so a change there also changes the stored alarm
        // value. With onOff true and only weeks[0] set, the result is 1 + 2 = 3; with only
        // weeks[6] set and onOff false, it is 0x80 = 128.
        return LongSit.tobytes(weeks, onOff);
    }

    /**
     * Maps an Alarm's type to the stored type. The stored value is read back unchanged by
     * ProtocolUtils.getAllAlarms, so the known Constants.ALARM_TYPE_ values are kept as they are
     * and anything else is stored as ALARM_TYPE_CUSTOMIZE.
     */
    public static int getType(int type) {
        // An unknown or negative type is stored as ALARM_TYPE_CUSTOMIZE, so it does not read back
        // as the value that was passed in.
        switch (type) {
            case Constants.ALARM_TYPE_GETUP:
            case Constants.ALARM_TYPE_SLEEP:
            case Constants.ALARM_TYPE_EXERCISE:
            case Constants.ALARM_TYPE_MEDICINE:
            case Constants.ALARM_TYPE_ENGAGEMENT:
            case Constants.ALARM_TYPE_GETTOGETHER:
            case Constants.ALARM_TYPE_MEETIING:
            case Constants.ALARM_TYPE_CUSTOMIZE:
                return type;
            default:
                return Constants.ALARM_TYPE_CUSTOMIZE;
        }
    }
}
