/*
 * Shows a splash for one second, then opens MainActivity if no bound device address is stored, or
 * TestActivity if one is, and closes itself.
 */
package com.solmeza.multi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.solmeza.multi.share.BleSharedPreferences;

public class SplashActivity extends Activity {

    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The one-second delay before routing runs entryHome.
        mHandler.postDelayed(mRunnable, 1000);
    }

    private void entryHome() {
        Intent intent = new Intent();
        if (TextUtils.isEmpty(BleSharedPreferences.getInstance().getBindDeviceAddr())) intent.setClass(this, MainActivity.class);
        else intent.setClass(this, TestActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Empty override, so Back cannot leave the splash before it routes.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending routing runnable so a destroyed splash never starts another activity.
        mHandler.removeCallbacks(mRunnable);
    }

    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            entryHome();
        }
    };


}
