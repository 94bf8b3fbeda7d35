/*
 * Drives sport sessions through ProtocolUtils against the test's band, then checks three things:
 * the activity record kept under the session's start time, the listener calls, and the replies the
 * band receives. Sessions come from either side. The app can start one with appStart, which the
 * band may then pause, restore or end; or the band can start one itself, with the app answering
 * each step. appStart must run before appEnd or bandEnd, since both use the sdk and start time it
 * leaves in the fields. Most sends are followed by idle(200) before anything is asserted.
 */
package com.solmeza.multi.nativeprotocol;

import static java.util.Calendar.DATE;
import static java.util.Calendar.HOUR_OF_DAY;
import static java.util.Calendar.MILLISECOND;
import static java.util.Calendar.MINUTE;
import static java.util.Calendar.SECOND;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solmeza.multi.AppTest;
import com.solmeza.multi.config.Constants;
import com.solmeza.multi.entity.SportData;
import com.solmeza.multi.entity.SwitchDataAppBleEnd;
import com.solmeza.multi.entity.SwitchDataAppBleEndReply;
import com.solmeza.multi.entity.SwitchDataAppBlePause;
import com.solmeza.multi.entity.SwitchDataAppBlePauseReply;
import com.solmeza.multi.entity.SwitchDataAppBleRestore;
import com.solmeza.multi.entity.SwitchDataAppBleRestoreReply;
import com.solmeza.multi.entity.SwitchDataAppEnd;
import com.solmeza.multi.entity.SwitchDataAppEndReply;
import com.solmeza.multi.entity.SwitchDataAppIng;
import com.solmeza.multi.entity.SwitchDataAppIngReply;
import com.solmeza.multi.entity.SwitchDataAppPause;
import com.solmeza.multi.entity.SwitchDataAppPauseReply;
import com.solmeza.multi.entity.SwitchDataAppRestore;
import com.solmeza.multi.entity.SwitchDataAppRestoreReply;
import com.solmeza.multi.entity.SwitchDataAppStart;
import com.solmeza.multi.entity.SwitchDataAppStartReply;
import com.solmeza.multi.entity.SwitchDataBleEnd;
import com.solmeza.multi.entity.SwitchDataBleEndReply;
import com.solmeza.multi.entity.SwitchDataBleIng;
import com.solmeza.multi.entity.SwitchDataBleIngReply;
import com.solmeza.multi.entity.SwitchDataBlePause;
import com.solmeza.multi.entity.SwitchDataBlePauseReply;
import com.solmeza.multi.entity.SwitchDataBleRestore;
import com.solmeza.multi.entity.SwitchDataBleRestoreReply;
import com.solmeza.multi.entity.SwitchDataBleStart;
import com.solmeza.multi.entity.SwitchDataBleStartReply;
import com.solmeza.multi.util.TimeUtils;

import org.junit.Test;

import java.util.Calendar;

public class SwitchDataTest extends AppTest {

    /**
     * Both fields are set by appStart and read by appEnd and bandEnd, so started is always the
     * most recently app-started session and bandEnd ends that one.
     */
    private ProtocolUtils sdk;
    private Calendar started;

    /** The app starts a session that began secondsAgo; returns the start, the key of its record. */
    private long appStart(int secondsAgo, int type) {
        sdk = ProtocolUtils.getInstance();
        started = Calendar.getInstance();
        // Backdating the start is what the duration checks rest on: starting 60 seconds back, the
        // stored duration must be at least 60 and stay under 70, leaving room for the idles in
        // between.
        started.add(SECOND, -secondsAgo);
        // Milliseconds are cleared because the start message carries only day, hour, minute and
        // second. The returned key then has whole-second precision, like the key the band-started
        // test rebuilds from such fields with TimeUtils.dateToStamp.
        started.set(MILLISECOND, 0);
        SwitchDataAppStart start = new SwitchDataAppStart();
        start.day = started.get(DATE);
        start.hour = started.get(HOUR_OF_DAY);
        start.minute = started.get(MINUTE);
        start.second = started.get(SECOND);
        start.sportType = type;
        sdk.appSwitchDataStart(start);
        idle(200);
        return started.getTimeInMillis();
    }

    private void appEnd(int isSave, int distance) {
        // The band's end reply is set before the end request so the record takes these totals. The
        // tests read 500 as steps and 130 as the maximum heart rate, while distance comes from the
        // caller so the distance rule can be tested.
        band.sessionTotals = new SwitchDataAppEndReply(500, 40, distance, 90, 130, 5, 10, 2);
        SwitchDataAppEnd end = new SwitchDataAppEnd();
        end.is_save = isSave;
        sdk.appSwitchDataEnd(end);
        idle(200);
    }

    /** The band ends the app's session it was told of (by its start) with its totals. */
    private void bandEnd(int isSave, int distance) {
        // The end names the app's session by the day, hour, minute and second of started. Its
        // totals give 600 steps and a maximum heart rate of 140, distinct from appEnd's 500 and
        // 130, so a test can tell which end filled the record.
        band.sendSession(ProtocolEvt.SWITCH_APP_BLE_END, new SwitchDataAppBleEnd(started.get(DATE), started.get(HOUR_OF_DAY),
                started.get(MINUTE), started.get(SECOND), isSave, 600, 50, distance, 95, 140, 6, 11, 3));
        idle(200);
    }

    /**
     * Returns the first argument of the latest call to the named listener method as recorded by
     * heard; with no recorded call the index is -1 and the get fails.
     */
    private Object told(String method) {
        return heard(method).get(heard(method).size() - 1)[0];
    }

    @Test
    public void appStartedSessionRecordFollowsProgressPauseRestoreAndEnd() {
        bound();
        listen();
        long key = appStart(60, Constants.SPORT_TYPE_YOGA);
        assertEquals(Constants.SPORT_TYPE_YOGA, sdk.getActivityData(key).type);
        // The start request reaches the band as JSON carrying the chosen sport type in its
        // sportType field.
        assertTrue(band.receivedJson(ProtocolEvt.SWITCH_APP_STAERT).get(0).contains("\"sportType\":18"));
        assertEquals(0, ((SwitchDataAppStartReply) told("onSwitchDataAppStart")).err_code);

        // Progress comes from the band's reply to appSwitchDataIng, so it is set before the call.
        // The record then holds the reply's steps and distance, and hr.get(1) gives back both
        // heart-rate values.
        band.sessionProgress = new SwitchDataAppIngReply(1, 300, 20, 250, 88, 5, 1, new int[]{80, 85});
        sdk.appSwitchDataIng(new SwitchDataAppIng());
        idle(200);
        SportData during = sdk.getActivityData(key);
        assertEquals(300, during.step);
        assertEquals(250, during.distance);
        assertArrayEquals(new int[]{80, 85}, during.hr.get(1));
        assertEquals(300, ((SwitchDataAppIngReply) told("onSwitchDataAppIng")).step);

        // Pause and restore are each checked twice: on the band's own paused flag and on a zero
        // error code in the listener's reply.
        sdk.appSwitchPause(new SwitchDataAppPause());
        idle(200);
        assertTrue(band.sessionPaused);
        assertEquals(0, ((SwitchDataAppPauseReply) told("onSwitchDataAppPause")).err_code);
        sdk.appSwitchRestore(new SwitchDataAppRestore());
        idle(200);
        assertFalse(band.sessionPaused);
        assertEquals(0, ((SwitchDataAppRestoreReply) told("onSwitchDataAppRestore")).err_code);

        // Saved with distance 400, and the end must also stop the band's session.
        appEnd(Constants.SWITCH_DATA_SAVE, 400);
        SportData done = sdk.getActivityData(key);
        assertEquals(500, done.step);
        assertEquals(400, done.distance);
        assertEquals(130, done.max_hr_value);
        assertEquals(Constants.SWITCH_DATA_SAVE, done.isSave);
        assertTrue(done.durations >= 60 && done.durations < 70);
        assertEquals(500, ((SwitchDataAppEndReply) told("onSwitchDataAppEnd")).step);
        assertFalse(band.sessionRunning);
    }

    @Test
    public void bandPausesRestoresAndEndsTheAppsSessionAndTheAppReplies() {
        bound();
        listen();
        long key = appStart(30, Constants.SPORT_TYPE_YOGA);
        band.sendSession(ProtocolEvt.SWITCH_APP_BLE_PAUSE, new SwitchDataAppBlePause());
        idle(200);
        assertNotNull(told("onSwitchDataAppBlePause"));
        // This reply goes out without idling; the idle after the restore lets both replies reach
        // the band, and the counts at the end require exactly one of each.
        sdk.bleSwitchAppPause(new SwitchDataAppBlePauseReply());
        band.sendSession(ProtocolEvt.SWITCH_APP_BLE_RESTORE, new SwitchDataAppBleRestore());
        idle(200);
        assertNotNull(told("onSwitchDataAppBleRestore"));
        sdk.bleSwitchAppRestore(new SwitchDataAppBleRestoreReply(0));

        // The record must take the band's totals, 600 steps and maximum heart rate 140, not the
        // app's, with a duration of 30 to 39 seconds.
        bandEnd(Constants.SWITCH_DATA_SAVE, 0);
        SportData done = sdk.getActivityData(key);
        assertEquals(600, done.step);
        assertEquals(140, done.max_hr_value);
        assertTrue(done.durations >= 30 && done.durations < 40);
        assertEquals(600, ((SwitchDataAppBleEnd) told("onSwitchDataAppBleEnd")).step);
        sdk.bleSwitchAppEnd(new SwitchDataAppBleEndReply());
        idle(200);
        assertEquals(1, band.receivedJson(ProtocolEvt.SWITCH_APP_BLE_PAUSE_REPLY).size());
        assertEquals(1, band.receivedJson(ProtocolEvt.SWITCH_APP_BLE_RESTORE_REPLY).size());
        assertEquals(1, band.receivedJson(ProtocolEvt.SWITCH_APP_BLE_END_REPLY).size());
    }

    @Test
    public void bandStartedSessionIsStoredUpdatedByTheAppsRepliesAndEnds() {
        bound();
        listen();
        sdk = ProtocolUtils.getInstance();
        band.startSession(Constants.SPORT_TYPE_RUN);
        idle(200);
        SwitchDataBleStart start = (SwitchDataBleStart) told("onSwitchDataBleStart");
        // The record key is rebuilt from the start message: the current year and month plus the
        // day, hour, minute and second the band sent.
        long key = TimeUtils.dateToStamp(TimeUtils.getYear(), TimeUtils.getMonth(), start.day, start.hour, start.minute, start.second);
        // deviceSend marks a record that the band started.
        assertTrue(sdk.getActivityData(key).deviceSend);
        assertEquals(Constants.SPORT_TYPE_RUN, sdk.getActivityData(key).type);
        sdk.bleSwitchDataStart(new SwitchDataBleStartReply());

        band.sendSession(ProtocolEvt.SWITCH_BLE_ING, new SwitchDataBleIng(1, 100, 8, 80, 95, 5, 1, new int[]{95}));
        idle(200);
        assertEquals(100, ((SwitchDataBleIng) told("onSwitchDataBleIng")).step);
        SwitchDataBleIngReply ing = new SwitchDataBleIngReply();
        ing.distance = 80;
        // The reply's distance lands in the record at once, since no idle separates this call from
        // the assert.
        sdk.bleSwitchDataIng(ing);
        assertEquals(80, sdk.getActivityData(key).distance);

        band.sendSession(ProtocolEvt.SWITCH_BLE_PAUSE, new SwitchDataBlePause());
        idle(200);
        assertNotNull(told("onSwitchDataBlePause"));
        sdk.bleSwitchPauseReply(new SwitchDataBlePauseReply());
        band.sendSession(ProtocolEvt.SWITCH_BLE_RESTORE, new SwitchDataBleRestore());
        idle(200);
        assertNotNull(told("onSwitchDataBleRestore"));
        sdk.bleSwitchRestoreReply(new SwitchDataBleRestoreReply());

        band.sendSession(ProtocolEvt.SWITCH_BLE_END, new SwitchDataBleEnd(200, 15, 160, 100, 150, 4, 6, 1));
        idle(200);
        assertEquals(200, ((SwitchDataBleEnd) told("onSwitchDataBleEnd")).step);
        sdk.bleSwitchDataEnd(new SwitchDataBleEndReply());
        idle(200);
        // Progress after a real end must not reach the listener, so the count stays at the single
        // earlier call.
        band.sendSession(ProtocolEvt.SWITCH_BLE_ING, new SwitchDataBleIng());
        idle(200);
        assertEquals("progress after the end is dropped", 1, heard("onSwitchDataBleIng").size());
        // Each reply the app sent must reach the band exactly once.
        for (ProtocolEvt reply : new ProtocolEvt[]{ProtocolEvt.SWITCH_BLE_START_REPLY, ProtocolEvt.SWITCH_BLE_ING_REPLY,
                ProtocolEvt.SWITCH_BLE_PAUSE_REPLY, ProtocolEvt.SWITCH_BLE_RESTORE_REPLY, ProtocolEvt.SWITCH_BLE_END_REPLY}) {
            assertEquals(reply.name(), 1, band.receivedJson(reply).size());
        }
    }

    @Test
    public void endKeepsTheRecordOnlyWhenSavedAndForOrbitTypesFartherThan10() {
        bound();
        // Each session starts at its own offset, 100 down to 50 seconds back, so every key is
        // distinct and no record overwrites another.
        long notSaved = appStart(100, Constants.SPORT_TYPE_YOGA);
        // Not saved, even 400 distance leaves no record.
        appEnd(Constants.SWITCH_DATA_NOT_SAVE, 400);
        // For a walk, distance 10 drops the record and 11 keeps it.
        long orbitShort = appStart(90, Constants.SPORT_TYPE_WALK);
        appEnd(Constants.SWITCH_DATA_SAVE, 10);
        long orbitLong = appStart(80, Constants.SPORT_TYPE_WALK);
        appEnd(Constants.SWITCH_DATA_SAVE, 11);
        assertNull(sdk.getActivityData(notSaved));
        assertNull(sdk.getActivityData(orbitShort));
        assertEquals(11, sdk.getActivityData(orbitLong).distance);

        // The same three cases are repeated with the band ending the session appStart just began;
        // this time a run is tested.
        long bandNotSaved = appStart(70, Constants.SPORT_TYPE_YOGA);
        bandEnd(Constants.SWITCH_DATA_NOT_SAVE, 400);
        long bandOrbitShort = appStart(60, Constants.SPORT_TYPE_RUN);
        bandEnd(Constants.SWITCH_DATA_SAVE, 10);
        long bandOrbitLong = appStart(50, Constants.SPORT_TYPE_RUN);
        bandEnd(Constants.SWITCH_DATA_SAVE, 11);
        assertNull(sdk.getActivityData(bandNotSaved));
        assertNull(sdk.getActivityData(bandOrbitShort));
        assertEquals(11, sdk.getActivityData(bandOrbitLong).distance);
    }

    @Test
    public void emptyPayloadsReachListenersAsNull() {
        bound();
        listen();
        // Each of these events sent with an empty body must reach its listener with a null
        // argument.
        for (ProtocolEvt reply : new ProtocolEvt[]{ProtocolEvt.SWITCH_APP_START_REPLY, ProtocolEvt.SWITCH_APP_ING_REPLY,
                ProtocolEvt.SWITCH_APP_END_REPLY, ProtocolEvt.SWITCH_BLE_START}) {
            band.sendSession(reply, "");
        }
        idle(200);
        assertNull(told("onSwitchDataAppStart"));
        assertNull(told("onSwitchDataAppIng"));
        assertNull(told("onSwitchDataAppEnd"));
        assertNull(told("onSwitchDataBleStart"));

        band.startSession(Constants.SPORT_TYPE_RUN);
        band.sendSession(ProtocolEvt.SWITCH_BLE_ING, "");
        idle(200);
        assertNull(told("onSwitchDataBleIng"));
        // An empty end still reaches onSwitchDataBleEnd as null but does not close the session.
        // The progress after it is heard, making two calls, unlike the dropped progress after a
        // real end in the band-started test.
        band.sendSession(ProtocolEvt.SWITCH_BLE_END, "");
        idle(200);
        assertNull(told("onSwitchDataBleEnd"));
        band.sendSession(ProtocolEvt.SWITCH_BLE_ING, new SwitchDataBleIng());
        idle(200);
        assertEquals("the empty end keeps the session", 2, heard("onSwitchDataBleIng").size());
        assertNotNull(told("onSwitchDataBleIng"));
    }
}
