/*
 * Fragment base with the same wiring as the BLE activity base: it registers itself with the
 * ProtocolUtils singleton as protocol callback, BLE listener and scan-device listener in onResume,
 * removes those registrations in onPause and again in onDestroy, and leaves every callback empty.
 * A fragment's resume and pause follow its host's lifecycle, so the registration spans only the
 * time this fragment is resumed. A subclass overrides the callbacks it needs and must call super
 * in onResume and onPause to keep the registration.
 */
package com.solmeza.multi.activity;

import android.bluetooth.BluetoothGatt;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class BleFragment extends Fragment implements ProtocalCallBack, BleScanTool.ScanDeviceListener, AppBleListener {

	

	/**
	 * Returns Fragment's default result, so this class supplies no view of its own and a subclass
	 * must build and return one.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Removes the registrations once more at destruction; onPause normally runs first and has
     * already removed them, so this covers the remaining paths.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ProtocolUtils.getInstance().removeListener(this);
        ProtocolUtils.getInstance().removeProtocalCallBack(this);
        ProtocolUtils.getInstance().removeScanDeviceListener(this);
    }

    /**
     * Mirror of onResume; after this the singleton no longer holds this fragment in any of its
     * three roles until the next resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        ProtocolUtils.getInstance().removeProtocalCallBack(this);
        ProtocolUtils.getInstance().removeListener(this);
        ProtocolUtils.getInstance().removeScanDeviceListener(this);
    }

    /**
     * Registration happens on every resume, because onPause removed all three roles.
     */
    @Override
    public void onResume() {
        super.onResume();
        ProtocolUtils.getInstance().setProtocalCallBack(this);
        ProtocolUtils.getInstance().setBleListener(this);
        ProtocolUtils.getInstance().setScanDeviceListener(this);
    }

	

	/**
	 * Connection-state callbacks for error, connecting, connected, service discovery, disconnect
	 * and timeouts take no action here.
	 */
	@Override
	public void onBlueToothError(int error) {
	}

	@Override
	public void onBLEConnecting(String deviceId) {
	}

	/**
	 * The BluetoothGatt passed in is not kept, so an override that needs it later must store it.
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
	 * Does nothing here; an override receives each BleDevice object it is handed.
	 */
	@Override
	public void onFind(BleDevice mDevice) {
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
	 * Raw byte payloads arrive here and in onSensorData without parsing; decoding belongs in an
	 * override.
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
	 * The four ints are ignored here; an override must interpret event_base and event_type before
	 * using error and value.
	 */
	@Override
	public void onSysEvt(int event_base, int event_type, int error, int value) {
	}

	@Override
	public void onLogData(byte[] logData, boolean isHaveData) {
	}

	/**
	 * Each switch-data callback pairs a reply or data object with an int error; both are ignored,
	 * so no error is surfaced by default.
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
	 * Sensor parameter callbacks for the G-sensor and HR sensor, also without behaviour in this
	 * class.
	 */
	@Override
	public void onGsensorParam(GsensorParam param) {
	}

	@Override
	public void onHrSensorParam(HrSensorParam param) {
	}
}
