/*
 * Drives the bind lifecycle against the stub band: binding after a connect, an unbind the app asks
 * for, a forced unbind while the band is out of range, and the band removing its own binding. Each
 * test checks both sides, the stub's bound flag and the SDK's status, plus what is left in
 * preferences and the health tables. syncDays seeds those tables through a real health sync, so
 * the unbind paths have records to drop.
 */
package com.solmeza.multi.nativeprotocol;

import static com.solmeza.multi.nativeprotocol.ProtocolUtils.DEVICE_NOT_CONNECT;
import static com.solmeza.multi.nativeprotocol.ProtocolUtils.SUCCESS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solmeza.multi.AppTest;
import com.solmeza.multi.nativedatabase.DBHelper;
import com.solmeza.multi.nativedatabase.HealthHeartRate;
import com.solmeza.multi.nativedatabase.HealthSport;
import com.solmeza.multi.nativedatabase.healthSleep;
import com.solmeza.multi.share.BleSharedPreferences;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

/** Binding the band, and the three ways a binding ends. */
public class ProtocolUtilsBindTest extends AppTest {

    private final ProtocolUtils sdk = ProtocolUtils.getInstance();

    @Test
    public void bindKeepsTheBandAsTheBoundOne() {
        inRange();
        listen();
        sdk.connect(band.address);
        idle(100);
        // Connecting alone does not bind.
        assertFalse(sdk.getBindStatus());

        sdk.setBind();
        idle(100);
        assertTrue(band.bound);
        assertTrue(sdk.getBindStatus());
        // The binding is kept in three places: the band, the shared preferences and the device row
        // under the bind id.
        assertEquals(band.address, BleSharedPreferences.getInstance().getBindDeviceAddr());
        assertEquals(band.address, DBHelper.getInstance(app).getUserDeivce(sdk.getBindId()).getMacAddress());
        assertEquals(1, heardEvt(ProtocolEvt.BIND_CMD_REQUEST).size());
    }

    @Test
    public void unbindDropsTheBandsBindingAndTodaysRecords() {
        bound();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        syncDays(Calendar.getInstance(), yesterday);
        assertEquals(2, sdk.getAllHealthSport().size());

        // Today's and yesterday's records exist before this call; afterwards only yesterday's
        // sport, sleep and heart-rate records are left, one of each.
        assertEquals(SUCCESS, sdk.setUnBind());
        idle(100);
        assertFalse(band.bound);
        assertFalse(sdk.getBindStatus());
        assertEquals(1, sdk.getAllHealthSport().size());
        assertEquals(yesterday.get(Calendar.DATE), sdk.getAllHealthSport().get(0).day);
        assertEquals(1, sdk.getAllHealthSleep().size());
        assertEquals(1, sdk.getAllHealthRate().size());
    }

    @Test
    public void enforceUnBindForgetsTheBandAndTheDayWithoutALink() {
        bound();
        syncDays(Calendar.getInstance());
        Date day = sdk.getAllHealthSport().get(0).getDate();
        band.leave();
        idle(100);

        // With no link the band is never told, so it stays bound while the app forgets it and
        // wipes that day's summaries and items.
        sdk.enforceUnBind(day);
        idle(3000);
        assertFalse(sdk.getBindStatus());
        assertFalse(band.isConnected());
        assertTrue(band.bound);
        assertNull(sdk.getHealthSport(day));
        assertTrue(sdk.getHealthSportItem(day).isEmpty());
        assertNull(sdk.getHealthSleep(day));
        assertTrue(sdk.getHealthSleepItem(day).isEmpty());
        assertNull(sdk.getHealthRate(day));
        assertTrue(sdk.getHeartRateItems(day).isEmpty());
    }

    @Test
    public void theBandRemovingItsBindingUnbindsTheApp() {
        bound();
        listen();
        // Bind mode and SOS are set first so the test can see the removal reset them.
        sdk.setBindMode(Protocol.SYS_MODE_SET_BIND);
        sdk.setSos(true);

        band.removeBinding();
        idle(3000);
        assertEquals(1, heardEvt(ProtocolEvt.BIND_CMD_REMOVE).size());
        assertFalse(sdk.getBindStatus());
        // After the removal the app is back to its unbound defaults and has dropped the link.
        assertTrue(BleSharedPreferences.getInstance().getIsFirst());
        assertFalse(sdk.getSos());
        assertEquals(Protocol.SYS_MODE_SET_NOBIND, Protocol.getInstance().GetMode());
        assertFalse(band.isConnected());
        assertEquals(DEVICE_NOT_CONNECT, sdk.isAvailable());
    }

    /** The band's sport, sleep and heart-rate records of each day, with items, synced to the app. */
    private void syncDays(Calendar... days) {
        for (Calendar c : days) {
            // Calendar months count from zero, the records' months from one.
            int y = c.get(Calendar.YEAR), m = c.get(Calendar.MONTH) + 1, d = c.get(Calendar.DATE);
            // Each record is queued on the stub paired with its items, three records per day.
            band.dayRecords.add(new Object[]{new HealthSport(0, false, 0, y, m, d, 900, 40, 700, 12, 0, 15, null), new int[]{1, 2, 3, 4}});
            band.dayRecords.add(new Object[]{new healthSleep(0, false, 0, y, m, d, 7, 0, 420, 3, 2, 1, 300, 120, null), new int[]{2, 60}});
            band.dayRecords.add(new Object[]{new HealthHeartRate(0, false, 0, y, m, d, 0, 62, 110, 140, 170, 5, 10, 0, null), new int[]{1, 72}});
        }
        // One sync pulls all queued days; 500 ms of idle lets it finish.
        sdk.StartSyncHealthData();
        idle(500);
    }
}
