/*
 * Connects a native protocol library to the app's Bluetooth layer. Outgoing packets go from the
 * library to the BleManager. Incoming events, device info, health records and JSON
 * exercise-session messages arrive through the CallBack methods, are stored through ProtocolUtils
 * and BleSharedPreferences, and are handed to registered listeners. Listener calls are posted to
 * one Handler, so they run on that Handler's thread rather than the caller's. The single shared
 * instance holds the listener lists, the BleManager, the health-sync flag, the device-session key
 * and a table of timers whose timeouts call the native ProtocolLibTimerHandler.
 */
package com.solmeza.multi.nativeprotocol;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.solmeza.multi.ble.BleManager;
import com.solmeza.multi.ble.CmdID;
import com.solmeza.multi.ble.CommissionCallBack;
import com.solmeza.multi.ble.ProtocalCallBack;
import com.solmeza.multi.config.Constants;
import com.solmeza.multi.entity.IBeaconGetHead;
import com.solmeza.multi.entity.IBeaconGetUUID;
import com.solmeza.multi.entity.IBeaconRetCode;
import com.solmeza.multi.entity.LongSit;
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
import com.solmeza.multi.nativedatabase.ActivityData;
import com.solmeza.multi.nativedatabase.BasicInfos;
import com.solmeza.multi.nativedatabase.DoNotDisturb;
import com.solmeza.multi.nativedatabase.FunctionInfos;
import com.solmeza.multi.nativedatabase.GsensorParam;
import com.solmeza.multi.nativedatabase.HealthHeartRate;
import com.solmeza.multi.nativedatabase.HealthHeartRateAndItems;
import com.solmeza.multi.nativedatabase.HealthHeartRateItem;
import com.solmeza.multi.nativedatabase.HealthSport;
import com.solmeza.multi.nativedatabase.HealthSportAndItems;
import com.solmeza.multi.nativedatabase.HealthSportItem;
import com.solmeza.multi.nativedatabase.HrSensorParam;
import com.solmeza.multi.nativedatabase.ProtocolVersion;
import com.solmeza.multi.nativedatabase.RealTimeHealthData;
import com.solmeza.multi.nativedatabase.Units;
import com.solmeza.multi.nativedatabase.UpHandGestrue;
import com.solmeza.multi.nativedatabase.Userinfos;
import com.solmeza.multi.nativedatabase.healthSleep;
import com.solmeza.multi.nativedatabase.healthSleepAndItems;
import com.solmeza.multi.nativedatabase.healthSleepItem;
import com.solmeza.multi.share.BleSharedPreferences;
import com.solmeza.multi.util.ByteDataConvertUtil;
import com.solmeza.multi.util.DebugLog;
import com.solmeza.multi.util.GsonUtil;
import com.solmeza.multi.util.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * All data received from the peripheral is parsed here and passed on to
 * ProtocalCallBack listeners. Add a listener with setProtocalCallBack();
 * onWriteDataToBle() receives the data that is sent.
 */
public class Protocol {
    private static String TAG = "Protocol";

    /**
     * Bind-mode values. Of these three, only SYS_MODE_SET_NOBIND is used in this class, passed to
     * setBindMode when the device removes the binding.
     */
    public static final int SYS_MODE_SET_NOBIND = 0;
    public static final int SYS_MODE_SET_BIND = 1;
    public static final int SYS_MODE_SET_OTA_MODE = 2;
    /**
     * Number of ints per record in the flat item arrays given to the sport, sleep and heart-rate
     * callbacks. Each is used as the stride when slicing those arrays into items.
     */
    public static final int HealthSportItemSize = 4;
    public static final int HealthSleepItemSize = 2;
    public static final int HealthHealthRateItemSize = 2;
    /**
     * Created lazily by the synchronized getInstance, so all callers share the listeners, Handler
     * and session state held here.
     */
    private static Protocol instance = null;
    private Gson gson=new Gson();
    private BleManager manager = null;
    /**
     * When true, the end of configuration sync starts health sync at once. It is cleared when
     * SYNC_EVT_HEALTH_SYNC_COMPLETE arrives.
     */
    private boolean isSyncHealth = false;
    /**
     * A no-argument Handler binds to the Looper of the thread that creates it, here the thread of
     * the first getInstance call. Every listener call posted through it runs on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Start timestamp of the current device-started exercise session, also the key of its stored
     * ActivityData row. 0 means no session, and SWITCH_BLE_ING and SWITCH_BLE_END messages are
     * then dropped.
     */
    public long activityData=0;
    /**
     * protocol callbacks
     */
    private CopyOnWriteArrayList<ProtocalCallBack> mCallBacks = new CopyOnWriteArrayList<ProtocalCallBack>();

    /**
     * iBeacon commissioning callbacks
     */
    private CopyOnWriteArrayList<CommissionCallBack> mCommissionCallBacks = new CopyOnWriteArrayList<CommissionCallBack>();
    private StringBuffer sb = new StringBuffer();

    private Protocol() {

    }

    /**
     * Synchronized so two threads racing on the first call cannot each build an instance with its
     * own Handler and listener lists.
     */
    public static synchronized Protocol getInstance() {
        if (instance == null) {
            instance = new Protocol();
        }
        return instance;
    }
    /**
     * Read only when SYNC_EVT_CONFIG_SYNC_COMPLETE arrives, so it must be set before configuration
     * sync ends to chain into health sync.
     */
    public void setIsSyncHealth(boolean isSyncHealth) {
        this.isSyncHealth = isSyncHealth;
    }
    /**
     * Returns the device-session key, which is 0 when no device-started session is open.
     */
    public long getActivityDataTime(){
    	return activityData;
    }
    /**
     * Communication protocol.java call back to write the data packets
     * 
     * @param data
     * @return
     */
    public int CallBackWriteDataToBle(byte[] data) {
        DebugLog.d("data.lenth=" + data.length);
        // The copy is what gets written and reported, so later changes to the caller's array reach
        // neither the BleManager write nor the posted listener call.
        final byte[] newData = new byte[data.length];
        System.arraycopy(data, 0, newData, 0, data.length);
        // An empty packet is neither written nor reported. The method returns 0 on every path.
        if (data.length == 0) {
            return 0;
        }
        if(data[0] == CmdID.ID_CMD_HEALTH_DATA && data[1] ==4){
            Log.d(TAG, "write data : " + ByteDataConvertUtil.bytesToHexString(data));
        	
        }
        Log.d(TAG, "write data : " + ByteDataConvertUtil.bytesToHexString(data));
        // With no BleManager set, the packet is not sent, but listeners still receive
        // onWriteDataToBle with it.
        if (manager != null) {
            manager.write(newData);
        }
        // Listeners are told after the write call has been made, on the Handler thread.
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                for (ProtocalCallBack listener : mCallBacks) {
                    listener.onWriteDataToBle(newData);
                }
            }
        });
        return 0;
    }

    public void CallBackSysEvt(final int evt_base, final int evt_type, final int error, final int value) {
        // An event whose base or type is 0 returns here. It is not logged, handled or passed to
        // listeners.
        if(evt_type == 0 || evt_base == 0){
        	return;
        }
        Log.d(TAG, "CallBackSysEvt base : " + ProtocolEvt.valueOf(evt_base).toString() + " type : "
                + ProtocolEvt.valueOf(evt_type).toString() + " error : " + error);
        // Device requests are answered by handBaseRequest and return early, so listeners never see
        // EVT_BASE_REQUEST events.
        if (evt_base == ProtocolEvt.EVT_BASE_REQUEST.toIndex()) {
            handBaseRequest(evt_base, evt_type);
            return;
        } else if (evt_base == ProtocolEvt.EVT_BASE_NOTICE_APP.toIndex() && evt_type ==  ProtocolEvt.REBOOT_CMD.toIndex()) {
            DebugLog.d(BleSharedPreferences.getInstance().getBindDeviceAddr());
            BleSharedPreferences.getInstance().setIsRebootCmd(true);
        } else if (evt_type == ProtocolEvt.OTA_START.toIndex()) {
            BleSharedPreferences.getInstance().setIsRebootCmd(true);
        } else if (evt_type ==  ProtocolEvt.OTA_DIRECT_START.toIndex()) {
            BleSharedPreferences.getInstance().setIsRebootCmd(true);
        } else if (evt_base == ProtocolEvt.EVT_BASE_NOTICE_APP.toIndex() && evt_type ==  ProtocolEvt.BIND_CMD_REQUEST.toIndex() ) {
            BleSharedPreferences.getInstance().setIsBind(true);
            BleSharedPreferences.getInstance().setIsFirst(false);
            BleSharedPreferences.getInstance().setBindDeviceAddr(BleManager.getInstance().getMac());
            ProtocolUtils.getInstance().addUserDeivce(BleSharedPreferences.getInstance().getBindDeviceAddr());
        } else if (evt_type == ProtocolEvt.BIND_CMD_REMOVE.toIndex()) {
            // Unbinding disconnects, sets the NOBIND mode, marks the phone unbound and first-use
            // again, and switches SOS off. SOS off is what SET_CMD_ONEKEY_SOS later sends.
            ProtocolUtils.getInstance().setUnConnect();
            ProtocolUtils.getInstance().setBindMode(SYS_MODE_SET_NOBIND);
            BleSharedPreferences.getInstance().setIsBind(false);
            BleSharedPreferences.getInstance().setIsFirst(true);
            BleSharedPreferences.getInstance().setSos(false);
        }
        //Synchronization of information
        else if (evt_type == ProtocolEvt.SYNC_EVT_CONFIG_SYNC_COMPLETE.toIndex()) {
        	 // The end of configuration sync clears the reboot flag and, if setIsSyncHealth(true)
        	 // was called, chains straight into health sync.
        	 BleSharedPreferences.getInstance().setIsRebootCmd(false);
            if(isSyncHealth){
            	StartSyncHealthData();
            }
        }
        else if (evt_type == ProtocolEvt.SYNC_EVT_HEALTH_SYNC_COMPLETE.toIndex()) {
        	isSyncHealth = false;
        }
        // Every event that reaches here, including those handled above, is forwarded to listeners
        // with its original four values.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ProtocalCallBack listener : mCallBacks) {
                    listener.onSysEvt(evt_base, evt_type, error, value);
                }
            }
        });
    }

    /**
     * Shorthand for the native SysEvtSet with error and value both 0.
     */
    public int SysEvtSet(int evt_base, int evt_type) {
        return SysEvtSet(evt_base, evt_type, 0, 0);
    }

    /**
     * Implemented in native code through JNI and sends an event into the protocol library.
     */
    public native int SysEvtSet(int evt_base, int evt_type, int error, int value);

    /**
     * Device request callback: sends the requested setting to the device.
     * 
     * @param evt_base
     * @param evt_type
     */
    public void handBaseRequest(int evt_base, int evt_type) {
        // Each case answers one device request by sending the setting saved through ProtocolUtils.
        // Types not listed fall to default and get no reply.
        ProtocolEvt evt = ProtocolEvt.valueOf(evt_type);
        switch (evt) {
            case GET_MAC_ADDR:
                ProtocolUtils.getInstance().getMacAddress();
                break;
            case GET_DEVICE_INFO:
                ProtocolUtils.getInstance().getDeviceInfo();
                break;
            case GET_FUNC_TABLE:
                ProtocolUtils.getInstance().getFunctionInfos();
                break;
            case SET_CMD_TIME:
                ProtocolUtils.getInstance().setClock();
                break;
            case SET_CMD_USER_INFO:
                ProtocolUtils.getInstance().setUserinfo(ProtocolUtils.getInstance().getUserinfos());
                break;
            case SET_CMD_UINT:
                // With no saved units, the reply uses Units.METRIC, a stride of 75,
                // Constants.LANGUAGE_ZH and -1 as the time mode.
                if (ProtocolUtils.getInstance().isUintsSaved()) {
                    Units units = ProtocolUtils.getInstance().getUnits();
                    ProtocolUtils.getInstance().setUint(units.mode, units.stride, units.language, units.timeMode);
                }
                else {
                    ProtocolUtils.getInstance().setUint(Units.METRIC, 75, Constants.LANGUAGE_ZH, -1);
                }
                break;
            case SET_CMD_SPORT_GOAL:
                // The sport goal sent is the sportData field of the stored user info.
                Userinfos userinfos = ProtocolUtils.getInstance().getUserinfos();
                ProtocolUtils.getInstance().setSportgoal(userinfos.sportData);
                break;
            case SET_HEART_RATE_MODE:
                // With no saved heart-rate mode, HEARTRATE_MODE_AUTOMATIC is sent.
                if (ProtocolUtils.getInstance().isHeartRateModeSaved()){
                    ProtocolUtils.getInstance().setHeartRateMode(ProtocolUtils.getInstance().getHeartRateMode());
                }
                else{
                    ProtocolUtils.getInstance().setHeartRateMode(Constants.HEARTRATE_MODE_AUTOMATIC);
                }
                break;
            case SET_UP_HAND_GESTURE:
                // With no saved gesture setting, the gesture is sent as on with 5 as its
                // show-second value.
                if (ProtocolUtils.getInstance().isUpHandSaved()) {
                    UpHandGestrue uphand = ProtocolUtils.getInstance().getUpHandGestrue();
                    ProtocolUtils.getInstance().setUPHandGestrue(uphand.getOnOff(), uphand.getShowSecond());
                } else {
                    ProtocolUtils.getInstance().setUPHandGestrue(true, 5);
                }
                break;
            case SET_CMD_DO_NOT_DISTURB:
                // When no do-not-disturb setting is stored, a DoNotDisturb built from 0L, false
                // and four zeros is sent.
                if(ProtocolUtils.getInstance().getDoNotDisturb() != null){
                    ProtocolUtils.getInstance().setDisturbMode(ProtocolUtils.getInstance().getDoNotDisturb());
                }
                else{
                    ProtocolUtils.getInstance().setDisturbMode(new DoNotDisturb(0L, false, 0,0,0,0));
                }
                break;
            case SET_CMD_ALARM:
                ProtocolUtils.getInstance().setAlarm(ProtocolUtils.getInstance().getAllAlarms());
                break;
            case SET_CMD_LONG_SIT:
                // Start and end hour and minute, interval, on/off and weeks all come from the one
                // stored LongSit.
                LongSit longSit = ProtocolUtils.getInstance().getLongSit();
                ProtocolUtils.getInstance().setLongsit(longSit.getStartHour(), longSit.getStartMinute(), longSit.getEndHour(), longSit.getEndMinute(), longSit.getInterval(), longSit.onOff, longSit.weeks);
                break;
            case SET_CMD_LOST_FIND:
                ProtocolUtils.getInstance().setAntilost(ProtocolUtils.getInstance().getAntilostInfos().getMode());
                break;
            case SET_CMD_FIND_PHONE:
                ProtocolUtils.getInstance().setFindPhone(ProtocolUtils.getInstance().getFindPhone().getOnOff());
                break;
            case SET_CMD_MUSIC_ONOFF:
                ProtocolUtils.getInstance().setMusicOnoff(ProtocolUtils.getInstance().getMusicOnoff());
                break;
            case SET_CMD_DISPLAY_MODE:
                ProtocolUtils.getInstance().setDisplayMode(ProtocolUtils.getInstance().getDisplayMode());
                break;
            case SET_CMD_ONEKEY_SOS:
                // The SOS value comes from BleSharedPreferences rather than ProtocolUtils. The
                // unbind branch of CallBackSysEvt resets it to false.
                ProtocolUtils.getInstance().setSos(BleSharedPreferences.getInstance().getSos());
                break;
            default:
                break;

        }
    }
    /**
     * @param value
     *            The packet called back
     */
    public native int ReceiveDatafromBle(byte[] value);

    /************ 
     * synchronization
     ***************/
    public native int StartSyncConfigInfo(); // Configuration Synchronization Begins
    /**
     * Native sync controls. StartSyncHealthData is also called from CallBackSysEvt when
     * configuration sync completes and isSyncHealth is set.
     */
    public native int StopSyncConfigInfo(); // Configuration Synchronization stop

    public native boolean isSyncConfigInfoing(); // Configuration information is synchronised

    public native int StartSyncHealthData(); // Health Data Synchronization starts
    public native int StopSyncHealthData(); // Health Data Synchronization stop
    public native boolean isSyncHealthDataing(); // Health data synchronization status

    public native int SetMode(int mode); // Configuration mode
    public native int GetMode();// Current mode

    public native int callBackEnable();

    /*********** 
     * Log switch
     ***************/
    public native void ProtocolSetLogEnable(boolean enable);

    public native void ProtocolJNITest();

    /**
     * Native call that takes a JSON payload as bytes together with an event base.
     */
    public native int WriteJsonData(byte[] sendData, int evt_base);

    /*********** 
     * Start synchronization movement information
     ***************/
    public native int startSyncActivityData();

    /*********** 
     * Stop synchronization exercise
     ***************/
    public native int stopSyncActivityData();

    /*********** 
     * Get Sync status exercise
     ***************/
    public native boolean getSyncActivityDataStatus();

    public native void ProtocolGetVersion(ProtocolVersion version);




    /**
     * Log callback; the text is ignored.
     * 
     * @param logStr
     */
    public void callProtocolLog(String logStr) {
    }


    /**
     * json data callback
     *
     * @param evt_type
     * the type of the event
     * @param err
     * error code
     *
     */
    @SuppressLint("UseSparseArrays")
	public void CallBackJsonData(final byte[] jsonData, final int evt_type, final int err) {
        // The payload is logged and its type resolved on the calling thread. All parsing, database
        // work and dispatch then run inside one Runnable on mHandler, and most cases post their
        // listener calls as a second Runnable that runs after this one.
        DebugLog.d("jsonData=" + ByteDataConvertUtil.bytetoString(jsonData) + "  evt_type=" + ProtocolEvt.valueOf(evt_type));
        final ProtocolEvt evt = ProtocolEvt.valueOf(evt_type);

        mHandler.post(new Runnable() {

			@Override
            public void run() {
				// Each case turns the bytes into a string. Cases that test for an empty string
				// report null to listeners instead of parsing it.
				switch (evt) {
					case SWITCH_APP_START_REPLY:
                        DebugLog.d("app发起交换数据开始");
                        final String appStartJson = ByteDataConvertUtil.bytetoString(jsonData);
                        // An app-started session's start reply is only parsed and passed on. No
                        // stored data changes here.
                        if(!appStartJson.equals("")) {
                            mHandler.post(new Runnable() {

                                @Override
                                public void run() {
                                    for (ProtocalCallBack listener : mCallBacks) {
                                        listener.onSwitchDataAppStart(gson.fromJson(appStartJson, SwitchDataAppStartReply.class), err);
                                    }
                                }
                            });
                        }
                        else {
                            mHandler.post(new Runnable() {

                                @Override
                                public void run() {
                                    for (ProtocalCallBack listener : mCallBacks) {
                                        listener.onSwitchDataAppStart(null, err);
                                    }
                                }
                            });
                        }
                        break;
	            case SWITCH_APP_ING_REPLY:
                        DebugLog.d("app发起交换数据中");
                        final String appIngJson= ByteDataConvertUtil.bytetoString(jsonData);
                        if(!appIngJson.equals("")) {
                            // Merges one in-progress report into the stored session row. The row
                            // is read by the start key, deleted, updated and written back, so the
                            // read must come before the delete.
                            final SwitchDataAppIngReply reply = gson.fromJson(appIngJson,SwitchDataAppIngReply.class);
                            long startTime = ProtocolUtils.getInstance().getActivityDataTime();
                            DebugLog.d("activityDate="+startTime);
                            ActivityData data =ProtocolUtils.getInstance().getActivityData1(startTime);
                            ProtocolUtils.getInstance().deleteActivityData(startTime);
                            SportData sportData = gson.fromJson(data.getActivityData(), SportData.class);
                            // A heart-rate chunk is kept only when interval_second is non-zero. It
                            // goes into the hr map under its serial, so a repeated serial
                            // overwrites the earlier chunk, and the map is created first when the
                            // stored record has none.
                            if(sportData.getHr() != null){
                            	if(reply.getInterval_second() != 0){
                            		Map<Integer, int[]> hr = sportData.getHr(); 
                            		hr.put(reply.getHr_value_serial(), reply.getHr_value());
                            		sportData.setHr(hr);
                            	}
                            }
                            else{
                            	  if(reply.getInterval_second() != 0){
                                      Map<Integer, int[]> hr = new HashMap<Integer, int[]>();
                                      hr.put(reply.getHr_value_serial(), reply.getHr_value());
                                      sportData.setHr(hr);
                                	}
                            }
                            // Step, calories and distance are replaced by each report's values,
                            // not added to them.
                            sportData.setStep(reply.getStep());
                            sportData.setCalories(reply.getCalores());
                            sportData.setDistance(reply.getDistance());
                            data.setActivityData(gson.toJson(sportData));
                            ProtocolUtils.getInstance().setActivityData(data);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    for (ProtocalCallBack listener : mCallBacks) {
                                        listener.onSwitchDataAppIng(reply, err);
                                    }
                                }
                            });
                        }
                        else {
                            mHandler.post(new Runnable() {

                                @Override
                                public void run() {
                                    for (ProtocalCallBack listener : mCallBacks) {
                                        listener.onSwitchDataAppIng(null, err);
                                    }
                                }
                            });
                        }
                        break;
	            case SWITCH_APP_END_REPLY:
	               	DebugLog.d("app发起交换数据结束");
                    final String appEndJson = ByteDataConvertUtil.bytetoString(jsonData);
                    if(!appEndJson.equals("")) {
                        SwitchDataAppEndReply endReply = gson.fromJson(appEndJson,SwitchDataAppEndReply.class);
                        long startTime = ProtocolUtils.getInstance().getActivityDataTime();
                        // The end time comes from the phone clock when the reply is handled, to
                        // the second.
                        long endTime = TimeUtils.dateToStamp(TimeUtils.getYear(),TimeUtils.getMonth(),TimeUtils.getDay(),TimeUtils.getHour(),TimeUtils.getMin(),TimeUtils.getSecond());
                        ActivityData data =ProtocolUtils.getInstance().getActivityData1(startTime);
                        ProtocolUtils.getInstance().deleteActivityData(startTime);
                        SportData sportData = gson.fromJson(data.getActivityData(), SportData.class);
                        // Only sessions marked SWITCH_DATA_SAVE are rebuilt from the reply.
                        // Otherwise the row deleted just above stays deleted, but listeners are
                        // still told.
                        if(sportData.getIsSave() == Constants.SWITCH_DATA_SAVE){
                            // The int cast applies to the difference before the division: an end
                            // stamp 125000 above the start gives durations of 125.
                            sportData.setDurations((int)(endTime-startTime)/1000);
                            sportData.setAvg_hr_value(endReply.getAvg_hr_value());
                            sportData.setMax_hr_value(endReply.getMax_hr_value());
                            sportData.setBurn_fat_mins(endReply.getBurn_fat_mins());
                            sportData.setAerobic_mins(endReply.getAerobic_mins());
                            sportData.setLimit_mins(endReply.getLimit_mins());
                            sportData.setStep(endReply.getStep());
                            sportData.setCalories(endReply.getCalories());
                            sportData.setDistance(endReply.getDistance());
                            data.setActivityData(gson.toJson(sportData));
                            // For orbit types the row is written back only when the reply distance
                            // is above 10, so an orbit session with distance 10 or less leaves no
                            // stored row. Other types are always written back.
                            if(Constants.isOrbit(sportData.getType())){
                            	if(endReply.distance >10 ){
                            		ProtocolUtils.getInstance().setActivityData(data);
                            	}
                            }
                            else{
                            	ProtocolUtils.getInstance().setActivityData(data);
                            }
                        }
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                for (ProtocalCallBack listener : mCallBacks) {
                                    // Listeners get a second parse of the same JSON, a separate
                                    // object from endReply.
                                    listener.onSwitchDataAppEnd(gson.fromJson(appEndJson,SwitchDataAppEndReply.class), err);
                                }
                            }
                        });
                    }
                    else {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                for (ProtocalCallBack listener : mCallBacks) {
                                    listener.onSwitchDataAppEnd(null, err);
                                }
                            }
                        });
                    }
                    break;
	            case SWITCH_APP_PAUSE_REPLY:
	            	DebugLog.d("交换数据-收到app暂停的应答");
                    // Pause and restore replies are parsed without an empty check and passed on as
                    // they are. No stored data changes.
                    String appPauseJson = ByteDataConvertUtil.bytetoString(jsonData);
                    SwitchDataAppPauseReply pauseReply= gson.fromJson(appPauseJson,SwitchDataAppPauseReply.class);
                    mHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            for(ProtocalCallBack listener:mCallBacks){
                                listener.onSwitchDataAppPause(pauseReply,err);
                            }
                        }
                    });
                    break;
	            case SWITCH_APP_RESTORE_REPLY:
	            	DebugLog.d("交换数据-收到app暂停恢复的应答");
                    String appRestoreJson = ByteDataConvertUtil.bytetoString(jsonData);
                    SwitchDataAppRestoreReply  restoreReply= gson.fromJson(appRestoreJson,SwitchDataAppRestoreReply.class);
                    mHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            for(ProtocalCallBack listener:mCallBacks){
                                listener.onSwitchDataAppRestore(restoreReply,err);
                            }
                        }
                    });
                    break;
	            case SWITCH_APP_BLE_PAUSE:
	            	DebugLog.d("交换数据-收到ble通知app暂停交换数据");
                    // As with the app pause and restore replies, the device's pause and restore
                    // notices are only parsed and forwarded.
                    String appBlePauseJson = ByteDataConvertUtil.bytetoString(jsonData);
                    SwitchDataAppBlePause appBlePause = gson.fromJson(appBlePauseJson, SwitchDataAppBlePause.class);
                    mHandler.post(new Runnable() {
                        public void run() {
                            for (ProtocalCallBack listener : mCallBacks) {
                                listener.onSwitchDataAppBlePause(appBlePause, err);
                            }
                        }
                    });
                    break;
	            case SWITCH_APP_BLE_RESTORE:
	                DebugLog.d("交换数据-收到ble通知app恢复交换数据");
                    String appBleRestoreJson = ByteDataConvertUtil.bytetoString(jsonData);
                    SwitchDataAppBleRestore appBleRestore = gson.fromJson(appBleRestoreJson, SwitchDataAppBleRestore.class);
                    mHandler.post(new Runnable() {
                        public void run() {
                            for (ProtocalCallBack listener : mCallBacks) {
                                listener.onSwitchDataAppBleRestore(appBleRestore, err);
                            }
                        }
                    });
		            break;
	            case SWITCH_APP_BLE_END:
	            	DebugLog.d("交换数据-收到ble通知app结束交换数据");
                    final String appBleEndJson = ByteDataConvertUtil.bytetoString(jsonData);
                    SwitchDataAppBleEnd appBleEnd = gson.fromJson(appBleEndJson, SwitchDataAppBleEnd.class);
                    // The start key is the one the app stored when it started the session, as
                    // the other app-session replies use.
                    long startTime = ProtocolUtils.getInstance().getActivityDataTime();
                    long endTime = TimeUtils.dateToStamp(TimeUtils.getYear(), TimeUtils.getMonth(), TimeUtils.getDay(), TimeUtils.getHour(),
                            TimeUtils.getMin(), TimeUtils.getSecond());
                    // With is_save equal to SWITCH_DATA_NOT_SAVE, the session row is only deleted.
                    // Any other value rebuilds it from the end notice, also copying is_save into
                    // the stored record.
                    if(appBleEnd.is_save == Constants.SWITCH_DATA_NOT_SAVE){
                        ProtocolUtils.getInstance().deleteActivityData(startTime);
                    }
                    else{
                        ActivityData data = ProtocolUtils.getInstance().getActivityData1(startTime);
                        ProtocolUtils.getInstance().deleteActivityData(startTime);
                        SportData sportData = gson.fromJson(data.getActivityData(), SportData.class);
                        sportData.setDurations((int)(endTime-startTime)/1000);
                        sportData.setAvg_hr_value(appBleEnd.getAvg_hr_value());
                        sportData.setMax_hr_value(appBleEnd.getMax_hr_value());
                        sportData.setBurn_fat_mins(appBleEnd.getBurn_fat_mins());
                        sportData.setAerobic_mins(appBleEnd.getAerobic_mins());
                        sportData.setLimit_mins(appBleEnd.getLimit_mins());
                        sportData.setStep(appBleEnd.getStep());
                        sportData.setCalories(appBleEnd.getCalories());
                        sportData.setDistance(appBleEnd.getDistance());
                        sportData.setIsSave(appBleEnd.getIs_save());
                        data.setActivityData(gson.toJson(sportData));
                        // Same orbit rule as SWITCH_APP_END_REPLY: orbit sessions are stored again
                        // only when the distance is above 10.
                        if(Constants.isOrbit(sportData.getType())){
                        	if(appBleEnd.distance >10){
                        		ProtocolUtils.getInstance().setActivityData(data);
                        	}
                        }else{
                        	ProtocolUtils.getInstance().setActivityData(data);
                        }
                    }
                    mHandler.post(new Runnable() {
                        public void run() {
                            for (ProtocalCallBack listener : mCallBacks) {
                                listener.onSwitchDataAppBleEnd(appBleEnd, err);
                            }
                        }
                    });
                    break;
	            case SWITCH_BLE_START:
	            	DebugLog.d("ble发起交换数据开始");
	                String bleStartJson = ByteDataConvertUtil.bytetoString(jsonData);
                    if(!bleStartJson.equals("")) {
                        final SwitchDataBleStart start = gson.fromJson(bleStartJson, SwitchDataBleStart.class);
                        SportData data = new SportData();
                        // The session key combines the phone's current year and month with the day
                        // and time the device sent. It becomes the ActivityData key and stays in
                        // activityData for the later SWITCH_BLE_ING and SWITCH_BLE_END stages.
                        activityData = TimeUtils.dateToStamp(TimeUtils.getYear(),TimeUtils.getMonth(),start.getDay(),start.getHour(),start.getMinute(),start.getSecond());
        				data.setDate(activityData);
        				data.setYear(TimeUtils.getYear());
        				data.setMonth(TimeUtils.getMonth());
                        data.setDay(start.getDay());
                        data.setHour(start.getHour());
                        data.setMinute(start.getMinute());
                        data.setSecond(start.getSecond());
                        // The new record is marked as sent by the device, with no serial data yet,
                        // and is stored under the current bind id.
                        data.setDeviceSend(true);
                        data.setType(start.getType());
                        data.setHaveSerial(false);
                        ProtocolUtils.getInstance().setActivityData(new ActivityData(ProtocolUtils.getInstance().getBindId(), activityData, gson.toJson(data)));
                        mHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                for (ProtocalCallBack listener : mCallBacks) {
                                    listener.onSwitchDataBleStart(start, err);
                                }
                            }
                        });
                    }
                    else {
                        mHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                for (ProtocalCallBack listener : mCallBacks) {
                                    listener.onSwitchDataBleStart(null, err);
                                }
                            }
                        });
                    }
                    break;
	            case SWITCH_BLE_ING:
	            	DebugLog.d("ble发起交换数据中");
                    String bleIngJson = ByteDataConvertUtil.bytetoString(jsonData);
                    // While no session start has been recorded, progress messages are dropped with
                    // no listener call. Nothing is stored for them in either case.
                    if (activityData != 0) {
                        if(!bleIngJson.equals("")) {
                            mHandler.post(new Runnable() {

                                @Override
                                public void run() {
                                    for (ProtocalCallBack listener : mCallBacks) {
                                        listener.onSwitchDataBleIng(gson.fromJson(bleIngJson, SwitchDataBleIng.class), err);
                                    }
                                }
                            });
                        }
                        else {
                            mHandler.post(new Runnable() {

                                @Override
                                public void run() {
                                    for (ProtocalCallBack listener : mCallBacks) {
                                        listener.onSwitchDataBleIng(null, err);
                                    }
                                }
                            });
                        }
                    }
                    break;
	            case SWITCH_BLE_END:
	            	DebugLog.d("ble发起交换数据结束");
                    String bleEndJson = ByteDataConvertUtil.bytetoString(jsonData);
                    if (activityData != 0) {
                        if(!bleEndJson.equals("")) {
                            // The session key is cleared only for a non-empty end payload. An
                            // empty one keeps the key and is reported through onSwitchDataBleEnd
                            // with null.
                            activityData = 0;
                            // Listeners parse the end JSON when the call runs, after activityData
                            // has already been reset to 0.
                            mHandler.post(new Runnable() {

                                @Override
                                public void run() {
                                    for (ProtocalCallBack listener : mCallBacks) {
                                        listener.onSwitchDataBleEnd(gson.fromJson(bleEndJson, SwitchDataBleEnd.class), err);
                                    }
                                }
                            });
                        }
                        else {
                            mHandler.post(new Runnable() {

                                @Override
                                public void run() {
                                    for (ProtocalCallBack listener : mCallBacks) {
                                        listener.onSwitchDataBleEnd(null, err);
                                    }
                                }
                            });
                        }
                    }
                    break;
	            case SWITCH_BLE_PAUSE:
	            	DebugLog.d("交换数据-收到ble请求暂停");
                    String blePauseJson = ByteDataConvertUtil.bytetoString(jsonData);
                    // The device's pause and restore requests are parsed without an empty check
                    // and forwarded. The session key and stored row are left unchanged.
                    final SwitchDataBlePause pause = gson.fromJson(blePauseJson, SwitchDataBlePause.class);
                    mHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            for (ProtocalCallBack listener : mCallBacks) {
                                listener.onSwitchDataBlePause(pause, err);
                            }
                        }
                    });
                    break;
	            case SWITCH_BLE_RESTORE:
	            	DebugLog.d("交换数据-收到ble请求恢复");
                    String bleRestoreJson = ByteDataConvertUtil.bytetoString(jsonData);
                    final SwitchDataBleRestore restore = gson.fromJson(bleRestoreJson, SwitchDataBleRestore.class);
                    mHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            for (ProtocalCallBack listener : mCallBacks) {
                                listener.onSwitchDataBleRestore(restore, err);
                            }
                        }
                    });
                    break;
	            case ACTIVITY_SYNC_TIMEOUT:
	            	DebugLog.d("交换数据-同步超时");
                    // Activity-sync timeout and completion are reported as onSysEvt with base
                    // EVT_BASE_APP_GET and value 0, so listeners handle them with the other system
                    // events.
                    mHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            for (ProtocalCallBack listener : mCallBacks) {
                                listener.onSysEvt(ProtocolEvt.EVT_BASE_APP_GET.toIndex(), evt_type, err, 0);
                            }
                        }
                    });
                    break;
	            case ACTIVITY_SYNC_COMPLETE:
	            	DebugLog.d("交换数据-同步ok");
                    mHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            for (ProtocalCallBack listener : mCallBacks) {
                                listener.onSysEvt(ProtocolEvt.EVT_BASE_APP_GET.toIndex(), evt_type, err, 0);
                            }
                        }
                    });
                    break;
	            case ACTIVITY_SYNC_ONCE_COMPLETE_JSON_NOTEICE:

                    DebugLog.d("ACTIVITY_SYNC_ONCE_COMPLETE_JSON_NOTEICE");
                    String activityJson = ByteDataConvertUtil.bytetoString(jsonData);
                    if(!activityJson.equals("")) {
                        final SportData data = gson.fromJson(activityJson,SportData.class);
                        // The record key uses the phone's current year with the month, day and
                        // time from the JSON. Any row at that key is deleted first, so a repeated
                        // record replaces the old one rather than duplicating it.
                        long date = TimeUtils.dateToStamp(TimeUtils.getYear(),data.getMonth(),data.getDay(),data.getHour(),data.getMinute(),data.getSecond());
                        ProtocolUtils.getInstance().deleteActivityData(date);
                        data.setdId(ProtocolUtils.getInstance().getBindId());
                        data.setHaveSerial(false);
                        data.setDate(date);
                        data.setYear(TimeUtils.getYear());
                        // The single heart-rate array in hr_data_vlaue is stored under key 0 of
                        // the hr map, and the map is created when the JSON had none.
                        if (data.getHr() != null) {
                            Map<Integer,int[]> hr = data.getHr();
                            hr.put(0, data.getHr_data_vlaue());
                            data.setHr(hr);
                        }
                        else{
                            Map<Integer,int[]> hr = new HashMap<Integer, int[]>();
                            hr.put(0,data.getHr_data_vlaue());
                            data.setHr(hr);
                        }
                        ProtocolUtils.getInstance().setActivityData(new ActivityData(ProtocolUtils.getInstance().getBindId(),date,gson.toJson(data)));
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                for(ProtocalCallBack listener:mCallBacks){
                                    listener.onActivityData(data,err);
                                }
                            }
                        });
                    }
                    else{
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                for(ProtocalCallBack listener:mCallBacks){
                                    listener.onActivityData(null,err);
                                }
                            }
                        });
                    }
	                break;
	            case IBEACON_WRITE_HEAD_REPLY:
	            	String writeHeadReplyJson = ByteDataConvertUtil.bytetoString(jsonData);
	            	// iBeacon replies go only to commission listeners, never to protocol
	            	// listeners, and each is parsed with no empty check.
	            	final IBeaconRetCode writeHeadReply = gson.fromJson(writeHeadReplyJson, IBeaconRetCode.class);
					mHandler.post(new Runnable() {
						
						@Override
						public void run() {
							for (CommissionCallBack listener : mCommissionCallBacks) {
								listener.onWriteHead(writeHeadReply);
							}
						}
					});
	            	break;
	            case IBEACON_WRITE_UUID_REPLY:
	            	String writeUuidReplyJson = ByteDataConvertUtil.bytetoString(jsonData);
	            	final IBeaconRetCode writeUuidReply = gson.fromJson(writeUuidReplyJson, IBeaconRetCode.class);
					mHandler.post(new Runnable() {
						
						@Override
						public void run() {
							for (CommissionCallBack listener : mCommissionCallBacks) {
								listener.onWriteUuid(writeUuidReply);
							}
						}
					});
	            	break;
	            case IBEACON_WRITE_PASSWORD_REPLY:
	            	String writePwdReplyJson = ByteDataConvertUtil.bytetoString(jsonData);
	            	final IBeaconRetCode writePwdReply = gson.fromJson(writePwdReplyJson, IBeaconRetCode.class);
					mHandler.post(new Runnable() {
						
						@Override
						public void run() {
							for (CommissionCallBack listener : mCommissionCallBacks) {
								listener.onWritePassWord(writePwdReply);
							}
						}
					});
	            	break;
	            case IBEACON_GET_HEAD_REPY:
	            	String getHeadReplyJson = ByteDataConvertUtil.bytetoString(jsonData);
	            	final IBeaconGetHead getHeadReply = gson.fromJson(getHeadReplyJson, IBeaconGetHead.class);
					mHandler.post(new Runnable() {
						
						@Override
						public void run() {
							for (CommissionCallBack listener : mCommissionCallBacks) {
								listener.onGetHead(getHeadReply);
							}
						}
					});
	            	break;
	            case IBEACON_GET_UUID_REPLY:
	            	String getUuidReplyJson = ByteDataConvertUtil.bytetoString(jsonData);
	            	final IBeaconGetUUID getUuidReply = gson.fromJson(getUuidReplyJson, IBeaconGetUUID.class);
					mHandler.post(new Runnable() {
						
						@Override
						public void run() {
							for (CommissionCallBack listener : mCommissionCallBacks) {
								listener.onGetUuid(getUuidReply);
							}
						}
					});
	            	break;
	            default:
	            	 // Any other type is forwarded as onSysEvt with base 0 and value 0, together
	            	 // with the type and error.
	            	 mHandler.post(new Runnable() {

						@Override
						public void run() {
							 for (ProtocalCallBack listener : mCallBacks) {
	                                listener.onSysEvt(0, evt_type, err, 0);
	                            }
						}
					});
	            	break;
		}

            }

        });
    }

    /**
     * call back health data
     *
     * @param value
     * data
     */
    public void callBackHealth(final byte[] value) {
        // Every packet reaches healthData first. The checks below make extra calls only for log
        // replies.
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                for (ProtocalCallBack listener : mCallBacks) {
                    listener.healthData(value);
                }
            }
        });
        // log data reply: third byte tells whether the device has log data
        if (value[0] == CmdID.ID_CMD_LOG && value[1] == 6) {
            // A third byte of -86 reports onLogData(null, false). A third byte of 85 calls
            // ProtocolUtils.getLog and passes the payload with true. Any other value gets no log
            // callback.
            if (value[2] == -86) {
                DebugLog.d("isHaveLogData=false");
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        for (ProtocalCallBack listener : mCallBacks) {
                            listener.onLogData(null, false);
                        }
                    }
                });
            }
            else if (value[2] == 85) {
                DebugLog.d("isHaveLogData=true");
                ProtocolUtils.getInstance().getLog();
                // The payload drops the first three bytes and the last one: for a 20-byte packet
                // it is bytes 3 to 18, which is 16 bytes.
                final byte[] data = Arrays.copyOfRange(value, 3, value.length - 1);
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        for (ProtocalCallBack listener : mCallBacks) {
                            listener.onLogData(data, true);
                        }
                    }
                });
            }
        }
    }

    /**
     * Callback the device information sent by the device
     * 
     * @param info
     */
    public void CallBackDeviceInfo(final BasicInfos info) {
        // Before storing, the info gets the phone's current time and the bound address and device
        // name from BleSharedPreferences, so those three fields never hold device-sent values.
        info.setSysTime(System.currentTimeMillis());
        info.setMacAddress(BleSharedPreferences.getInstance().getBindDeviceAddr());
        info.setBasicName(BleSharedPreferences.getInstance().getDeviceName());
        ProtocolUtils.getInstance().addBasicInfos(info);
        Log.d(TAG, " CallBackDeviceInfo = " + info.toString());
        mHandler.post(new Runnable() {
            
            @Override
            public void run() {
                for(ProtocalCallBack listener:mCallBacks){
                    listener.onDeviceInfo(info);
                }
            }
        });
        
    }

    /**
     * Callback the function table of the device
     * 
     * @param functable
     */
    public void CallBackFuncTable(final FunctionInfos functable) {

        Log.d(TAG, "CallBackFuncTable functable = " + GsonUtil.obj2JsonString(functable));
        // notice ends up true when any one of the eight per-app notice flags is set. The else-if
        // chain stops at the first true flag, which gives the same result as OR-ing them.
        functable.setDId(ProtocolUtils.getInstance().getBindId());
        functable.setNotice(false);
        if(functable.getNoticeEmail()){
            functable.setNotice(true);
        }
        else if(functable.getNoticeFacebook()){
            functable.setNotice(true);
        }
        else if(functable.getNoticeQQ()){
            functable.setNotice(true);
        }
        else if (functable.getNoticeSinaWeibo()){
            functable.setNotice(true);
        }
        else if (functable.getNoticeTwitter()){
            functable.setNotice(true);
        }
        else if (functable.getNoticeWeixin()){
            functable.setNotice(true);
        }
        else if (functable.getWhatsapp()){
            functable.setNotice(true);
        }
        else if (functable.getMessengre()){
            functable.setNotice(true);
        }
        // The table is stored under the bind id before listeners see it.
        ProtocolUtils.getInstance().addFunctionInfos(functable);
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                for (ProtocalCallBack listener : mCallBacks) {
                    listener.onFuncTable(functable);
                }
            }
        });
    }

    /**
     * Callback the device MAC address
     * 
     * @param macAddr
     */
    public void CallBackMacAddr(final byte[] macAddr) {
        // The raw MAC bytes are passed on unchanged. Only the log line turns them into hex.
        Log.d(TAG, "CallBackMacAddr macaddr = " + ByteDataConvertUtil.bytesToHexString(macAddr));
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                for (ProtocalCallBack listener : mCallBacks) {
                    listener.onMacAddr(macAddr);
                }
            }
        });
    }

    /**
     * Callback the G-sensor parameters of the device
     *
     * @param param
     */
    public void CallBackGsensorParam(final GsensorParam param) {
        Log.d(TAG, "CallBackGsensorParam = " + GsonUtil.obj2JsonString(param));
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                for (ProtocalCallBack listener : mCallBacks) {
                    listener.onGsensorParam(param);
                }
            }
        });
    }

    /**
     * Callback the heart-rate sensor parameters of the device
     *
     * @param param
     */
    public void CallBackHrSensorParam(final HrSensorParam param) {
        Log.d(TAG, "CallBackHrSensorParam = " + GsonUtil.obj2JsonString(param));
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                for (ProtocalCallBack listener : mCallBacks) {
                    listener.onHrSensorParam(param);
                }
            }
        });
    }

    /***
     * Callback real-time health data
     * 
     * @param data
     */
    public void CallBackLiveData(final RealTimeHealthData data) {
        Log.d(TAG, "CallBackLiveData  = " + GsonUtil.obj2JsonString(data));
        // Each live reading is tagged with the bind id and stored before listeners see it.
        data.setDId(ProtocolUtils.getInstance().getBindId());
        ProtocolUtils.getInstance().addRealTimeHealthData(data);
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                for (ProtocalCallBack listener : mCallBacks) {
                    listener.onLiveData(data);
                }
            }
        });
    }

    /**
     * Callback sports data
     * 
     * @param data
     * @param itemsData
     */
    public void CallBackSportData(final HealthSport data, int[] itemsData) {
        DebugLog.d("HealthSport =" + data.toString());
        // The band sends the full year and a month from 1; the deprecated Date(int, int, int)
        // takes years since 1900 and a month from 0. For example, year 2018, month 4, day 5 gives
        // 5 April 2018.
        final Date date = new Date(data.year - 1900, data.month - 1, data.day);
        // The device id and the sport data id are both set to the bind id, and the record is
        // marked as not uploaded.
        data.setDId(ProtocolUtils.getInstance().getBindId());
        data.setSportDataId(ProtocolUtils.getInstance().getBindId());
        data.setDate(date);
        data.setIsUpload(false);
        // The day's summary and items are deleted before adding, so re-syncing the same date
        // replaces them instead of duplicating them.
        ProtocolUtils.getInstance().deleteHealthSport(date);
        ProtocolUtils.getInstance().addHealthSport(data);
        ProtocolUtils.getInstance().deleteHealthSportItem(date);
        final HealthSportAndItems sportDataItem = new HealthSportAndItems(data);
        sportDataItem.items = new ArrayList<HealthSportItem>();
        // itemsData holds HealthSportItemSize ints per item, in order. Integer division drops a
        // trailing partial group, so 10 ints give 2 items and the last 2 are ignored.
        for (int index = 0; index < itemsData.length / HealthSportItemSize; index++) {
            HealthSportItem item = new HealthSportItem(ProtocolUtils.getInstance().getBindId(), false, itemsData[index
                    * HealthSportItemSize + 0], itemsData[index * HealthSportItemSize + 1],
                    itemsData[index * HealthSportItemSize + 2], itemsData[index * HealthSportItemSize + 3],
                    date);
            ProtocolUtils.getInstance().addHealthSportItem(item);
            sportDataItem.items.add(item);
            DebugLog.d("itemsData =" + item.toString());
        }
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                for (ProtocalCallBack listener : mCallBacks) {
                    listener.onHealthSport(data, sportDataItem);
                }
            }
        });
    }

    /**
     * Callback sleep data
     * 
     * @param data
     * @param itemsData
     */
    public void CallBackSleepData(final healthSleep data, int[] itemsData) {
        DebugLog.d("healthSleep =" + data.toString());
        // A record with year, month or day 0 is dropped before anything is stored or reported. The
        // sport and heart-rate callbacks have no such check.
        if(data.getYear() == 0 || data.getMonth() == 0 || data.getDay() ==0){
        	return;
        }
        // Same year-1900 and month-1 conversion as in CallBackSportData.
        final Date date = new Date(data.year - 1900, data.month - 1, data.day);
        data.setDId(ProtocolUtils.getInstance().getBindId());
        data.setSleepDataId(ProtocolUtils.getInstance().getBindId());
        data.setDate(date);
        data.setIsUpload(false);
        ProtocolUtils.getInstance().deleteHealthSleep(date);
        ProtocolUtils.getInstance().addHealthSleep(data);
        ProtocolUtils.getInstance().deleteHealthSleepItem(date);
        final healthSleepAndItems sleepDataItem = new healthSleepAndItems(data);
        sleepDataItem.items = new ArrayList<healthSleepItem>();
        // Two ints per sleep item: 7 ints give 3 items, from indexes 0 to 5, and the seventh int
        // is ignored.
        for (int index = 0; index < itemsData.length / HealthSleepItemSize; index++) {
            healthSleepItem item = new healthSleepItem(ProtocolUtils.getInstance().getBindId(), false, itemsData[index
                    * HealthSleepItemSize + 0], itemsData[index * HealthSleepItemSize + 1], date);
            ProtocolUtils.getInstance().addHealthSleepItem(item);
            sleepDataItem.items.add(item);
            DebugLog.d("itemsData =" + item.toString());

        }
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                for (ProtocalCallBack listener : mCallBacks) {
                    listener.onSleepData(data, sleepDataItem);
                }

            }
        });
    }

    /**
     * Callback heart rate data
     * @param data
     * @param itemsData
     */
    public void CallBackHeartRateData(final HealthHeartRate data, int[] itemsData) {
        DebugLog.d("HealthHeartRate =" + data.toString());
        final Date date = new Date(data.year - 1900, data.month - 1, data.day);
        data.setDId(ProtocolUtils.getInstance().getBindId());
        data.setRateDataId(ProtocolUtils.getInstance().getBindId());
        data.setDate(date);
        data.setIsUpload(false);
        // As with sport and sleep, the date's summary and items are deleted, then rebuilt from
        // this callback.
        ProtocolUtils.getInstance().deleteHeartRate(date);
        ProtocolUtils.getInstance().addHealthRate(data);
        ProtocolUtils.getInstance().deleteHealthRateItem(date);
        final HealthHeartRateAndItems heartRateDataItem = new HealthHeartRateAndItems(data);
        heartRateDataItem.items = new ArrayList<HealthHeartRateItem>();
        // Each heart-rate item takes two consecutive ints, and an odd trailing int is ignored.
        for (int index = 0; index < itemsData.length / HealthHealthRateItemSize; index++) {
            HealthHeartRateItem item = new HealthHeartRateItem(ProtocolUtils.getInstance().getBindId(), false,
                    itemsData[index * HealthHealthRateItemSize + 0],
                    itemsData[index * HealthHealthRateItemSize + 1], date);
            ProtocolUtils.getInstance().addHealthRateItem(item);
            heartRateDataItem.items.add(item);
            DebugLog.d("itemsData =" + item.toString());
        }
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                for (ProtocalCallBack listener : mCallBacks) {
                    listener.onHealthHeartRate(data, heartRateDataItem);
                }

            }
        });
    }

    public void onGsensorData(final byte[] data) {
        // Raw G-sensor bytes go to listeners unparsed and unstored.
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                for (ProtocalCallBack listener : mCallBacks) {
                    listener.onSensorData(data);
                }
            }
        });
    }
    /**
     * Timers addressed by list index. The list only grows, so an id stays valid once created.
     */
    private ArrayList<Timer> timerList = new ArrayList<Timer>();
    public synchronized int callBackTimerCrate() {
        // The new id is the list size before adding: the first timer gets 0 and the next gets 1.
        int id = timerList.size();
        timerList.add(new Timer());
        Log.d(TAG, "callBackTimerCrate,ret id = " + id);
        return id;
    }

    public synchronized void callBackTimerStart(final int id, int timeOutMs) {
        Log.d(TAG, "callBackTimerStart ,id = " + id + "ms = " + timeOutMs);
        // An id not yet created is ignored.
        if (id >= timerList.size()) {
            return;
        }
        // The old Timer at this id is cancelled, ending its thread and any task still pending on
        // it, and then replaced.
        timerList.get(id).cancel();
        // A cancelled Timer cannot schedule again, so a fresh one takes the slot. This also lets a
        // timer stopped by callBackTimerStop be started again.
        timerList.set(id, new Timer());
        timerList.get(id).schedule(new TimerTask() {

            @Override
            public void run() {
                // This runs on the Timer's own thread, not on mHandler, and outside the
                // synchronized methods.
                Log.d(TAG, "time out,id = " + id);
                ProtocolLibTimerHandler(id);
            }
        }, timeOutMs);

    }

    public synchronized void callBackTimerStop(int id) {
        Log.d(TAG, "callBackTimerStop ,id = " + id);
        if (id >= timerList.size()) {
            return;
        }
        // The cancelled Timer stays in its slot. A later callBackTimerStart replaces it.
        timerList.get(id).cancel();
    }

    public native int ProtocolLibTimerHandler(int id);

    public void setProtocalCallBack(ProtocalCallBack protocalCallBack, BleManager ble) {
        // Adds the listener only once. The BleManager used by CallBackWriteDataToBle is replaced
        // even when the listener is null, and a null ble clears it.
        if (protocalCallBack != null) {
            if (!mCallBacks.contains(protocalCallBack)) {
                mCallBacks.add(protocalCallBack);
            }
        }
        manager = ble;
    }

    public void setBleManager(BleManager ble) {
        manager = ble;
    }
    /**
     * Unlike the two-argument form, this leaves the BleManager as it is.
     */
    public void setProtocalCallBack(ProtocalCallBack protocalCallBack) {
        if (protocalCallBack != null) {
            if (!mCallBacks.contains(protocalCallBack)) {
                mCallBacks.add(protocalCallBack);
            }
        }
    }

    public void removeCallBack(ProtocalCallBack protocalCallBack) {
        if (protocalCallBack != null) {
            // Removing a listener that was never added has no effect.
            if (!mCallBacks.isEmpty()) {
                mCallBacks.remove(protocalCallBack);
            }
        }
    }

    public void clearCallBack() {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so removing inside the loop does not
        // throw ConcurrentModificationException.
        for (ProtocalCallBack listener : mCallBacks) {
            mCallBacks.remove(listener);
        }
    }

    public void setCommissionCallBack(CommissionCallBack callBack, BleManager ble) {
        // Registers an iBeacon listener and also replaces the shared BleManager, the same one that
        // protocol listeners' packets are written through.
        if (callBack != null) {
            if (!mCommissionCallBacks.contains(callBack)) {
                mCommissionCallBacks.add(callBack);
            }
        }
        manager = ble;
    }

    public void removeCommissionCallBack(CommissionCallBack callBack) {
        if (callBack != null) {
            if (!mCommissionCallBacks.isEmpty()) {
                mCommissionCallBacks.remove(callBack);
            }
        }
    }

    public void clearCommissionCallBack() {
        // Same snapshot iteration as clearCallBack, emptying the commission listener list.
        for (CommissionCallBack listener : mCommissionCallBacks) {
            mCommissionCallBacks.remove(listener);
        }
    }
}
