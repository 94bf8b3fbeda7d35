/*
 * Checks that a fragment built on BleFragment receives scan, connect and system-event callbacks
 * from the ProtocolUtils singleton only while its host activity is resumed. Screen records each
 * callback as a string in heard. The single test drives scans, a connect and a bind through the
 * SDK at three points: while the host is only started, while it is resumed, and after it is
 * paused. After each stage it compares what heard holds. The band stub and the adapter come from
 * AppTest, and inRange is called before the first scan.
 */
package com.solmeza.multi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothGatt;
import android.support.v4.app.FragmentActivity;

import com.solmeza.multi.AppTest;
import com.solmeza.multi.entity.BleDevice;
import com.solmeza.multi.nativeprotocol.ProtocolEvt;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class BleFragmentTest extends AppTest {

    /** A screen's fragment as an app builds it on BleFragment: it notes what it hears. */
    public static class Screen extends BleFragment {
        /**
         * Callback log in arrival order. The test asserts on membership and on the size of this
         * list, so each callback must add exactly one entry.
         */
        final List<String> heard = new ArrayList<>();

        @Override
        public void onFind(BleDevice device) {
            heard.add("find " + device.mDeviceAddress);
        }

        @Override
        public void onFinish() {
            heard.add("scan finished");
        }

        @Override
        public void onBLEConnected(BluetoothGatt gatt) {
            heard.add("connected");
        }

        @Override
        public void onSysEvt(int base, int type, int error, int value) {
            // Only the event type is kept, mapped through ProtocolEvt.valueOf, so the bind answer
            // appears as "evt BIND_CMD_REQUEST".
            heard.add("evt " + ProtocolEvt.valueOf(type));
        }
    }

    @Test
    public void fragmentHearsTheSdkOnlyWhileResumed() {
        inRange();
        // The host is created and started but not resumed, so the fragment is attached without
        // being resumed.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).create().start();
        Screen screen = new Screen();
        host.get().getSupportFragmentManager().beginTransaction().add(screen, "ble").commit();
        idle(10);
        ProtocolUtils.getInstance().scanDevices(true);
        idle(600);
        // A full scan has run while the host was only started, and nothing may have been heard.
        assertTrue("not resumed yet", screen.heard.isEmpty());

        host.resume();
        ProtocolUtils.getInstance().scanDevices(true);
        idle(600);
        ProtocolUtils.getInstance().connect(band.address);
        idle(100);
        ProtocolUtils.getInstance().setBind();
        idle(100);
        assertTrue(screen.heard.contains("find " + band.address));
        assertTrue(screen.heard.contains("connected"));
        assertTrue(screen.heard.contains("evt BIND_CMD_REQUEST"));

        host.pause();
        // The size is captured after pause. A band press, a link loss and reappearance, a connect
        // and a full scan must then add no entry.
        int before = screen.heard.size();
        band.press(ProtocolEvt.BLE_TO_APP_FIND_PHONE_START);
        band.leave();
        idle(100);
        band.appear(adapter);
        ProtocolUtils.getInstance().connect(band.address);
        ProtocolUtils.getInstance().scanDevices(true);
        // 8100 ms outlasts the 8 s scan period, so the scan's finish callback would have been
        // recorded if the fragment still listened.
        idle(8100);
        assertEquals(screen.heard.toString(), before, screen.heard.size());
    }
}
