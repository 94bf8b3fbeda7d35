/*
 * Checks that presses on the band reach listeners as onSysEvt calls with base EVT_BASE_NOTICE_APP,
 * the pressed type, error 0 and value 0. There is one call per press, in press order. A REBOOT_CMD
 * press also sets the reboot flag in BleSharedPreferences.
 */
package com.solmeza.multi.nativeprotocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solmeza.multi.AppTest;
import com.solmeza.multi.share.BleSharedPreferences;

import org.junit.Test;

import java.util.List;

/** A press on the band reaches the SDK's listeners as a system event. */
public class BandNoticeTest extends AppTest {

    @Test
    public void theBandsNoticesReachTheListeners() {
        bound();
        listen();
        ProtocolEvt[] notices = {ProtocolEvt.BLE_TO_APP_FIND_PHONE_START, ProtocolEvt.BLE_TO_APP_MUSIC_NEXT,
                ProtocolEvt.BLE_TO_APP_PHOTO_SINGLE_SHOT, ProtocolEvt.BLE_TO_APP_ONEKEY_SOS,
                ProtocolEvt.BLE_TO_APP_ANTI_LOST_START, ProtocolEvt.REBOOT_CMD};
        // All six presses happen before the single wait, so the recorded events must come out in
        // array order with none lost.
        for (ProtocolEvt notice : notices) band.press(notice);
        idle(100);

        List<Object[]> evts = heard("onSysEvt");
        assertEquals(notices.length, evts.size());
        for (int i = 0; i < notices.length; i++) {
            assertArrayEquals(new Object[]{ProtocolEvt.EVT_BASE_NOTICE_APP.toIndex(), notices[i].toIndex(), 0, 0}, evts.get(i));
        }
        assertTrue(BleSharedPreferences.getInstance().getIsRebootCmd());
    }
}
