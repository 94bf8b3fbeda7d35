package com.solmeza.multi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        for (BluetoothAdapter.LeScanCallback scan : shadowOf(adapter).getLeScanCallbacks()) {
            scan.onLeScan(other, -40, new byte[]{2, 0x01, 0x06, 3, 0x03, 0x0d, 0x18});
        }
        idle(1000);

        List<BleDevice> found = utils.getDivices();
        assertFalse(found.isEmpty());
        for (BleDevice device : found) {
            assertEquals(band.address, device.mDeviceAddress);
            assertEquals(band.name, device.mDeviceName);
            assertEquals(band.rssi, device.mRssi);
        }
        assertEquals(found.size(), utils.getSize());
        idle(8000);
        assertTrue("the scan stops after 8 s", shadowOf(adapter).getLeScanCallbacks().isEmpty());
    }
}
