/*
 * Drives BluetoothUtils.scanLeDevice directly against the shadowed adapter. It checks that the
 * result list keeps only devices advertising the expected service, lists the band once despite
 * repeated adverts, and that no scan callback is left registered once the scan period ends.
 */
package com.solmeza.multi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.solmeza.multi.AppTest;
import com.solmeza.multi.entity.BleDevice;

import org.junit.Test;

import java.util.List;

public class BluetoothUtilsTest extends AppTest {

    @Test
    public void scanKeepsWhatAdvertisesTheServiceUntilItsPeriodEnds() {
        inRange();
        BluetoothUtils utils = new BluetoothUtils(app);
        utils.scanLeDevice(true);
        // another device in range, advertising only the heart-rate service 0x180d
        BluetoothDevice other = adapter.getRemoteDevice("00:11:22:33:44:55");
        // The foreign advert is handed to every registered scan callback. Its absence from the
        // result therefore shows that the filter dropped it, not that it was never delivered.
        for (BluetoothAdapter.LeScanCallback scan : shadowOf(adapter).getLeScanCallbacks()) {
            scan.onLeScan(other, -40, new byte[]{2, 0x01, 0x06, 3, 0x03, 0x0d, 0x18});
        }
        idle(1000);

        List<BleDevice> found = utils.getDivices();
        assertEquals("the band advertised several times and is listed once", 1, found.size());
        assertEquals(band.address, found.get(0).mDeviceAddress);
        assertEquals(band.name, found.get(0).mDeviceName);
        assertEquals(band.rssi, found.get(0).mRssi);
        assertEquals(1, utils.getSize());
        // idle(1000) plus idle(8000) passes the 8 s period, after which the shadow adapter holds
        // no scan callback.
        idle(8000);
        assertTrue("the scan stops after 8 s", shadowOf(adapter).getLeScanCallbacks().isEmpty());
    }
}
