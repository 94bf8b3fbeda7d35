package com.solmeza.multi;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.solmeza.multi.ble.BleManager;
import com.solmeza.multi.nativedatabase.DBHelper;
import com.solmeza.multi.nativeprotocol.Protocol;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.solmeza.multi.share.BleSharedPreferences;
import com.solmeza.multi.util.BleScanTool;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Runs a test on a phone with Bluetooth LE on, in the app that Robolectric started from the
 * manifest (BleApplication, so ProtocolUtils.init has run). The app's singletons live in static
 * fields that outlast a test, so they are dropped after each one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Application app;
    protected BluetoothAdapter adapter;

    @Before
    public void phone() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
    }

    @After
    public void dropSingletons() throws Exception {
        drop(ProtocolUtils.class, "instance", "daoMaster", "daoSession");
        drop(DBHelper.class, "instance", "daoSession", "mContext");
        drop(Protocol.class, "instance");
        drop(BleManager.class, "mInstance");
        drop(BleScanTool.class, "instance");
        drop(BleSharedPreferences.class, "instance");
    }

    private static void drop(Class<?> c, String... names) throws Exception {
        for (String name : names) {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** Lets the main looper run for the given time. */
    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
