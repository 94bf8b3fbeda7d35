package com.solmeza.multi.ble;

import android.bluetooth.BluetoothGatt;

/**
 * Link events of BleManager, delivered on its handler's thread.
 */
public interface AppBleListener {

	void onBlueToothError(int error);

	void onBLEConnecting(String deviceId);

	/**
	 * The link is up (again once both notifications are enabled).
	 */
	void onBLEConnected(BluetoothGatt gatt);

	/**
	 * Check status against BluetoothGatt.GATT_SUCCESS before looking up the band's
	 * characteristics.
	 */
	void onServiceDiscover(BluetoothGatt gatt, int status);

	void onBLEDisConnected(String deviceId);

	void onBLEConnectTimeOut();

	void onDataSendTimeOut(byte[] data);
}
