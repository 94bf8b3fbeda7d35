/*
 * Checks StartSyncConfigInfo and firstStartSyncHealthData. During the sync the band asks for each
 * setting, and the SDK answers from its database, or with defaults where nothing was saved, then
 * signals SYNC_EVT_CONFIG_SYNC_COMPLETE once. The band stub keeps the last JSON for each setting
 * in settings, keyed by the ProtocolEvt index, and keeps alarms separately in alarms. ANSWERS
 * lists the settings compared one by one. Every test runs on a bound band with its listener calls
 * recorded.
 */
package com.solmeza.multi.nativeprotocol;

import static com.solmeza.multi.nativeprotocol.ProtocolUtils.SUCCESS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.solmeza.multi.AppTest;
import com.solmeza.multi.config.Constants;
import com.solmeza.multi.entity.Alarm;
import com.solmeza.multi.nativedatabase.AntilostInfos;
import com.solmeza.multi.nativedatabase.DisplayMode;
import com.solmeza.multi.nativedatabase.DoNotDisturb;
import com.solmeza.multi.nativedatabase.FindPhoneOnOff;
import com.solmeza.multi.nativedatabase.Goal;
import com.solmeza.multi.nativedatabase.HealthSport;
import com.solmeza.multi.nativedatabase.HeartRateMode;
import com.solmeza.multi.nativedatabase.LongSit;
import com.solmeza.multi.nativedatabase.MusicOnoff;
import com.solmeza.multi.nativedatabase.OneKeySos;
import com.solmeza.multi.nativedatabase.Units;
import com.solmeza.multi.nativedatabase.UpHandGestrue;
import com.solmeza.multi.nativedatabase.Userinfos;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowSettings;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The config sync: the band asks for each setting, the SDK answers, then the sync completes. */
public class ConfigSyncTest extends AppTest {

    /**
     * The twelve setting types whose answer during the sync is compared with what the setter sent.
     * Alarms live in their own list, and the time setting is only checked for presence.
     */
    private static final ProtocolEvt[] ANSWERS = {ProtocolEvt.SET_CMD_USER_INFO, ProtocolEvt.SET_CMD_UINT,
            ProtocolEvt.SET_CMD_SPORT_GOAL, ProtocolEvt.SET_HEART_RATE_MODE, ProtocolEvt.SET_UP_HAND_GESTURE,
            ProtocolEvt.SET_CMD_DO_NOT_DISTURB, ProtocolEvt.SET_CMD_LONG_SIT, ProtocolEvt.SET_CMD_LOST_FIND,
            ProtocolEvt.SET_CMD_FIND_PHONE, ProtocolEvt.SET_CMD_MUSIC_ONOFF, ProtocolEvt.SET_CMD_DISPLAY_MODE,
            ProtocolEvt.SET_CMD_ONEKEY_SOS};
    private final ProtocolUtils sdk = ProtocolUtils.getInstance();

    @Before
    public void boundBand() {
        bound();
        listen();
    }

    @Test
    public void theBandIsAnsweredFromTheDatabase() {
        Alarm alarm = new Alarm();
        alarm.alarmHour = 6;
        alarm.off_on = true;
        // Every setter runs first, so the band receives each value once. That JSON then serves as
        // the expected answer.
        sdk.setSportgoal(9000);
        sdk.setUserinfo("Mia", 1990, 4, 12, 5800, 168, Constants.FEMALE);
        sdk.setUint(Units.BRITISH, 80, Constants.LANGUAGE_EN, Constants.TIME_MODE_12);
        sdk.setHeartRateMode(Constants.HEARTRATE_MODE_MANUAL);
        sdk.setUPHandGestrue(false, 8);
        sdk.setDisturbMode(new DoNotDisturb(0, true, 22, 0, 6, 0));
        sdk.setAlarm(Collections.singletonList(alarm));
        sdk.setLongsit(9, 0, 17, 0, 30, true, new boolean[]{true, true, true, true, true, false, false});
        sdk.setAntilost(Constants.LOSE_MODE_MID_ANTI);
        sdk.setFindPhone(true);
        sdk.setMusicOnoff(true);
        sdk.setDisplayMode(Constants.VERTICAL_SCREEN_MODE);
        sdk.setSos(true);
        idle(100);
        // A copy is taken before clearing, so anything in band.settings after the sync must have
        // come from the sync's answers.
        Map<Integer, String> set = new HashMap<>(band.settings);
        String setAlarm = band.alarms.get(0);
        band.settings.clear();

        assertEquals(SUCCESS, sdk.StartSyncConfigInfo());
        idle(200);
        for (ProtocolEvt answer : ANSWERS) {
            assertEquals(answer.name(), set.get(answer.toIndex()), band.settings.get(answer.toIndex()));
        }
        // The last alarm sent during the sync must equal the one set earlier.
        assertEquals(setAlarm, band.alarms.get(band.alarms.size() - 1));
        assertTrue(band.settings.containsKey(ProtocolEvt.SET_CMD_TIME.toIndex()));
        assertEquals(1, heardEvt(ProtocolEvt.SYNC_EVT_CONFIG_SYNC_COMPLETE).size());
        // The config sync alone does not go on to the health sync.
        assertTrue(heardEvt(ProtocolEvt.SYNC_EVT_HEALTH_SYNC_COMPLETE).isEmpty());
    }

    @Test
    public void theBandIsAnsweredWithTheDefaultsWhereNothingIsSaved() {
        // The system is set to 24-hour format, so the default time mode comes out as TIME_MODE_24.
        ShadowSettings.set24HourTimeFormat(true);
        // The bind id is read first because the default objects compared by assertKept are built
        // with it.
        long id = sdk.getBindId();
        assertEquals(SUCCESS, sdk.StartSyncConfigInfo());
        idle(200);

        assertEquals(1, heardEvt(ProtocolEvt.SYNC_EVT_CONFIG_SYNC_COMPLETE).size());
        // The defaults checked field by field are height 175, metric units with stride 75, Chinese
        // language, a 10000-step goal and automatic heart-rate mode.
        assertEquals(175, band.setting(ProtocolEvt.SET_CMD_USER_INFO, Userinfos.class).height);
        Units units = band.setting(ProtocolEvt.SET_CMD_UINT, Units.class);
        assertEquals(Units.METRIC, units.mode);
        assertEquals(75, units.stride);
        assertEquals(Constants.LANGUAGE_ZH, units.language);
        assertEquals(Constants.TIME_MODE_24, units.timeMode);
        assertEquals(10000, band.setting(ProtocolEvt.SET_CMD_SPORT_GOAL, Goal.class).sport_step);
        assertEquals(Constants.HEARTRATE_MODE_AUTOMATIC, band.setting(ProtocolEvt.SET_HEART_RATE_MODE, HeartRateMode.class).getMode());
        // These defaults are compared as whole JSON built with the bind id, so every field,
        // including the id, must match.
        assertKept(ProtocolEvt.SET_UP_HAND_GESTURE, new UpHandGestrue(id, true, 5));
        assertKept(ProtocolEvt.SET_CMD_DO_NOT_DISTURB, new DoNotDisturb(id, false, 23, 0, 7, 0));
        // Ten alarms are sent even though none were saved.
        assertEquals(10, band.alarms.size());
        assertKept(ProtocolEvt.SET_CMD_LONG_SIT, new LongSit(id, 8, 0, 18, 0, 15, 0));
        assertEquals(Constants.LOSE_MODE_NO_ANTI, band.setting(ProtocolEvt.SET_CMD_LOST_FIND, AntilostInfos.class).mode);
        assertKept(ProtocolEvt.SET_CMD_FIND_PHONE, new FindPhoneOnOff(id, false));
        assertKept(ProtocolEvt.SET_CMD_MUSIC_ONOFF, new MusicOnoff(id, false));
        assertKept(ProtocolEvt.SET_CMD_DISPLAY_MODE, new DisplayMode(id, Constants.HORIZONTAL_SCREEN_MODE));
        assertFalse(band.setting(ProtocolEvt.SET_CMD_ONEKEY_SOS, OneKeySos.class).onOff);
    }

    @Test
    public void firstStartSyncHealthDataGoesOnToTheHealthSync() {
        Calendar today = Calendar.getInstance();
        // A sport day dated today with 900 steps is queued. firstStartSyncHealthData must reach it
        // through the health sync that follows the config sync.
        band.dayRecords.add(new Object[]{new HealthSport(0, false, 0, today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DATE), 900, 40, 700, 12, 0, 15, null), new int[0]});

        assertEquals(SUCCESS, sdk.firstStartSyncHealthData());
        idle(500);
        assertEquals(1, heardEvt(ProtocolEvt.SYNC_EVT_CONFIG_SYNC_COMPLETE).size());
        assertEquals(1, heardEvt(ProtocolEvt.SYNC_EVT_HEALTH_SYNC_COMPLETE).size());
        assertEquals(900, sdk.getAllHealthSport().get(0).getTotalStepCount());
    }

    private void assertKept(ProtocolEvt type, Object value) {
        // Gson output of the expected object must equal the stored JSON string exactly, so both
        // field order and values matter.
        assertEquals(new Gson().toJson(value), band.settings.get(type.toIndex()));
    }
}
