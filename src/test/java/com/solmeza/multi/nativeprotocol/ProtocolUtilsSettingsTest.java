/*
 * Sends every setting to a bound stub band, then checks it twice: the value the band got, kept by
 * the stub as JSON under the command's code, and the value the SDK's getter reads back. Other
 * tests cover the getters' defaults on a fresh binding, the bit packing of weekday lists and
 * on/off switches, the alarm list sequence, the time mode taken from the phone, and the codes
 * every call returns without a link or with Bluetooth off. Expected values are built with the bind
 * id and compared as Gson JSON, so every field must match without relying on equals.
 */
package com.solmeza.multi.nativeprotocol;

import static com.solmeza.multi.nativeprotocol.ProtocolUtils.BLUETOOTH_NOT_OPEN;
import static com.solmeza.multi.nativeprotocol.ProtocolUtils.DEVICE_NOT_CONNECT;
import static com.solmeza.multi.nativeprotocol.ProtocolUtils.SUCCESS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;
import com.solmeza.multi.AppTest;
import com.solmeza.multi.config.Constants;
import com.solmeza.multi.entity.Alarm;
import com.solmeza.multi.entity.SportModeSelectBool;
import com.solmeza.multi.entity.WeatherSetData;
import com.solmeza.multi.entity.WeatherSwitch;
import com.solmeza.multi.nativedatabase.AlarmNotify;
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
import com.solmeza.multi.nativedatabase.NoticeOnOff;
import com.solmeza.multi.nativedatabase.OneKeySos;
import com.solmeza.multi.nativedatabase.RealTimeSensorDataStatus;
import com.solmeza.multi.nativedatabase.SystemClock;
import com.solmeza.multi.nativedatabase.Units;
import com.solmeza.multi.nativedatabase.UpHandGestrue;
import com.solmeza.multi.nativedatabase.Userinfos;
import com.solmeza.multi.nativedatabase.DisplayMode;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

/** Each setting goes to the bound band and is kept where its getter reads it; the getters' defaults. */
public class ProtocolUtilsSettingsTest extends AppTest {

    /**
     * One Gson for building expected JSON and parsing the stub's alarm strings, since the stub
     * keeps both as JSON text.
     */
    private static final Gson GSON = new Gson();
    private final ProtocolUtils sdk = ProtocolUtils.getInstance();

    /**
     * Every test starts bound and linked; the no-link test drops the link itself.
     */
    @Before
    public void boundBand() {
        bound();
    }

    @Test
    public void eachSettingReachesTheBandAndIsKept() {
        // The bind id the SDK stamps into each kept setting; expected objects are built with it.
        long id = sdk.getBindId();
        assertEquals(SUCCESS, sdk.setSportgoal(12000));
        assertEquals(SUCCESS, sdk.setUserinfo("Mia", 1990, 4, 12, 5800, 168, Constants.FEMALE));
        // setSleepgoal's result is not checked; the goal is checked through getSleepgoal below.
        sdk.setSleepgoal(450);
        // BRITISH units are expected to read back as miles in dist, with stride and time mode kept
        // as given.
        assertEquals(SUCCESS, sdk.setUint(Units.BRITISH, 80, Constants.LANGUAGE_EN, Constants.TIME_MODE_12));
        assertEquals(SUCCESS, sdk.setClock());
        assertEquals(SUCCESS, sdk.setDisturbMode(new DoNotDisturb(0, true, 22, 30, 6, 45)));
        assertEquals(SUCCESS, sdk.setAntilost(Constants.LOSE_MODE_FAR_ANTI));
        assertEquals(SUCCESS, sdk.setFindPhone(true));
        assertEquals(SUCCESS, sdk.setMusicOnoff(true));
        assertEquals(SUCCESS, sdk.setDisplayMode(Constants.VERTICAL_SCREEN_MODE));
        assertEquals(SUCCESS, sdk.setHandMode(Constants.HAND_MODE_RIGHT));
        assertEquals(SUCCESS, sdk.setHeartRateMode(Constants.HEARTRATE_MODE_MANUAL));
        assertEquals(SUCCESS, sdk.setHeartRateInterval(new HeartRateInterval(0, 110, 140, 170, 190)));
        assertEquals(SUCCESS, sdk.setUPHandGestrue(false, 8));
        assertEquals(SUCCESS, sdk.setSos(true));
        // Set with positional flags; the reads below check that call and WhatsApp came out on and
        // messages off.
        assertEquals(SUCCESS, sdk.addNotice(new NoticeOnOff(0, true, false, true, false, false, false, false, false, true, false, false, false, false)));
        sdk.setWeekStart(Constants.WEEK_START_MONDAY);
        sdk.setWeather(new WeatherSetData(-5));
        sdk.setWeatherOnOff(true);
        sdk.setSportMode(new SportModeSelectBool(1, 2, 0, 0));
        // Sensor objects start from their defaults; only the HR rate and the G-sensor status flag
        // are changed, and those two are what the band is checked for.
        HrSensorParam hr = new HrSensorParam();
        hr.rate = Constants.HZ_25;
        RealTimeSensorDataStatus status = new RealTimeSensorDataStatus();
        status.gSensorStatus = Constants.SENSOR_FLAG_ON;
        assertEquals(SUCCESS, sdk.setGSensorParam(new GsensorParam()));
        assertEquals(SUCCESS, sdk.setHRSensorParam(hr));
        assertEquals(SUCCESS, sdk.setMotorParam(new MotorParam()));
        assertEquals(SUCCESS, sdk.realTimeSensorDataStatus(status));
        idle(100);

        Userinfos user = sdk.getUserinfos();
        assertEquals("Mia", user.userName);
        assertEquals(168, user.height);
        assertEquals(Constants.FEMALE, user.gender);
        assertEquals(12000, sdk.getSportGoal());
        assertEquals(450, sdk.getSleepgoal());
        // band.setting parses the band's JSON for that command into the given class.
        assertEquals(1990, band.setting(ProtocolEvt.SET_CMD_USER_INFO, Userinfos.class).year);
        assertEquals(12000, band.setting(ProtocolEvt.SET_CMD_SPORT_GOAL, Goal.class).sport_step);
        Units units = sdk.getUnits();
        assertEquals(Units.UNIT_DIST_MI, units.dist);
        assertEquals(80, units.stride);
        assertEquals(Constants.TIME_MODE_12, units.timeMode);
        assertKept(ProtocolEvt.SET_CMD_UINT, units);
        SystemClock clock = band.setting(ProtocolEvt.SET_CMD_TIME, SystemClock.class);
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR), clock.year);
        // Calendar months start at zero, so one is added to match the band's month.
        assertEquals(now.get(Calendar.MONTH) + 1, clock.monuth);
        assertEquals(now.get(Calendar.DATE), clock.day);
        // Passed in with id 0, yet kept with the bind id: the SDK fills in the id.
        assertKept(ProtocolEvt.SET_CMD_DO_NOT_DISTURB, new DoNotDisturb(id, true, 22, 30, 6, 45));
        // The getter returns the same value the band received.
        assertKept(ProtocolEvt.SET_CMD_DO_NOT_DISTURB, sdk.getDoNotDisturb());
        // getAntilostInfos reads back the mode, and the whole object matches what the band got.
        assertEquals(Constants.LOSE_MODE_FAR_ANTI, sdk.getAntilostInfos().mode);
        assertKept(ProtocolEvt.SET_CMD_LOST_FIND, sdk.getAntilostInfos());
        assertKept(ProtocolEvt.SET_CMD_FIND_PHONE, new FindPhoneOnOff(id, true));
        assertKept(ProtocolEvt.SET_CMD_FIND_PHONE, sdk.getFindPhone());
        assertTrue(sdk.getMusicOnoff());
        assertKept(ProtocolEvt.SET_CMD_MUSIC_ONOFF, new MusicOnoff(id, true));
        assertEquals(Constants.VERTICAL_SCREEN_MODE, sdk.getDisplayMode());
        assertKept(ProtocolEvt.SET_CMD_DISPLAY_MODE, new DisplayMode(id, Constants.VERTICAL_SCREEN_MODE));
        assertEquals(Constants.HAND_MODE_RIGHT, sdk.getHandMode());
        assertKept(ProtocolEvt.SET_CMD_HAND, new HandParam(id, Constants.HAND_MODE_RIGHT));
        assertEquals(Constants.HEARTRATE_MODE_MANUAL, sdk.getHeartRateMode());
        assertKept(ProtocolEvt.SET_HEART_RATE_MODE, new HeartRateMode(id, Constants.HEARTRATE_MODE_MANUAL));
        assertKept(ProtocolEvt.SET_HEART_RATE_INTERVAL, new HeartRateInterval(id, 110, 140, 170, 190));
        assertKept(ProtocolEvt.SET_HEART_RATE_INTERVAL, sdk.getHeartRateInterval());
        assertKept(ProtocolEvt.SET_UP_HAND_GESTURE, new UpHandGestrue(id, false, 8));
        assertKept(ProtocolEvt.SET_UP_HAND_GESTURE, sdk.getUpHandGestrue());
        assertTrue(sdk.getSos());
        assertTrue(band.setting(ProtocolEvt.SET_CMD_ONEKEY_SOS, OneKeySos.class).onOff);
        assertTrue(sdk.getNotice().getCallonOff());
        assertTrue(sdk.getNotice().getWhatsapponOff());
        assertFalse(sdk.getNotice().getMsgonOff());
        // After setWeekStart(MONDAY) the day at index 0 of getWeeks is Monday.
        assertEquals(Calendar.MONDAY, Constants.getWeeks(0).get(Calendar.DAY_OF_WEEK));
        // A negative temperature goes as its size, 5, with bit 0x80 set.
        assertEquals(5 | 0x80, band.setting(ProtocolEvt.JSON_SET_WEATHER_DATA, WeatherSetData.class).temp);
        assertTrue(sdk.getWeatherOnOff());
        assertTrue(band.setting(ProtocolEvt.JSON_SET_WEATHER_SWITCH, WeatherSwitch.class).on_off);
        // Only sport_type2 is read back here; the JSON comparison below checks the rest.
        assertEquals(2, sdk.getSportModeSelectBool().sport_type2);
        assertKept(ProtocolEvt.JSON_SET_SPORT_MODE_SELECT, sdk.getSportModeSelectBool());
        // The G-sensor setting is a default object, so only its arrival is checked.
        assertTrue(band.settings.containsKey(ProtocolEvt.SET_CMD_GSENSOR_PARAM.toIndex()));
        assertEquals(Constants.HZ_25, band.setting(ProtocolEvt.SET_CMD_HR_SENSOR_PARAM, HrSensorParam.class).rate);
        // the band reads each command by its code, which no other command shares
        assertEquals(ProtocolEvt.SET_CMD_GSENSOR_PARAM, ProtocolEvt.valueOf(ProtocolEvt.SET_CMD_GSENSOR_PARAM.toIndex()));
        assertEquals(ProtocolEvt.SET_CMD_HR_SENSOR_PARAM, ProtocolEvt.valueOf(ProtocolEvt.SET_CMD_HR_SENSOR_PARAM.toIndex()));
        assertTrue(band.settings.containsKey(ProtocolEvt.SET_CMD_MOTOR_PARAM.toIndex()));
        assertEquals(Constants.SENSOR_FLAG_ON, band.setting(ProtocolEvt.SET_CMD_REAL_TIME_SENSOR_DATA, RealTimeSensorDataStatus.class).gSensorStatus);
    }

    @Test
    public void gettersGiveTheirDefaultsWhenNothingIsSaved() {
        // A binding with nothing set: each getter falls back to its own default.
        long id = sdk.getBindId();
        assertEquals(175, sdk.getUserinfos().height);
        assertEquals(10000, sdk.getSportGoal());
        assertEquals(480, sdk.getSleepgoal());
        // Units, heart-rate interval and sport mode have no default; they read null until saved,
        // and the isSaved checks say false.
        assertFalse(sdk.isUintsSaved());
        assertNull(sdk.getUnits());
        assertTrue(sdk.getAllAlarms().isEmpty());
        // Compared as JSON since this and several other defaults are whole objects; the comparison
        // covers every field.
        assertEquals(GSON.toJson(new com.solmeza.multi.entity.LongSit(id, 8, 0, 18, 0, 15, false, new boolean[7])), GSON.toJson(sdk.getLongSit()));
        // Unlike the others, the default do-not-disturb carries id 0, not the bind id.
        assertEquals(GSON.toJson(new DoNotDisturb(0, false, 23, 0, 7, 0)), GSON.toJson(sdk.getDoNotDisturb()));
        assertEquals(Constants.LOSE_MODE_NO_ANTI, sdk.getAntilostInfos().mode);
        assertFalse(sdk.getFindPhone().getOnOff());
        assertFalse(sdk.getMusicOnoff());
        assertEquals(Constants.HORIZONTAL_SCREEN_MODE, sdk.getDisplayMode());
        assertEquals(Constants.HAND_MODE_LEFT, sdk.getHandMode());
        assertFalse(sdk.isHeartRateModeSaved());
        assertEquals(Constants.HEARTRATE_MODE_AUTOMATIC, sdk.getHeartRateMode());
        assertNull(sdk.getHeartRateInterval());
        assertFalse(sdk.isUpHandSaved());
        // The raise-hand default is on with a value of 5, stamped with the bind id.
        assertEquals(GSON.toJson(new UpHandGestrue(id, true, 5)), GSON.toJson(sdk.getUpHandGestrue()));
        assertFalse(sdk.getSos());
        // The notice default equals an object built from the id alone.
        assertEquals(GSON.toJson(new NoticeOnOff(id)), GSON.toJson(sdk.getNotice()));
        // With no week start set, index 0 of getWeeks is Sunday.
        assertEquals(Calendar.SUNDAY, Constants.getWeeks(0).get(Calendar.DAY_OF_WEEK));
        assertFalse(sdk.getWeatherOnOff());
        assertNull(sdk.getSportModeSelectBool());
    }

    @Test
    public void weeksAndTheSwitchArePackedIntoTheValueTheGettersUnpack() {
        boolean[] weeks = {true, false, true, false, false, false, true};
        // With the switch on, the band gets 0b10001011: bit 0 is the switch and day i sits at bit
        // i + 1, so days 0, 2 and 6 give bits 1, 3 and 7.
        sdk.setLongsit(9, 0, 17, 30, 45, true, weeks);
        // The alarm's switch stays at its default, off.
        Alarm alarm = alarm(7, 0, Constants.ALARM_TYPE_GETUP);
        alarm.week = weeks;
        sdk.setAlarm(Collections.singletonList(alarm));
        idle(100);

        assertEquals(0b10001011, band.setting(ProtocolEvt.SET_CMD_LONG_SIT, LongSit.class).repetitions);
        com.solmeza.multi.entity.LongSit sit = sdk.getLongSit();
        assertTrue(sit.onOff);
        assertArrayEquals(weeks, sit.weeks);
        assertEquals(17, sit.endHour);
        assertEquals(45, sit.interval);
        // Same days, switch bit clear: 0b10001010.
        assertEquals(0b10001010, sent(0).alarmRepetitions);
        // getLongSit and getAllAlarms unpack the value back into the switch and the seven days.
        assertFalse(sdk.getAllAlarms().get(0).off_on);
        assertArrayEquals(weeks, sdk.getAllAlarms().get(0).week);
    }

    /**
     * band.alarms is replaced by each complete sequence, so its size counts the entries of the
     * last setAlarm.
     */
    @Test
    public void alarmsReplaceTheBandsListInOneCleanThenEndSequence() {
        Alarm late = alarm(22, 30, 99);
        late.off_on = true;
        // The second alarm has type 99 and only its switch on.
        assertEquals(SUCCESS, sdk.setAlarm(Arrays.asList(alarm(7, 0, Constants.ALARM_TYPE_GETUP), late)));
        idle(100);
        assertTrue(band.alarmsComplete);
        assertEquals(2, band.alarms.size());
        // Ids count from 1 in list order, so the second alarm gets 2.
        assertEquals(2, sent(1).alarmId);
        assertEquals(0x55, sent(1).alarmStatus);
        // An unknown type such as 99 is sent as ALARM_TYPE_CUSTOMIZE.
        assertEquals(Constants.ALARM_TYPE_CUSTOMIZE, sent(1).alarmType);
        // 1 is the switch bit alone, since no days were set.
        assertEquals(1, sent(1).alarmRepetitions);
        assertEquals(2, sdk.getAllAlarms().size());

        // the saved alarms go again with every day and the switch off, then the new list
        sdk.setAlarm(Collections.singletonList(alarm(6, 15, Constants.ALARM_TYPE_EXERCISE)));
        idle(100);
        // The two saved alarms are sent first, then the new one: three entries.
        assertEquals(3, band.alarms.size());
        assertEquals(22, sent(1).alarmHour);
        // Repetitions 0: neither the switch bit nor any day bit is set on the resent alarm.
        assertEquals(0, sent(1).alarmRepetitions);
        // The new list numbers its alarms from 1 again.
        assertEquals(1, sent(2).alarmId);
        assertEquals(6, sent(2).alarmHour);
        // Only the new list is saved.
        assertEquals(1, sdk.getAllAlarms().size());
        assertEquals(6, sdk.getAllAlarms().get(0).alarmHour);

        // an empty list clears the band's ten slots
        sdk.setAlarm(Collections.<Alarm>emptyList());
        idle(100);
        assertTrue(band.alarmsComplete);
        // The empty list sends ten fixed entries with ids 0 to 9, each matching the same
        // AlarmNotify, and nothing is saved.
        assertEquals(10, band.alarms.size());
        for (int i = 0; i < 10; i++) {
            assertEquals(GSON.toJson(new AlarmNotify(sdk.getBindId(), i, false, 0xaa, 7, 8, 30, 0, 0)), band.alarms.get(i));
        }
        assertTrue(sdk.getAllAlarms().isEmpty());
    }

    @Test
    public void unitsFollowThePhonesClockWhenAskedTo() {
        ShadowSettings.set24HourTimeFormat(true);
        // A time mode of -1 means follow the phone's 24-hour setting.
        sdk.setUint(Units.METRIC, 75, Constants.LANGUAGE_ZH, -1);
        idle(100);
        assertEquals(Constants.TIME_MODE_24, band.setting(ProtocolEvt.SET_CMD_UINT, Units.class).timeMode);

        ShadowSettings.set24HourTimeFormat(false);
        sdk.setUint(Units.METRIC, 75, Constants.LANGUAGE_ZH, -1);
        idle(100);
        assertEquals(Constants.TIME_MODE_12, band.setting(ProtocolEvt.SET_CMD_UINT, Units.class).timeMode);
        // The saved units keep the resolved mode, not -1.
        assertEquals(Constants.TIME_MODE_12, sdk.getUnits().timeMode);
    }

    @Test
    public void settingsControlsAndQueriesGiveTheUnavailableCodesWithoutALink() {
        // Still bound but unlinked.
        sdk.setUnConnect();
        int[] codes = unavailableCalls();
        for (int code : codes) assertEquals(DEVICE_NOT_CONNECT, code);
        // Getters read saved values, so they still answer without a link, here with defaults since
        // nothing was set.
        assertFalse(sdk.getSos());
        assertEquals(Constants.HAND_MODE_LEFT, sdk.getHandMode());
        assertEquals(10000, sdk.getSportGoal());
        assertFalse(sdk.isUintsSaved());

        // With the adapter off too, BLUETOOTH_NOT_OPEN takes precedence over DEVICE_NOT_CONNECT
        // for every call.
        shadowOf(adapter).setEnabled(false);
        for (int code : unavailableCalls()) assertEquals(BLUETOOTH_NOT_OPEN, code);
    }

    /**
     * Calls every setter, control and query that needs the band, in array order, and returns their
     * codes; each run sends them all once again.
     */
    private int[] unavailableCalls() {
        return new int[]{sdk.setSportgoal(1), sdk.setUserinfo("", 2000, 1, 1, 1, 1, 0), sdk.setUserinfo(new Userinfos()),
                sdk.setUint(1), sdk.setUint(1, 1, 1, 1), sdk.setClock(), sdk.setDisturbMode(new DoNotDisturb()),
                sdk.setAntilost(1), sdk.setFindPhone(true), sdk.setMusicOnoff(true), sdk.setDisplayMode(2),
                sdk.setHandMode(1), sdk.setHeartRateMode(1), sdk.setHeartRateInterval(new HeartRateInterval()),
                sdk.setUPHandGestrue(true, 1), sdk.setSos(true), sdk.addNotice(new NoticeOnOff()),
                sdk.setAlarm(Collections.<Alarm>emptyList()), sdk.setLongsit(1, 1, 1, 1, 1, true, new boolean[7]),
                sdk.setGSensorParam(new GsensorParam()), sdk.setHRSensorParam(new HrSensorParam()),
                sdk.setMotorParam(new MotorParam()), sdk.realTimeSensorDataStatus(new RealTimeSensorDataStatus()),
                sdk.setDefaultConfig(), sdk.startMusic(), sdk.stopMusic(), sdk.startPhoto(), sdk.stopPhoto(),
                sdk.startFindDevice(), sdk.stopFindDevice(), sdk.reStartDevice(), sdk.upgradeMode(),
                sdk.setCallEvt("a", "1"), sdk.setSmsEvt(1, "a", "1", "b"), sdk.stopCall(), sdk.setUnBind(),
                sdk.getDeviceInfo(), sdk.getFunctionInfos(), sdk.getMacAddress(), sdk.getLiveData(),
                sdk.getGSensorParam(), sdk.getHRSensorParam(), sdk.StartSyncConfigInfo(),
                sdk.firstStartSyncHealthData(), sdk.StartSyncHealthData()};
    }

    /** The setting of a type reached the band as the given value (the saved one, or what it should be). */
    private void assertKept(ProtocolEvt type, Object value) {
        assertEquals(GSON.toJson(value), band.settings.get(type.toIndex()));
    }

    /** The alarm at this place of the band's last complete list. */
    private AlarmNotify sent(int i) {
        return GSON.fromJson(band.alarms.get(i), AlarmNotify.class);
    }

    /**
     * Only hour, minute and type are set; the switch and days keep their defaults.
     */
    private static Alarm alarm(int hour, int minute, int type) {
        Alarm alarm = new Alarm();
        alarm.alarmHour = hour;
        alarm.alarmMinute = minute;
        alarm.alarmType = type;
        return alarm;
    }
}
