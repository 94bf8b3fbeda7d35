/*
 * The start: runs the app under Robolectric (its host here) as a phone would, with one wristband
 * stand-in in range. BleApplication starts from the manifest (ProtocolUtils.init), then
 * BleConnectService and SplashActivity from the launcher intent; each screen the app goes to is
 * shown in turn: the splash, the scan screen listing the band, the bind, the test screen. Each
 * screen is drawn to target/screens/NN-name.png. Run: mvn -B test -Dtest=StartApp
 */
package com.solmeza.multi.stub;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.solmeza.multi.activity.MainActivity;
import com.solmeza.multi.activity.R;
import com.solmeza.multi.activity.SplashActivity;
import com.solmeza.multi.activity.TestActivity;
import com.solmeza.multi.nativedatabase.BasicInfos;
import com.solmeza.multi.nativedatabase.DBHelper;
import com.solmeza.multi.service.BleConnectService;
import com.solmeza.multi.share.BleSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private int screens;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);

        Wristband band = new Wristband("SolmeZa Band", "C4:7C:8D:6A:11:22", -52);
        band.deviceInfo = new BasicInfos(0L);
        band.deviceInfo.battStatus = 87;
        band.deviceInfo.firmwareVersion = 12;
        band.appear(adapter);

        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildService(BleConnectService.class, service).create().startCommand(0, 1);

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        show(screen, "splash");
        idle(1000);
        screen = follow(screen);
        idle(8000);
        ListView list = screen.findViewById(R.id.lv_devices);
        System.out.println("scan screen lists " + list.getCount() + " band(s)");
        show(screen, "scan");
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        screen.findViewById(R.id.btn_bound).performClick();
        show(screen, "bind");
        idle(1000);
        screen = follow(screen);
        idle(1000);
        show(screen, "test");
        System.out.println("bound to " + BleSharedPreferences.getInstance().getBindDeviceAddr()
                + ", devices of user 1: " + DBHelper.getInstance(app).getAllUserDeivce(1).size()
                + ", band bound: " + band.bound + ", now on " + screen.getClass().getSimpleName());
    }

    /** Opens the screen that the current one started, as the system would. */
    private static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) return from;
        // Any screen other than MainActivity is opened as TestActivity, whatever the intent names,
        // unlike Android, which starts the component the intent names.
        Class<? extends Activity> c = next.getComponent().getClassName().equals(MainActivity.class.getName())
                ? MainActivity.class : TestActivity.class;
        return Robolectric.buildActivity(c, next).setup().get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void show(Activity activity, String name) throws Exception {
        idle(0);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++screens, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(activity.getTitle() + " -> " + file);
    }
}
