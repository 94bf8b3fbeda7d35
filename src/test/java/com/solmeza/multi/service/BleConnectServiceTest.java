/*
 * Checks how BleConnectService reacts when the phone's Bluetooth goes off and back on. In both
 * tests it broadcasts the change, but it reconnects to the bound band only after
 * setCanConnect(true). bluetooth mimics the system's order: adapter state first, then the state
 * broadcast.
 */
package com.solmeza.multi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.solmeza.multi.AppTest;
import com.solmeza.multi.nativeprotocol.ProtocolEvt;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class BleConnectServiceTest extends AppTest {

    /** Turns the phone's Bluetooth on or off as the system does: the adapter's state, then the broadcast. */
    private void bluetooth(boolean on) {
        shadowOf(adapter).setEnabled(on);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF));
        idle(0);
    }

    /**
     * Collects the actions of every broadcast the application has sent so far, in sending order,
     * so the tests can compare positions.
     */
    private List<String> broadcasts() {
        List<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) actions.add(intent.getAction());
        return actions;
    }

    @Test
    public void bluetoothBackOnIsBroadcastAndReconnectsToTheBoundBand() {
        bound();
        ProtocolUtils.getInstance().setCanConnect(true);
        Robolectric.buildService(BleConnectService.class).create();

        bluetooth(false);
        bluetooth(true);
        assertTrue(broadcasts().containsAll(List.of("blueetooth.close", "blueetooth.connect")));
        // The close broadcast must come before the connect one.
        assertTrue(broadcasts().indexOf("blueetooth.close") < broadcasts().indexOf("blueetooth.connect"));
        // Reconnection is only checked after 9 seconds of idling; exactly one connect request must
        // reach the band.
        idle(9000);
        assertTrue(band.isConnected());
        assertEquals(1, band.receivedJson(ProtocolEvt.SET_BLE_EVT_CONNECT).size());
    }

    @Test
    public void withoutAutoConnectBluetoothBackOnIsOnlyBroadcast() {
        bound();
        Robolectric.buildService(BleConnectService.class).create();

        bluetooth(false);
        bluetooth(true);
        idle(9000);
        assertTrue(broadcasts().contains("blueetooth.connect"));
        // Without setCanConnect(true) the same nine seconds bring the broadcast but no connect
        // request.
        assertEquals(0, band.receivedJson(ProtocolEvt.SET_BLE_EVT_CONNECT).size());
    }
}
