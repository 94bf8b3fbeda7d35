/*
 * Exercises MainActivity's scan-and-bind screen through its views. Refresh fills the lv_devices
 * list, an item click picks a band, and btn_bound sends the bind. The outcome is checked in the
 * band stub, the saved bind address, the database and the next started activity. main is set by
 * open or from a controller and must be set before list() or bindFirst run. Failure cases cover no
 * band found, Bluetooth off, a link lost mid-bind and a refused bind, each ending with the buttons
 * reset.
 */
package com.solmeza.multi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.solmeza.multi.AppTest;
import com.solmeza.multi.adapter.DeviceAdapter;
import com.solmeza.multi.entity.BleDevice;
import com.solmeza.multi.nativedatabase.DBHelper;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.solmeza.multi.share.BleSharedPreferences;
import com.solmeza.multi.stub.Wristband;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

    /**
     * The activity under test. list() and bindFirst read it, so each test assigns it first.
     */
    private MainActivity main;

    private MainActivity open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main;
    }

    private ListView list() {
        return main.findViewById(R.id.lv_devices);
    }

    /** Picks the first band listed and presses bind, as a user does. */
    private void bindFirst() {
        // The wait lets the scan list the band before the click. Position 0 holds the strongest
        // advertiser, as the refresh test shows.
        idle(1000);
        list().performItemClick(list().getChildAt(0), 0, list().getItemIdAtPosition(0));
        main.findViewById(R.id.btn_bound).performClick();
        // The second wait lets the connect and the bind answer arrive before callers assert.
        idle(1000);
    }

    @Test
    public void refreshListsTheBandsThatAdvertiseTheServiceStrongestFirst() {
        // Far Band advertises the service at -80 and Other at -30 without it. The expected list is
        // therefore the in-range band, then Far Band, while Other is absent even though it is the
        // strongest.
        Wristband far = new Wristband("Far Band", "C4:7C:8D:6A:33:44", -80);
        far.appear(adapter);
        Wristband other = new Wristband("Other", "C4:7C:8D:6A:55:66", -30);
        other.withoutService = true;
        other.appear(adapter);
        inRange();
        open().findViewById(R.id.btn_refresh).performClick();

        idle(1000);
        assertEquals(2, list().getCount());
        assertEquals(band.address, ((BleDevice) list().getItemAtPosition(0)).mDeviceAddress);
        assertEquals(far.address, ((BleDevice) list().getItemAtPosition(1)).mDeviceAddress);
    }

    @Test
    public void noBandInRangeToastsWhenTheScanEnds() {
        open();

        // No toast has appeared at 7900 ms. The next 100 ms crosses 8000 ms, where the scan ends
        // with nothing found.
        idle(7900);
        assertNull(ShadowToast.getTextOfLatestToast());
        idle(100);
        assertEquals("没有发现BLE设备。。。", ShadowToast.getTextOfLatestToast());
        assertTrue(main.findViewById(R.id.btn_refresh).isEnabled());
    }

    @Test
    public void bluetoothOffToastsAndAsksTheAdapterToEnable() {
        // The adapter is off before onCreate, so the startup check both toasts and turns the
        // adapter on. The test reads isEnabled afterwards.
        shadowOf(adapter).setEnabled(false);
        open();

        assertEquals("请先打开蓝牙", ShadowToast.getTextOfLatestToast());
        assertTrue(adapter.isEnabled());
    }

    @Test
    public void bindingThePickedBandSavesItAndOpensTheTestScreen() {
        inRange();
        open();
        bindFirst();

        assertTrue(band.bound);
        assertEquals(band.address, BleSharedPreferences.getInstance().getBindDeviceAddr());
        // User id 1's device list holds the band's MAC as its first entry.
        assertEquals(band.address, DBHelper.getInstance(app).getAllUserDeivce(1).get(0).getMacAddress());
        assertEquals(TestActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pauseAndResumeDropThePickAndHideBindThenBindingStillWorks() {
        inRange();
        // A controller is kept so the same activity can be paused and resumed in place.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle(1000);
        list().performItemClick(list().getChildAt(0), 0, list().getItemIdAtPosition(0));
        // Pause and resume drop the pick and hide btn_bound. bindFirst then picks again, showing
        // that the screen still binds afterwards.
        controller.pause().resume();
        assertNull(((DeviceAdapter) list().getAdapter()).checkDevice);
        assertEquals(View.GONE, main.findViewById(R.id.btn_bound).getVisibility());
        bindFirst();

        assertTrue(band.bound);
        assertEquals(TestActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLinkLostBeforeTheBindAnswerResetsTheButtons() {
        inRange();
        open();
        idle(1000);
        list().performItemClick(list().getChildAt(0), 0, list().getItemIdAtPosition(0));
        main.findViewById(R.id.btn_bound).performClick();
        // The band leaves only 100 ms after the bind click, before its answer, so the bind never
        // completes and no screen is started.
        idle(100);
        band.leave();
        idle(1000);

        assertFalse(band.bound);
        assertTrue(main.findViewById(R.id.btn_refresh).isEnabled());
        assertEquals(View.GONE, main.findViewById(R.id.btn_bound).getVisibility());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aRefusedBindClearsTheSelectionAndResetsTheButtonsAndKeepsNothing() {
        // inRange returns the band stub, whose refuseBind is set before the screen opens.
        inRange().refuseBind = 4;
        open();
        bindFirst();

        assertNull(((DeviceAdapter) list().getAdapter()).checkDevice);
        assertTrue(main.findViewById(R.id.btn_refresh).isEnabled());
        assertEquals(View.GONE, main.findViewById(R.id.btn_bound).getVisibility());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Nothing is kept after the refusal: the stored bind address, the SDK's bind status and
        // user 1's device rows are all left unset.
        assertEquals("", BleSharedPreferences.getInstance().getBindDeviceAddr());
        assertFalse(ProtocolUtils.getInstance().getBindStatus());
        assertTrue(DBHelper.getInstance(app).getAllUserDeivce(1).isEmpty());

        // A fresh splash screen then routes to MainActivity rather than TestActivity, confirming
        // that no bound address survived.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(1000);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
