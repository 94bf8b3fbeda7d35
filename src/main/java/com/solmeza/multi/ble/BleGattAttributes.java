package com.solmeza.multi.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;

/**
 * The band's GATT service: a write and a notify characteristic for normal commands, and a pair for
 * health data.
 */
public class BleGattAttributes {

	/**
	 * All four characteristics are looked up under this one service; a band without it gives null
	 * for each of them.
	 */
	public static final UUID SERVICE_UUID = UUID
			.fromString("00000af0-0000-1000-8000-00805f9b34fb");

	public static final UUID WRITE_UUID_NORMAL = UUID
			.fromString("00000af6-0000-1000-8000-00805f9b34fb");
	public static final UUID NOTIFY_UUID_NORMAL = UUID
			.fromString("00000af7-0000-1000-8000-00805f9b34fb");
	public static final UUID WRITE_UUID_HEALTH = UUID
			.fromString("00000af1-0000-1000-8000-00805f9b34fb");
	public static final UUID NOTIFY_UUID_HEALTH = UUID
			.fromString("00000af2-0000-1000-8000-00805f9b34fb");

	/**
	 * The standard Client Characteristic Configuration descriptor; writing it tells the band to
	 * start or stop notifying.
	 */
	public static final UUID CLIENT_CHARACTERISTIC_CONFIG_UUID = UUID
			.fromString("00002902-0000-1000-8000-00805f9b34fb");

	/**
	 * Android runs one GATT operation at a time, so a second enable call made while this
	 * descriptor write is outstanding may be refused; wait for onDescriptorWrite first.
	 */
	public static boolean enablePeerDeviceNotifyNormal(BluetoothGatt gatt,
			boolean enable) {
		return enableNotify(gatt, NOTIFY_UUID_NORMAL, enable);
	}

	public static boolean enablePeerDeviceNotifyHealth(BluetoothGatt gatt,
			boolean enable) {
		return enableNotify(gatt, NOTIFY_UUID_HEALTH, enable);
	}

	/**
	 * @return null when the service or characteristic is missing
	 */
	public static BluetoothGattCharacteristic getNormalWriteCharacteristic(
			BluetoothGatt gatt) {
		return getCharacteristic(gatt, WRITE_UUID_NORMAL);
	}

	public static BluetoothGattCharacteristic getHealthWriteCharacteristic(
			BluetoothGatt gatt) {
		return getCharacteristic(gatt, WRITE_UUID_HEALTH);
	}

	/**
	 * Sets the notification locally, then writes the CCC descriptor; the result of that write
	 * arrives in onDescriptorWrite. False when anything is missing or refused.
	 */
	private static boolean enableNotify(BluetoothGatt gatt, UUID uuid,
			boolean enable) {
		BluetoothGattCharacteristic characteristic = getCharacteristic(gatt, uuid);
		if (characteristic == null) {
			return false;
		}
		// The local registration must come first; without it Android does not deliver the band's
		// notifications even after the descriptor is written.
		if (!gatt.setCharacteristicNotification(characteristic, enable)) {
			return false;
		}
		BluetoothGattDescriptor descriptor = characteristic
				.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG_UUID);
		if (descriptor == null) {
			return false;
		}
		descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
				: BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
		// True only means the write was queued; its outcome arrives later in onDescriptorWrite.
		return gatt.writeDescriptor(descriptor);
	}

	private static BluetoothGattCharacteristic getCharacteristic(
			BluetoothGatt gatt, UUID uuid) {
		// A null gatt gives null here, so every helper returns null or false before a connection
		// exists.
		if (gatt == null) {
			return null;
		}
		BluetoothGattService service = gatt.getService(SERVICE_UUID);
		if (service == null) {
			return null;
		}
		return service.getCharacteristic(uuid);
	}
}
