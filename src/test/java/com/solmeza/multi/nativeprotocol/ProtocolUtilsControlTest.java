/*
 * Sends each control to a bound stub band and reads back what arrived: the frames' type codes in
 * call order, the JSON text of call and message notices, and the events and preference flag that
 * reboot and upgrade mode leave.
 */
package com.solmeza.multi.nativeprotocol;

import static com.solmeza.multi.nativeprotocol.ProtocolUtils.SUCCESS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.solmeza.multi.AppTest;
import com.solmeza.multi.config.Constants;
import com.solmeza.multi.share.BleSharedPreferences;
import com.solmeza.multi.stub.Frames;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The controls the SDK sends to the bound band. */
public class ProtocolUtilsControlTest extends AppTest {

    private final ProtocolUtils sdk = ProtocolUtils.getInstance();

    @Before
    public void boundBand() {
        bound();
        listen();
    }

    @Test
    public void controlsAndTheDefaultConfigReachTheBand() {
        // Frames already on the stub from binding are skipped by starting at this index.
        int before = band.received.size();
        int[] codes = {sdk.startMusic(), sdk.stopMusic(), sdk.startPhoto(), sdk.stopPhoto(),
                sdk.startFindDevice(), sdk.stopFindDevice(), sdk.setDefaultConfig()};
        idle(100);

        for (int code : codes) assertEquals(SUCCESS, code);
        List<Integer> types = new ArrayList<>();
        for (Frames.Message m : band.received.subList(before, band.received.size())) types.add(m.type);
        // One frame per call, in the order the array makes the calls.
        assertArrayEquals(new Integer[]{500, 501, 502, 503, 504, 505, 115}, types.toArray());
    }

    @Test
    public void callAndMessageNoticesCarryTheirTextToTheBand() {
        assertEquals(SUCCESS, sdk.setCallEvt("Ann Lee", "+86 138 0000 1111"));
        // Non-ASCII text must reach the band unchanged in the JSON.
        assertEquals(SUCCESS, sdk.setSmsEvt(Constants.MSG_TYPE_WX, "Bo", "10086", "晚上见"));
        assertEquals(SUCCESS, sdk.stopCall());
        idle(100);

        Gson gson = new Gson();
        assertEquals(gson.toJson(new String[]{"Ann Lee", "+86 138 0000 1111"}), band.receivedJson(ProtocolEvt.SET_NOTICE_CALL).get(0));
        assertEquals(gson.toJson(new String[]{"Bo", "10086", "晚上见"}), band.receivedJson(ProtocolEvt.SET_NOTICE_MSG).get(0));
        // The message frame is second to last, just before the one from stopCall; its value
        // carries the message type.
        Frames.Message msg = band.received.get(band.received.size() - 2);
        assertEquals(Constants.MSG_TYPE_WX, msg.value);
        assertEquals(1, band.receivedJson(ProtocolEvt.SET_NOTICE_STOP_CALL).size());
    }

    @Test
    public void theBandConfirmsRebootAndUpgradeMode() {
        assertEquals(SUCCESS, sdk.reStartDevice());
        idle(100);
        // The band answers the reboot command, and the listener hears it once.
        assertEquals(1, heardEvt(ProtocolEvt.REBOOT_CMD).size());
        assertTrue(BleSharedPreferences.getInstance().getIsRebootCmd());

        // The flag is cleared so the next assert shows upgradeMode sets it too.
        BleSharedPreferences.getInstance().setIsRebootCmd(false);
        assertEquals(SUCCESS, sdk.upgradeMode());
        idle(100);
        assertEquals(1, heardEvt(ProtocolEvt.OTA_START).size());
        assertTrue(BleSharedPreferences.getInstance().getIsRebootCmd());
    }
}
