/*
 * Declares the callbacks for device data. Some carry parsed entities: basic info, sensor
 * parameters, the function table, and history records each paired with an item object. Others
 * carry raw byte arrays, such as health data, outgoing bytes, sensor data, MAC address and logs. A
 * family of switch-data callbacks pairs an entity with an int type. An implementer must provide
 * every method, since none has a default body.
 */
package com.solmeza.multi.ble;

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

public interface ProtocalCallBack {
	
	/**
	 * 基本信息
	 * @param basicInfos
	 */
	void onDeviceInfo(BasicInfos basicInfos);
	
	/**
	 * Raw bytes with no parsed entity, unlike the history callbacks that receive paired record and
	 * item objects.
	 */
	void healthData(byte[] value);	

	/**
	 * 写蓝牙数据接口
	 * @param value
	 */
	void onWriteDataToBle(byte[] value);

	/**
	 * 传感器信息
	 * 
	 * @param value
	 */
	void onSensorData(byte[] value);

	/**
	 * GSensor
	 * @param gsensorParam
	 */
	void onGsensorParam(GsensorParam gsensorParam);	

	/**
	 * HR模块信息
	 * @param hrSensorParam
	 */
	void onHrSensorParam(HrSensorParam hrSensorParam);

	/**
	 * 功能表
	 * @param functionInfos
	 */
	void onFuncTable(FunctionInfos functionInfos);

	/**
	 * 历史睡眠数据
	 * @param sleep
	 * @param sleepItems
	 */
	void onSleepData(healthSleep sleep, healthSleepAndItems sleepItems);

	/**
	 * 历史运动数据
	 * @param healthSport
	 * @param sportItems
	 */
	void onHealthSport(HealthSport healthSport, HealthSportAndItems sportItems);

	/**
	 * 历史心率数据
	 * @param healthHeartRate
	 * @param heartRateItems
	 */
	void onHealthHeartRate(HealthHeartRate healthHeartRate,	HealthHeartRateAndItems heartRateItems);	

	// mac地址
	void onMacAddr(byte[] addr);

	// 系统消息
	void onSysEvt(int evtBase, int evtType, int error, int value);

	// 运动数据实时回调
	void onLiveData(RealTimeHealthData rtHealthData);

	/**
	 * Raw log bytes; the meaning of isHaveData is set by the protocol layer.
	 */
	void onLogData(byte[] logData, boolean isHaveData);

	/**
	 * App-prefixed switch-data callbacks (start, ing, end, pause, restore) receive a Reply entity
	 * together with the int type.
	 */
	void onSwitchDataAppStart(SwitchDataAppStartReply switchDataAppStartReply,
			int type);

	void onSwitchDataAppIng(SwitchDataAppIngReply switchDataAppIngReply,
			int type);

	void onSwitchDataAppEnd(SwitchDataAppEndReply switchDataAppEndReply,
			int type);

	/**
	 * Ble-prefixed callbacks receive the non-Reply entity for the same phase, together with the
	 * int type.
	 */
	void onSwitchDataBleStart(SwitchDataBleStart switchDataBleStart, int type);

	void onSwitchDataBleIng(SwitchDataBleIng switchDataBleIng, int type);

	void onSwitchDataBleEnd(SwitchDataBleEnd switchDataBleEnd, int type);

	/**
	 * Pause and restore follow the same split: App forms take Reply entities, Ble forms do not.
	 */
	void onSwitchDataAppPause(
			SwitchDataAppPauseReply switchDataAppPauseReply, int type);

	void onSwitchDataAppRestore(
			SwitchDataAppRestoreReply switchDataAppRestoreReply, int type);

	void onSwitchDataBlePause(SwitchDataBlePause switchDataBlePause, int type);

	void onSwitchDataBleRestore(
			SwitchDataBleRestore switchDataBleRestore, int type);

	/**
	 * AppBle-prefixed callbacks cover only pause, restore and end, and take non-Reply entities.
	 */
	void onSwitchDataAppBlePause(
			SwitchDataAppBlePause switchDataAppBlePause, int type);

	void onSwitchDataAppBleRestore(
			SwitchDataAppBleRestore switchDataAppBleRestore, int type);

	void onSwitchDataAppBleEnd(SwitchDataAppBleEnd switchDataAppBleEnd,
			int type);

	/**
	 * The only switch-style callback that receives a SportData, still alongside an int type.
	 */
	void onActivityData(SportData sportData, int type);

}
