/*
 * Base activity that attaches itself to the ProtocolUtils singleton in three roles: protocol
 * callback, BLE listener and scan-device listener. It registers all three in onResume and removes
 * them in onPause, so the registration spans the time between those two calls; onDestroy removes
 * them once more. Every callback method is empty here, so a subclass acts on an event by
 * overriding the matching method and keeps these registrations by calling super in its own
 * onResume and onPause.
 */
package com.solmeza.multi.activity;

import android.bluetooth.BluetoothGatt;

import com.solmeza.multi.ble.AppBleListener;
import com.solmeza.multi.ble.ProtocalCallBack;
import com.solmeza.multi.entity.BleDevice;
import com.solmeza.multi.entity.SportData;
import com.solmeza.multi.entity.SwitchDataAppBleEnd;
import com.solmeza.multi.entity.SwitchDataAppBlePause;
import com.solmeza.multi.entity.SwitchDataAppBleRestore;
import com.solmeza.multi.entity.SwitchDataAppEndReply;
import com.solmeza.multi.entity.SwitchDataAppIngReply;
import com.solmeza.multi.entity.SwitchDataAppPauseReply;
import com.solmeza.multi.entity.SwitchDataAppRestoreReply;
import com.solmeza.multi.entity.SwitchDataAppStartReply;
import com.solmeza.multi.entity.SwitchDataBleEnd;
import com.solmeza.multi.entity.SwitchDataBleIng;
import com.solmeza.multi.entity.SwitchDataBlePause;
import com.solmeza.multi.entity.SwitchDataBleRestore;
import com.solmeza.multi.entity.SwitchDataBleStart;
import com.solmeza.multi.nativedatabase.BasicInfos;
import com.solmeza.multi.nativedatabase.FunctionInfos;
import com.solmeza.multi.nativedatabase.GsensorParam;
import com.solmeza.multi.nativedatabase.HealthHeartRate;
import com.solmeza.multi.nativedatabase.HealthHeartRateAndItems;
import com.solmeza.multi.nativedatabase.HealthSport;
import com.solmeza.multi.nativedatabase.HealthSportAndItems;
import com.solmeza.multi.nativedatabase.HrSensorParam;
import com.solmeza.multi.nativedatabase.RealTimeHealthData;
import com.solmeza.multi.nativedatabase.healthSleep;
import com.solmeza.multi.nativedatabase.healthSleepAndItems;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.solmeza.multi.util.BleScanTool;

public class BleActivity extends BaseActivity implements AppBleListener, ProtocalCallBack, BleScanTool.ScanDeviceListener {

	/**
	 * Runs on the first start and again on each return to the foreground, which is why
	 * registration lives here and not in onCreate.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Registered on every resume, as onPause removes all three listeners.
		ProtocolUtils.getInstance().setProtocalCallBack(this);
		ProtocolUtils.getInstance().setBleListener(this);
		ProtocolUtils.getInstance().setScanDeviceListener(this);
	}



	/**
	 * Repeats the removals from onPause; Android normally calls onPause before onDestroy, so these
	 * calls usually act on registrations that were already dropped.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ProtocolUtils.getInstance().removeListener(this);
		ProtocolUtils.getInstance().removeProtocalCallBack(this);
		ProtocolUtils.getInstance().removeScanDeviceListener(this);
	}

	/**
	 * Does nothing here; an override receives each BleDevice object it is handed, with name,
	 * address and RSSI as set by whoever builds it.
	 */
	@Override
	public void onFind(BleDevice device) {

	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onWriteDataToBle(byte[] data) {
	}

	@Override
	public void onDeviceInfo(BasicInfos deviceInfo) {
	}

	/**
	 * Raw byte payloads arrive here, in onSensorData and in onWriteDataToBle without parsing; any
	 * decoding belongs in an override.
	 */
	@Override
	public void healthData(byte[] data) {
	}

	@Override
	public void onSensorData(byte[] data) {
	}

	@Override
	public void onFuncTable(FunctionInfos functable) {
	}

	/**
	 * Parsed health records come in pairs, a summary object plus its items object, and both are
	 * ignored here.
	 */
	@Override
	public void onSleepData(healthSleep sleepData, healthSleepAndItems sleepDataItem) {
	}

	@Override
	public void onHealthSport(HealthSport sportData, HealthSportAndItems sportDataItem) {
	}

	@Override
	public void onHealthHeartRate(HealthHeartRate heartRateData, HealthHeartRateAndItems heartRateDataItem) {
	}


	@Override
	public void onLiveData(RealTimeHealthData liveData) {
	}

	@Override
	public void onMacAddr(byte[] macAddrData) {
	}

	/**
	 * The four ints are passed separately and ignored here; an override has to interpret
	 * event_base and event_type itself before using error and value.
	 */
	@Override
	public void onSysEvt(int event_base, int event_type, int error, int value) {
	}

	@Override
	public void onLogData(byte[] logData, boolean isHaveData) {
	}

	/**
	 * Drops the three registrations made in onResume, in a different order from onDestroy; the
	 * order has no effect since each call removes a separate role.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		ProtocolUtils.getInstance().removeProtocalCallBack(this);
		ProtocolUtils.getInstance().removeListener(this);
		ProtocolUtils.getInstance().removeScanDeviceListener(this);
	}

	/**
	 * Connection-state callbacks (error, connecting, connected, service discovery, disconnect and
	 * timeouts) take no action in this class.
	 */
	@Override
	public void onBlueToothError(int error) {
	}

	@Override
	public void onBLEConnecting(String deviceId) {
	}

	/**
	 * The BluetoothGatt passed in is not stored, so a subclass that needs it after this call must
	 * keep its own reference.
	 */
	@Override
	public void onBLEConnected(BluetoothGatt gatt) {
	}

	@Override
	public void onServiceDiscover(BluetoothGatt gatt, int status) {
	}

	@Override
	public void onBLEDisConnected(String deviceid) {
	}

	@Override
	public void onBLEConnectTimeOut() {
	}

	@Override
	public void onDataSendTimeOut(byte[] data) {
	}

	/**
	 * Each switch-data callback pairs a reply or data object with an int error; this class ignores
	 * both, so no error is reported anywhere by default.
	 */
	@Override
	public void onSwitchDataAppStart(SwitchDataAppStartReply appStartReply, int error) {
	}

	@Override
	public void onSwitchDataAppIng(SwitchDataAppIngReply appIngReply, int error) {
	}

	@Override
	public void onSwitchDataAppEnd(SwitchDataAppEndReply appEndReply, int error) {
	}

	@Override
	public void onSwitchDataBleStart(SwitchDataBleStart bleStartReply, int error) {
	}

	@Override
	public void onSwitchDataBleIng(SwitchDataBleIng bleIngReply, int error) {
	}

	@Override
	public void onSwitchDataBleEnd(SwitchDataBleEnd bleEndReply, int error) {
	}

	@Override
	public void onActivityData(SportData sportData, int error) {
	}

	@Override
	public void onSwitchDataAppPause(SwitchDataAppPauseReply appPauseReply, int error) {

	}

	@Override
	public void onSwitchDataAppRestore(SwitchDataAppRestoreReply appRestoreReply, int error) {

	}

	@Override
	public void onSwitchDataBlePause(SwitchDataBlePause blePause, int error) {

	}

	@Override
	public void onSwitchDataBleRestore(SwitchDataBleRestore bleRestore, int error) {

	}

	@Override
	public void onSwitchDataAppBlePause(SwitchDataAppBlePause appBlePause, int error) {

	}

	@Override
	public void onSwitchDataAppBleRestore(SwitchDataAppBleRestore appBleRestore, int error) {

	}

	@Override
	public void onSwitchDataAppBleEnd(SwitchDataAppBleEnd appBleEnd, int error) {

	}

	/**
	 * Sensor parameter callbacks for the G-sensor and HR sensor, also without behaviour here.
	 */
	@Override
	public void onGsensorParam(GsensorParam param) {

	}

	@Override
	public void onHrSensorParam(HrSensorParam param) {

	}

}
