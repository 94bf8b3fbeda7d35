package com.solmeza.multi;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.solmeza.multi.ble.BleManager;
import com.solmeza.multi.ble.ProtocalCallBack;
import com.solmeza.multi.nativedatabase.DBHelper;
import com.solmeza.multi.nativeprotocol.Protocol;
import com.solmeza.multi.nativeprotocol.ProtocolEvt;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.solmeza.multi.share.BleSharedPreferences;
import com.solmeza.multi.stub.Wristband;
import com.solmeza.multi.util.BleScanTool;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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
    protected Wristband band;
    /** What the SDK's listener was told, each call as its method name then its arguments. */
    protected final List<Object[]> heard = new ArrayList<>();

    @Before
    public void phone() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // Lets isSupportBLE return true.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        adapter = BluetoothAdapter.getDefaultAdapter();
        // On, so isBluetoothOpen is true from the start.
        shadowOf(adapter).setEnabled(true);
    }

    @After
    public void dropSingletons() throws Exception {
        // Names must match the fields. After a rename, every test fails here with
        // NoSuchFieldException.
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
            // null target, because the fields are static.
            f.set(null, null);
        }
    }

    /** Registers a listener with the SDK, as an app using it does, that keeps what it is told. */
    protected ProtocalCallBack listen() {
        ProtocalCallBack listener = (ProtocalCallBack) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ProtocalCallBack.class}, (proxy, method, args) -> {
                    // equals and hashCode answer by identity and are not recorded, so the SDK can
                    // find and remove this listener.
                    if (method.getName().equals("equals")) return proxy == args[0];
                    if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
                    List<Object> call = new ArrayList<>();
                    call.add(method.getName());
                    if (args != null) call.addAll(Arrays.asList(args));
                    heard.add(call.toArray());
                    // null suits void methods. A method with a primitive return type would throw
                    // NullPointerException from the proxy.
                    return null;
                });
        ProtocolUtils.getInstance().setProtocalCallBack(listener);
        return listener;
    }

    /** The arguments of each call of the listener's method, in order. */
    protected List<Object[]> heard(String method) {
        List<Object[]> calls = new ArrayList<>();
        // call[0] is the method name; the copy drops it.
        for (Object[] call : heard) if (call[0].equals(method)) calls.add(Arrays.copyOfRange(call, 1, call.length));
        return calls;
    }

    /** The system events of a type that the listener heard, each as its base, type, error and value. */
    protected List<Object[]> heardEvt(ProtocolEvt type) {
        List<Object[]> evts = new ArrayList<>();
        // evt[1] is the event type, compared by equals with the value of toIndex.
        for (Object[] evt : heard("onSysEvt")) if (evt[1].equals(type.toIndex())) evts.add(evt);
        return evts;
    }

    /** A band in range of the phone. */
    protected Wristband inRange() {
        band = new Wristband("SolmeZa Band", "C4:7C:8D:6A:11:22", -52);
        band.appear(adapter);
        return band;
    }

    /** A band in range, connected and bound through the app's own calls, as MainActivity does it. */
    protected Wristband bound() {
        inRange();
        ProtocolUtils.getInstance().connect(band.address);
        // Lets the work the connect posted run before binding.
        idle(100);
        ProtocolUtils.getInstance().setBind();
        idle(100);
        return band;
    }

    /** Lets the main looper run for the given time. */
    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
