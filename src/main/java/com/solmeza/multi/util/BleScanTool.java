package com.solmeza.multi.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.solmeza.multi.entity.BleDevice;
import com.solmeza.multi.share.BleSharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * BLE scanning for the whole app. A scan reports each device once (per scan) to every
 * ScanDeviceListener, and onFinish when its time is up; stopping it early reports nothing more.
 */
public class BleScanTool {

	private static BleScanTool instance;

	public static synchronized BleScanTool getInstance() {
		if (instance == null) {
			instance = new BleScanTool();
		}
		return instance;
	}

	private BleScanTool() {
	}

	public interface ScanDeviceListener {
		void onFind(BleDevice device);

		void onFinish();
	}

	private Context mContext;
	private BluetoothManager mBluetoothManager;
	private BluetoothAdapter mBluetoothAdapter;

	private Handler mHandler = new Handler(Looper.getMainLooper());
	private volatile boolean mScanning = false;
	/** null: every device is reported */
	private volatile UUID mScanService;

	/** Addresses reported by the running (or last) scan. */
	private final Set<String> mScanFound = new HashSet<String>();
	/**
	 * Addresses any scan has reported since Bluetooth last came on; the stack forgets scanned
	 * devices when Bluetooth goes off.
	 */
	private final Set<String> mSeenDevices = new HashSet<String>();

	private CopyOnWriteArrayList<ScanDeviceListener> mListeners = new CopyOnWriteArrayList<ScanDeviceListener>();

	public void init(Context context) {
		// mContext is null only before the first init, so repeated init calls register the
		// receiver once.
		if (mContext == null) {
			context.getApplicationContext().registerReceiver(mStateReceiver,
					new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
		}
		// Keeps the application context, so this singleton never holds an Activity.
		mContext = context.getApplicationContext();
		mBluetoothManager = (BluetoothManager) mContext
				.getSystemService(Context.BLUETOOTH_SERVICE);
		if (mBluetoothManager != null) {
			mBluetoothAdapter = mBluetoothManager.getAdapter();
		}
	}

	public BluetoothManager getBluetoothManager() {
		return mBluetoothManager;
	}

	public BluetoothAdapter getBluetoothAdapter() {
		return mBluetoothAdapter;
	}

	public boolean isBluetoothOpen() {
		return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
	}

	/**
	 * True when the phone has a Bluetooth adapter and declares Bluetooth LE.
	 */
	public boolean isSupportBLE() {
		return mBluetoothAdapter != null
				&& mContext != null
				&& mContext.getPackageManager().hasSystemFeature(
						PackageManager.FEATURE_BLUETOOTH_LE);
	}

	public boolean isScanning() {
		return mScanning;
	}

	/**
	 * True while no scan has seen the bound device since Bluetooth last came on: the stack may not
	 * know the address yet, so a scan should come before connecting to it.
	 */
	public boolean isNeedScanDevice() {
		// With no bound address, or an empty one, a scan is always asked for.
		String addr = BleSharedPreferences.getInstance().getBindDeviceAddr();
		if (addr == null || addr.equals("")) {
			return true;
		}
		synchronized (mSeenDevices) {
			// Both sides are upper-cased, so the stored address may be in either case.
			return !mSeenDevices.contains(addr.toUpperCase());
		}
	}

	public void addScanDeviceListener(ScanDeviceListener listener) {
		if (listener != null && !mListeners.contains(listener)) {
			mListeners.add(listener);
		}
	}

	public void removeScanDeviceListener(ScanDeviceListener listener) {
		mListeners.remove(listener);
	}

	public void clearScanDeviceListener() {
		mListeners.clear();
	}

	/**
	 * Scans for every device.
	 */
	public void scanLeDevice(boolean enable, long scanPeriod) {
		scanLeDeviceByService(enable, null, scanPeriod);
	}

	/**
	 * enable true (re)starts a scan for devices advertising service, ending after scanPeriod ms
	 * with onFinish; false stops a running scan without onFinish.
	 */
	public void scanLeDeviceByService(boolean enable, UUID service, long scanPeriod) {
		// Before init every scan call is ignored, and no onFinish is sent.
		if (mBluetoothAdapter == null) {
			DebugLog.d("蓝牙未初始化");
			return;
		}
		// A running scan's pending finish is dropped here, so its listeners get no onFinish for it
		// even when a new scan replaces it.
		if (mScanning) {
			stopScan();
		}
		if (!enable) {
			return;
		}
		// Cleared per scan so that a new scan reports devices again.
		synchronized (mScanFound) {
			mScanFound.clear();
		}
		// Set before mScanning, so a callback that sees mScanning true also sees this scan's
		// filter.
		mScanService = service;
		mScanning = true;
		// Scheduled before startLeScan, so every started scan has its end queued.
		mHandler.postDelayed(mFinishRunnable, scanPeriod);
		DebugLog.d("开始扫描 " + (service == null ? "" : service.toString()));
		if (!mBluetoothAdapter.startLeScan(mLeScanCallback)) {
			DebugLog.d("扫描启动失败");
			// Listeners still hear the end of this scan, now rather than later.
			mHandler.removeCallbacks(mFinishRunnable);
			// Posted, not run here, so onFinish arrives on the main looper as in a normal end.
			mHandler.post(mFinishRunnable);
		}
	}

	private void stopScan() {
		mHandler.removeCallbacks(mFinishRunnable);
		mScanning = false;
		mBluetoothAdapter.stopLeScan(mLeScanCallback);
		DebugLog.d("停止扫描");
	}

	private final Runnable mFinishRunnable = new Runnable() {
		@Override
		public void run() {
			// mScanning is false before onFinish, so a listener may start the next scan from it.
			stopScan();
			for (ScanDeviceListener listener : mListeners) {
				listener.onFinish();
			}
		}
	};

	private final BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {

		@Override
		public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
			// Results that arrive after stopLeScan are dropped.
			if (!mScanning) {
				return;
			}
			UUID service = mScanService;
			if (service != null
					&& !ScannerServiceParser.decodeDeviceAdvData(scanRecord, service)) {
				return;
			}
			String address = device.getAddress();
			synchronized (mScanFound) {
				// add gives false for an address this scan has already reported.
				if (!mScanFound.add(address)) {
					return;
				}
			}
			synchronized (mSeenDevices) {
				mSeenDevices.add(address.toUpperCase());
			}

			BleDevice bleDevice = new BleDevice();
			bleDevice.mDeviceName = device.getName();
			bleDevice.mDeviceAddress = address;
			bleDevice.mRssi = rssi;
			// The copy-on-write list lets a listener remove itself during onFind.
			for (ScanDeviceListener listener : mListeners) {
				listener.onFind(bleDevice);
			}
		}
	};

	private final BroadcastReceiver mStateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
					BluetoothAdapter.STATE_OFF);
			// Only STATE_OFF clears the set, and a missing extra counts as off. STATE_TURNING_OFF
			// keeps it.
			if (state == BluetoothAdapter.STATE_OFF) {
				synchronized (mSeenDevices) {
					mSeenDevices.clear();
				}
			}
		}
	};
}
