/*
 * Drives TestActivity's debug buttons on a bound band. Each test checks the effect on the band
 * stub, the SDK's stored data, the recorded listener calls and the app's log lines under tag
 * SolmezaMulti. Every test starts from openOnABoundBand, which binds, records listeners and opens
 * the screen. press clicks a button and waits 1 s so the command and its reply finish before the
 * asserts run. theTitleFollowsTheLink tracks the title through a link loss, a reconnect and
 * Bluetooth being switched off.
 */
package com.solmeza.multi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.solmeza.multi.AppTest;
import com.solmeza.multi.nativedatabase.BasicInfos;
import com.solmeza.multi.nativedatabase.FunctionInfos;
import com.solmeza.multi.nativedatabase.HealthHeartRate;
import com.solmeza.multi.nativedatabase.MusicOnoff;
import com.solmeza.multi.nativeprotocol.ProtocolEvt;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TestActivityTest extends AppTest {

    private TestActivity test;

    /** The test screen, opened on a bound band as MainActivity leaves it. */
    @Before
    public void openOnABoundBand() {
        // bound and listen run before the activity is built, so its setup sees a bound band and
        // its callbacks are recorded.
        bound();
        listen();
        test = Robolectric.buildActivity(TestActivity.class).setup().get();
        idle(500);
    }

    private void press(int button) {
        test.findViewById(button).performClick();
        idle(1000);
    }

    /** The app's debug log lines that start with the given text. */
    private static List<String> logged(String start) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SolmezaMulti")) {
            // Filtering by the start of the line lets a test count one kind of line, such as the
            // two upload-flag reads.
            if (item.msg.startsWith(start)) lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void theMusicSwitchSetAtStartReachesTheBandAndTheDatabase() {
        // The music switch set by the screen at startup shows both in the band's copy of the
        // setting and in the SDK's stored value.
        assertTrue(band.setting(ProtocolEvt.SET_CMD_MUSIC_ONOFF, MusicOnoff.class).getOnOff());
        assertTrue(ProtocolUtils.getInstance().getMusicOnoff());
    }

    @Test
    public void tableThenPowerFetchAndStoreTheFunctionTableAndTheDeviceInfo() {
        // The stub returns these objects when asked. After the fetch, only alarmCount and
        // battStatus are read back from the database.
        band.functions = new FunctionInfos();
        band.functions.alarmCount = 5;
        band.deviceInfo = new BasicInfos(0L);
        band.deviceInfo.battStatus = 87;

        press(R.id.btn_get_table);
        assertEquals(5, ProtocolUtils.getInstance().getFunctionInfosByDb().getAlarmCount());
        press(R.id.btn_get_power);
        assertEquals(87, ProtocolUtils.getInstance().getDeviceByDb().battStatus);
    }

    @Test
    public void syncAllSendsTheSettingsThenSyncsHealthDataWhoseRecordsAreListed() {
        // One heart-rate day for 6 August 2016 with silentHeart 62, queued with two items.
        HealthHeartRate day = new HealthHeartRate(0, false, 0, 2016, 8, 6, 0, 62, 0, 0, 0, 3, 4, 5, null);
        band.dayRecords.add(new Object[]{day, new int[]{0, 70, 5, 72}});

        press(R.id.btn_sync_all);
        assertNotNull(band.settings.get(ProtocolEvt.SET_CMD_USER_INFO.toIndex()));
        assertNotNull(band.settings.get(ProtocolEvt.SET_CMD_TIME.toIndex()));
        assertEquals(1, heard("onHealthHeartRate").size());
        // The last system event must be the health-sync completion with error 0. Following
        // onSysEvt(base, type, error, value), complete[1] is the type and complete[2] is the
        // error.
        Object[] complete = heard("onSysEvt").get(heard("onSysEvt").size() - 1);
        assertEquals(ProtocolEvt.SYNC_EVT_HEALTH_SYNC_COMPLETE.toIndex(), complete[1]);
        assertEquals(0, complete[2]);

        // After the disconnect button the stored record is still readable, and the screen has
        // logged it exactly once.
        press(R.id.btn_disconnect);
        List<HealthHeartRate> stored = ProtocolUtils.getInstance().getAllHealthRate();
        assertEquals(1, stored.size());
        assertEquals(62, stored.get(0).getSilentHeart());
        assertEquals(List.of("test" + stored.get(0)), logged("testHealthHeartRate"));
    }

    @Test
    public void slotWritesTheHeartRateItemsWhoseUploadFlagIsRead() {
        // Date counts years from 1900 and months from 0, so 116, 7, 6 is 6 August 2016.
        Date day = new Date(116, 7, 6); // 6 August 2016
        // Read, set the slot, then read again. The log holds the upload flag as true before
        // btn_set_slot and false after it, and 99 items exist for the day.
        press(R.id.btn_get_heart_rate);
        press(R.id.btn_set_slot);
        press(R.id.btn_get_heart_rate);

        assertEquals(99, ProtocolUtils.getInstance().getHeartRateItems(day).size());
        assertEquals(List.of("isHeartRateUpLoad = true", "isHeartRateUpLoad = false"), logged("isHeartRateUpLoad"));
    }

    @Test
    public void getSleepTurnsTheStringIntoBytes() {
        press(R.id.btn_get_sleep);

        // The screen's string is logged as space-separated hex bytes.
        assertEquals(List.of("byte=e5 93 88 e5 93 88"), logged("byte="));
    }

    @Test
    public void reconnectConnectsAgainToTheBoundBand() {
        press(R.id.btn_reconnect);

        idle(1000);
        assertTrue(band.isConnected());
        // Exactly one connect event reaches the band as JSON after the reconnect.
        assertEquals(1, band.receivedJson(ProtocolEvt.SET_BLE_EVT_CONNECT).size());
    }

    @Test
    public void theTitleFollowsTheLink() {
        // After the loss the title shows the disconnected text at 100 ms and the connecting text
        // by 1500 ms. The band's reappearance then gives the connected text.
        band.leave();
        idle(100);
        assertEquals("蓝牙已断开", test.getTitle().toString());
        idle(1400);
        assertEquals("蓝牙正在连接...", test.getTitle().toString());
        band.appear(adapter);
        idle(500);
        assertEquals("蓝牙已连接", test.getTitle().toString());

        // With Bluetooth off, a loss still shows the disconnected text, but the next button press
        // switches the title to the Bluetooth-off text.
        shadowOf(adapter).setEnabled(false);
        band.leave();
        idle(500);
        assertEquals("蓝牙已断开", test.getTitle().toString());
        press(R.id.btn_get_table);
        assertEquals("蓝牙未打开", test.getTitle().toString());
    }
}
