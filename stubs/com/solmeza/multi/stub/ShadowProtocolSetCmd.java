/*
 * STAND-IN for the setting commands of the native protocol library "SolmeZaMulti" (the natives of
 * ProtocolSetCmd), registered as a Robolectric shadow in robolectric.properties. Each sends its
 * argument to the band as a message of Frames, through ShadowProtocol and so through
 * Protocol.CallBackWriteDataToBle.
 */
package com.solmeza.multi.stub;

import com.solmeza.multi.nativedatabase.AlarmNotify;
import com.solmeza.multi.nativedatabase.AntilostInfos;
import com.solmeza.multi.nativedatabase.DisplayMode;
import com.solmeza.multi.nativedatabase.DoNotDisturb;
import com.solmeza.multi.nativedatabase.FindPhoneOnOff;
import com.solmeza.multi.nativedatabase.Goal;
import com.solmeza.multi.nativedatabase.GsensorParam;
import com.solmeza.multi.nativedatabase.HandParam;
import com.solmeza.multi.nativedatabase.HeartRateInterval;
import com.solmeza.multi.nativedatabase.HeartRateMode;
import com.solmeza.multi.nativedatabase.HrSensorParam;
import com.solmeza.multi.nativedatabase.LongSit;
import com.solmeza.multi.nativedatabase.MotorParam;
import com.solmeza.multi.nativedatabase.MusicOnoff;
import com.solmeza.multi.nativedatabase.OneKeySos;
import com.solmeza.multi.nativedatabase.RealTimeSensorDataStatus;
import com.solmeza.multi.nativedatabase.SystemClock;
import com.solmeza.multi.nativedatabase.Units;
import com.solmeza.multi.nativedatabase.UpHandGestrue;
import com.solmeza.multi.nativedatabase.Userinfos;
import com.solmeza.multi.nativeprotocol.ProtocolEvt;
import com.solmeza.multi.nativeprotocol.ProtocolSetCmd;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;

@Implements(ProtocolSetCmd.class)
public class ShadowProtocolSetCmd {

    private static int set(ProtocolEvt type, Object body) {
        return ShadowProtocol.get().send(Frames.Message.of("set", type.toIndex(), body));
    }

    private static String text(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Implementation
    protected int ProtocolSetGSensorParam(GsensorParam param) {
        return set(ProtocolEvt.SET_CMD_GSENSOR_PARAM, param);
    }

    @Implementation
    protected int ProtocolSetHRSensorParam(HrSensorParam param) {
        return set(ProtocolEvt.SET_CMD_HR_SENSOR_PARAM, param);
    }

    @Implementation
    protected int ProtocolRealTimeSensorDataStatus(RealTimeSensorDataStatus status) {
        return set(ProtocolEvt.SET_CMD_REAL_TIME_SENSOR_DATA, status);
    }

    @Implementation
    protected int ProtcolSetMotorParam(MotorParam param) {
        return set(ProtocolEvt.SET_CMD_MOTOR_PARAM, param);
    }

    @Implementation
    protected int ProtocolSetUserInfo(Userinfos userinfos) {
        return set(ProtocolEvt.SET_CMD_USER_INFO, userinfos);
    }

    @Implementation
    protected int ProtocolSetDoNotDisturb(DoNotDisturb doNotDisturb) {
        return set(ProtocolEvt.SET_CMD_DO_NOT_DISTURB, doNotDisturb);
    }

    @Implementation
    protected int ProtocolSetOneKeySos(OneKeySos oneKeySos) {
        return set(ProtocolEvt.SET_CMD_ONEKEY_SOS, oneKeySos);
    }

    @Implementation
    protected int ProtocolSetHandParam(HandParam handParam) {
        return set(ProtocolEvt.SET_CMD_HAND, handParam);
    }

    @Implementation
    protected int ProtocolSetDispLayMode(DisplayMode displayMode) {
        return set(ProtocolEvt.SET_CMD_DISPLAY_MODE, displayMode);
    }

    @Implementation
    protected int ProtocolSetMusicOnoff(MusicOnoff musicOnoff) {
        return set(ProtocolEvt.SET_CMD_MUSIC_ONOFF, musicOnoff);
    }

    @Implementation
    protected int ProtocolSetFindPhoneOnOff(FindPhoneOnOff findPhoneOnOff) {
        return set(ProtocolEvt.SET_CMD_FIND_PHONE, findPhoneOnOff);
    }

    @Implementation
    protected int ProtocolSetLongSit(LongSit longSit) {
        return set(ProtocolEvt.SET_CMD_LONG_SIT, longSit);
    }

    @Implementation
    protected int ProtocolSetTime(SystemClock clock) {
        return set(ProtocolEvt.SET_CMD_TIME, clock);
    }

    @Implementation
    protected int ProtocolSetGoal(Goal goal) {
        return set(ProtocolEvt.SET_CMD_SPORT_GOAL, goal);
    }

    @Implementation
    protected int ProtocolSetUints(Units units) {
        return set(ProtocolEvt.SET_CMD_UINT, units);
    }

    @Implementation
    protected int ProtocolSetAntiLoast(AntilostInfos antilostInfos) {
        return set(ProtocolEvt.SET_CMD_LOST_FIND, antilostInfos);
    }

    @Implementation
    protected int ProtocolSetHeartRateInterval(HeartRateInterval heartRateInterval) {
        return set(ProtocolEvt.SET_HEART_RATE_INTERVAL, heartRateInterval);
    }

    @Implementation
    protected int ProtocolSetHeartRateMode(HeartRateMode heartRateMode) {
        return set(ProtocolEvt.SET_HEART_RATE_MODE, heartRateMode);
    }

    @Implementation
    protected int ProtocolSetUPHandGestrue(UpHandGestrue upHandGestrue) {
        return set(ProtocolEvt.SET_UP_HAND_GESTURE, upHandGestrue);
    }

    /** The alarms go as a clean, each alarm, then an end: the band keeps the list it is sent. */
    @Implementation
    protected int ProtooclCleanAlarm() {
        return ShadowProtocol.get().send(Frames.Message.of("alarmClean", ProtocolEvt.SET_CMD_ALARM.toIndex(), null));
    }

    @Implementation
    protected int ProtocolSetAlarm(AlarmNotify alarm) {
        return ShadowProtocol.get().send(Frames.Message.of("alarm", ProtocolEvt.SET_CMD_ALARM.toIndex(), alarm));
    }

    @Implementation
    protected int ProtocolSetAlarmEnd() {
        return ShadowProtocol.get().send(Frames.Message.of("alarmEnd", ProtocolEvt.SET_CMD_ALARM.toIndex(), null));
    }

    @Implementation
    protected int ProtocolSetCallEvt(byte[] name, byte[] number) {
        return ShadowProtocol.get().send(Frames.Message.of("notice", ProtocolEvt.SET_NOTICE_CALL.toIndex(), new String[]{text(name), text(number)}));
    }

    @Implementation
    protected int ProtocolSetNoticeEvt(int type, byte[] user, byte[] number, byte[] content) {
        Frames.Message m = Frames.Message.of("notice", ProtocolEvt.SET_NOTICE_MSG.toIndex(), new String[]{text(user), text(number), text(content)});
        m.value = type;
        return ShadowProtocol.get().send(m);
    }
}
