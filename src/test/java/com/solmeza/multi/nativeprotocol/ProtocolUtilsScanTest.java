/*
 * Runs scans on a Robolectric adapter with the stub band in range and counts, per listener, the
 * devices found and the finish calls. It covers a timed scan, adding and removing listeners,
 * restarting and stopping a running scan, and the codes returned when Bluetooth is off or lacks
 * LE.
 */
package com.solmeza.multi.nativeprotocol;

import static com.solmeza.multi.nativeprotocol.ProtocolUtils.BLUETOOTH_NOT_OPEN;
import static com.solmeza.multi.nativeprotocol.ProtocolUtils.DEVICE_NO_BLUEETOOTH;
import static com.solmeza.multi.nativeprotocol.ProtocolUtils.SUCCESS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.solmeza.multi.AppTest;
import com.solmeza.multi.entity.BleDevice;
import com.solmeza.multi.util.BleScanTool;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The SDK's scan for the band, and its listeners. */
public class ProtocolUtilsScanTest extends AppTest {

    private final ProtocolUtils sdk = ProtocolUtils.getInstance();

    /**
     * Records every device reported and how many times the scan finished.
     */
    private static class Scan implements BleScanTool.ScanDeviceListener {
        final List<BleDevice> found = new ArrayList<>();
        int finished;

        @Override
        public void onFind(BleDevice device) {
            found.add(device);
        }

        @Override
        public void onFinish() {
            finished++;
        }
    }

    @Test
    public void aScanReportsTheBandOnceToEachListenerThenFinishes() {
        inRange();
        Scan scan = new Scan(), removed = new Scan();
        sdk.setScanDeviceListener(scan);
        // The second listener is added and removed again, so it must hear nothing.
        sdk.setScanDeviceListener(removed);
        sdk.removeScanDeviceListener(removed);

        assertEquals(SUCCESS, sdk.scanDevices(true, 2000));
        // canScan reads true while a scan runs and false after it ends.
        assertTrue(sdk.canScan());
        idle(1900);
        assertEquals(1, scan.found.size());
        assertEquals(band.address, scan.found.get(0).mDeviceAddress);
        assertEquals(band.name, scan.found.get(0).mDeviceName);
        assertEquals(band.rssi, scan.found.get(0).mRssi);
        // At 1900 of 2000 ms the band is reported but the scan has not finished.
        assertEquals(0, scan.finished);
        idle(200);
        assertEquals(1, scan.finished);
        assertFalse(sdk.canScan());
        assertTrue(removed.found.isEmpty());

        sdk.clearScanDeviceListener();
        // With no listeners left, the second scan changes neither count.
        sdk.scanDevices(true, 2000);
        idle(2100);
        assertEquals(1, scan.found.size());
        assertEquals(1, scan.finished);
    }

    @Test
    public void scanDevicesRestartsOrStopsARunningScan() {
        inRange();
        Scan scan = new Scan();
        sdk.setScanDeviceListener(scan);
        sdk.scanDevices(true);
        idle(1000);
        // Restarts the scan a second after it began; the band is reported once per run, so two
        // finds.
        assertEquals(SUCCESS, sdk.scanDevices());
        idle(7500);
        assertTrue(sdk.canScan());
        // 7.5 s after the restart the default-length scan is still running.
        assertEquals(0, scan.finished);
        assertEquals(2, scan.found.size());

        sdk.scanDevices(false);
        assertFalse(sdk.canScan());
        idle(2000);
        // A stop by hand calls no onFinish and reports nothing more.
        assertEquals(0, scan.finished);
        assertEquals(2, scan.found.size());
    }

    @Test
    public void aScanNeedsBluetoothOnAndLe() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        assertEquals(DEVICE_NO_BLUEETOOTH, sdk.scanDevices(true));
        shadowOf(adapter).setEnabled(false);
        // With LE and the adapter both off, the adapter code wins.
        assertEquals(BLUETOOTH_NOT_OPEN, sdk.scanDevices());
        assertFalse(sdk.canScan());
    }
}
