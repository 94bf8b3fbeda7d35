/*
 * Initialises the ProtocolUtils singleton with the application context in onCreate, which runs
 * before any activity or fragment registers listeners with it.
 */
package com.solmeza.multi;

import android.app.Application;

import com.solmeza.multi.nativeprotocol.ProtocolUtils;

public class BleApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ProtocolUtils.getInstance().init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
