/*
 * Keeps the bound device's address, name and UUID, its function-info and sport-mode strings, flags
 * such as weather, SOS, reboot and can-connect, the week start day and two timestamps, each under
 * its own fixed key in the preference store named by SP_NAME. Callers reach the one shared
 * instance through getInstance and call init with a Context, which hands that Context and SP_NAME
 * to the parent. The paired setters and getters then pass straight to the parent's setValue and
 * getValue, and each getter gives a default for keys never written.
 */
package com.solmeza.multi.share;

import android.content.Context;

public class BleSharedPreferences extends CommonPreferences {

	private static final String SP_NAME = "solmeza_multi_app";

	/**
	 * The key strings are what is stored, so editing any of them leaves values saved under the old
	 * string out of reach of the getters.
	 */
	private static final String BIND_DEVICE_ADDR = "bind_device_addr";
	private static final String UUID = "device_uuid";
	private static final String ISFIRST = "isfirsr";
	private static final String ISBIND = "isbind";

	private static final String DEVICE_NAME = "device.name";
	private static final String IS_CAN_CONNECT = "iscan.connect";
	private static final String SOS = "sos";
	private static final String WEEK_START_DAY = "WEEK_START_DAY";

	// 标志位 或者常量
	private static final String FUNTION_INFOS = "FUNTION_INFOS";
	private static final String SPORT_MODE = "SPORT_MODE";
	private static final String WEATHER_SWITCH = "WEATHER_SWITCH";
	private static final String IS_REBOOT_CMD = "IS_REBOOT_CMD";
	private static final String APP_SWITCHDATA_TIME = "APP_SWITCHDATA_TIME";
	private static final String BLE_SWITCHDATA_TIME = "BLE_SWITCHDATA_TIME";

	public void init(Context context) {
		super.init(context, SP_NAME);
	}

	/**
	 * Created on the first getInstance call and then returned to every caller.
	 */
	private static BleSharedPreferences instance;

	public static final BleSharedPreferences getInstance() {
		if (null == instance) {
			instance = new BleSharedPreferences();
		}
		return instance;
	}

	/**
	 * Private so that getInstance is the only way to obtain an instance.
	 */
	private BleSharedPreferences() {
	}

	public void setBindDeviceAddr(String addr) {
		setValue(BIND_DEVICE_ADDR, addr);
	}

	public String getBindDeviceAddr() {
		return getValue(BIND_DEVICE_ADDR, "");
	}

	public void setDeviceName(String name) {
		setValue(DEVICE_NAME, name);
	}

	public String getDeviceName() {
		return getValue(DEVICE_NAME, "");
	}

	public void setUUid(String uuid) {
		setValue(UUID, uuid);
	}

	public String getUUid() {
		return getValue(UUID, "");
	}

	public void setFunctionInfos(String functionInfos) {
		setValue(FUNTION_INFOS, functionInfos);
	}

	public String getFunctionInfos() {
		return getValue(FUNTION_INFOS, "");
	}

	public void setSportMode(String mode) {
		setValue(SPORT_MODE, mode);
	}

	public String getSportMode() {
		return getValue(SPORT_MODE, "");
	}

	public void setIsBind(boolean isBind) {
		setValue(ISBIND, isBind);
	}

	public boolean getIsBind() {
		return getValue(ISBIND, false);
	}

	public void setWeatherSwitch(boolean wSwitch) {
		setValue(WEATHER_SWITCH, wSwitch);
	}

	public boolean getWeatherSwitch() {
		return getValue(WEATHER_SWITCH, false);
	}

	public void setSos(boolean onOff) {
		setValue(SOS, onOff);
	}

	public boolean getSos() {
		return getValue(SOS, false);
	}

	public void setIsRebootCmd(boolean isRebootCmd) {
		setValue(IS_REBOOT_CMD, isRebootCmd);
	}

	public boolean getIsRebootCmd() {
		return getValue(IS_REBOOT_CMD, false);
	}

	public void setIsCanConnect(boolean canConnect) {
		setValue(IS_CAN_CONNECT, canConnect);
	}

	public boolean getIsCanConnect() {
		return getValue(IS_CAN_CONNECT, false);
	}

	public void setIsFirst(boolean isFirst) {
		setValue(ISFIRST, isFirst);
	}

	/**
	 * Unlike the other flags this defaults to true, so it reads true until setIsFirst(false) is
	 * saved.
	 */
	public boolean getIsFirst() {
		return getValue(ISFIRST, true);
	}

	public void setWeekStart(int day) {
		setValue(WEEK_START_DAY, day);
	}

	public int getWeekStart() {
		// Returns 1 when no day has been saved.
		return getValue(WEEK_START_DAY, 1);
	}

	public void setAppStart(long time) {
		setValue(APP_SWITCHDATA_TIME, time);
	}

	public long getAppStart() {
		// Returns 0 when nothing has been saved under this key, and getBleStart does the same for
		// its own key.
		return getValue(APP_SWITCHDATA_TIME, 0);
	}

	public void setBleStart(long time) {
		setValue(BLE_SWITCHDATA_TIME, time);
	}

	public long getBleStart() {
		return getValue(BLE_SWITCHDATA_TIME, 0);
	}

}
