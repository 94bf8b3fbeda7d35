package com.solmeza.multi.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.solmeza.multi.entity.BleDevice;
import com.solmeza.multi.util.ScannerServiceParser;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** 蓝牙管理类 */
public class BluetoothUtils {
	BluetoothAdapter mBluetoothAdapter;

	private ArrayList<BleDevice> devices;
	/**
	 * Scans stop on their own after this many milliseconds, 8000, which is 8 seconds.
	 */
	private static final long SCAN_PERIOD = 8000;
	private Handler mHandler;
	public static final UUID RX_SERVICE_UUID = UUID.fromString("00000af0-0000-1000-8000-00805f9b34fb");

	/**
	 * Counts the devices the current scan has added; a new scan starts it again from 0.
	 */
	int count = 0;

	public BluetoothUtils(Context context) {
		mHandler = new Handler();
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	}

	/** 判断本地蓝牙是否打开了 */
	public boolean isBluetoothOpen() {
		// mBluetoothAdapter is null on a device without Bluetooth, so call isHaveBluetooth first.
		if (!mBluetoothAdapter.isEnabled()) {
			return false;
		} else {
			return true;
		}
	}

	/** 手机是否支持蓝牙功能 */
	public boolean isHaveBluetooth() {
		if (mBluetoothAdapter == null) {
			return false;
		} else {
			return true;
		}
	}

	/** 打开蓝牙 */
	public void openBluetooth() {
		mBluetoothAdapter.enable();
	}

	/** 关闭蓝牙 */
	public void closeBluetooth() {
		mBluetoothAdapter.disable();
	}

	/** 关闭扫描 */
	public void close() {
		scanLeDevice(false);
	}

	/** 获取蓝牙设备总数 */
	public int getSize() {
		return count;
	}

	/** 获取扫描到的设备 */
	public List<BleDevice> getDivices() {
		// Returns null until scanLeDevice(true) has run once.
		return devices;
	}

	/** 扫描设备 */
	public void scanLeDevice(final boolean enable) {
		if (enable) {
			// Each new scan starts from an empty list and a count of 0.
			devices = new ArrayList<BleDevice>();
			count = 0;
			// Stops scanning after a pre-defined scan period; an earlier scan's stop is dropped.
			mHandler.removeCallbacksAndMessages(null);
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mBluetoothAdapter.stopLeScan(mLeScanCallback);
				}
			}, SCAN_PERIOD);
			mBluetoothAdapter.startLeScan(mLeScanCallback);
		} else {
			mBluetoothAdapter.stopLeScan(mLeScanCallback);
		}
	}

	// Device scan callback.
	public BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {

		@Override
		public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {

			// Only advertisements that list RX_SERVICE_UUID are kept; every other device is
			// ignored.
			if (ScannerServiceParser.decodeDeviceAdvData(scanRecord, RX_SERVICE_UUID)) {
				String name = device.getName();
				String address = device.getAddress();

				BleDevice bleDevice = new BleDevice();
				bleDevice.mDeviceName = name;
				bleDevice.mDeviceAddress = address;
				bleDevice.mRssi = rssi;

				// A device is added once, however many advertisements it sends.
				for (BleDevice found : devices) {
					if (found.mDeviceAddress.equals(address)) return;
				}
				devices.add(bleDevice);
				count++;
				
				Log.d("find======================", count+"");

			}

		}
	};

}
