/*
 * A test screen for the bound device. Each button sends one ProtocolUtils request or local data
 * operation, mostly delayed 200 ms through mHandler. The BleActivity callback overrides report
 * link state in the title and toasts, or log results. On creation it turns the music setting on
 * and then reads it back. The Back key sends the task to the background instead of finishing, so
 * the activity and its callbacks stay alive. onDestroy clears every runnable still queued on
 * mHandler.
 */
package com.solmeza.multi.activity;

import android.bluetooth.BluetoothGatt;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.solmeza.multi.entity.BleDevice;
import com.solmeza.multi.nativedatabase.BasicInfos;
import com.solmeza.multi.nativedatabase.FunctionInfos;
import com.solmeza.multi.nativedatabase.HealthHeartRate;
import com.solmeza.multi.nativedatabase.HealthHeartRateItem;
import com.solmeza.multi.nativedatabase.healthSleep;
import com.solmeza.multi.nativedatabase.healthSleepAndItems;
import com.solmeza.multi.nativeprotocol.ProtocolEvt;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.solmeza.multi.util.BleScanTool;
import com.solmeza.multi.util.ByteDataConvertUtil;
import com.solmeza.multi.util.DebugLog;

import java.util.Date;
import java.util.List;
import java.util.Random;

public class TestActivity extends BleActivity {

    /**
     * Carries every delayed request and UI update; onDestroy clears all of them at once.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        setListener();
        // Set is issued before get on each creation, in that order.
        ProtocolUtils.getInstance().setMusicOnoff(true);
        ProtocolUtils.getInstance().getMusicOnoff();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The result is not used; the call only updates the title and shows a toast when Bluetooth
        // is off.
        isAvailable();
    }

    /**
     * Every button uses this activity as its click listener, and onClick dispatches on the view
     * id.
     */
    private void setListener() {
        findViewById(R.id.btn_get_table).setOnClickListener(this);
        findViewById(R.id.btn_get_power).setOnClickListener(this);
        findViewById(R.id.btn_set_slot).setOnClickListener(this);

        findViewById(R.id.btn_disconnect).setOnClickListener(this);
        findViewById(R.id.btn_reconnect).setOnClickListener(this);
        findViewById(R.id.btn_sync_all).setOnClickListener(this);

        findViewById(R.id.btn_get_sleep).setOnClickListener(this);
        findViewById(R.id.btn_get_heart_rate).setOnClickListener(this);

    }

    public int getStep() {
        Random random = new Random();
        int max = 2000;
        int min = 20;
        return random.nextInt(max) % (max - min + 1) + min;
    }

    public int getCount() {
        Random random = new Random();
        int max = 200;
        int min = 20;
        return random.nextInt(max) % (max - min + 1) + min;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_table:
                // Only get_table, get_power and sync_all check isAvailable, and reconnect checks
                // isBluetoothOpen; the remaining cases run without a Bluetooth check.
                if (!isAvailable()) return;

                DebugLog.d("开始获取功能表...");
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        ProtocolUtils.getInstance().getFunctionInfos();
                    }
                }, 200);
                break;

            case R.id.btn_get_power:
                if (!isAvailable()) return;
                // Reads the alarm count from the function table in the local store, not from the
                // device, before requesting device info.
                DebugLog.d("function" + ProtocolUtils.getInstance().getFunctionInfosByDb().getAlarmCount());
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        ProtocolUtils.getInstance().getDeviceInfo();
                    }
                }, 200);
                break;

            case R.id.btn_set_slot:
                DebugLog.d("开始...");
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Inserts 99 identical heart-rate items for the bound id, all on the same
                        // day.
                        for (int i = 0; i < 99; i++) {
                            // Date(int,int,int) counts the year from 1900 and the month from 0, so
                            // this is August 6, 2016.
                            HealthHeartRateItem healthHeartRateItem = new HealthHeartRateItem(ProtocolUtils.getInstance().getBindId(), false, 5, 78, new Date(2016 - 1900, 7, 6));
                            ProtocolUtils.getInstance().addHealthRateItem(healthHeartRateItem);
                        }


                    }
                }, 200);

                break;

            case R.id.btn_disconnect:
                DebugLog.d("开始...");
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // This case leaves the connection alone; it reads every stored heart-rate
                        // record and logs each one.
                        List<HealthHeartRate> rates = ProtocolUtils.getInstance().getAllHealthRate();
                        for (int i = 0; i < rates.size(); i++) {
                            DebugLog.d("test" + rates.get(i).toString());
                        }
                    }
                }, 200);
                break;
            case R.id.btn_reconnect:
                if (!isBluetoothOpen()) return;

                DebugLog.d("开始重连...");
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Needs only Bluetooth switched on, not an existing link.
                        ProtocolUtils.getInstance().reConnect();
                    }
                }, 200);
                break;

            case R.id.btn_sync_all:
                if (!isAvailable()) return;

                DebugLog.d("开始同步数据...");
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Starts the full health-data sync through the protocol singleton after
                        // the 200 ms delay.
                        ProtocolUtils.getInstance().firstStartSyncHealthData();
                    }
                }, 200);
                break;

            case R.id.btn_get_heart_rate:
                DebugLog.d("开始...");
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        // Uses the same date as the set_slot case, so it queries the day those
                        // test items were written to.
                        DebugLog.d("isHeartRateUpLoad = " + ProtocolUtils.getInstance().getHeartRateItemIsUpLoad(new Date(2016 - 1900, 7, 6)));

                    }
                }, 200);
                break;
                case R.id.btn_get_sleep:
                    // Sends nothing to the device: it encodes a fixed string as UTF-8 and logs the
                    // bytes as hex.
                    byte[] bytes=ByteDataConvertUtil.StringToByte("哈哈","utf-8");
                    DebugLog.d("byte="+ByteDataConvertUtil.bytesToHexString(bytes));

                    break;
            default:
                break;
        }
    }

    /**
     * Both this and isBluetoothOpen test only whether the radio is on, not whether the device is
     * connected, and on failure set the title and show a toast.
     */
    private boolean isAvailable() {
        if (!BleScanTool.getInstance().isBluetoothOpen()) {
            setTitle("蓝牙未打开");
            Toast.makeText(this, "蓝牙未打开", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private boolean isBluetoothOpen() {
        if (!BleScanTool.getInstance().isBluetoothOpen()) {
            setTitle("蓝牙未打开");
            Toast.makeText(this, "蓝牙未打开", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onBLEDisConnected(String mac) {
        DebugLog.d("蓝牙已断开");
        // The UI change is posted to mHandler rather than done in the callback, which keeps it on
        // the main thread; the log line runs where the callback runs.
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                setTitle("蓝牙已断开");
                Toast.makeText(TestActivity.this, "蓝牙已断开", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DebugLog.d("onNewIntent=========");
    }

    @Override
    public void onBLEConnecting(String mac) {
        DebugLog.d("蓝牙正在连接...");
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                setTitle("蓝牙正在连接...");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBLEConnected(BluetoothGatt gatt) {
        DebugLog.d("蓝牙已连接");
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                setTitle("蓝牙已连接");
                Toast.makeText(TestActivity.this, "蓝牙已连接", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onWriteDataToBle(byte[] data) {
        // Logs each outgoing command frame as hex.
        DebugLog.d("收到回调后，发送命令: " + ByteDataConvertUtil.bytesToHexString(data));
    }

    @Override
    public void onDeviceInfo(BasicInfos model) {

    }

    @Override
    public void onFuncTable(FunctionInfos model) {

    }

    @Override
    public void onSysEvt(int systemBase, int type, int error, int value) {
        // Logs only when the config-sync-complete event arrives with a success code; other events
        // are ignored.
        if (error == ProtocolUtils.SUCCESS && ProtocolEvt.SYNC_EVT_CONFIG_SYNC_COMPLETE.toIndex()
                == type) {
            Log.d("config=======", "同步信息成功");
        }

    }

    public void callBackTimerCrate(int id) {
        DebugLog.d("callBackTimerCrate ,id = " + id);
    }

    public void callBackTimerStart(int id, int ms) {
        DebugLog.d("callBackTimerStart ,id = " + id + " ,ms = " + ms);
    }

    public void callBackTimerStop(int id) {
        DebugLog.d("callBackTimerStop ,id = " + id);
    }

    public native int TimerHandler(int aesid);

    @Override
    public void onFind(BleDevice bleDevice) {
        // Logs the address of each scan result delivered to this screen.
        Log.d("device_address=====", bleDevice.mDeviceAddress);
    }

    @Override
    public void onFinish() {
        Log.d("onfinish==========", "finish");

    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("tag", "stop");

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("tag", "paus");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key and moving the task to the back keeps this activity alive instead
        // of finishing it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startActivitySafely(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(TestActivity.this, "null", Toast.LENGTH_SHORT).show();
        } catch (SecurityException e) {
            Toast.makeText(TestActivity.this, "null", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSleepData(healthSleep sleep, healthSleepAndItems sleepItems) {
        super.onSleepData(sleep, sleepItems);
        // Logs the sleep item list after the base class has handled the data.
        Log.d("healthSleep=======================", sleepItems.items + "");
    }
}
