/*
 * A started, unbindable service that watches Bluetooth adapter on/off broadcasts and relays each
 * one as an app broadcast. When Bluetooth turns on, and stored preferences show a bound device
 * with connecting allowed, it either scans and then connects after a delay, or asks BleManager to
 * reconnect. The receiver is registered in onCreate and unregistered in onDestroy. One handler
 * holds the queued scan and connect tasks, and it is cleared when Bluetooth turns off and when the
 * service is destroyed.
 */
package com.solmeza.multi.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.solmeza.multi.ble.BleManager;
import com.solmeza.multi.config.Constants;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.solmeza.multi.share.BleSharedPreferences;
import com.solmeza.multi.util.BleScanTool;
import com.solmeza.multi.util.DebugLog;

public class BleConnectService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs when started.
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning false means onRebind is not called for later binds.
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("启动service==========", "******************************");
        IntentFilter stateChangeFilter = new IntentFilter(
                BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered once per service instance; the matching unregisterReceiver in onDestroy must
        // stay paired with this call.
        registerReceiver(mBluetoothStatusReceiver, stateChangeFilter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system recreates the service after killing it and passes a null intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.d("onDestroy");
        unregisterReceiver(mBluetoothStatusReceiver);
        // Drops any queued scan or delayed connect, so neither runs after the service is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Created during construction, so it is tied to the looper of the thread that creates the
     * service.
     */
    private Handler mHandler = new Handler();
    private BroadcastReceiver mBluetoothStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            DebugLog.d(action);
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // If the extra is missing, the default STATE_OFF makes the broadcast count as a
                // switch-off.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.STATE_OFF);

                if (state == BluetoothAdapter.STATE_OFF) {
                    DebugLog.d("蓝牙已断开");
                    // A scan and connect still pending from the last switch-on are dropped.
                    mHandler.removeCallbacksAndMessages(null);
                    sendBroadcast(new Intent(Constants.BLUEE_TOOTH_STATUS_CLOSE));

                } else if (state == BluetoothAdapter.STATE_ON) {
                    DebugLog.d("蓝牙已打开");
                    sendBroadcast(new Intent(Constants.BLUEE_TOOTH_STATUS_CONNECT));
                    // All three must hold: connecting is allowed, a non-null, non-empty bound
                    // address is stored, and the bind flag is set.
                    if (BleSharedPreferences.getInstance().getIsCanConnect() &&
                            (BleSharedPreferences.getInstance().getBindDeviceAddr() != null &&
                                    !BleSharedPreferences.getInstance().getBindDeviceAddr().equals("")) &&
                            BleSharedPreferences.getInstance().getIsBind()) {
                        if (BleScanTool.getInstance().isNeedScanDevice()) {
                            // scan first, then connect to the bound device after a delay
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Connection state is reset before the scan starts.
                                    ProtocolUtils.getInstance().setUnConnect();
                                    ProtocolUtils.getInstance().scanDevices(true, 15000);
                                }
                            });
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The address is read again when the task runs, so a change
                                    // stored during the 8000 ms delay is the one used.
                                    ProtocolUtils.getInstance().connect(BleSharedPreferences.getInstance().getBindDeviceAddr());
                                }
                            }, 8000);
                        } else {
                            // Used when no scan is needed: reconnects straight to the stored
                            // address.
                            BleManager.getInstance().reConnect(BleSharedPreferences.getInstance().getBindDeviceAddr(), false);
                        }
                    }
                }
            }
        }
    };
}
