/*
 * Queries a bound stub band and checks the answer twice: once as the listener call that listen
 * recorded, and, for device info, the function table and live data, once more as the copy the SDK
 * stores for the bind id. The band's canned answers are set on the stub before each query. Sensor
 * data is pushed by the band unasked, and the log is read over several requests until the band
 * returns no data.
 */
package com.solmeza.multi.nativeprotocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solmeza.multi.AppTest;
import com.solmeza.multi.nativedatabase.BasicInfos;
import com.solmeza.multi.nativedatabase.FunctionInfos;
import com.solmeza.multi.nativedatabase.GsensorParam;
import com.solmeza.multi.nativedatabase.HrSensorParam;
import com.solmeza.multi.nativedatabase.RealTimeHealthData;

import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

/** What the SDK asks the bound band about: it comes back to the listener, and is kept where the code keeps it. */
public class ProtocolUtilsDeviceTest extends AppTest {

    private final ProtocolUtils sdk = ProtocolUtils.getInstance();

    @Before
    public void boundBand() {
        bound();
        listen();
    }

    @Test
    public void deviceInfoIsStoredForTheBoundBand() {
        band.deviceInfo = new BasicInfos();
        band.deviceInfo.battStatus = 76;
        band.deviceInfo.firmwareVersion = 12;

        assertEquals(ProtocolUtils.SUCCESS, sdk.getDeviceInfo());
        idle(200);

        assertEquals(76, ((BasicInfos) heard("onDeviceInfo").get(0)[0]).battStatus);
        BasicInfos stored = sdk.getDeviceByDb();
        assertEquals(76, stored.battStatus);
        assertEquals(12, stored.firmwareVersion);
        // Besides the two answered fields, the stored record must name the bound band's address,
        // name and bind id.
        assertEquals(band.address, stored.macAddress);
        assertEquals(band.name, stored.basicName);
        assertEquals(sdk.getBindId(), stored.dId);
    }

    @Test
    public void functionTableIsStoredAndFlagsNoticeWhenAnyNoticeIsSupported() {
        band.functions = new FunctionInfos();
        band.functions.heartRate = true;
        band.functions.alarmCount = 5;
        sdk.getFunctionInfos();
        idle(200);
        FunctionInfos stored = sdk.getFunctionInfosByDb();
        assertTrue(stored.heartRate);
        assertEquals(5, stored.alarmCount);
        // notice stays false here and turns true once messengre is on, though the test never sets
        // notice itself.
        assertFalse(stored.notice);

        band.functions.messengre = true;
        sdk.getFunctionInfos();
        idle(200);
        assertTrue(sdk.getFunctionInfosByDb().notice);
        // get(1) is the listener's copy from the second query.
        assertTrue(((FunctionInfos) heard("onFuncTable").get(1)[0]).notice);
    }

    @Test
    public void macAddressReachesTheListener() {
        band.mac = new byte[]{(byte) 0xc4, 0x7c, (byte) 0x8d, 0x6a, 0x11, 0x22};
        sdk.getMacAddress();
        idle(200);
        assertArrayEquals(band.mac, (byte[]) heard("onMacAddr").get(0)[0]);
    }

    @Test
    public void theBandsSensorDataReachesTheListener() {
        byte[] data = {3, -12, 40, 7};
        // Pushed by the band with no request first.
        band.sendSensorData(data);
        idle(200);
        assertArrayEquals(data, (byte[]) heard("onSensorData").get(0)[0]);
    }

    @Test
    public void liveDataIsStoredForTheBoundBand() {
        band.live = new RealTimeHealthData(0, 4321, 180, 2900, 35, 72);
        sdk.getLiveData();
        idle(200);
        assertEquals(4321, ((RealTimeHealthData) heard("onLiveData").get(0)[0]).totalStep);
        // The stored copy is read back by getRealTimeHealthDataByDb, apart from the listener's
        // object.
        RealTimeHealthData stored = sdk.getRealTimeHealthDataByDb();
        assertEquals(4321, stored.totalStep);
        assertEquals(72, stored.heartRate);
    }

    @Test
    public void sensorParametersReachTheListener() {
        band.gsensorParam = new GsensorParam();
        band.hrSensorParam = new HrSensorParam();
        band.hrSensorParam.rate = 25;
        band.hrSensorParam.ledSelect = 1;

        assertEquals(ProtocolUtils.SUCCESS, sdk.getGSensorParam());
        assertEquals(ProtocolUtils.SUCCESS, sdk.getHRSensorParam());
        idle(200);

        assertEquals(1, heard("onGsensorParam").size());
        HrSensorParam hr = (HrSensorParam) heard("onHrSensorParam").get(0)[0];
        assertEquals(25, hr.rate);
        assertEquals(1, hr.ledSelect);
    }

    @Test
    public void logIsReadChunkByChunkUntilTheBandHasNoMore() {
        band.log = new byte[40];
        // Bytes 1 to 40, so no byte is zero and a missing or misplaced byte shows.
        for (int i = 0; i < band.log.length; i++) band.log[i] = (byte) (i + 1);

        sdk.getLog();
        idle(500);

        List<Object[]> chunks = heard("onLogData");
        // Three chunks with data and a fourth, empty one that ends the read.
        assertEquals(4, chunks.size());
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        for (Object[] chunk : chunks.subList(0, 3)) {
            assertEquals(true, chunk[1]);
            log.write((byte[]) chunk[0], 0, ((byte[]) chunk[0]).length);
        }
        // copyOf cuts the joined chunks to 40 bytes, so bytes past the log's end are ignored, but
        // any missing byte would show as a zero.
        assertArrayEquals(band.log, Arrays.copyOf(log.toByteArray(), band.log.length));
        assertNull(chunks.get(3)[0]);
        assertEquals(false, chunks.get(3)[1]);
        // One read request per chunk, the empty one included.
        assertEquals(4, band.logReads);
    }
}
