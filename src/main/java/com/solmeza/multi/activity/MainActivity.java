/*
 * Scans for BLE devices that advertise one fixed service, lets the user pick one, then connects to
 * it and sends a bind command. On success it stores the device address and moves to TestActivity.
 * The flow is: onResume starts an 8-second scan. Scan results arrive through mScanDeviceListener
 * and are posted to the main thread into mDeviceList. A list click stores the pick in
 * mAdapter.checkDevice. The bind button connects, onServiceDiscover sends setBind, and onSysEvt
 * finishes the bind. The selection and the in-progress flag live on the adapter object
 * (checkDevice, binding), which every step reads and writes.
 */
package com.solmeza.multi.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.solmeza.multi.adapter.DeviceAdapter;
import com.solmeza.multi.entity.BleDevice;
import com.solmeza.multi.nativeprotocol.ProtocolError;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.solmeza.multi.share.BleSharedPreferences;
import com.solmeza.multi.util.BleScanTool;
import com.solmeza.multi.util.DebugLog;
import com.solmeza.multi.util.GsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

public class MainActivity extends BleActivity {

    /**
     * getDefaultAdapter returns null on hardware without Bluetooth, which is why
     * checkBluetoothConnection tests it for null before enabling.
     */
    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * A shared singleton; the listener added in setListener must be removed in close, or the tool
     * keeps calling into a destroyed activity.
     */
    private BleScanTool scanTool = BleScanTool.getInstance();

    /**
     * Service UUID used to filter scanned devices.
     */
    public final static UUID RX_SERVICE_UUID = UUID.fromString("00000af0-0000-1000-8000-00805f9b34fb");

    private Button btn_refresh;
    private Button btn_bound;

    /**
     * Backs the list adapter; it is changed only on the main thread (scanBleDevice, or runnables
     * posted by showList) and re-sorted by BleDevice's natural order after each add.
     */
    private ArrayList<BleDevice> mDeviceList = new ArrayList<>();
    private DeviceAdapter mAdapter;
    private ListView lv_devices;

    /**
     * Created with the activity on the main thread, so runnables posted here run on the UI thread;
     * scan and protocol callbacks go through it before touching views or the list.
     */
    private Handler mHandler = new Handler();

    private boolean isBindSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // initView must run first because setListener attaches to the views it looks up.
        initView();
        setListener();
    }

    private void initView() {
        btn_refresh = findViewById(R.id.btn_refresh);
        btn_bound = findViewById(R.id.btn_bound);
        mAdapter = new DeviceAdapter(mDeviceList, this);
        lv_devices = findViewById(R.id.lv_devices);
        lv_devices.setAdapter(mAdapter);
    }

    private void setListener() {
        btn_refresh.setOnClickListener(this);
        btn_bound.setOnClickListener(this);
        lv_devices.setOnItemClickListener(mDeviceChoiceListener);
        scanTool.addScanDeviceListener(mScanDeviceListener);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the scan while a bind is pending, so coming back to this screen does not clear the
        // list or the chosen device mid-bind.
        if (!mAdapter.binding) scanBleDevice();
    }

    @Override
    protected void onPause() {
        super.onPause();
        DebugLog.d("onPause()");
        // Leaving the foreground stops the scan; onResume starts a fresh one.
        if (scanTool.isScanning()) scanDevice(false);
    }

    private AdapterView.OnItemClickListener mDeviceChoiceListener = new AdapterView.OnItemClickListener() {

        // Last picked device, compared by reference, so the list is redrawn only when the
        // selection actually changes.
        private BleDevice oldDevice;

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Clicks are ignored while binding, so the bind target cannot change after connect was
            // called.
            if (!mAdapter.binding) {
                mAdapter.checkDevice = (BleDevice) parent.getItemAtPosition(position);
                DebugLog.d("被选中的设备：  " + GsonUtil.obj2JsonString(mAdapter.checkDevice));
                if (oldDevice != mAdapter.checkDevice) mAdapter.notifyDataSetChanged();
                btn_bound.setVisibility(View.VISIBLE);
                oldDevice = mAdapter.checkDevice;
            }
        }
    };

    private void scanBleDevice() {
        // With Bluetooth off or BLE unsupported, it returns before clearing, leaving the old list
        // and selection in place.
        if (!checkBluetoothConnection()) return;

        mDeviceList.clear();
        mAdapter.notifyDataSetChanged();
        // Stopping first means a refresh restarts the 8-second window rather than leaving the
        // earlier scan running.
        scanDevice(false);
        // Starts only if the stop took effect, and drops the previous selection and hides the bind
        // button, so it cannot target a device from the old list.
        if (!scanTool.isScanning()) {
            mAdapter.checkDevice = null;
            btn_bound.setVisibility(View.GONE);
            scanDevice(true);
        }
    }

    private void scanDevice(boolean isScan) {
        // Starting and stopping share this one call, switched by isScan, with an 8000 ms limit;
        // when the limit ends, the listener's onFinish fires.
        scanTool.scanLeDeviceByService(isScan, RX_SERVICE_UUID, 8000L);
    }

    private BleScanTool.ScanDeviceListener mScanDeviceListener = new BleScanTool.ScanDeviceListener() {

        @Override
        public void onFind(BleDevice device) {
            DebugLog.d("扫描到设备 device = " + GsonUtil.obj2JsonString(device));
            // showList does the add on the main thread through mHandler.
            showList(device);
        }

        @Override
        public void onFinish() {
            DebugLog.d("8s后结束扫描, 扫描到的设备个数为：" + mDeviceList.size());
            // Re-enables refresh, which a bind disables, once results stop.
            scanFinished();
        }
    };

    private void scanFinished() {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                if (mDeviceList.size() == 0)
                    Toast.makeText(MainActivity.this, "没有发现BLE设备。。。", Toast.LENGTH_SHORT).show();
                btn_refresh.setEnabled(true);
            }
        });
    }

    private void showList(final BleDevice device) {
        // Each found device is added and the whole list re-sorted; this method does not merge a
        // device reported twice, so it would appear twice.
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                mDeviceList.add(device);
                Collections.sort(mDeviceList);
                mAdapter.notifyDataSetChanged();
                // The list view is made visible when the first result arrives.
                lv_devices.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Bluetooth being on is checked before BLE support. When it is off, enabling is requested and
     * false is returned, so no scan starts in this call; a later refresh or resume tries again.
     */
    private boolean checkBluetoothConnection() {
        if (!scanTool.isBluetoothOpen()) {
            Toast.makeText(this, "请先打开蓝牙", Toast.LENGTH_SHORT).show();
            if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) bluetoothAdapter.enable();
            return false;
        }
        if (!scanTool.isSupportBLE()) {
            Toast.makeText(this, "该手机不支持蓝", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh:
                // Hidden because the new scan drops the current selection.
                btn_bound.setVisibility(View.GONE);
                scanBleDevice();
                break;

            case R.id.btn_bound:
                // The scan is stopped before connecting.
                scanDevice(false);
                isBindSuccess = false;
                // From here until updateButton or finish, item clicks and the resume scan are
                // blocked.
                mAdapter.binding = true;
                mAdapter.notifyDataSetChanged();
                btn_refresh.setEnabled(false);
                btn_bound.setEnabled(false);
                // Relies on a selection existing, because the bind button is shown only after a
                // pick and hidden when the pick is cleared.
                ProtocolUtils.getInstance().connect(mAdapter.checkDevice.mDeviceAddress);
                break;

            default:
                break;
        }
    }

    private void close() {
        scanTool.removeScanDeviceListener(mScanDeviceListener);
        // The stop call passes no service filter; only the stop flag matters here.
        if (scanTool.isScanning()) scanTool.scanLeDevice(false, 8000L);
    }

    @Override
    protected void onDestroy() {
        close();
        super.onDestroy();
    }

    @Override
    public void onBLEConnected(BluetoothGatt gatt) {
        DebugLog.d("蓝牙已连接");
    }

    @Override
    public void onBLEDisConnected(String mac) {
        // A link lost before the bind answer ends the bind, so the user can pick and bind again.
        if (mAdapter.binding) updateButton();
    }

    @Override
    public void onServiceDiscover(BluetoothGatt gatt, int status) {
        DebugLog.d("status = " + status);
        // setBind is sent 200 ms after a successful discovery, on the main thread; other status
        // values are only logged.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            DebugLog.d("开始绑定...");
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    ProtocolUtils.getInstance().setBind();
                }
            }, 200);
        }
    }

    @Override
    public void onSysEvt(int systemBase, int type, int error, int value) {
        // Only the error code decides the branch: success completes the bind, and any other code
        // resets the screen through updateButton.
        if (ProtocolError.valueOf(error) == ProtocolError.SUCCESS) {
            DebugLog.d("绑定成功");
            // Saved before the UI hop; SplashActivity reads this address to go straight to
            // TestActivity on later launches.
            BleSharedPreferences.getInstance().setBindDeviceAddr(mAdapter.checkDevice.mDeviceAddress);
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    isBindSuccess = true;
                    Toast.makeText(MainActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(MainActivity.this, TestActivity.class));
                    // Finishing removes this screen, so Back from TestActivity does not return to
                    // device selection.
                    finish();
                }
            });
        } else updateButton();
    }

    private void updateButton() {
        // Clears the pick and the binding flag, re-enables both buttons disabled at bind start,
        // and hides bind until a new device is chosen.
        mAdapter.checkDevice = null;
        mAdapter.binding = false;
        mAdapter.notifyDataSetChanged();
        btn_refresh.setEnabled(true);
        btn_bound.setEnabled(true);
        btn_refresh.setVisibility(View.VISIBLE);
        btn_bound.setVisibility(View.GONE);
    }


}
