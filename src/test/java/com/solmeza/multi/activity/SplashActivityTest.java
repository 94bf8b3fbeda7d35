/*
 * Checks SplashActivity's routing. Launched from the package's launcher intent, it routes to
 * MainActivity and finishes. With a bind address stored in BleSharedPreferences, it routes to
 * TestActivity instead. Routing happens after a delay, so each test idles 1000 ms before reading
 * the next started activity.
 */
package com.solmeza.multi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solmeza.multi.AppTest;
import com.solmeza.multi.BleApplication;
import com.solmeza.multi.nativedatabase.DBHelper;
import com.solmeza.multi.share.BleSharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends AppTest {

    @Test
    public void launcherStartsTheAppAndRoutesToTheScanScreen() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();

        assertTrue(app instanceof BleApplication);
        // The application object is a BleApplication, and user 1's info is saved by the time the
        // splash has been set up.
        assertTrue(DBHelper.getInstance(app).isUserInfoSaved(1));
        idle(1000);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aStoredBoundAddressRoutesToTheTestScreen() {
        // The address is saved before the splash is built, so its startup check sees it.
        BleSharedPreferences.getInstance().setBindDeviceAddr("C4:7C:8D:6A:11:22");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        idle(1000);
        assertEquals(TestActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
