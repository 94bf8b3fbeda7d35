/*
 * Keeps one BLE GATT connection to a bound device: the singleton is created by init and must exist
 * before getInstance is used. connect opens or reuses mBluetoothGatt, and mGattCallback then runs
 * a fixed chain: connection, service discovery, the normal notification descriptor, then the
 * health notification descriptor. It tracks state in mConnectionState and posts every listener
 * notice to mHandler. When the device is bound, errors and disconnects lead to reConnect, which
 * closes the GATT and schedules a new connect on mReConnectHandler. Incoming notifications go to
 * Protocol as 20-byte packets. Outgoing bytes go through write, which picks the health or normal
 * write characteristic and caches it until close.
 */
package com.solmeza.multi.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.solmeza.multi.cmd.BaseCmdUtil;
import com.solmeza.multi.nativeprotocol.Protocol;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.solmeza.multi.share.BleSharedPreferences;
import com.solmeza.multi.util.BleScanTool;
import com.solmeza.multi.util.ByteDataConvertUtil;
import com.solmeza.multi.util.DebugLog;
import com.solmeza.multi.util.UartLogUtil;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

public class BleManager {
	private static final String TAG = "BleManager";

	/**
	 * Address used for connecting and reconnecting. It is set only after a new connectGatt or by
	 * reConnect, and it is read whenever a posted notice or reconnect runnable runs. connect
	 * reuses the open GATT only when the requested address equals this value.
	 */
	private String mBluetoothDeviceAddress;
	/**
	 * The single GATT client. connect creates it, close closes it and sets it to null, and each
	 * write targets it.
	 */
	private BluetoothGatt mBluetoothGatt = null;

	private Context mContext;
	private BluetoothManager mBluetoothManager;
	private BluetoothAdapter mBluetoothAdapter;
	private BleScanTool mBleScanTool = BleScanTool.getInstance();

	/**
	 * Looked up on the first write of each kind and cleared by close, so the next connection looks
	 * them up again; a null lookup is retried on the following write.
	 */
	private BluetoothGattCharacteristic mWriteNormalGattCharacteristic, mWriteHealthGattCharacteristic;	

	/**
	 * The no-argument Handler binds to the constructing thread's Looper, so listener callbacks run
	 * there instead of on the GATT callback thread.
	 */
	private Handler mHandler = new Handler();
	/** Holds only the pending reconnects, so reConnect can cancel them without the notices. */
	private Handler mReConnectHandler = new Handler();
	/**
	 * Bound to the constructor thread's Looper; writeForce queues writes through it.
	 */
	private PendingHandler mWriteHandler;

	public Timer connectTimer;

	/**
	 * SimpleDateFormat is not thread-safe, so each use runs under this object's lock: write is
	 * synchronized and onCharacteristicChanged locks explicitly. Output looks like
	 * hours:minutes:seconds|milliseconds.
	 */
	private SimpleDateFormat logTimeFormat = new SimpleDateFormat("HH:mm:ss|SSS",
			Locale.CHINESE);

	// Internal state: 0 = connected, 1 = connecting, 2 = disconnected
	private int mConnectionState = 2;

	/**
	 * When true, the disconnect and error paths skip automatic reconnects; setCanConnect writes it
	 * directly, so passing true stops reconnecting.
	 */
	private boolean thoroughUnconnect = false;

	/**
	 * Copy-on-write, so the notification loops on mHandler can iterate while other threads add or
	 * remove listeners.
	 */
	private CopyOnWriteArrayList<AppBleListener> mListeners = new CopyOnWriteArrayList<AppBleListener>();

	/**
	 * Must run on a thread with a Looper, because both handlers bind to the current Looper.
	 * clientRun runs synchronously and can sleep 1000 ms.
	 */
	public BleManager(Context context) {
		mContext = context;
		mBluetoothManager = mBleScanTool.getBluetoothManager();
		mBluetoothAdapter = mBleScanTool.getBluetoothAdapter();

		mWriteHandler = new PendingHandler(Looper.myLooper());

		clientRun.run();
	}

	private static BleManager mInstance = null;

	/**
	 * Replaces any earlier instance; getInstance returns null until this has been called.
	 */
	public static void init(Context context) {
		mInstance = new BleManager(context);
	}

	public static BleManager getInstance() {
		return mInstance;
	}

	/**
	 * True only in state 0, which is set on STATE_CONNECTED or when the health notification
	 * descriptor is enabled; connect sets 1, close and disconnect set 2.
	 */
	public boolean isDeviceConnected() {

		if (mConnectionState == 0) {
			return true;
		}

		return false;
	}

	public void setCanConnect(boolean thoroughUnconnect) {
		this.thoroughUnconnect = thoroughUnconnect;
	}

	public String getMac() {

		return mBluetoothDeviceAddress;
	}

	/**
	 * Get the Connection State
	 * 
	 * @return Returns the Connection State as an int
	 */
	public int getConnectionState() {

		// Asks the system about the bound address stored in preferences rather than
		// mBluetoothDeviceAddress, and returns a BluetoothProfile state constant. getRemoteDevice
		// throws IllegalArgumentException if the stored string is not a valid address.
		return mBluetoothManager
				.getConnectionState(mBluetoothAdapter
						.getRemoteDevice(BleSharedPreferences.getInstance()
								.getBindDeviceAddr()), BluetoothProfile.GATT);
	}	

	public void setBleListener(AppBleListener listener) {
		// Null and duplicate listeners are ignored, so each listener hears each event once.
		if (listener != null && !mListeners.contains(listener)) {
			mListeners.add(listener);
		}
	}

	public void removeListener(AppBleListener listener) {
		if (listener != null && !mListeners.isEmpty()) {
			mListeners.remove(listener);
		}
	}

	public void clearListener() {
		// Iteration runs over a snapshot, so removing inside the loop is allowed.
		for (AppBleListener appBleListener : mListeners) {
			mListeners.remove(appBleListener);
		}
	}

	/**
	 * Returns false for a null adapter or address, or when no device is found. Otherwise it
	 * returns whether a connection attempt started; the outcome arrives later in
	 * onConnectionStateChange.
	 */
	public boolean connect(final String address) {
		if (mBluetoothAdapter == null || address == null) {
			Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");

			DebugLog.d("testconnect1");
			return false;
		}

		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// The address is read when this runnable runs on mHandler, not when connect is
				// called.
				DebugLog.d("connecting" + mListeners.size());
				for (AppBleListener listener : mListeners) {
					listener.onBLEConnecting(mBluetoothDeviceAddress);
				}
			}
		});

		mConnectionState = 1;

		// Previously connected device. Try to reconnect.
		if (mBluetoothDeviceAddress != null
				&& address.equals(mBluetoothDeviceAddress)
				&& mBluetoothGatt != null) {
			Log.d(TAG,
					"Trying to use an existing mBluetoothGatt for connection.");

			DebugLog.d("testconnect2");
			// Reuse path: no new connectGatt, and mBluetoothDeviceAddress is unchanged.
			return mBluetoothGatt.connect();
		}

		final BluetoothDevice device = mBluetoothAdapter
				.getRemoteDevice(address);
		if (device == null) {
			Log.w(TAG, "Device not found  Unable. to connect.");

			DebugLog.d("testconnect3");
			return false;
		}
		// We want to directly connect to the device, so we are setting the
		// autoConnect
		// parameter to false.

		DebugLog.d("device=" + device.getName() + ":" + device.getAddress());

		// Only a non-empty name is stored, so an unnamed device leaves the earlier stored name in
		// place.
		if (device.getName() != null && !(device.getName().equals(""))) {
			BleSharedPreferences.getInstance().setDeviceName(device.getName());
		}

		mBluetoothGatt = device.connectGatt(mContext, false, mGattCallback);

		Log.d(TAG, "Trying to create a new connection.");
		mBluetoothDeviceAddress = address;

		DebugLog.d("testconnect4");
		return true;
	}

	/**
	 * After using a given BLE device, the app must call this method to ensure
	 * resources are released properly.
	 */
	public synchronized void close() {
		// With no open GATT nothing happens, so a second close posts no second disconnect notice.
		if (mBluetoothGatt != null) {
			DebugLog.d("connectClose");
			// Runs before mBluetoothGatt.close(), while the object can still be used.
			refreshDeviceCache(mBluetoothGatt);

			mWriteHealthGattCharacteristic = null;
			mWriteNormalGattCharacteristic = null;

			mBluetoothGatt.close();
			mBluetoothGatt = null;

			// Must stay before state 2 is set below: setDisConnect is sent only if the link was
			// bound and in state 0.
			if (BleSharedPreferences.getInstance().getIsBind()
					&& mConnectionState == 0) {
				ProtocolUtils.getInstance().setDisConnect();
			}

			mHandler.post(new Runnable() {

				@Override
				public void run() {
					
					for (AppBleListener listener : mListeners) {
						// The notice is skipped when no address is known.
						if (mBluetoothDeviceAddress != null
								&& !mBluetoothDeviceAddress.equals("")) {
							listener.onBLEDisConnected(mBluetoothDeviceAddress);
						}
					}
				}
			});

			mConnectionState = 2;
		}
	}

	/**
	 * Runs only when bound and Bluetooth is on. It closes the GATT, keeps the old address if
	 * address is null, and cancels earlier scheduled reconnects. It then connects after 3000 ms
	 * when isFirst is true, or 1000 ms otherwise; for example reConnect(addr, true) with a scan
	 * needed starts an 8000 ms scan now and connects 3 s later.
	 */
	public void reConnect(String address, boolean isFirst) {
		if (BleSharedPreferences.getInstance().getIsBind()
				&& BleScanTool.getInstance().isBluetoothOpen()) {
			DebugLog.d("***********************reConnect**************************");
			close();

			if (address != null) {
				mBluetoothDeviceAddress = address;
			}

			// Cancels earlier reconnect timers, so only one reconnect stays scheduled; listener
			// notifications on mHandler, such as those just posted by close(), still run.
			mReConnectHandler.removeCallbacksAndMessages(null);

			if (BleScanTool.getInstance().isNeedScanDevice() && isFirst) {
				// The no-argument Handler uses the caller's Looper, so calls with isFirst true
				// must come from a Looper thread.
				new Handler().post(new Runnable() {

					@Override
					public void run() {

						ProtocolUtils.getInstance().scanDevices(true, 8000);
					}
				});
			}

			mReConnectHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// The address is read when the delay ends, so a later change to the field
					// takes effect.
					if (mBluetoothDeviceAddress != null
							&& !mBluetoothDeviceAddress.equals("")) {
						connect(mBluetoothDeviceAddress);
					}
				}
			}, isFirst ? 3000 : 1000);
		}
	}

	public Runnable clientRun = new Runnable() {
		@Override
		public void run() {
			// Checks the adapter once: if it is turning on, it blocks the calling thread for 1000
			// ms; any other state only logs or does nothing.
			int state = mBluetoothAdapter.getState();
			switch (state) {
			case BluetoothAdapter.STATE_TURNING_ON:
				Log.d("1", "正在打开蓝牙");
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				break;
			case BluetoothAdapter.STATE_ON:
				Log.d("1", "蓝牙已经打开");
				break;
			}
		}
	};

	/**
	 * These methods run on a Bluetooth binder thread, which is why each listener notice is posted
	 * to mHandler.
	 */
	private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {

		// The connected notice and state 0 are set first; the status switch comes next, and then
		// discovery or disconnect handling by newState.
		@Override
		public void onConnectionStateChange(final BluetoothGatt gatt,
				int status, int newState) {
			Log.d("onConnectionStateChange[" + status + "->" + newState + "]",
					mBluetoothDeviceAddress);

			// Each value is cast to one byte for the log, so 133 is recorded as -123 while 0 and 2
			// stay unchanged.
			byte[] data = { (byte) status, (byte) newState };
			UartLogUtil.recordWrite("连接状态", data);

			if (newState == BluetoothGatt.STATE_CONNECTED) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						for (AppBleListener listener : mListeners) {
							listener.onBLEConnected(gatt);
						}
					}
				});
				mConnectionState = 0;
			}

			// Statuses 133 and 129 return from the method below, so neither discovery nor the
			// disconnect cleanup runs for them, though a connected notice posted above still
			// reaches listeners.
			switch (status) {
			case 133:
			case 129:
				BleGattAttributes.enablePeerDeviceNotifyNormal(gatt, false);
				BleGattAttributes.enablePeerDeviceNotifyHealth(gatt, false);

				mHandler.post(new Runnable() {
					
					@Override
					public void run() {
						DebugLog.d("onBLEConnecteTimeOut");
						for (AppBleListener listener : mListeners) {
							listener.onBLEConnectTimeOut();
						}
					}
				});

				if (BleSharedPreferences.getInstance().getBindDeviceAddr() != null
						&& !BleSharedPreferences.getInstance()
								.getBindDeviceAddr().equals("")
						&& BleSharedPreferences.getInstance().getIsBind()) {
					DebugLog.d("reConnect2");
					if (!thoroughUnconnect) {
	
						// With a scan needed, an 8000 ms scan starts and the reconnect waits 8000
						// ms on mReConnectHandler, where a later reConnect can cancel it;
						// otherwise it reconnects at once.
						if (BleScanTool.getInstance().isNeedScanDevice()) {
							mHandler.post(new Runnable() {
								@Override
								public void run() {
									ProtocolUtils.getInstance().scanDevices(
											true, 8000);
								}
							});
							mReConnectHandler.postDelayed(new Runnable() {
								@Override
								public void run() {
									reConnect(mBluetoothDeviceAddress, false);
								}
							}, 8000);
						} else {
							reConnect(mBluetoothDeviceAddress, false);
						}
					}
					
				}
				return;
			case 141:
				if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {

					// Turns the adapter back on when it is off.
					mBluetoothAdapter.enable();
				}
				break;
			default:
				break;
			}

			// discoverServices is called on the mBluetoothGatt field, not on the gatt parameter.
			if (newState == BluetoothGatt.STATE_CONNECTED) {
				// Attempts to discover services after successful connection.
				Log.i(TAG, "Attempting to start service discovery:"
						+ mBluetoothGatt.discoverServices());

			} else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
				mConnectionState = 2;
				BleGattAttributes.enablePeerDeviceNotifyNormal(gatt, false);
				BleGattAttributes.enablePeerDeviceNotifyHealth(gatt, false);

				if (BleSharedPreferences.getInstance().getIsBind()) {

					ProtocolUtils.getInstance().setDisConnect();
				}

				mHandler.post(new Runnable() {

					@Override
					public void run() {
						DebugLog.d("onBLEDisConnected");
						for (AppBleListener listener : mListeners) {

							listener.onBLEDisConnected(mBluetoothDeviceAddress);
						}
					}
				});

				if (BleSharedPreferences.getInstance().getBindDeviceAddr() != null
						&& !BleSharedPreferences.getInstance()
								.getBindDeviceAddr().equals("")
						&& BleSharedPreferences.getInstance().getIsBind()) {

					if (BleScanTool.getInstance().isBluetoothOpen()
							&& !thoroughUnconnect) {
						// Reconnects to the bound address from preferences rather than
						// mBluetoothDeviceAddress.
						reConnect(
								BleSharedPreferences.getInstance()
										.getBindDeviceAddr(), false);
					}

				}
			}
		}

		// Success enables only the normal notification; onDescriptorWrite then enables health.
		// setConnect is skipped while getIsFirst or getIsRebootCmd is true. A failed discovery is
		// only logged.
		@Override
		public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
			DebugLog.d("onServicesDiscovered : " + (status == BluetoothGatt.GATT_SUCCESS));
			if (status == BluetoothGatt.GATT_SUCCESS) {
				DebugLog.d("连接设备服务成功...");
				BleGattAttributes.enablePeerDeviceNotifyNormal(gatt, true);

				if (!BleSharedPreferences.getInstance().getIsFirst()
						&& !BleSharedPreferences.getInstance().getIsRebootCmd()) {

					ProtocolUtils.getInstance().setConnect();
				}
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						for (AppBleListener listener : mListeners) {
							listener.onServiceDiscover(gatt, status);
						}
					}
				});
			} else {
				DebugLog.d("连接设备服务失败...");
			}
		}

		// Continues the enable chain. A normal descriptor write triggers the health enable, and if
		// that call returns false the device is reconnected. A health descriptor write marks the
		// link connected. A non-success status reconnects when bound.
		@Override
		public void onDescriptorWrite(final BluetoothGatt gatt,
				BluetoothGattDescriptor descriptor, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				DebugLog.d("descriptor.getCharacteristic().getUuid() = "
						+ descriptor.getCharacteristic().getUuid());

				if (BleGattAttributes.CLIENT_CHARACTERISTIC_CONFIG_UUID
						.equals(descriptor.getUuid())) {
					// The first byte decides: the standard notification value {0x01, 0x00} reads
					// as enabled, and the indication value {0x02, 0x00} does not.
					boolean enabled = descriptor.getValue()[0] == 1;
					DebugLog.d("enabled characteristic ? " + enabled);
					if (enabled) {
						if (BleGattAttributes.NOTIFY_UUID_HEALTH
								.equals(descriptor.getCharacteristic().getUuid())) {
							// STATE_CONNECTED already sets 0, so this notice fires only if the
							// state changed in between.
							if (mConnectionState != 0) {
								
								mHandler.post(new Runnable() {
									@Override
									public void run() {
										for (AppBleListener listener : mListeners) {
											listener.onBLEConnected(gatt);
										}
									}
								});
								
								mConnectionState = 0;
							}
						} else if (BleGattAttributes.NOTIFY_UUID_NORMAL
								.equals(descriptor.getCharacteristic().getUuid())
								&& !BleGattAttributes.enablePeerDeviceNotifyHealth(
										gatt, true)) {
							// Enabling the health notification failed: reconnect
							if (BleSharedPreferences.getInstance()
									.getBindDeviceAddr() != null
									&& !BleSharedPreferences.getInstance()
											.getBindDeviceAddr().equals("")
									&& BleSharedPreferences.getInstance()
											.getIsBind()) {
								DebugLog.d("reConnect5");
								reConnect(mBluetoothDeviceAddress, false);
							}
						}
					}
						
				}
			} else if ((BleSharedPreferences.getInstance().getBindDeviceAddr() != null && !(BleSharedPreferences
					.getInstance().getBindDeviceAddr().equals("")))
					&& (BleSharedPreferences.getInstance().getIsBind())) {
				DebugLog.d("reConnect6");
				reConnect(mBluetoothDeviceAddress, false);
			}
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt,
				BluetoothGattCharacteristic characteristic) {
			// Protocol always receives this fixed 20-byte buffer, filled by BaseCmdUtil.copy from
			// the notified value.
			byte[] packet = new byte[20];
			BaseCmdUtil.copy(characteristic.getValue(), packet);

			StringBuilder logLine = new StringBuilder();
			// logTimeFormat is shared with write(), which formats under this object's lock.
			synchronized (BleManager.this) {
				logLine.append(logTimeFormat.format(new Date()));
			}
			logLine.append(" : receive > ")
					.append("[" + ByteDataConvertUtil.bytesToHexString(packet)
							+ "]").append("\r\n");
			UartLogUtil.recordRealTime(logLine.toString());
			logLine.delete(0, logLine.length() - 1);

			DebugLog.d("onCharacteristicChanged="
					+ ByteDataConvertUtil.bytesToHexString(packet));
			// The same buffer goes first to ReceiveDatafromBle and then to callBackHealth.
			Protocol.getInstance().ReceiveDatafromBle(packet);
			Protocol.getInstance().callBackHealth(packet);
		}

		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt,
				BluetoothGattCharacteristic characteristic, int status) {
			// Only logs; the status is ignored and no queued write waits for this.
			byte[] value = characteristic.getValue();
			if (value != null) {
				DebugLog.d(gatt.getDevice().getAddress() + "["
						+ ByteDataConvertUtil.bytesToHexString(value) + "]");
			} else {
				DebugLog.d("onCharacteristicWrite error, value == null");
			}
		}

	};

	/**
	 * Calls the non-public refresh method by reflection; any exception is logged and swallowed, so
	 * close still finishes.
	 */
	private void refreshDeviceCache(BluetoothGatt gatt) {
		try {
			Method refresh = gatt.getClass().getMethod("refresh");
			if (refresh != null) {
				refresh.invoke(gatt);
			}
		} catch (Exception e) {
			DebugLog.d(e.getMessage());
		}
	}

	/**
	 * Synchronized like write. The write is queued only when mWriteHandler.pending() is false, and
	 * the result is postF's return value, or false when nothing was queued. The queued write runs
	 * later on that handler's Looper.
	 */
	public synchronized boolean writeForce(final byte[] cmd) {

		boolean enqueued = false;

		if (!mWriteHandler.pending()) {

			enqueued = mWriteHandler.postF(new Runnable() {
				@Override
				public void run() {
					write(cmd);
				}
			});

		} else {

			DebugLog.d("invalid state.(write)");
		}
		return enqueued;
	}

	public synchronized void write(byte[] value) {
		// Without a GATT the bytes are dropped after a log line.
		if (mBluetoothGatt == null) {
			DebugLog.d("mBluetoothGatt is null!");
			return;
		}

		StringBuilder logLine = new StringBuilder();
		logLine.append(logTimeFormat.format(new Date()))
				.append("write : send > ")
				.append("[" + ByteDataConvertUtil.bytesToHexString(value) + "]")
				.append("\r\n");
		DebugLog.d(logLine.toString());
		UartLogUtil.recordRealTime(logLine.toString());
		logLine.delete(0, logLine.length() - 1);

		// BaseCmdUtil.isHealthCmd routes the bytes to the health or the normal write
		// characteristic.
		if (BaseCmdUtil.isHealthCmd(value)) {
			if (mWriteHealthGattCharacteristic == null) {
				mWriteHealthGattCharacteristic = BleGattAttributes
						.getHealthWriteCharacteristic(mBluetoothGatt);
			}

			write(mBluetoothGatt, mWriteHealthGattCharacteristic, value);
		} else {
			if (mWriteNormalGattCharacteristic == null) {
				mWriteNormalGattCharacteristic = BleGattAttributes
						.getNormalWriteCharacteristic(mBluetoothGatt);
			}

			write(mBluetoothGatt, mWriteNormalGattCharacteristic, value);
		}
	}

	/**
	 * Returns quietly for a null characteristic. writeCharacteristic's boolean is not passed back,
	 * and the stack accepts one outstanding GATT operation at a time; completion shows up only in
	 * onCharacteristicWrite.
	 */
	private synchronized void write(BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic, byte[] value) {
		if (characteristic == null)
			return;

		if ((characteristic.getProperties() | BluetoothGattCharacteristic.PROPERTY_WRITE)
				> 0) {			
			DebugLog.d("write [" + ByteDataConvertUtil.bytesToHexString(value)
					+ "]");
			characteristic.setValue(value);
			gatt.writeCharacteristic(characteristic);
		}
	}

}
