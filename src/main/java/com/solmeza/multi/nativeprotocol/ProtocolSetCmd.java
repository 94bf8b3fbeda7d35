/*
 * Gathers the native setting commands into one lazily created shared object: getInstance builds it
 * on first use and returns that same object afterwards. Every command is a native method, so its
 * body lives in the native library and the Java side only passes a settings object or byte arrays
 * across. The library must be loaded before any command runs, or the call fails with
 * UnsatisfiedLinkError.
 */
package com.solmeza.multi.nativeprotocol;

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

/**
 * Setting commands of the native protocol library (loaded by ProtocolUtils). Each turns its
 * argument into packets handed back through Protocol.CallBackWriteDataToBle and returns the
 * library's result.
 */
public class ProtocolSetCmd {
    /**
     * Null until the first getInstance call.
     */
    private static ProtocolSetCmd instance = null;

    /**
     * Private, so getInstance is the only way to obtain an object.
     */
    private ProtocolSetCmd() {

    }

    /**
     * synchronized makes the null check and the creation one step, so concurrent first calls share
     * a single object.
     */
    public static synchronized ProtocolSetCmd getInstance() {
        if (instance == null) {
            instance = new ProtocolSetCmd();
        }
        return instance;
    }

    // sensors
    public native int ProtocolSetGSensorParam(GsensorParam param);

    public native int ProtocolSetHRSensorParam(HrSensorParam param);

    public native int ProtocolRealTimeSensorDataStatus(RealTimeSensorDataStatus status);

    /**
     * JNI binds each native method to the library by its exact name, class and package, so
     * renaming a method such as this one or ProtocolSetDispLayMode breaks its link to the library.
     */
    public native int ProtcolSetMotorParam(MotorParam param);

    // user and device settings
    public native int ProtocolSetUserInfo(Userinfos userinfos);

    public native int ProtocolSetDoNotDisturb(DoNotDisturb doNotDisturb);

    public native int ProtocolSetOneKeySos(OneKeySos oneKeySos);

    public native int ProtocolSetHandParam(HandParam handParam);

    public native int ProtocolSetDispLayMode(DisplayMode displayMode);

    public native int ProtocolSetMusicOnoff(MusicOnoff musicOnoff);

    public native int ProtocolSetFindPhoneOnOff(FindPhoneOnOff findPhoneOnOff);

    public native int ProtocolSetLongSit(LongSit longSit);

    public native int ProtocolSetTime(SystemClock clock);

    public native int ProtocolSetGoal(Goal goal);

    // alarms: clean, then each alarm, then end
    public native int ProtooclCleanAlarm();

    /**
     * For three alarms the sequence is ProtooclCleanAlarm, then this method three times, once per
     * alarm, then ProtocolSetAlarmEnd.
     */
    public native int ProtocolSetAlarm(AlarmNotify alarm);

    public native int ProtocolSetAlarmEnd();

    public native int ProtocolSetUints(Units units);

    public native int ProtocolSetAntiLoast(AntilostInfos antilostInfos);

    public native int ProtocolSetHeartRateInterval(HeartRateInterval heartRateInterval);

    public native int ProtocolSetHeartRateMode(HeartRateMode heartRateMode);

    public native int ProtocolSetUPHandGestrue(UpHandGestrue upHandGestrue);

    // notices: strings as bytes in ProtocolUtils' CHAR_ENCODE
    public native int ProtocolSetCallEvt(byte[] name, byte[] number);

    /**
     * type is passed through unchanged; user, number and content are separate arrays the caller
     * encodes first, and ByteDataConvertUtil.StringToByte gives an empty array rather than null
     * for a null String or an unsupported charset.
     */
    public native int ProtocolSetNoticeEvt(int type, byte[] user, byte[] number, byte[] content);
}
