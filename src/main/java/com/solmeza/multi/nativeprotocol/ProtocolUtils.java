/*
 * Offers one entry point for driving a Bluetooth LE wearable. Most commands first ask
 * isAvailable() whether the radio is on and the device is linked. They then save the setting
 * through DBHelper or BleSharedPreferences, keyed by the bound device's database id, and hand a
 * frame to ProtocolSetCmd or an event or JSON payload to Protocol, returning an int status.
 * init(Context) has to run first: it stores the Context every database call uses, sets up the
 * scanner, preferences and BleManager, starts the connection service and may reconnect to the
 * bound device. Getters read saved settings back and mostly substitute fixed defaults when nothing
 * is stored, while sport, sleep and heart-rate summaries are assembled into padded week and month
 * views and year or date-range filters. An activity exchange keeps its start timestamp in
 * activityDate so later steps can find and rewrite the stored SportData JSON.
 */
package com.solmeza.multi.nativeprotocol;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.format.DateFormat;

import com.google.gson.Gson;
import com.solmeza.multi.ble.AppBleListener;
import com.solmeza.multi.ble.BleManager;
import com.solmeza.multi.ble.CmdID;
import com.solmeza.multi.ble.CommissionCallBack;
import com.solmeza.multi.ble.ProtocalCallBack;
import com.solmeza.multi.ble.SendLogListener;
import com.solmeza.multi.cmd.DeviceBaseCommand;
import com.solmeza.multi.config.Constants;
import com.solmeza.multi.entity.Alarm;
import com.solmeza.multi.entity.IBeaconWriteHead;
import com.solmeza.multi.entity.IBeaconWritePassWord;
import com.solmeza.multi.entity.IBeaconWriteUUID;
import com.solmeza.multi.entity.SportData;
import com.solmeza.multi.entity.SportModeSelectBool;
import com.solmeza.multi.entity.SwitchDataAppBleEndReply;
import com.solmeza.multi.entity.SwitchDataAppBlePauseReply;
import com.solmeza.multi.entity.SwitchDataAppBleRestoreReply;
import com.solmeza.multi.entity.SwitchDataAppEnd;
import com.solmeza.multi.entity.SwitchDataAppIng;
import com.solmeza.multi.entity.SwitchDataAppPause;
import com.solmeza.multi.entity.SwitchDataAppRestore;
import com.solmeza.multi.entity.SwitchDataAppStart;
import com.solmeza.multi.entity.SwitchDataBleEndReply;
import com.solmeza.multi.entity.SwitchDataBleIngReply;
import com.solmeza.multi.entity.SwitchDataBlePauseReply;
import com.solmeza.multi.entity.SwitchDataBleRestoreReply;
import com.solmeza.multi.entity.SwitchDataBleStartReply;
import com.solmeza.multi.entity.WeatherSetData;
import com.solmeza.multi.entity.WeatherSwitch;
import com.solmeza.multi.nativedatabase.ActivityData;
import com.solmeza.multi.nativedatabase.AlarmNotify;
import com.solmeza.multi.nativedatabase.AntilostInfos;
import com.solmeza.multi.nativedatabase.BasicInfos;
import com.solmeza.multi.nativedatabase.DBHelper;
import com.solmeza.multi.nativedatabase.DaoMaster;
import com.solmeza.multi.nativedatabase.DaoSession;
import com.solmeza.multi.nativedatabase.DisplayMode;
import com.solmeza.multi.nativedatabase.DoNotDisturb;
import com.solmeza.multi.nativedatabase.FindPhoneOnOff;
import com.solmeza.multi.nativedatabase.FunctionInfos;
import com.solmeza.multi.nativedatabase.Goal;
import com.solmeza.multi.nativedatabase.GsensorParam;
import com.solmeza.multi.nativedatabase.HandParam;
import com.solmeza.multi.nativedatabase.HealthHeartRate;
import com.solmeza.multi.nativedatabase.HealthHeartRateItem;
import com.solmeza.multi.nativedatabase.HealthSport;
import com.solmeza.multi.nativedatabase.HealthSportItem;
import com.solmeza.multi.nativedatabase.HeartRateInterval;
import com.solmeza.multi.nativedatabase.HeartRateMode;
import com.solmeza.multi.nativedatabase.HrSensorParam;
import com.solmeza.multi.nativedatabase.LongSit;
import com.solmeza.multi.nativedatabase.MotorParam;
import com.solmeza.multi.nativedatabase.MusicOnoff;
import com.solmeza.multi.nativedatabase.NoticeOnOff;
import com.solmeza.multi.nativedatabase.OneKeySos;
import com.solmeza.multi.nativedatabase.RealTimeHealthData;
import com.solmeza.multi.nativedatabase.RealTimeSensorDataStatus;
import com.solmeza.multi.nativedatabase.SystemClock;
import com.solmeza.multi.nativedatabase.Units;
import com.solmeza.multi.nativedatabase.UpHandGestrue;
import com.solmeza.multi.nativedatabase.UserDeivce;
import com.solmeza.multi.nativedatabase.Userinfos;
import com.solmeza.multi.nativedatabase.healthSleep;
import com.solmeza.multi.nativedatabase.healthSleepItem;
import com.solmeza.multi.service.BleConnectService;
import com.solmeza.multi.share.BleSharedPreferences;
import com.solmeza.multi.util.BleScanTool;
import com.solmeza.multi.util.ByteDataConvertUtil;
import com.solmeza.multi.util.Constant;
import com.solmeza.multi.util.DebugLog;
import com.solmeza.multi.util.LOGThread;
import com.solmeza.multi.util.TimeUtils;
import com.solmeza.multi.util.XZip;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Callers reach the class through getInstance(). Most methods delegate to other singletons
 * (Protocol, ProtocolSetCmd, BleManager, BleScanTool, BleSharedPreferences, DBHelper), so this
 * object itself mainly holds the Context, the Gson instance and the running activity timestamp.
 */
public class ProtocolUtils extends DeviceBaseCommand {

    /**
     * Captured once when the singleton is built; the methods below call Protocol.getInstance()
     * directly instead of reading this field.
     */
    Protocol protocol = Protocol.getInstance();
    /**
     * Prefix placed in front of most log lines so entries from this class can be picked out of the
     * debug log.
     */
    public static final String TAG = "PROTOCOL_UTILS_GET_SET" + "  " + "===>" + "  ";
    /**
     * Passed as the service filter to every scanLeDeviceByService call in the scan helpers below.
     */
    public static final UUID RX_SERVICE_UUID = UUID.fromString("00000af0-0000-1000-8000-00805f9b34fb");
    ProtocalCallBack mCallBack = null;
    /**
     * Static and created lazily by getDaoMaster, so the database is opened on first use and the
     * same master is reused afterwards.
     */
    private static DaoMaster daoMaster = null;
    /**
     * Session built from daoMaster on first use; addActivityData writes through it directly rather
     * than through DBHelper.
     */
    private static DaoSession daoSession = null;
    /**
     * Assigned only inside getInstance() while it is still null, so once built the same object is
     * handed to every caller.
     */
    private static ProtocolUtils instance = null;
    /**
     * Null until init() runs. Every DBHelper.getInstance(context) call, getDaoMaster and
     * is24HourFormat read it, so init must precede any database or settings access.
     */
    private Context context = null;
    /**
     * Charset handed to ByteDataConvertUtil.StringToByte when call and message reminders turn
     * names, numbers and text into bytes.
     */
    private static String CHAR_ENCODE = "UTF-8";
    /**
     * Timestamp of the activity exchange begun by appSwitchDataStart. appSwitchDataEnd uses it as
     * the key to find the stored SportData row, so it must still hold the value set at the start
     * of that exchange; it stays 0 until a start is sent.
     */
    public long activityDate = 0;

    /**
     * Status codes returned by the command methods: negative values come from the availability
     * checks and 0 means SUCCESS. When the checks pass, the methods return whatever Protocol or
     * ProtocolSetCmd return instead.
     */
    public static int BLUETOOTH_NOT_OPEN = -1;
    public static int DEVICE_NOT_CONNECT = -2;
    /**
     * Produced only by checkBluetoothConnection, so only the scan methods can return it, when the
     * phone lacks BLE support.
     */
    public static int DEVICE_NO_BLUEETOOTH = -3;
    public static int SUCCESS = 0;
    static {
        // Runs once when the class is first loaded, before getInstance can build an instance.
        System.loadLibrary("SolmeZaMulti");
    }
    /**
     * Synchronized so that two threads asking at the same moment cannot each build their own
     * instance.
     */
    public static synchronized ProtocolUtils getInstance() {
        if (instance == null) {
            instance = new ProtocolUtils();
        }
        return instance;
    }

    /**
     * One Gson instance serialises entities both for local storage (activity JSON, preference
     * strings) and for the JSON payloads sent through Protocol.WriteJsonData.
     */
    private Gson gson = new Gson();

    /**
     * Must be called with a Context before any method that touches the database or preferences.
     * Preferences and BleManager are initialised before Protocol receives the manager and before
     * the bound-device check reads the preferences.
     */
    public void init(Context context) {

        int pid = android.os.Process.myPid();
        // The log thread is named after the current process id.
        LOGThread logThread = new LOGThread("" + pid);
        logThread.start();

        this.context = context;

        BleScanTool.getInstance().init(context);

        Protocol.getInstance().callBackEnable();
        BleSharedPreferences.getInstance().init(context);
        BleManager.init(context);
        // Protocol is handed BleManager.getInstance() only after BleManager.init(context), so it
        // receives the initialised manager.
        Protocol.getInstance().setBleManager(BleManager.getInstance());
        // startService returns without waiting for BleConnectService to be created.
        context.startService(new Intent(context, BleConnectService.class));

        // Seeds a default profile when none exists for Constants.USER_ID, so the goal methods that
        // read getUserinfos() find a row. The defaults are a 10000 step goal, a 480 sleep goal,
        // weight 6000, height 175 and male.
        if (DBHelper.getInstance(context).isUserInfoSaved(Constants.USER_ID) != true) {
            Userinfos userinfos = new Userinfos();
            userinfos.setUserId(Constants.USER_ID);
            userinfos.setUserName("");
            userinfos.setSportData(10000);
            userinfos.setSleepData(480);
            userinfos.setGender(Constants.MALE);
            userinfos.setWeight(6000);
            userinfos.setHeight(175);
            DBHelper.getInstance(context).addUserInfo(userinfos);
            DebugLog.d("保存用户信息");
        }
        // Reconnects to the stored address only when the device is bound, auto-connect is allowed
        // and the radio is on; the flag passed here is true, where the manual reConnect() passes
        // false.
        if (BleSharedPreferences.getInstance().getIsBind() && BleSharedPreferences.getInstance().getIsCanConnect()) {
            if (isBluetoothOpen() == SUCCESS) {
                DebugLog.d("reConnect_protocol");
                BleManager.getInstance().reConnect(BleSharedPreferences.getInstance().getBindDeviceAddr(), true);
            }
        }
    }

    /**
     * Opens the database file through DevOpenHelper on the first call and caches the master in the
     * static field; later calls return the same object.
     */
    public DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, "blesdk_solmeza.db", null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    /**
     * Falls back to getDaoMaster when no master exists yet, so callers can ask for a session
     * without opening the database first.
     */
    public DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * 设置G-Sensor参数
     *
     * @param gsensorParam
     * @return
     */

    public int setGSensorParam(GsensorParam gsensorParam) {
        // Shared pattern for commands: query isAvailable(), and on failure call it again and
        // return that second result (BLUETOOTH_NOT_OPEN or DEVICE_NOT_CONNECT). When the device is
        // available, ProtocolSetCmd's return code is passed through unchanged.
        if (isAvailable() == SUCCESS) {
            return ProtocolSetCmd.getInstance().ProtocolSetGSensorParam(gsensorParam);
        }
        else {
            return isAvailable();
        }
    }

    /**
     * 设置心率传感器参数
     *
     * @param hrSensorParam
     * @return
     */

    public int setHRSensorParam(HrSensorParam hrSensorParam) {
        if (isAvailable() == SUCCESS) {
            return ProtocolSetCmd.getInstance().ProtocolSetHRSensorParam(hrSensorParam);
        }
        else {
            return isAvailable();
        }
    }

    /**
     * Unlike most setters here, nothing is saved locally; the status object goes straight to
     * ProtocolSetCmd when the link is up.
     */
    public int realTimeSensorDataStatus(RealTimeSensorDataStatus status) {
        if (isAvailable() == SUCCESS) {
            DebugLog.d("setRealTimeSensorDataStatus");
            return ProtocolSetCmd.getInstance().ProtocolRealTimeSensorDataStatus(status);
        }
        else {
            return isAvailable();
        }
    }

    /**
     * 设置震动参数
     */

    public int setMotorParam(MotorParam motorParam) {
        if (isAvailable() == SUCCESS) {
            // The motor parameters are only sent, not stored, so this class has no local getter
            // for them.
            return ProtocolSetCmd.getInstance().ProtcolSetMotorParam(motorParam);
        }
        else {
            return isAvailable();
        }
    }

    /**
     * 获取g-sensor参数
     *
     * @return
     */

    public int getGSensorParam() {
        if (isAvailable() == SUCCESS) {
            // Sends a GET event in the EVT_BASE_APP_GET group with both trailing arguments 0. The
            // int returned is SysEvtSet's status; the sensor parameters themselves are not
            // returned by this method.
            return Protocol.getInstance().SysEvtSet(ProtocolEvt.EVT_BASE_APP_GET.toIndex(), ProtocolEvt.GET_GSENSOR_PARAM.toIndex(), 0, 0);
        }
        else {
            return isAvailable();
        }
    }

    /**
     * 获取心跳参数
     *
     * @return
     */

    public int getHRSensorParam() {
        if (isAvailable() == SUCCESS) {
            // Same GET event shape as getGSensorParam, selecting GET_HR_SENSOR_PARAM instead.
            return Protocol.getInstance().SysEvtSet(ProtocolEvt.EVT_BASE_APP_GET.toIndex(), ProtocolEvt.GET_HR_SENSOR_PARAM.toIndex(), 0, 0);
        }
        else {
            return isAvailable();
        }
    }

    /**
     * 判断是否可用
     *
     * @return
     */

    public int isAvailable() {
        // The radio check runs first, so with Bluetooth off the result is BLUETOOTH_NOT_OPEN
        // whatever BleManager reports about the link. SUCCESS comes back only when both checks
        // pass.
        if (BleScanTool.getInstance().isBluetoothOpen() == false) {
            return BLUETOOTH_NOT_OPEN;
        }
        else if (BleManager.getInstance().isDeviceConnected() == false) {
            return DEVICE_NOT_CONNECT;
        }
        else {
            return SUCCESS;
        }

    }

    /**
     * 设置连接事件
     *
     * @return
     */
    public int setConnect() {
        DebugLog.d(TAG + "设置连接事件");
        // No availability check: the connect event is passed to Protocol whatever the radio or
        // link state.
        return Protocol.getInstance().SysEvtSet(ProtocolEvt.EVT_BASE_APP_SET.toIndex(), ProtocolEvt.SET_BLE_EVT_CONNECT.toIndex(), 0, 0);
    }

    /**
     * 设置断开事件
     *
     * @return
     */

    public int setDisConnect() {
        DebugLog.d(TAG + "设置断开事件");
        // Same unguarded event shape as setConnect, with SET_BLE_EVT_DISCONNECT.
        return Protocol.getInstance().SysEvtSet(ProtocolEvt.EVT_BASE_APP_SET.toIndex(), ProtocolEvt.SET_BLE_EVT_DISCONNECT.toIndex(), 0, 0);
    }

    /**
     * 设置协议层回调
     *
     * @param protocalCallBack
     */

    public void setProtocalCallBack(ProtocalCallBack protocalCallBack) {
        // The BleManager instance is passed along with the callback, so Protocol receives both in
        // one call.
        Protocol.getInstance().setProtocalCallBack(protocalCallBack, BleManager.getInstance());

    }

    /**
     * 删除协议层回调
     * @param protocalCallBack
     */
    public void removeProtocalCallBack(ProtocalCallBack protocalCallBack) {
        // Removes only the given callback; clearProtocalCallBack below drops all registered ones.
        Protocol.getInstance().removeCallBack(protocalCallBack);
    }

    public void clearProtocalCallBack() {
        Protocol.getInstance().clearCallBack();
    }

    /**
     * 设置系统回调
     *
     * @param callBack
     */

    public void setCommissionCallBack(CommissionCallBack callBack) {
        // Registered on Protocol together with BleManager, in the same way as setProtocalCallBack.
        Protocol.getInstance().setCommissionCallBack(callBack, BleManager.getInstance());
    }

    /**
     * 删除系统回调
     * @param commissionCallBack
     */
    public void removeCommissionCallBack(CommissionCallBack commissionCallBack) {
        Protocol.getInstance().removeCommissionCallBack(commissionCallBack);
    }

    public void clearCommissionCallBack() {
        Protocol.getInstance().clearCommissionCallBack();
    }


    /**
     * 设置蓝牙状态监听
     */
    public void setBleListener(AppBleListener bleListener) {
        // The listener list belongs to BleManager; this method and the two after it only forward
        // add, remove and clear.
        BleManager.getInstance().setBleListener(bleListener);
    }

    public void removeListener(AppBleListener bleListener) {
        BleManager.getInstance().removeListener(bleListener);
    }

    public void clearListener() {
        BleManager.getInstance().clearListener();
    }

    /**
     * Bound to the BleScanTool singleton when this object is built, before init(context)
     * initialises that tool. Every scan helper below goes through this field.
     */
    public BleScanTool sTool = BleScanTool.getInstance();
    public void setScanDeviceListener(BleScanTool.ScanDeviceListener scanDeviceListener) {

        // Forwards to the scan tool's listener list; the remove and clear methods below undo it.
        sTool.addScanDeviceListener(scanDeviceListener);
    }

    public void removeScanDeviceListener(BleScanTool.ScanDeviceListener scanDeviceListener) {
        sTool.removeScanDeviceListener(scanDeviceListener);
    }

    public void clearScanDeviceListener() {
        sTool.clearScanDeviceListener();
    }

    /**
     * 获取绑定ID
     * @return
     */
    public long getBindId() {
        // Maps the stored bound MAC address to that device's database id, which most storage
        // methods use as the device key. If getIdByMac returns null, the chained getId() throws
        // NullPointerException, so a device row for the bound address has to exist first (see
        // addUserDeivce).
        return DBHelper.getInstance(context).getIdByMac(BleSharedPreferences.getInstance().getBindDeviceAddr()).getId();
    }

    /**
     * 获取绑定状态
     * @param
     */
    public boolean getBindStatus() {
        DebugLog.d(TAG + "获取绑定状态");
        // Reads the local preference only; the device is not queried.
        return BleSharedPreferences.getInstance().getIsBind();
    }

    /**
     * 获取设备日志
     */
    public void getLog() {
        DebugLog.d(TAG + "获取设备日志");
        // Builds a fixed 20-byte frame: byte 0 is the log command id, byte 1 is 0x06, and the
        // other 18 bytes stay zero.
        final byte[] logData = new byte[20];
        logData[0] = CmdID.ID_CMD_LOG;
        logData[1] = (byte) 0x06;
        // Sent with writeForce straight through BleManager, with no availability check and no
        // return code.
        BleManager.getInstance().writeForce(logData);
    }

    /**
     * 发送APP本地日志
     *
     * @param context
     */
    public void sendLog(final Context context, final SendLogListener listener) {
        DebugLog.d(TAG + "发送本地log日志");

        // Removes any earlier archive at the same path so the zip built below is written fresh.
        File file = new File(Environment.getExternalStorageDirectory() + "/logzip");
        if (file.exists()) {
            file.delete();
        }
        try {
            final XZip xzip = new XZip();
            // The completion callback is registered before ZipFolder starts, so it is in place
            // whenever zipping finishes.
            xzip.OnZip(new XZip.Zip() {
                @Override
                public void onFinish() {

                    // The caller's listener is told first; the share chooser is launched after it.
                    listener.onFinish();
                    File dir = Environment.getExternalStorageDirectory();

                    // 得到这个文件并发送他
                    File file = new File(dir, "logzip");
                    String[] email = {"logs@vendor.example"};
                    // An ACTION_SEND intent with the message/rfc822 type steers the chooser toward
                    // mail apps, and the archive is attached as EXTRA_STREAM through a file Uri.
                    final Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("message/rfc822");
                    intent.putExtra(Intent.EXTRA_EMAIL, email);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "android_log");
                    intent.putExtra(Intent.EXTRA_TEXT, "日志");
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                    // The chooser is started from the Context passed to sendLog, not the one
                    // stored by init.
                    context.startActivity(Intent.createChooser(intent, "Select Application"));
                }
            });
            // Zips the app's root folder into the logzip file. Any exception thrown while setting
            // up or zipping is printed and swallowed, so the caller gets no failure signal from
            // this method.
            xzip.ZipFolder(Constant.APP_ROOT_PATH, Environment.getExternalStorageDirectory() + "/logzip");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 添加设备
     *
     * @param address
     */
    public void addUserDeivce(String address) {
        DebugLog.d(TAG + "添加设备:" + address);
        DebugLog.d("addUserDeivce" + address);
        // Adds a device row for the MAC only when none of the user's saved devices has exactly
        // this address. The comparison is a case-sensitive String.equals, so the same address
        // written in upper and in lower case counts as two devices.
        if (DBHelper.getInstance(context).isUserDeivceSaved(Constants.USER_ID)) {
            List<UserDeivce> userDeivces = DBHelper.getInstance(context).getAllUserDeivce(Constants.USER_ID);
            boolean isSave = false;
            // The loop does not stop at the first match; isSave only records whether any entry
            // matched.
            for (int i = 0; i < userDeivces.size(); i++) {
                if (userDeivces.get(i).getMacAddress().equals(address)) {
                    isSave = true;
                }
            }
            if (!isSave) {
                UserDeivce userDeivce = new UserDeivce();
                userDeivce.setUserId(Constants.USER_ID);
                userDeivce.setMacAddress(address);
                DBHelper.getInstance(context).addUserDeivce(userDeivce);
            }
        }
        else {
            // No device is stored yet for this user, so the address is added without a duplicate
            // check.
            UserDeivce userDeivce = new UserDeivce();
            userDeivce.setUserId(Constants.USER_ID);
            userDeivce.setMacAddress(address);
            DBHelper.getInstance(context).addUserDeivce(userDeivce);
            DebugLog.d("addUserDeivce" + userDeivce.toString());
        }
    }

    /**
     * 设置用户信息
     *
     * @param userName
     * @param year
     * @param month
     * @param day
     * @param weight
     * @param height
     * @param gender
     * @return
     */
    public int setUserinfo(String userName, int year, int month, int day, int weight, int height, int gender) {
        DebugLog.d(TAG + "设置用户信息" + "userName = " + userName + "year = " + year + "month = " + month + "day = " + day + "weight = " + weight + "gender = " + gender);
        // The object is filled before the availability check, but nothing is written to the
        // database unless the device is reachable, so an offline call leaves the stored profile
        // unchanged.
        Userinfos userinfos = new Userinfos();
        userinfos.setUserId(Constants.USER_ID);
        userinfos.setUserName(userName);
        userinfos.setYear(year);
        userinfos.setMonth(month);
        userinfos.setDay(day);
        userinfos.setWeight(weight);
        userinfos.setHeight(height);
        userinfos.setGender(gender);
        if (isAvailable() == SUCCESS) {
            if (DBHelper.getInstance(context).isUserInfoSaved(Constants.USER_ID) != true) {
                DBHelper.getInstance(context).addUserInfo(userinfos);
            }
            else {
                // The new object carries no goals of its own, so the stored step and sleep goals
                // are copied in before the update; without this the update would replace them with
                // whatever a fresh Userinfos holds.
                userinfos.setSportData(getUserinfos().getSportData());
                userinfos.setSleepData(getUserinfos().getSleepData());
                DBHelper.getInstance(context).upDataUserInfo(userinfos);
            }
            // The merged object, goals included, is what goes to the device.
            return ProtocolSetCmd.getInstance().ProtocolSetUserInfo(userinfos);
        }
        else {
            return isAvailable();
        }

    }

    public int setUserinfo(Userinfos userinfos) {
        DebugLog.d(TAG + "设置用户信息" + gson.toJson(userinfos));
        if (isAvailable() == SUCCESS) {
            // In the add branch the caller's own object is stored, after its user id is forced to
            // Constants.USER_ID.
            if (DBHelper.getInstance(context).isUserInfoSaved(Constants.USER_ID) != true) {
                userinfos.setUserId(Constants.USER_ID);
                DBHelper.getInstance(context).addUserInfo(userinfos);
            }
            else {
                // For an existing profile only the seven personal fields are copied onto the
                // stored row, so goals and other stored fields survive. The device receives the
                // caller's object, not this merged row.
                Userinfos sourceUserInfo = DBHelper.getInstance(context).getUserInfo(Constants.USER_ID);
                sourceUserInfo.setUserName(userinfos.userName);
                sourceUserInfo.setYear(userinfos.year);
                sourceUserInfo.setMonth(userinfos.month);
                sourceUserInfo.setDay(userinfos.day);
                sourceUserInfo.setWeight(userinfos.weight);
                sourceUserInfo.setHeight(userinfos.height);
                sourceUserInfo.setGender(userinfos.gender);
                DBHelper.getInstance(context).upDataUserInfo(sourceUserInfo);
            }
            return ProtocolSetCmd.getInstance().ProtocolSetUserInfo(userinfos);
        }
        else {
            return isAvailable();
        }
    }

    public Userinfos getUserinfos() {
        // Returns the single profile stored under Constants.USER_ID; the goal methods further down
        // dereference this result directly.
        return DBHelper.getInstance(context).getUserInfo(Constants.USER_ID);
    }

    /*
        以下是活动数据相关操作
     */

    /**
     * 开始同步活动数据
     */
    public int startSyncActivityData() {
        DebugLog.d(TAG + "同步活动数据");
        // Not gated by isAvailable(); Protocol's own return code is passed back.
        return Protocol.getInstance().startSyncActivityData();
    }

    /**
     * 停止同步活动数据
     *
     * @return
     */
    public int stopSyncActivityData() {
        DebugLog.d(TAG + "停止同步活动数据");
        return Protocol.getInstance().stopSyncActivityData();
    }

    /**
     * 获取同步状态
     *
     * @return
     */
    public boolean getSyncActivityDataStatus() {
        DebugLog.d(TAG + "获取同步状态");
        return Protocol.getInstance().getSyncActivityDataStatus();
    }

    public ActivityData getActivityData1(long date) {
        // Returns the raw row for the bound device and timestamp, with the JSON still unparsed,
        // where getActivityData returns it parsed.
        return DBHelper.getInstance(context).getActivityData(getBindId(), date);
    }

    /**
     * 根据日期获取活动数据
     *
     * @param date
     * @return
     */
    public SportData getActivityData(long date) {
        // Rows keep the SportData as a JSON string, so the row's text is parsed back with Gson;
        // when there is no row the result is null rather than an empty object.
        ActivityData ad = DBHelper.getInstance(context).getActivityData(getBindId(), date);
        if (ad != null) {
            return gson.fromJson(ad.getActivityData(), SportData.class);
        }
        else {
            return null;
        }
    }

    public void setActivityData(ActivityData activityData) {
        // Overwrites the row's device id with the bound device's id before inserting.
        activityData.setDId(getBindId());
        DBHelper.getInstance(context).addActivityData(activityData);
    }


    public void addActivityData(SportData sportData) {
        // Writes through the DAO session directly, keyed by the bound device id and the
        // SportData's own date, with the whole object stored as JSON.
        ActivityData activityData = new ActivityData(getBindId(), sportData.getDate(), gson.toJson(sportData));
        getDaoSession().getActivityDataDao().insert(activityData);
    }

    /**
     * 根据日期删除活动数据
     *
     * @param date
     * @return
     */
    public void deleteActivityData(long date) {
        DBHelper.getInstance(context).deleteActivityData(getBindId(), date);
    }

    public void updateActivityData(ActivityData activityData) {
        // An update is a delete of the bound device's row for that date followed by a fresh
        // insert, so the date is what identifies the row; the delete has to run first.
        getInstance().deleteActivityData(activityData.getDate());
        getInstance().setActivityData(activityData);
    }

    /**
     * 获取所有活动数据
     *
     * @return
     */
    public List<SportData> getAllActivityData() {
        // Parses each row and keeps only entries whose year, month and day are all non-zero, so a
        // row stored with day 0 is skipped. Returns null, not an empty list, when there are no
        // rows or none pass that test.
        List<ActivityData> activityDatas = DBHelper.getInstance(context).getAllActivityData(getBindId());
        if (activityDatas != null && activityDatas.size() > 0) {
            List<SportData> list = new ArrayList<SportData>();
            for (int i = 0; i < activityDatas.size(); i++) {
                SportData sportData = gson.fromJson(activityDatas.get(i).getActivityData(), SportData.class);
                if (sportData.getYear() != 0 && sportData.getMonth() != 0 && sportData.getDay() != 0) {
                    list.add(sportData);
                }
            }
            if (list.size() > 0) {
                return list;
            }
            else {
                return null;
            }

        }
        else {
            return null;
        }

    }

    /**
     * 根据日期获取运动数据
     *
     * @param year
     * @param month
     * @param day
     * @return
     */


    public List<SportData> getSportDataByDate(int year, int month, int day) {
        DebugLog.d(TAG + "根据日期获取活动数据" + "year=" + year + "month=" + month + "day=" + day);
        // The DBHelper query gets the span from 00:00:00 to 23:59:59 of the given day, both built
        // by TimeUtils.dateToStamp. Unlike getAllActivityData, no zero-date filter is applied, and
        // an empty result gives null.
        long dateStart = TimeUtils.dateToStamp(year, month, day, 0, 0, 0);
        long dateEnd = TimeUtils.dateToStamp(year, month, day, 23, 59, 59);
        List<ActivityData> activityDatas = DBHelper.getInstance(context).getActivityDataByDate(getBindId(), dateStart, dateEnd);
        if (activityDatas != null && activityDatas.size() > 0) {
            List<SportData> mSportDataList = new ArrayList<>();
            for (int i = 0; i < activityDatas.size(); i++) {
                SportData sportData = gson.fromJson(activityDatas.get(i).getActivityData(), SportData.class);
                mSportDataList.add(sportData);
            }
            return mSportDataList;
        }
        else {
            return null;
        }
    }

    /**
     * 设置是否已经上传
     *
     * @param date
     * @param isUpLoad
     */
    public void upDateSportDataIsUpLoad(long date, boolean isUpLoad) {
        // Read, change and rewrite: the JSON is parsed, the upload flag set, the row's text
        // replaced, then stored through updateActivityData's delete and insert. When no row exists
        // for the date, nothing happens.
        ActivityData activityData = DBHelper.getInstance(context).getActivityData(getBindId(), date);
        if (activityData != null) {
            SportData sportData = gson.fromJson(activityData.getActivityData(), SportData.class);
            sportData.setUpLoad(isUpLoad);
            activityData.setActivityData(gson.toJson(sportData));
            getInstance().updateActivityData(activityData);
        }
    }

    /**
     * 获取当前数据是否已上传
     *
     * @param date
     */
    public boolean isSportDataUpLoad(long date) {
        // With no row for the date, the data reads as not uploaded.
        ActivityData activityData = DBHelper.getInstance(context).getActivityData(getBindId(), date);
        if (activityData != null) {
            SportData sportData = gson.fromJson(activityData.getActivityData(), SportData.class);
            return sportData.isUpLoad();
        }
        return false;
    }



    /*



     活动数据交换   开始



     */

    /**
     * app发送交换运动数据开始
     *
     * @param appStart
     */
    public int appSwitchDataStart(SwitchDataAppStart appStart) {
        DebugLog.d(TAG + "app发送交换运动数据开始：" + gson.toJson(appStart));
        // Only day, hour, minute and second come from the message; year and month are the phone's
        // current ones, so a day of 3 is combined with the current year and month. The result is
        // kept both in this field and in preferences.
        activityDate = TimeUtils.dateToStamp(TimeUtils.getYear(), TimeUtils.getMonth(), appStart.getDay(), appStart.getHour(), appStart.getMinute(), appStart.getSecond());
        BleSharedPreferences.getInstance().setAppStart(activityDate);
        // A skeleton SportData carrying the start time and sport type is saved before anything is
        // sent, so the later steps can find it by activityDate.
        SportData sportData = new SportData();  //保存一份数据到数据库
        sportData.setdId(getBindId());
        sportData.setDate(activityDate);
        sportData.setYear(TimeUtils.getYear());
        sportData.setMonth(TimeUtils.getMonth());
        sportData.setDay(appStart.getDay());
        sportData.setHour(appStart.getHour());
        sportData.setMinute(appStart.getMinute());
        sportData.setSecond(appStart.getSecond());
        sportData.setType(appStart.getSportType());
        // The row is keyed by activityDate, the value appSwitchDataEnd looks up later.
        DBHelper.getInstance(context).addActivityData(new ActivityData(getBindId(), activityDate, gson.toJson(sportData)));
        DebugLog.d("activityDate=" + activityDate);
        // The message goes out as JSON bytes under the SWITCH_APP_STAERT event; WriteJsonData's
        // code is returned and no availability check is made.
        return Protocol.getInstance().WriteJsonData(ByteDataConvertUtil.getJsonByte(gson.toJson(appStart)), ProtocolEvt.SWITCH_APP_STAERT.toIndex());
    }

    public long getActivityDataTime() {
        // Returns the in-memory timestamp, which is 0 if no start has been sent since this
        // instance was built.
        DebugLog.d("activityTime=" + activityDate);
        return activityDate;
    }

    /**
     * app发送交换运动数据
     *
     * @param appIng
     */
    public int appSwitchDataIng(SwitchDataAppIng appIng) {
        DebugLog.d(TAG + "app发送交换运动数据" + gson.toJson(appIng));
        // Forwarded only; the stored SportData row is not touched at this step.
        return Protocol.getInstance().WriteJsonData(ByteDataConvertUtil.getJsonByte(gson.toJson(appIng)), ProtocolEvt.SWITCH_APP_ING.toIndex());
    }

    /**
     * app通知设备交换数据结束
     *
     * @param appEnd
     */
    public int appSwitchDataEnd(SwitchDataAppEnd appEnd) {
        DebugLog.d(TAG + "app发送交换运动数据结束" + gson.toJson(appEnd));
        // Depends on appSwitchDataStart having set activityDate, since the row is looked up by it.
        // If no row matches, activityData is null and the next line throws NullPointerException.
        ActivityData activityData = getInstance().getActivityData1(activityDate);
        SportData sportData = gson.fromJson(activityData.getActivityData(), SportData.class);
        // Only the is_save flag is copied from the end message into the stored JSON, which is
        // rewritten by delete and insert before the message is sent.
        sportData.setIsSave(appEnd.getIs_save());
        activityData.setActivityData(gson.toJson(sportData));
        getInstance().updateActivityData(activityData);
        return Protocol.getInstance().WriteJsonData(ByteDataConvertUtil.getJsonByte(gson.toJson(appEnd)), ProtocolEvt.SWITCH_APP_END.toIndex());
    }

    /**
     * 设备发送交换运动数据开始回复
     */
    public int bleSwitchDataStart(SwitchDataBleStartReply bleStartReply) {
        DebugLog.d(TAG + "ble设备发送交换运动数据开始" + gson.toJson(bleStartReply));
        // Sent as is; nothing is stored for the start reply.
        return Protocol.getInstance().WriteJsonData(ByteDataConvertUtil.getJsonByte(gson.toJson(bleStartReply)), ProtocolEvt.SWITCH_BLE_START_REPLY.toIndex());
    }

    /**
     * 设备发送交换运动数据回复
     */
    public int bleSwitchDataIng(SwitchDataBleIngReply bleIngReply) {
        DebugLog.d(TAG + "ble设备发送交换运动数据" + gson.toJson(bleIngReply));
        // The key here comes from Protocol's own getActivityDataTime(), not from this class's
        // activityDate field. The row is read before it is deleted, so its JSON survives in
        // memory.
        ActivityData activityData = getInstance().getActivityData1(Protocol.getInstance().getActivityDataTime());
        getInstance().deleteActivityData(Protocol.getInstance().getActivityDataTime());
        SportData sportData = gson.fromJson(activityData.getActivityData(), SportData.class);
        // Only the distance from the reply is merged; the row is then inserted again through
        // setActivityData, which stamps the bound device id once more.
        sportData.setDistance(bleIngReply.getDistance());
        activityData.setActivityData(gson.toJson(sportData));
        getInstance().setActivityData(activityData);
        return Protocol.getInstance().WriteJsonData(ByteDataConvertUtil.getJsonByte(gson.toJson(bleIngReply)), ProtocolEvt.SWITCH_BLE_ING_REPLY.toIndex());
    }

    /**
     * 设备发送交换运动数据结束回复
     */
    public int bleSwitchDataEnd(SwitchDataBleEndReply bleEndReply) {
        DebugLog.d(TAG + "ble设备发送交换运动数据结束" + gson.toJson(bleEndReply));
        // Forwarded only; like the pause, restore and reply messages below, nothing is stored.
        return Protocol.getInstance().WriteJsonData(ByteDataConvertUtil.getJsonByte(gson.toJson(bleEndReply)), ProtocolEvt.SWITCH_BLE_END_REPLY.toIndex());
    }

    /**
     * app暂停交换活动数据
     */
    public int appSwitchPause(SwitchDataAppPause appPause) {
        DebugLog.d(TAG + "app暂停交换数据 " + gson.toJson(appPause));
        // The pause, restore and reply messages share one shape: serialise the object to JSON,
        // convert it to bytes and send it under its own event index, with no availability check.
        return Protocol.getInstance().WriteJsonData(ByteDataConvertUtil.getJsonByte(gson.toJson(appPause)), ProtocolEvt.SWITCH_APP_PAUSE.toIndex());
    }

    /**
     * app恢复活动数据交换
     */
    public int appSwitchRestore(SwitchDataAppRestore appRestore) {
        DebugLog.d(TAG + "app恢复交换数据 " + gson.toJson(appRestore));
        return Protocol.getInstance().WriteJsonData(ByteDataConvertUtil.getJsonByte(gson.toJson(appRestore)), ProtocolEvt.SWITCH_APP_RESTORE.toIndex());
    }

    /**
     * 回复ble请求暂停活动数据
     */
    public int bleSwitchPauseReply(SwitchDataBlePauseReply blePauseReply) {
        DebugLog.d(TAG + "回复ble请求暂停 " + gson.toJson(blePauseReply));
        return Protocol.getInstance().WriteJsonData(ByteDataConvertUtil.getJsonByte(gson.toJson(blePauseReply)), ProtocolEvt.SWITCH_BLE_PAUSE_REPLY.toIndex());
    }

    /**
     * 回复ble请求恢复活动数据
     */
    public int bleSwitchRestoreReply(SwitchDataBleRestoreReply bleRestoreReply) {
        DebugLog.d(TAG + "回复ble请求恢复" + gson.toJson(bleRestoreReply));
        return Protocol.getInstance().WriteJsonData(ByteDataConvertUtil.getJsonByte(gson.toJson(bleRestoreReply)), ProtocolEvt.SWITCH_BLE_RESTORE_REPLY.toIndex());
    }

    /**
     * 回复由ble通知app暂停交换数据
     */
    public int bleSwitchAppPause(SwitchDataAppBlePauseReply appBlePauseReply) {
        DebugLog.d(TAG + "回复ble通知app暂停交换数据" + gson.toJson(appBlePauseReply));
        return Protocol.getInstance().WriteJsonData(ByteDataConvertUtil.getJsonByte(gson.toJson(appBlePauseReply)), ProtocolEvt.SWITCH_APP_BLE_PAUSE_REPLY.toIndex());
    }

    /**
     * 回复由ble通知app恢复交换数据
     */
    public int bleSwitchAppRestore(SwitchDataAppBleRestoreReply appBleRestoreReply) {
        DebugLog.d(TAG + "回复ble通知app恢复交换数据" + gson.toJson(appBleRestoreReply));
        return Protocol.getInstance().WriteJsonData(ByteDataConvertUtil.getJsonByte(gson.toJson(appBleRestoreReply)), ProtocolEvt.SWITCH_APP_BLE_RESTORE_REPLY.toIndex());
    }

    /**
     * 回复由ble通知app结束交换数据
     */
    public int bleSwitchAppEnd(SwitchDataAppBleEndReply appBleEndReply) {
        DebugLog.d(TAG + "回复ble通知app结束交换数据" + gson.toJson(appBleEndReply));
        return Protocol.getInstance().WriteJsonData(ByteDataConvertUtil.getJsonByte(gson.toJson(appBleEndReply)), ProtocolEvt.SWITCH_APP_BLE_END_REPLY.toIndex());
    }


    /*


     活动数据交换   结束



     */


    /**
     * 设置运动模式的显示
     *
     * @param sportModeSelectBool
     * @return
     */
    public int setSportMode(SportModeSelectBool sportModeSelectBool) {
        DebugLog.d(TAG + "设置运动模式" + gson.toJson(sportModeSelectBool));
        // Saved to preferences before sending, so the stored choice changes even if the write
        // fails; getSportModeSelectBool reads it back.
        BleSharedPreferences.getInstance().setSportMode(gson.toJson(sportModeSelectBool));
        return Protocol.getInstance().WriteJsonData(ByteDataConvertUtil.getJsonByte(gson.toJson(sportModeSelectBool)), ProtocolEvt.JSON_SET_SPORT_MODE_SELECT.toIndex());
    }

    public SportModeSelectBool getSportModeSelectBool() {
        DebugLog.d("TAG获取运动模式：" + gson.fromJson(BleSharedPreferences.getInstance().getSportMode(), SportModeSelectBool.class));
        // An empty preference string means nothing was saved, and null is returned. The log line
        // above already parses the stored string before this check.
        if (BleSharedPreferences.getInstance().getSportMode().equals("")) {
            return null;
        }
        else {
            return gson.fromJson(BleSharedPreferences.getInstance().getSportMode(), SportModeSelectBool.class);
        }

    }

    /**
     * 设置天气
     *
     * @param weatherSetData
     * @return
     */
    public int setWeather(WeatherSetData weatherSetData) {
        DebugLog.d(TAG + "设置天气" + gson.toJson(weatherSetData));
        // A negative temperature becomes its magnitude with bit 0x80 set before sending: -5
        // becomes 5 | 0x80 = 133. This changes the caller's object; zero and positive values go
        // out unchanged.
        if (weatherSetData.getTemp() < 0) {
            weatherSetData.setTemp(-weatherSetData.getTemp() | 0x80);
        }
        return Protocol.getInstance().WriteJsonData(ByteDataConvertUtil.getJsonByte(gson.toJson(weatherSetData)), ProtocolEvt.JSON_SET_WEATHER_DATA.toIndex());
    }

    public int setWeatherOnOff(Boolean onOff) {
        DebugLog.d(TAG + "设置天气开关" + gson.toJson(onOff));
        // The switch state is stored in preferences and also sent as a small JSON object holding
        // only on_off.
        WeatherSwitch weatherSwitch = new WeatherSwitch();
        weatherSwitch.on_off = onOff;
        BleSharedPreferences.getInstance().setWeatherSwitch(onOff);
        return Protocol.getInstance().WriteJsonData(ByteDataConvertUtil.getJsonByte(gson.toJson(weatherSwitch)), ProtocolEvt.JSON_SET_WEATHER_SWITCH.toIndex());
    }

    /**
     * 获取天气开关状态
     *
     * @param
     * @return
     */

    public boolean getWeatherOnOff() {
        // Reads the preference written by setWeatherOnOff; the device is not asked.
        return BleSharedPreferences.getInstance().getWeatherSwitch();

    }

    /**
     * 设置勿扰模式
     *
     * @param doNotDisturb
     * @return
     */
    public int setDisturbMode(DoNotDisturb doNotDisturb) {
        DebugLog.d(TAG + "设置勿扰模式" + gson.toJson(doNotDisturb));
        if (isAvailable() == SUCCESS) {
            // The bound device id is stamped onto the caller's object, which is saved locally
            // before the command is sent.
            doNotDisturb.setDId(getBindId());
            DBHelper.getInstance(context).addDoNotDisturb(doNotDisturb);
            return ProtocolSetCmd.getInstance().ProtocolSetDoNotDisturb(doNotDisturb);
        }
        else {
            return isAvailable();
        }
    }

    /**
     * 获取勿扰模式数据
     *
     * @param
     * @return
     */


    public DoNotDisturb getDoNotDisturb() {
        // Returns the stored settings, or a fresh DoNotDisturb built from the fixed values 0L,
        // false, 23, 0, 7, 0 when none are saved, so callers get an object instead of null.
        if (DBHelper.getInstance(context).getDoNotDisturb(getBindId()) != null) {
            return DBHelper.getInstance(context).getDoNotDisturb(getBindId());
        }
        else {
            return new DoNotDisturb(0L, false, 23, 0, 7, 0);
        }

    }

    /**
     * 设置紧急呼叫
     *
     * @param onoff
     * @return
     */


    public int setSos(Boolean onoff) {
        DebugLog.d(TAG + "紧急呼叫" + gson.toJson(onoff));
        if (isAvailable() == SUCCESS) {
            // The switch is kept in preferences, not the database, before sending.
            OneKeySos oneKeySos = new OneKeySos();
            oneKeySos.setOnOff(onoff);
            BleSharedPreferences.getInstance().setSos(onoff);
            return ProtocolSetCmd.getInstance().ProtocolSetOneKeySos(oneKeySos);
        }
        else {
            return isAvailable();
        }
    }

    /**
     * 获取紧急模式
     *
     * @return
     */
    public boolean getSos() {
        // Preference value only; the device is not queried.
        return BleSharedPreferences.getInstance().getSos();
    }

    /**
     * 设置左右手
     *
     * @param hand
     * @return
     */

    public int setHandMode(int hand) {
        DebugLog.d(TAG + "设置左右手" + gson.toJson(hand));
        if (isAvailable() == SUCCESS) {
            // Stored keyed by the bound device, then sent.
            HandParam handParam = new HandParam(getBindId(), hand);
            DBHelper.getInstance(context).addHandMode(handParam);
            return ProtocolSetCmd.getInstance().ProtocolSetHandParam(handParam);
        }
        else {
            return isAvailable();
        }
    }

    /**
     * 获取左右手设置
     *
     * @return
     */

    public int getHandMode() {
        // Falls back to Constants.HAND_MODE_LEFT when nothing is stored; when a row exists the
        // database is queried twice.
        if (DBHelper.getInstance(context).getHandMode(getBindId()) != null) {
            return DBHelper.getInstance(context).getHandMode(getBindId()).getHand();
        }
        else {
            return Constants.HAND_MODE_LEFT;
        }
    }

    /**
     * 设置屏幕显示模式
     *
     * @param mode
     * @return
     */

    public int setDisplayMode(int mode) {
        DebugLog.d(TAG + "设置屏幕模式（横竖）" + mode);
        if (isAvailable() == SUCCESS) {
            // Same store-then-send flow as setHandMode, here with DisplayMode.
            DisplayMode displayMode = new DisplayMode(getBindId(), mode);
            DBHelper.getInstance(context).addScreenMode(displayMode);
            return ProtocolSetCmd.getInstance().ProtocolSetDispLayMode(displayMode);
        }
        else {
            return isAvailable();
        }
    }

    public int getDisplayMode() {
        // Defaults to Constants.HORIZONTAL_SCREEN_MODE when nothing is stored.
        if (DBHelper.getInstance(context).getScreenMode(getBindId()) != null) {
            return DBHelper.getInstance(context).getScreenMode(getBindId()).getMode();
        }
        else {
            return Constants.HORIZONTAL_SCREEN_MODE;
        }
    }

    /**
     * 扫描设备
     *
     * @param enable
     * @return
     */

    public int scanDevices(boolean enable) {
        DebugLog.d(TAG + "扫描蓝牙设备" + enable);
        // Uses checkBluetoothConnection, which tests BLE support rather than a device link. Four
        // cases: not scanning with enable starts a scan, scanning with enable starts again,
        // scanning without enable stops it, and not scanning without enable does nothing. SUCCESS
        // is returned in all four.
        if (checkBluetoothConnection() == SUCCESS) {
            if (sTool.isScanning() == false) {
                if (enable == true) {
                    // The time argument is fixed at 8000 here; the overload below lets the caller
                    // choose it.
                    sTool.scanLeDeviceByService(true, RX_SERVICE_UUID, 8000);
                }
            }
            else {
                if (enable == true) {
                    sTool.scanLeDeviceByService(true, RX_SERVICE_UUID, 8000);
                }
                else {
                    sTool.scanLeDeviceByService(false, RX_SERVICE_UUID, 8000);
                }
            }
            return SUCCESS;
        }
        else {
            return checkBluetoothConnection();
        }

    }

    public int scanDevices(boolean enable, long time) {
        DebugLog.d(TAG + "扫描蓝牙设备" + enable);
        // Same four cases as scanDevices(boolean), with the caller's time passed through instead
        // of 8000.
        if (checkBluetoothConnection() == SUCCESS) {
            if (sTool.isScanning() == false) {
                if (enable == true) {
                    DebugLog.d("scanDevices1");
                    sTool.scanLeDeviceByService(true, RX_SERVICE_UUID, time);
                }
            }
            else {
                if (enable == true) {
                    DebugLog.d("scanDevices2");
                    sTool.scanLeDeviceByService(true, RX_SERVICE_UUID, time);
                }
                else {
                    DebugLog.d("scanDevices3");
                    sTool.scanLeDeviceByService(false, RX_SERVICE_UUID, time);
                }
            }
            return SUCCESS;
        }
        else {
            return checkBluetoothConnection();
        }

    }

    public int scanDevices() {
        DebugLog.d(TAG + "扫描蓝牙设备");
        if (checkBluetoothConnection() == SUCCESS) {
            // Stops any running scan first and starts a new one if the tool then reports none
            // running, so this call acts as a restart.
            sTool.scanLeDeviceByService(false, RX_SERVICE_UUID, 8000);
            if (sTool.isScanning() == false) {
                sTool.scanLeDeviceByService(true, RX_SERVICE_UUID, 8000);
            }
            return SUCCESS;
        }
        else {
            return checkBluetoothConnection();
        }

    }

    //检查蓝牙连接状态
    private int checkBluetoothConnection() {
        // Radio state is tested before BLE support, so a phone with the radio off gets
        // BLUETOOTH_NOT_OPEN even if it lacks BLE.
        if (!sTool.isBluetoothOpen()) {
            return BLUETOOTH_NOT_OPEN;
        }
        else if (!sTool.isSupportBLE()) {
            return DEVICE_NO_BLUEETOOTH;
        }
        else {
            return SUCCESS;
        }
    }

    /**
     * 设置自动连接状态
     *
     * @param status
     */
    public void setCanConnect(boolean status) {
        DebugLog.d(TAG + "设置为自动连接");
        // Only the preference is written; init() reads it when deciding whether to reconnect.
        BleSharedPreferences.getInstance().setIsCanConnect(status);

    }

    /**
     * 是否正在扫描设备
     *
     * @param
     * @return
     */


    public boolean canScan() {
        DebugLog.d(TAG + "是否正在扫描设备");
        // Returns true while a scan is running.
        return sTool.isScanning();
    }

    /**
     * 判断蓝牙是否开启
     *
     * @return
     */

    public int isBluetoothOpen() {
        // Unlike isAvailable(), checks only the radio, not the device link.
        if (BleScanTool.getInstance().isBluetoothOpen() == false) {
            return BLUETOOTH_NOT_OPEN;
        }
        else {
            return SUCCESS;
        }
    }

    /**
     * 请求功能列表
     *
     * @return
     */
    public int getFunctionInfos() {
        DebugLog.d(TAG + "获取功能列表");
        if (isAvailable() == SUCCESS) {
            // The function table itself is not returned here; addFunctionInfos and
            // getFunctionInfosByDb keep a copy of it in preferences.
            return Protocol.getInstance().SysEvtSet(ProtocolEvt.EVT_BASE_APP_GET.toIndex(), ProtocolEvt.GET_FUNC_TABLE.toIndex(), 0, 0);
        }
        else {
            return isAvailable();
        }
    }

    /**
     * 恢复默认设置
     *
     * @return
     */
    public int setDefaultConfig() {
        DebugLog.d(TAG + "恢复默认设置");
        if (isAvailable() == SUCCESS) {
            // Sent as a Set event; settings stored locally are not changed by this method.
            return Protocol.getInstance().SysEvtSet(ProtocolEvt.EVT_BASE_APP_SET.toIndex(), ProtocolEvt.SET_CMD_DEFAULT_CONFIG.toIndex(), 0, 0);
        }
        else {
            return isAvailable();
        }
    }


    public FunctionInfos getFunctionInfosByDb() {
        // The function table is kept as JSON in preferences; an empty string means nothing is
        // saved, which gives null.
        if (BleSharedPreferences.getInstance().getFunctionInfos().equals("") == false) {
            return gson.fromJson(BleSharedPreferences.getInstance().getFunctionInfos(), FunctionInfos.class);
        }
        else {
            return null;
        }

    }

    public void addFunctionInfos(FunctionInfos functionInfos) {
        // Serialised with the shared Gson into the preference that getFunctionInfosByDb reads.
        BleSharedPreferences.getInstance().setFunctionInfos(gson.toJson(functionInfos));
    }

    /**
     * 手动重新连接
     */
    public int reConnect() {
        DebugLog.d(TAG + "重新连接");
        if (isBluetoothOpen() == SUCCESS) {
            // Targets the stored bound address with false as the flag, where init() passes true.
            // The value returned is a second isBluetoothOpen() check, so SUCCESS reports the radio
            // state only, not whether the connection succeeds.
            BleManager.getInstance().reConnect(BleSharedPreferences.getInstance().getBindDeviceAddr(), false);
            return isBluetoothOpen();
        }
        else {
            return BLUETOOTH_NOT_OPEN;
        }
    }

    /**
     * 连接设备
     *
     * @param mac
     */
    public int connect(String mac) {
        DebugLog.d(TAG + "连接  MAC:" + mac);
        if (isBluetoothOpen() == SUCCESS) {
            // Same return rule as reConnect: the outcome of connect(mac) is not returned, only the
            // radio state.
            BleManager.getInstance().connect(mac);
            return isBluetoothOpen();
        }
        else {
            return BLUETOOTH_NOT_OPEN;
        }
    }

    /**
     * 获取设备信息
     */
    public int getDeviceInfo() {
        DebugLog.d(TAG + "获取设备信息");
        if (isAvailable() == SUCCESS) {
            // Only the request is sent here; addBasicInfos and getDeviceByDb keep a local copy of
            // the device info.
            return Protocol.getInstance().SysEvtSet(ProtocolEvt.EVT_BASE_APP_GET.toIndex(), ProtocolEvt.GET_DEVICE_INFO.toIndex(), 0, 0);
        }
        else {
            return isAvailable();
        }

    }


    public void addBasicInfos(BasicInfos basicInfos) {
        // The device id, MAC and name are taken from the bound device and preferences, replacing
        // whatever the caller put in those fields.
        basicInfos.setDId(getBindId());
        basicInfos.setMacAddress(BleSharedPreferences.getInstance().getBindDeviceAddr());
        basicInfos.setBasicName(BleSharedPreferences.getInstance().getDeviceName());
        DBHelper.getInstance(context).addBasicInfos(basicInfos);
    }

    public BasicInfos getDeviceByDb() {
        return DBHelper.getInstance(context).getBasicInfos(getBindId());
    }

    /*
    *
    * 获取实时数据
     */
    public int getLiveData() {
        DebugLog.d(TAG + "获取实时数据");
        if (isAvailable() == SUCCESS) {
            // The live values are not returned here; addRealTimeHealthData and
            // getRealTimeHealthDataByDb keep them in the database.
            return Protocol.getInstance().SysEvtSet(ProtocolEvt.EVT_BASE_APP_GET.toIndex(), ProtocolEvt.GET_LIVE_DATA.toIndex(), 0, 0);
        }
        else {
            return isAvailable();
        }
    }

    public void addRealTimeHealthData(RealTimeHealthData realTimeHealthData) {
        // Stored as given; no bound device id is stamped, although the getter reads by the bound
        // device id.
        DBHelper.getInstance(context).addRealTimeHealthData(realTimeHealthData);
    }

    public RealTimeHealthData getRealTimeHealthDataByDb() {
        return DBHelper.getInstance(context).getRealTimeHealthData(getBindId());
    }


    /**
     * 获取macAddress
     */
    public int getMacAddress() {
        DebugLog.d(TAG + "获取MAC地址");
        if (isAvailable() == SUCCESS) {
            // Only the request is sent; the address is not returned by this method.
            return Protocol.getInstance().SysEvtSet(ProtocolEvt.EVT_BASE_APP_GET.toIndex(), ProtocolEvt.GET_MAC_ADDR.toIndex(), 0, 0);
        }
        else {
            return isAvailable();
        }
    }

    /**
     * 进行解除绑定
     */
    public int setUnBind() {
        DebugLog.d(TAG + "解除绑定");
        if (isAvailable() == SUCCESS) {
            // Builds today's date at midnight with the deprecated Date constructor, which takes
            // years since 1900 and a 0-based month. Calendar.MONTH is already 0-based, so only the
            // year is adjusted.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            Date date = new Date(year - 1900, month, day);
            // Only today's summary rows for sleep, sport and heart rate are removed; the item rows
            // that enforceUnBind also deletes are kept.
            ProtocolUtils.getInstance().deleteHealthSleep(date);
            ProtocolUtils.getInstance().deleteHealthSport(date);
            ProtocolUtils.getInstance().deleteHeartRate(date);

            // The bind flag is cleared before the remove command is sent, so the app counts as
            // unbound even if the send fails.
            BleSharedPreferences.getInstance().setIsBind(false);
            return Protocol.getInstance().SysEvtSet(ProtocolEvt.EVT_BASE_APP_SET.toIndex(), ProtocolEvt.BIND_CMD_REMOVE.toIndex(), 0, 0);
        }
        else {
            return isAvailable();
        }
    }

    /**
     * 强制解除绑定 （不需要蓝牙连接）
     */
    public void enforceUnBind(Date date) {
        DebugLog.d(TAG + "强制解绑，删除当天的数据");
        // Works offline: there is no availability check, the flag is cleared, BleManager is
        // closed, and six tables (three summaries and three item tables) lose their rows for the
        // given date.
        BleSharedPreferences.getInstance().setIsBind(false);
        setUnConnect();
        ProtocolUtils.getInstance().deleteHealthSleep(date);
        ProtocolUtils.getInstance().deleteHealthSport(date);
        ProtocolUtils.getInstance().deleteHeartRate(date);
        ProtocolUtils.getInstance().deleteHealthRateItem(date);
        ProtocolUtils.getInstance().deleteHealthSleepItem(date);
        ProtocolUtils.getInstance().deleteHealthSportItem(date);
    }


    /**
     * 设置为未连接
     */
    public void setUnConnect() {
        DebugLog.d(TAG + "设置断线");
        // Closes the link through BleManager; no preference is changed.
        BleManager.getInstance().close();
    }

    /**
     * 设置为未连接  不再连接
     */
    public void setNewUnConnect() {
        DebugLog.d(TAG + "设置断线  不再连接");
        // Differs from setUnConnect only by the setCanConnect(true) call on BleManager after
        // closing, which is separate from the preference written by this class's setCanConnect.
        BleManager.getInstance().close();
        BleManager.getInstance().setCanConnect(true);
    }

    /**
     * 开始同步配置信息
     *
     * @return
     */
    public int StartSyncConfigInfo() {
        DebugLog.d(TAG + "同步配置信息");
        if (isAvailable() == SUCCESS) {
            // Guarded wrapper around Protocol's configuration sync; its return code is passed
            // back.
            return Protocol.getInstance().StartSyncConfigInfo();
        }
        else {
            return isAvailable();
        }
    }

    /**
     * 开始同步健康数据
     *
     * @return
     */
    public int firstStartSyncHealthData() {
        DebugLog.d(TAG + "第一次绑定需手动同步配置同步健康数据");
        if (isAvailable() == SUCCESS) {
            // The health-sync flag is set on Protocol before the configuration sync starts, so it
            // is already in place when that sync runs; StartSyncConfigInfo's result is returned.
            Protocol.getInstance().setIsSyncHealth(true);
            return StartSyncConfigInfo();
        }
        else {
            return isAvailable();
        }
    }

    /**
     * 开始同步健康数据
     *
     * @return
     */
    public int StartSyncHealthData() {
        DebugLog.d(TAG + "同步健康数据");
        if (isAvailable() == SUCCESS) {
            // Guarded wrapper around Protocol's health sync.
            return Protocol.getInstance().StartSyncHealthData();
        }
        else {
            return isAvailable();
        }
    }

    /**
     * 设置为绑定状态
     *
     * @return
     */
    public int setBind() {
        DebugLog.d(TAG + "绑定");
        // Sent without an availability check, unlike setUnBind, and the local bind flag is not
        // changed here.
        return Protocol.getInstance().SysEvtSet(ProtocolEvt.EVT_BASE_APP_SET.toIndex(), ProtocolEvt.BIND_CMD_REQUEST.toIndex(), 0, 0);
    }

    /**
     * 设置绑定模式
     *
     * @param mode
     */

    public void setBindMode(int mode) {
        DebugLog.d(TAG + "设置绑定模式" + mode);
        // Hands the mode straight to Protocol; nothing is stored or sent by this method.
        Protocol.getInstance().SetMode(mode);
    }

    /**
     * 重启设备
     *
     * @return
     */
    public int reStartDevice() {
        DebugLog.d(TAG + "重启设备");
        if (isAvailable() == SUCCESS) {
            // Sent only when the link is up.
            return Protocol.getInstance().SysEvtSet(ProtocolEvt.EVT_BASE_APP_SET.toIndex(), ProtocolEvt.REBOOT_CMD.toIndex(), 0, 0);
        }
        else {
            return isAvailable();
        }
    }

    /**
     * 设置消息提醒功能的开关
     *
     * @param noticeOnOff
     */

    public int addNotice(NoticeOnOff noticeOnOff) {
        DebugLog.d(TAG + "添加消息提醒开关" + gson.toJson(noticeOnOff));
        if (isAvailable() == SUCCESS) {
            // Stored locally only, and a literal 0 is returned; no command goes to the device,
            // though the link must still be up for the save to happen.
            noticeOnOff.setDId(getBindId());
            DBHelper.getInstance(context).addNotice(noticeOnOff);
            return 0;
        }
        else {
            return isAvailable();
        }

    }

    /**
     * 获取消息提醒的开关
     *
     * @param
     * @return
     */


    public NoticeOnOff getNotice() {
        if (DBHelper.getInstance(context).getNotice(getBindId()) != null) {
            return DBHelper.getInstance(context).getNotice(getBindId());
        }
        else {
            // Default when nothing is stored: all thirteen switches false.
            return new NoticeOnOff(getBindId(), false, false, false, false, false, false, false, false, false, false, false, false, false);
        }
    }

    /**
     * 请求进入升级模式
     *
     * @return
     */
    public int upgradeMode() {
        DebugLog.d(TAG + "请求进入升级模式");
        if (isAvailable() == SUCCESS) {
            // Only sent when the link is up.
            return Protocol.getInstance().SysEvtSet(ProtocolEvt.EVT_BASE_APP_SET.toIndex(), ProtocolEvt.OTA_START.toIndex(), 0, 0);
        }
        else {
            return isAvailable();
        }
    }

    /*音乐播放的控制*/
    public int startMusic() {
        DebugLog.d(TAG + "音乐播放控制startMusic");
        if (isAvailable() == SUCCESS) {
            // The music, photo and find-device controls below are bare Set events with no stored
            // state.
            return Protocol.getInstance().SysEvtSet(ProtocolEvt.EVT_BASE_APP_SET.toIndex(), ProtocolEvt.APP_TO_BLE_MUSIC_START.toIndex(), 0, 0);
        }
        else {
            return isAvailable();
        }

    }

    public int stopMusic() {
        if (isAvailable() == SUCCESS) {
            DebugLog.d(TAG + "音乐播放控制Stop");
            return Protocol.getInstance().SysEvtSet(ProtocolEvt.EVT_BASE_APP_SET.toIndex(), ProtocolEvt.APP_TO_BLE_MUSIC_STOP.toIndex(), 0, 0);
        }
        else {
            return isAvailable();
        }

    }

    /**
     * 设置音乐播放的开关
     *
     * @param onOff
     * @return
     */

    public int setMusicOnoff(boolean onOff) {
        if (isAvailable() == SUCCESS) {
            DebugLog.d(TAG + "设置音乐播放开关" + gson.toJson(onOff));
            // Stored keyed by the bound device and read back by getMusicOnoff, then sent.
            MusicOnoff musicOnOff = new MusicOnoff(getBindId(), onOff);
            DBHelper.getInstance(context).addMusicOnoff(musicOnOff);
            return ProtocolSetCmd.getInstance().ProtocolSetMusicOnoff(musicOnOff);
        }
        else {
            return isAvailable();
        }
    }


    /**
     * 获取音乐播放的开关状态
     *
     * @return
     */

    public boolean getMusicOnoff() {
        if (DBHelper.getInstance(context).getMusicOnoff(getBindId()) != null) {
            // Reports false when nothing is stored.
            return DBHelper.getInstance(context).getMusicOnoff(getBindId()).getOnOff();
        }
        else {
            return false;
        }
    }


    /*拍照的控制*/
    public int startPhoto() {
        DebugLog.d(TAG + "拍照控制");
        if (isAvailable() == SUCCESS) {
            return Protocol.getInstance().SysEvtSet(ProtocolEvt.EVT_BASE_APP_SET.toIndex(), ProtocolEvt.APP_TO_BLE_PHOTO_START.toIndex(), 0, 0);
        }
        else {
            return isAvailable();
        }

    }

    /*寻找设备*/
    public int startFindDevice() {
        DebugLog.d(TAG + "开始寻找设备");
        if (isAvailable() == SUCCESS) {
            return Protocol.getInstance().SysEvtSet(ProtocolEvt.EVT_BASE_APP_SET.toIndex(), ProtocolEvt.APP_TO_BLE_FIND_DEVICE_START.toIndex(), 0, 0);
        }
        else {
            return isAvailable();
        }

    }

    /*寻找手机的开关*/

    public int setFindPhone(boolean onOff) {
        DebugLog.d(TAG + "寻找手机" + onOff);
        // The object is built, and getBindId's lookup runs, before the availability check, so the
        // lookup happens even when the call then fails the check.
        FindPhoneOnOff findPhoneOnOff = new FindPhoneOnOff(getBindId(), onOff);
        if (isAvailable() == SUCCESS) {
            DBHelper.getInstance(context).addFindPhone(findPhoneOnOff);
            return ProtocolSetCmd.getInstance().ProtocolSetFindPhoneOnOff(findPhoneOnOff);
        }
        else {
            return isAvailable();
        }
    }

    public FindPhoneOnOff getFindPhone() {
        // Defaults to a switched-off FindPhoneOnOff for the bound device.
        if (DBHelper.getInstance(context).getFindPhone(getBindId()) != null) {
            return DBHelper.getInstance(context).getFindPhone(getBindId());
        }
        else {
            return new FindPhoneOnOff(getBindId(), false);
        }
    }


    /*停止拍照*/
    public int stopPhoto() {
        DebugLog.d(TAG + "停拍照控制");
        if (isAvailable() == SUCCESS) {
            return Protocol.getInstance().SysEvtSet(ProtocolEvt.EVT_BASE_APP_SET.toIndex(), ProtocolEvt.APP_TO_BLE_PHOTO_STOP.toIndex(), 0, 0);
        }
        else {
            return isAvailable();
        }

    }

    /*停止寻找设备*/
    public int stopFindDevice() {
        DebugLog.d(TAG + "停止寻找设备");
        if (isAvailable() == SUCCESS) {
            return Protocol.getInstance().SysEvtSet(ProtocolEvt.EVT_BASE_APP_SET.toIndex(), ProtocolEvt.APP_TO_BLE_FIND_DEVICE_STOP.toIndex(), 0, 0);
        }
        else {
            return isAvailable();
        }

    }

    /**
     * 设置久坐
     *
     * @param
     * @return
     */


    public int setLongsit(int startHour, int startMinute, int endHour, int endMinute, int interval, boolean onOff, boolean[] weeks) {
        DebugLog.d(TAG + "设置久坐");
        // Unlike most setters, the settings are saved whether or not the device is reachable; only
        // the send depends on isAvailable().
        LongSit longSit = new LongSit();
        longSit.setDId(getBindId());
        longSit.setStartHour(startHour);
        longSit.setStartMinute(startMinute);
        longSit.setEndHour(endHour);
        longSit.setEndMinute(endMinute);
        // LongSit.tobytes packs the weekday flags and the switch into one value; getLongSit
        // decodes it with getOnOff (bit 0) and getWeeks (bits 1 to 7).
        longSit.setRepetitions(LongSit.tobytes(weeks, onOff));
        longSit.setInterval(interval);
        DebugLog.d("LongSit=" + longSit.toString());
        // Chooses between update and insert by whether a row is saved for the bound device.
        if (DBHelper.getInstance(context).isLongSitSaved(getBindId())) {
            DBHelper.getInstance(context).updataLongSit(longSit);
        }
        else {
            DBHelper.getInstance(context).addLongSit(longSit);
        }
        if (isAvailable() == SUCCESS) {
            return ProtocolSetCmd.getInstance().ProtocolSetLongSit(longSit);
        }
        else {
            return isAvailable();
        }
    }

    /**
     * Tests bit 0 only, since the loop runs once with i = 0. For example 3 (binary 11) gives true
     * and 2 (binary 10) gives false.
     */
    public boolean getOnOff(int num) {

        boolean onoff = false;
        for (int i = 0; i < 1; i++) {
            if (((num >> i) & 1) == 1) {
                onoff = true;
            }
        }
        return onoff;
    }

    /**
     * Maps bits 1 to 7 onto weeks[0] to weeks[6] and ignores bit 0. For example 6 (binary 110)
     * sets weeks[0] and weeks[1], while 1 sets none.
     */
    public boolean[] getWeeks(int num) {
        boolean[] weeks = new boolean[7];
        for (int i = 1; i < 8; i++) {
            if (((num >> i) & 1) == 1) {
                weeks[i - 1] = true;
            }
        }
        return weeks;
    }

    public com.solmeza.multi.entity.LongSit getLongSit() {
        if (DBHelper.getInstance(context).getLongSit(getBindId()) != null) {
            // Converts the stored row into the entity form, unpacking the repetitions value into
            // the switch and the weekday array.
            LongSit longSit = DBHelper.getInstance(context).getLongSit(getBindId());
            com.solmeza.multi.entity.LongSit sit = new com.solmeza.multi.entity.LongSit();
            sit.setdId(longSit.getDId());
            sit.setEndHour(longSit.getEndHour());
            sit.setEndMinute(longSit.getEndMinute());
            sit.setInterval(longSit.getInterval());
            sit.setOnOff(getOnOff(longSit.getRepetitions()));
            sit.setStartHour(longSit.getStartHour());
            sit.setStartMinute(longSit.getStartMinute());
            sit.setWeeks(getWeeks(longSit.getRepetitions()));
            return sit;
        }
        else {
            // With nothing stored, a default is built from the fixed values 8, 0, 18, 0, 15 and
            // false, with every weekday false.
            boolean[] weeks = new boolean[7];
            for (int i = 0; i < 7; i++) {
                weeks[i] = false;
            }
            return new com.solmeza.multi.entity.LongSit(getBindId(), 8, 0, 18, 0, 15, false, weeks);
        }

    }


    /**
     * 设置时间
     */
    public int setClock() {
        DebugLog.d(TAG + "设置时间");
        // The clock is read from the phone's current time before the availability check.
        SystemClock clock = new SystemClock().getCurrentClock(true);
        if (isAvailable() == SUCCESS) {
            return ProtocolSetCmd.getInstance().ProtocolSetTime(clock);
        }
        else {
            return isAvailable();
        }
    }

    /**
     * 设置运动目标
     */
    public int setSportgoal(int sport_step) {
        DebugLog.d(TAG + "设置运动目标");
        // The goal is written into the user profile only when the device is reachable;
        // getUserinfos() must return a row, which init() seeds.
        Goal goal = new Goal();
        goal.sport_step = sport_step;
        if (isAvailable() == SUCCESS) {
            Userinfos userinfos = getUserinfos();
            userinfos.setSportData(sport_step);
            DBHelper.getInstance(context).upDataUserInfo(userinfos);
            return ProtocolSetCmd.getInstance().ProtocolSetGoal(goal);
        }
        else {
            return isAvailable();
        }

    }

    public void setSportGoalToDb(int sport_step) {
        // Local-only counterpart of setSportgoal; no device command is sent.
        Userinfos userinfos = getUserinfos();
        userinfos.setSportData(sport_step);
        DBHelper.getInstance(context).upDataUserInfo(userinfos);
    }

    public int getSportGoal() {
        // Reads the goal straight off the profile row that init() seeds.
        return getUserinfos().getSportData();
    }

    public void setSleepgoal(int sleep) {
        // The sleep goal is stored locally only; nothing is sent to the device.
        Userinfos userinfos = getUserinfos();
        userinfos.setSleepData(sleep);
        DBHelper.getInstance(context).upDataUserInfo(userinfos);
    }

    public int getSleepgoal() {
        return getUserinfos().getSleepData();
    }

    public int setAlarm(List<Alarm> alarms) {
        DebugLog.d(TAG + "设置闹钟");
        if (isAvailable() == SUCCESS) {
            // Both branches open with the clean-alarm command and close with ProtocolSetAlarmEnd,
            // whose result is returned.
            if (alarms.size() != 0) {
                ProtocolSetCmd.getInstance().ProtooclCleanAlarm();
                boolean[] weeks = new boolean[7];
                for (int i = 0; i < 7; i++) {
                    weeks[i] = false;
                }
                // Each previously stored alarm is resent with all weekdays cleared and the switch
                // off, and only then are the stored rows cleared.
                List<AlarmNotify> nativeAlarms = DBHelper.getInstance(context).getAllAlarms(getBindId());
                if (nativeAlarms != null) {
                    for (int i = 0; i < nativeAlarms.size(); i++) {
                        nativeAlarms.get(i).setAlarmRepetitions(AlarmNotify.tobyte(weeks, false));
                        ProtocolSetCmd.getInstance().ProtocolSetAlarm(nativeAlarms.get(i));
                    }
                }
                DBHelper.getInstance(context).clearAlarms();
                for (int i = 0; i < alarms.size(); i++) {
                    DebugLog.d("Alarm=" + alarms.get(i).toString());
                    AlarmNotify alarm = new AlarmNotify();
                    alarm.setDId(getBindId());
                    alarm.setIsSync(true);
                    // New alarms are numbered from 1 in list order; each is sent and stored with
                    // status 0x55, snooze 0 and isSync true.
                    alarm.setAlarmId(i+1);
                    alarm.setAlarmHour(alarms.get(i).getAlarmHour());
                    alarm.setAlarmMinute(alarms.get(i).getAlarmMinute());
                    alarm.setAlarmStatus(0x55);
                    alarm.setAlarmSnoozeDuration(0);
                    alarm.setAlarmType(AlarmNotify.getType(alarms.get(i).getAlarmType()));
                    // The weekday array and the on/off flag are packed by AlarmNotify.tobyte;
                    // getAllAlarms unpacks them again with getOnOff and getWeeks.
                    alarm.setAlarmRepetitions(AlarmNotify.tobyte(alarms.get(i).getWeek(), alarms.get(i).isOff_on()));
                    ProtocolSetCmd.getInstance().ProtocolSetAlarm(alarm);
                    DBHelper.getInstance(context).addAlarm(alarm);
                }
                return ProtocolSetCmd.getInstance().ProtocolSetAlarmEnd();
            }
            else {
                ProtocolSetCmd.getInstance().ProtooclCleanAlarm();
                boolean[] weeks_false = new boolean[7];
                for (int i = 0; i < 7; i++) {
                    weeks_false[i] = false;
                }
                // With an empty list, ten placeholders, one for each i from 0 to 9, are sent with
                // fixed values including 0xaa, Constants.ALARM_TYPE_CUSTOMIZE and all weekdays
                // off. None is stored, and the table is cleared.
                for (int i = 0; i < 10; i++) {
                    AlarmNotify alarm = new AlarmNotify(getBindId(), i, false, 0xaa, Constants.ALARM_TYPE_CUSTOMIZE, 8, 30, AlarmNotify.tobyte(weeks_false, false), 0);
                    ProtocolSetCmd.getInstance().ProtocolSetAlarm(alarm);
                }
                DBHelper.getInstance(context).clearAlarms();
                return ProtocolSetCmd.getInstance().ProtocolSetAlarmEnd();
            }

        }
        else {
            return isAvailable();
        }

    }

    public List<Alarm> getAllAlarms() {
        // Returns an empty list, not null, when nothing is stored; when rows exist the database is
        // queried three times.
        if (DBHelper.getInstance(context).getAllAlarms(getBindId()) != null && DBHelper.getInstance(context).getAllAlarms(getBindId()).size() != 0) {
            List<AlarmNotify> alarmNotifies = DBHelper.getInstance(context).getAllAlarms(getBindId());
            List<Alarm> list = new ArrayList<>();
            for (int i = 0; i < alarmNotifies.size(); i++) {
                Alarm alarm = new Alarm();
                alarm.setAlarmHour(alarmNotifies.get(i).getAlarmHour());
                alarm.setAlarmMinute(alarmNotifies.get(i).getAlarmMinute());
                alarm.setAlarmType(alarmNotifies.get(i).getAlarmType());
                // The switch and weekdays are decoded from the packed repetitions value, as in
                // getLongSit.
                alarm.setOff_on(getOnOff(alarmNotifies.get(i).getAlarmRepetitions()));
                alarm.setWeek(getWeeks(alarmNotifies.get(i).getAlarmRepetitions()));
                alarm.setSync(alarmNotifies.get(i).getIsSync());
                list.add(alarm);
            }
            return list;
        }
        else {
            return new ArrayList<>();
        }


    }

    /**
     * 设置单位
     */
    public int setUint(int mode, int stride, int language, int timeMode) {
        DebugLog.d(TAG + "设置单位1");
        // The object is filled before the check and saved only when the device is reachable.
        Units units = new Units();
        units.setDId(getBindId());
        units.setModes(mode);
        units.setStride(stride);
        units.setLanguage(language);
        // -1 表示跟随系统的12/24小时制
        units.setTimeMode(timeMode == -1 ? (is24HourFormat() ? Constants.TIME_MODE_24 : Constants.TIME_MODE_12) : timeMode);
        if (isAvailable() == SUCCESS) {
            DBHelper.getInstance(context).addUnits(units);
            return ProtocolSetCmd.getInstance().ProtocolSetUints(units);
        }
        else {
            return isAvailable();
        }
    }

    public boolean is24HourFormat() {
        // Reads the phone's 12/24-hour setting through the Context saved by init().
        return DateFormat.is24HourFormat(context);
    }

    /**
     * 设置单位
     */
    public int setUint(int mode) {
        DebugLog.d(TAG + "设置单位2");
        // Only the mode is set; stride, language and time mode keep whatever a new Units holds
        // when it is saved and sent.
        Units units = new Units();
        units.setDId(getBindId());
        units.setModes(mode);
        if (isAvailable() == SUCCESS) {
            DBHelper.getInstance(context).addUnits(units);
            return ProtocolSetCmd.getInstance().ProtocolSetUints(units);
        }
        else {
            return isAvailable();
        }
    }

    public void setUnitToDb(int mode) {
        // Builds the same object as setUint(int) but only saves it; nothing is sent to the device.
        Units units = new Units();
        units.setDId(getBindId());
        units.setModes(mode);
        DBHelper.getInstance(context).addUnits(units);
    }

    public boolean isUintsSaved() {
        return DBHelper.getInstance(context).isUnitsSaved(getBindId());
    }

    public Units getUnits() {
        return DBHelper.getInstance(context).getUnits(getBindId());
    }

    /**
     * 设置防丢
     *
     * @return
     */


    public int setAntilost(int mode) {
        DebugLog.d(TAG + "设置防丢");
        // Both delay fields are fixed at 0x02; only the mode comes from the caller.
        AntilostInfos infos = new AntilostInfos();
        infos.setDId(getBindId());
        infos.setMode(mode);
        infos.setAnti_disconnect_delay(0x02);
        infos.setAnti_delay(0x02);
        if (isAvailable() == SUCCESS) {
            DBHelper.getInstance(context).addAntilostInfos(infos);
            return ProtocolSetCmd.getInstance().ProtocolSetAntiLoast(infos);
        }
        else {
            return isAvailable();
        }

    }

    public AntilostInfos getAntilostInfos() {
        if (DBHelper.getInstance(context).getAntilostInfos(getBindId()) != null) {
            return DBHelper.getInstance(context).getAntilostInfos(getBindId());
        }
        else {
            // Default built with mode 0 when nothing is stored.
            return new AntilostInfos(getBindId(), 0);
        }
    }

    /**
     * 设置心率区间
     */

    public int setHeartRateInterval(HeartRateInterval heartRateInterval) {
        DebugLog.d(TAG + "设置心率区间" + gson.toJson(heartRateInterval));
        // The caller's object receives the bound device id before the availability check.
        heartRateInterval.setDId(getBindId());
        if (isAvailable() == SUCCESS) {
            DBHelper.getInstance(context).addHeartRateInterval(heartRateInterval);
            return ProtocolSetCmd.getInstance().ProtocolSetHeartRateInterval(heartRateInterval);
        }
        else {
            return isAvailable();
        }

    }

    public HeartRateInterval getHeartRateInterval() {
        // Unlike most getters here, returns null when nothing is stored.
        if (DBHelper.getInstance(context).getHeartRateInterval(getBindId()) != null) {
            return DBHelper.getInstance(context).getHeartRateInterval(getBindId());
        }
        else {
            return null;
        }
    }

    /**
     * 设置心率模式
     *
     * @return
     */
    public int setHeartRateMode(int mode) {
        DebugLog.d(TAG + "设置心率模式");
        HeartRateMode heartRateMode = new HeartRateMode();
        heartRateMode.setDId(getBindId());
        heartRateMode.setMode(mode);
        if (isAvailable() == SUCCESS) {
            DBHelper.getInstance(context).addHeartRateMode(heartRateMode);
            return ProtocolSetCmd.getInstance().ProtocolSetHeartRateMode(heartRateMode);
        }
        else {
            return isAvailable();
        }
    }

    public int getHeartRateMode() {
        if (DBHelper.getInstance(context).getHeartRateMode(getBindId()) != null) {
            return DBHelper.getInstance(context).getHeartRateMode(getBindId()).getMode();
        }
        else {
            // Defaults to Constants.HEARTRATE_MODE_AUTOMATIC when nothing is stored.
            return Constants.HEARTRATE_MODE_AUTOMATIC;
        }
    }

    public boolean isHeartRateModeSaved() {
        return DBHelper.getInstance(context).isHeartRateModeSaved(getBindId());
    }

    /**
     * 设置UPHandGestrue
     *
     * @return
     */
    public int setUPHandGestrue(boolean onOff, int showSecond) {
        DebugLog.d(TAG + "设置手势识别");
        UpHandGestrue upHandGestrue = new UpHandGestrue();
        upHandGestrue.setDId(getBindId());
        upHandGestrue.setOnOff(onOff);
        upHandGestrue.setShowSecond(showSecond);
        if (isAvailable() == SUCCESS) {
            DBHelper.getInstance(context).addUpHandGestrue(upHandGestrue);
            return ProtocolSetCmd.getInstance().ProtocolSetUPHandGestrue(upHandGestrue);
        }
        else {
            return isAvailable();
        }
    }

    public UpHandGestrue getUpHandGestrue() {
        if (DBHelper.getInstance(context).getUpHandGestrue(getBindId()) != null) {
            return DBHelper.getInstance(context).getUpHandGestrue(getBindId());
        }
        else {
            // Default when nothing is stored: switch on, show-second value 5.
            return new UpHandGestrue(getBindId(), true, 5);
        }
    }

    public boolean isUpHandSaved() {
        return DBHelper.getInstance(context).isUpHandSaved(getBindId());
    }

    /**
     * 来电提醒
     *
     * @param name
     * @param number
     * @return
     */

    public int setCallEvt(String name, String number) {
        DebugLog.d(TAG + "设置电话提醒");
        if (isAvailable() == SUCCESS) {
            // Name and number are encoded with CHAR_ENCODE before being handed to ProtocolSetCmd.
            return ProtocolSetCmd.getInstance().ProtocolSetCallEvt(ByteDataConvertUtil.StringToByte(name, CHAR_ENCODE), ByteDataConvertUtil.StringToByte(number, CHAR_ENCODE));
        }
        else {
            return isAvailable();
        }
    }

    /**
     * 停止提醒
     *   @param
     * @return
     */

    public int stopCall() {
        DebugLog.d(TAG + "停止电话提醒");
        if (isAvailable() == SUCCESS) {
            // Sent only when the link is up.
            return Protocol.getInstance().SysEvtSet(ProtocolEvt.EVT_BASE_APP_SET.toIndex(), ProtocolEvt.SET_NOTICE_STOP_CALL.toIndex(), 0, 0);
        }
        else {
            return isAvailable();
        }
    }

    /**
     * 发送信息提醒
     *
     * @param type    提醒类型
     * @param user    联系人
     * @param number  号码
     * @param content 内容
     * @return
     */

    public int setSmsEvt(int type, String user, String number, String content) {
        DebugLog.d(TAG + "设置信息提醒");
        if (isAvailable() == SUCCESS) {
            // The type goes through unchanged, while user, number and content are each encoded
            // with CHAR_ENCODE.
            return ProtocolSetCmd.getInstance().ProtocolSetNoticeEvt(type, ByteDataConvertUtil.StringToByte(user, CHAR_ENCODE), ByteDataConvertUtil.StringToByte(number, CHAR_ENCODE), ByteDataConvertUtil.StringToByte(content, CHAR_ENCODE));
        }
        else {
            return isAvailable();
        }

    }

    public void clearHealthSport() {
        // The clear methods pass no device id, unlike the delete methods below, which pass the
        // bound device id and a date.
        DBHelper.getInstance(context).clearHealthSport();
    }

    public void clearHealthSportItem() {
        DBHelper.getInstance(context).clearHealthSportItem();
    }

    public void clearHealthSleep() {
        DBHelper.getInstance(context).clearHealthSleep();
    }

    public void clearHealthSleepItem() {
        DBHelper.getInstance(context).clearHealthSleepItem();
    }

    public void clearHealthHeartRate() {
        DBHelper.getInstance(context).clearHealthHeart();
    }

    public void clearHealthHeartRateItem() {
        DBHelper.getInstance(context).clearHealthRateItem();
    }

    /**
     * 设置一周的开始日期
     */

    public void setWeekStart(int day) {
        // Stored in preferences only; nothing is sent.
        BleSharedPreferences.getInstance().setWeekStart(day);
    }

    /*
    *
    HealthSport
     */

    /**
     * 添加该天的运动数据
     *
     * @param healthSport
     */
    public void addHealthSport(HealthSport healthSport) {
        DebugLog.d("测试服务器addHealthSport：" + gson.toJson(healthSport));
        // Logged as JSON and then stored as given.
        DBHelper.getInstance(context).addHealthSport(healthSport);
    }

    /**
     * 根据日期获取运动数据
     *
     * @param date
     * @return
     */
    public HealthSport getHealthSport(Date date) {
        // Looks up by the bound device id and the given date.
        return DBHelper.getInstance(context).getHealthSport(getBindId(), date);
    }

    /**
     * 获取所有的活动数据
     *
     * @return
     */
    public List<HealthSport> getAllHealthSport() {
        // The table is read twice, once for the log line and once for the result.
        DebugLog.d("测试服务器getAllHealthSport：" + gson.toJson(DBHelper.getInstance(context).getAllHealthSport(getBindId())));
        return DBHelper.getInstance(context).getAllHealthSport(getBindId());
    }

    /**
     * 获取该周的数据
     *
     * @param weekNumber
     * @return
     */
    public List<HealthSport> getWeekHealthSport(int weekNumber) {
        // Builds a day-by-day view for the week that Constants.getWeeks picks from weekNumber.
        // Records match on year, 1-based month and day, and the last match wins because the inner
        // loop does not break. Days without a record get a zero-valued placeholder, and null is
        // returned if no day matched, even though the padded list was built.
        boolean ishaveData = false;
        List<HealthSport> healthSports = ProtocolUtils.getInstance().getAllHealthSport();
        Calendar weekStart = Constants.getWeeks(weekNumber);
        DebugLog.d("Date=" + weekStart.get(Calendar.DATE));
        // printDates is given 6, and the loop walks every date it returns.
        ArrayList<Date> dates = Constants.printDates(weekStart, 6);
        ArrayList<HealthSport> newSports = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            Calendar day = Calendar.getInstance();
            day.setTime(dates.get(i));
            HealthSport match = null;
            for (int j = 0; j < healthSports.size(); j++) {
                HealthSport healthSport = healthSports.get(j);
                if (healthSport.getYear() == day.get(Calendar.YEAR) && healthSport.getMonth() == ((day.get(Calendar.MONTH) + 1)) && healthSport.getDay() == day.get(Calendar.DATE)) {
                    match = healthSports.get(j);
                }
            }
            if (match != null) {
                ishaveData = true;
                newSports.add(match);
            }
            else {
                // Placeholder: upload flag false, the bound device id passed twice, six zero
                // values and the current time.
                HealthSport healthSport = new HealthSport(ProtocolUtils.getInstance().getBindId(), false, ProtocolUtils.getInstance().getBindId(), day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DATE), 0, 0, 0, 0, 0, 0, new Date());
                newSports.add(healthSport);
            }
        }
        if (ishaveData) {
            return newSports;
        }
        else {
            return null;
        }
    }

    /**
     * 获取该月的数据
     *
     * @param monthOffset
     * @return
     */
    public List<HealthSport> getMonthHealthSprort(int monthOffset) {
        // The month views work out which calendar month monthOffset points to, and its year, to
        // get its length. In January with -1, (24 + 1 - 1) % 12 = 0 gives 12, and yearsBack = (12
        // - 1 + 1) / 12 = 1, so December of the previous year.
        boolean ishaveData = false;
        List<HealthSport> allHealthSports = ProtocolUtils.getInstance().getAllHealthSport();
        List<HealthSport> healthSports = new ArrayList<>();
        Calendar today = Calendar.getInstance();
        Calendar monthStart = null;

        int month = -1;
        // The 24 keeps the sum positive for negative offsets, and a remainder of 0 is read as
        // December. For example in June (6) with monthOffset -6: (24 + 6 - 6) % 12 = 0, so month
        // 12.
        if ((24 + (today.get(Calendar.MONTH) + 1 + monthOffset)) % 12 == 0) {
            month = 12;
        }
        else {
            month = (24 + (today.get(Calendar.MONTH) + 1 + monthOffset)) % 12;
        }
        int currentMonth = (today.get(Calendar.MONTH) + 1);
        int monthsBack = -monthOffset;
        // Counts how many years back the target month lies. In June with monthOffset -6: (12 - 6 +
        // 6) / 12 = 1, the previous year; with -1: (12 - 6 + 1) / 12 = 0, the same year.
        int yearsBack = (12 - currentMonth + monthsBack) / 12;
        int year = today.get(Calendar.YEAR) - yearsBack;
        int daysInMonth = Constants.getLastDay(year, month);
        monthStart = Constants.getMonth(monthOffset);
        // Passes one less than the month's length, as the week views pass 6.
        List<Date> dates = Constants.printDates(monthStart, daysInMonth - 1);
        for (int i = 0; i < dates.size(); i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dates.get(i));
            HealthSport match = null;
            // Matching and padding work as in getWeekHealthSport: last match wins, days without a
            // record get zero placeholders, and null comes back when no day matched.
            for (int j = 0; j < allHealthSports.size(); j++) {
                HealthSport healthSport = allHealthSports.get(j);
                if (healthSport.getYear() == calendar.get(Calendar.YEAR) && healthSport.getMonth() == ((calendar.get(Calendar.MONTH) + 1)) && healthSport.getDay() == calendar.get(Calendar.DATE)) {
                    match = allHealthSports.get(j);
                }
            }
            if (match != null) {
                ishaveData = true;
                healthSports.add(match);
            }
            else {
                HealthSport healthSport = new HealthSport(ProtocolUtils.getInstance().getBindId(), false, ProtocolUtils.getInstance().getBindId(), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE), 0, 0, 0, 0, 0, 0, new Date());
                healthSports.add(healthSport);
            }
        }
        if (ishaveData) {
            return healthSports;
        }
        else {
            return null;
        }

    }

    /**
     * 获取年的数据
     *
     * @param yearNumber
     * @return
     */
    public List<HealthSport> getYearHealthSport(int yearNumber) {
        boolean ishaveData = false;
        List<HealthSport> healthSports = ProtocolUtils.getInstance().getAllHealthSport();
        Calendar calendar = Calendar.getInstance();
        // Keeps stored records whose year equals the current year plus yearNumber, so -1 selects
        // last year. Days are not padded, and null is returned when none match.
        int year = calendar.get(Calendar.YEAR) + yearNumber;
        List<HealthSport> yearHealthSports = new ArrayList<>();
        for (int i = 0; i < healthSports.size(); i++) {
            if (healthSports.get(i).getYear() == year) {
                yearHealthSports.add(healthSports.get(i));
                ishaveData = true;
            }
        }
        if (ishaveData) {
            return yearHealthSports;
        }
        else {
            return null;
        }

    }

    /**
     * 根据日期获取运动数据
     *
     * @param startDate
     * @param endDate
     * @return
     */

    public List<HealthSport> getHealthSportByDate(Date startDate, Date endDate) {
        List<HealthSport> mHealthSports = ProtocolUtils.getInstance().getAllHealthSport();
        List<HealthSport> mDateHealthSport = new ArrayList<>();
        if (mHealthSports != null && mHealthSports.size() > 0) {
            for (int i = 0; i < mHealthSports.size(); i++) {
                // The bounds are exclusive because after and before are strict, so a record dated
                // exactly at startDate or endDate is left out. An empty list, not null, comes back
                // when nothing is stored or nothing matches.
                if (mHealthSports.get(i).getDate().after(startDate) && mHealthSports.get(i).getDate().before(endDate)) {
                    mDateHealthSport.add(mHealthSports.get(i));
                }
            }
            return mDateHealthSport;
        }
        else {
            return mDateHealthSport;
        }

    }

    public void deleteHealthSport(Date date) {
        // Deletes the bound device's summary row for that date.
        DBHelper.getInstance(context).deleteHealthSport(getBindId(), date);
    }


    /*
    *
    HealthSportItem
     */

    /**
     * 添加一条运动详细数据
     *
     * @param healthSportItem
     */
    public void addHealthSportItem(HealthSportItem healthSportItem) {
        // Stored as given; no device id is stamped here.
        DBHelper.getInstance(context).addHealthSportItem(healthSportItem);
    }

    /**
     * 根据日期删除当天运动详细数据
     *
     * @param date
     */
    public void deleteHealthSportItem(Date date) {
        // Removes every item row of the bound device for that date.
        DBHelper.getInstance(context).deleteHealthSportItem(getBindId(), date);
    }


    /**
     * 获取该天的运动详细数据
     *
     * @param date
     * @return
     */
    public List<HealthSportItem> getHealthSportItem(Date date) {
        // Returns the bound device's item rows for that date.
        return DBHelper.getInstance(context).getHealthSportItem(getBindId(), date);
    }

       /*



    HealthSleep



     */

    /**
     * 添加一条睡眠数据
     */
    public void addHealthSleep(healthSleep healthSleep) {
        DebugLog.d("测试服务器addHealthSleep：" + gson.toJson(healthSleep));
        // Logged as JSON and then stored as given.
        DBHelper.getInstance(context).addHealthSleep(healthSleep);
    }

    /**
     * 根据日期获取当天的睡眠数据
     *
     * @param date
     * @return
     */
    public healthSleep getHealthSleep(Date date) {
        // Looks up by the bound device id and the given date.
        return DBHelper.getInstance(context).getHealthSleep(getBindId(), date);
    }

    /**
     * 获取所有的睡眠数据
     *
     * @return
     */
    public List<healthSleep> getAllHealthSleep() {
        // The table is read twice, once for the log line and once for the result.
        DebugLog.d("测试服务器getAllHealthSleep：" + gson.toJson(DBHelper.getInstance(context).getAllHealthSleep(getBindId())));
        return DBHelper.getInstance(context).getAllHealthSleep(getBindId());
    }

    /*
    是否上传
     */
    public void updateSportIsUpload(Date date, boolean isUpload) {
        // Updated by deleting the record for the date and adding it back. A record has to exist,
        // since a null from getHealthSport makes setIsUpload throw.
        HealthSport healthSport = ProtocolUtils.getInstance().getHealthSport(date);
        healthSport.setIsUpload(isUpload);
        deleteHealthSport(date);
        addHealthSport(healthSport);
    }


    /*
  是否上传
   */
    public void updateSportItemIsUpload(Date date, boolean isUpload) {
        // All items for the date are deleted at once and then re-added with the new flag; with no
        // items nothing changes.
        List<HealthSportItem> healthSportItems = ProtocolUtils.getInstance().getHealthSportItem(date);
        if (healthSportItems != null && healthSportItems.size() > 0) {
            deleteHealthSportItem(date);
            for (int i = 0; i < healthSportItems.size(); i++) {
                healthSportItems.get(i).setIsUpload(isUpload);
                addHealthSportItem(healthSportItems.get(i));
            }
        }
        else {
            return;
        }

    }

    public boolean getSportItemIsUpLoad(Date date) {
        List<HealthSportItem> healthSportItems = ProtocolUtils.getInstance().getHealthSportItem(date);
        if (healthSportItems != null && healthSportItems.size() > 0) {
            // The first item's flag stands for the whole day; with no items the method reports
            // true.
            return healthSportItems.get(0).getIsUpload();
        }
        else {
            return true;
        }
    }


    /**
     * 获取该周的睡眠数据
     *
     * @param weekNumber
     * @return
     */
    public List<healthSleep> getWeekHealthSleep(int weekNumber) {
        // Same construction as getWeekHealthSport, over sleep records; the placeholders carry
        // eight zero values instead of six.
        boolean ishaveData = false;
        List<healthSleep> healthSleeps = ProtocolUtils.getInstance().getAllHealthSleep();
        Calendar weekStart = Constants.getWeeks(weekNumber);
        ArrayList<Date> dates = Constants.printDates(weekStart, 6);
        ArrayList<healthSleep> newSleeps = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            Calendar day = Calendar.getInstance();
            day.setTime(dates.get(i));
            healthSleep match = null;
            for (int j = 0; j < healthSleeps.size(); j++) {
                healthSleep healthSleep = healthSleeps.get(j);
                if (healthSleep.getYear() == day.get(Calendar.YEAR) && healthSleep.getMonth() == ((day.get(Calendar.MONTH) + 1)) && healthSleep.getDay() == day.get(Calendar.DATE)) {
                    match = healthSleeps.get(j);
                }
            }
            if (match != null) {
                ishaveData = true;
                newSleeps.add(match);
            }
            else {
                healthSleep healthSleep = new healthSleep(getInstance().getBindId(), false, getInstance().getBindId(), day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DATE), 0, 0, 0, 0, 0, 0, 0, 0, new Date());
                newSleeps.add(healthSleep);
            }
        }
        if (ishaveData) {
            return newSleeps;
        }
        else {
            return null;
        }
    }

    /**
     * 获取该月的睡眠数据
     *
     * @param monthOffset
     * @return
     */
    public List<healthSleep> getMonthHealthSleep(int monthOffset) {
        // Same month arithmetic, matching and padding as getMonthHealthSprort, over sleep records.
        boolean ishaveData = false;
        List<healthSleep> allHealthSleeps = ProtocolUtils.getInstance().getAllHealthSleep();
        List<healthSleep> monthHealthSleeps = new ArrayList<>();
        Calendar today = Calendar.getInstance();
        Calendar monthStart = null;
        int month = -1;
        if ((24 + (today.get(Calendar.MONTH) + 1 + monthOffset)) % 12 == 0) {
            month = 12;
        }
        else {
            month = (24 + (today.get(Calendar.MONTH) + 1 + monthOffset)) % 12;
        }
        int currentMonth = (today.get(Calendar.MONTH) + 1);
        int monthsBack = -monthOffset;
        int yearsBack = (12 - currentMonth + monthsBack) / 12;
        int year = today.get(Calendar.YEAR) - yearsBack;
        int daysInMonth = Constants.getLastDay(year, month);
        monthStart = Constants.getMonth(monthOffset);
        List<Date> dates = Constants.printDates(monthStart, daysInMonth - 1);
        for (int i = 0; i < dates.size(); i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dates.get(i));
            healthSleep match = null;
            for (int j = 0; j < allHealthSleeps.size(); j++) {
                healthSleep sleep = allHealthSleeps.get(j);
                if (sleep.getYear() == calendar.get(Calendar.YEAR) && sleep.getMonth() == ((calendar.get(Calendar.MONTH) + 1)) && sleep.getDay() == calendar.get(Calendar.DATE)) {
                    match = allHealthSleeps.get(j);
                }
            }
            if (match != null) {
                ishaveData = true;
                monthHealthSleeps.add(match);
            }
            else {
                healthSleep sleep = new healthSleep(ProtocolUtils.getInstance().getBindId(), false, ProtocolUtils.getInstance().getBindId(), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE), 0, 0, 0, 0, 0, 0, 0, 0, new Date());
                monthHealthSleeps.add(sleep);
            }
        }
        if (ishaveData) {
            return monthHealthSleeps;
        }
        else {
            return null;
        }

    }

    /**
     * 获取年的睡眠数据
     *
     * @param yearNumber
     * @return
     */
    public List<healthSleep> getYearHealthSleep(int yearNumber) {
        boolean ishaveData = false;
        List<healthSleep> healthSleeps = ProtocolUtils.getInstance().getAllHealthSleep();
        Calendar calendar = Calendar.getInstance();
        // Year filter over sleep records, as in getYearHealthSport: no padding, and null when none
        // match.
        int year = calendar.get(Calendar.YEAR) + yearNumber;
        List<healthSleep> yearHealthSleeps = new ArrayList<>();
        for (int i = 0; i < healthSleeps.size(); i++) {
            if (healthSleeps.get(i).getYear() == year) {
                yearHealthSleeps.add(healthSleeps.get(i));
                ishaveData = true;
            }
        }
        if (ishaveData) {
            return yearHealthSleeps;
        }
        else {
            return null;
        }

    }

    /**
     * 根据日期范围获取睡眠数据
     *
     * @param startDate
     * @param endDate
     * @return
     */
    public List<healthSleep> getHealthSleepByDate(Date startDate, Date endDate) {
        List<healthSleep> mHealthSleep = ProtocolUtils.getInstance().getAllHealthSleep();
        List<healthSleep> mDateHealthSleep = new ArrayList<>();
        if (mHealthSleep != null && mHealthSleep.size() > 0) {
            for (int i = 0; i < mHealthSleep.size(); i++) {
                // Exclusive bounds, as in getHealthSportByDate; an empty list comes back when
                // nothing matches.
                if (mHealthSleep.get(i).getDate().after(startDate) && mHealthSleep.get(i).getDate().before(endDate)) {
                    mDateHealthSleep.add(mHealthSleep.get(i));
                }
            }
            return mDateHealthSleep;
        }
        else {
            return mDateHealthSleep;
        }
    }

    /**
     * 获取该天睡眠详细数据
     *
     * @param date
     * @return
     */
    public List<healthSleepItem> getHealthSleepItem(Date date) {
        // Returns the bound device's sleep item rows for that date.
        return DBHelper.getInstance(context).getHealthSleepItem(getBindId(), date);
    }

    /**
     * 添加一条睡眠详细数据
     */
    public void addHealthSleepItem(healthSleepItem healthSleepItem) {
        // Stored as given; no device id is stamped here.
        DBHelper.getInstance(context).addHealthSleepItem(healthSleepItem);
    }

    /**
     * 删除该天的详细数据
     *
     * @param date
     */
    public void deleteHealthSleepItem(Date date) {
        // Removes every sleep item row of the bound device for that date.
        DBHelper.getInstance(context).deleteHealthSleepItem(getBindId(), date);
    }


    /**
     * 删除当天的睡眠数据
     */
    public void deleteHealthSleep(Date date) {
        // Deletes the bound device's sleep summary row for that date.
        DBHelper.getInstance(context).deleteHealthSleep(getBindId(), date);
    }

    public void updateSleepIsUpload(Date date, boolean isUpload) {
        // Delete and add back, as for sport; a null from getHealthSleep makes setIsUpload throw.
        healthSleep healthSleep = ProtocolUtils.getInstance().getHealthSleep(date);
        healthSleep.setIsUpload(isUpload);
        deleteHealthSleep(date);
        addHealthSleep(healthSleep);
    }

    public void updateSleepItemIsUpload(Date date, boolean isUpload) {
        // All items for the date are deleted and re-added with the new flag; with no items nothing
        // changes.
        List<healthSleepItem> healthSleepItems = ProtocolUtils.getInstance().getHealthSleepItem(date);
        if (healthSleepItems != null && healthSleepItems.size() > 0) {
            deleteHealthSleepItem(date);
            for (int i = 0; i < healthSleepItems.size(); i++) {
                healthSleepItems.get(i).setIsUpload(isUpload);
                addHealthSleepItem(healthSleepItems.get(i));
            }
        }
        else {
            return;
        }

    }

    public boolean getSleepItemIsUpLoad(Date date) {
        List<healthSleepItem> healthSleepItems = ProtocolUtils.getInstance().getHealthSleepItem(date);
        if (healthSleepItems != null && healthSleepItems.size() > 0) {
            // The first item's flag stands for the day; with no items the method reports true.
            return healthSleepItems.get(0).getIsUpload();
        }
        else {
            return true;
        }
    }





    /*

    HealthHeartRate

     */

    /**
     * 获取该周的心率
     *
     * @param weekNumber
     * @return
     */
    public List<HealthHeartRate> getWeekHealthHeartRate(int weekNumber) {
        // Same construction as the sport and sleep week views, over heart-rate records, logging
        // each date; placeholders carry eight zero values.
        boolean ishaveData = false;
        List<HealthHeartRate> heartRates = getInstance().getAllHealthRate();
        Calendar weekStart = Constants.getWeeks(weekNumber);
        ArrayList<Date> dates = Constants.printDates(weekStart, 6);
        ArrayList<HealthHeartRate> newHeartRates = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            Calendar day = Calendar.getInstance();
            day.setTime(dates.get(i));
            DebugLog.d("calendars=" + day.get(Calendar.DATE));
            HealthHeartRate match = null;
            for (int j = 0; j < heartRates.size(); j++) {
                HealthHeartRate heartRate = heartRates.get(j);
                if (heartRate.getYear() == day.get(Calendar.YEAR) && heartRate.getMonth() == ((day.get(Calendar.MONTH) + 1)) && heartRate.getDay() == day.get(Calendar.DATE)) {
                    match = heartRates.get(j);
                }
            }
            if (match != null) {
                ishaveData = true;
                newHeartRates.add(match);
            }
            else {
                HealthHeartRate healthHeartRate = new HealthHeartRate(getInstance().getBindId(), false, getInstance().getBindId(), day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DATE), 0, 0, 0, 0, 0, 0, 0, 0, new Date());
                newHeartRates.add(healthHeartRate);
            }
        }
        if (ishaveData) {
            return newHeartRates;
        }
        else {
            return null;
        }
    }

    /**
     * 获取该月的心率
     *
     * @param monthOffset
     * @return
     */
    public List<HealthHeartRate> getMonthHeartRate(int monthOffset) {
        // Same month arithmetic, matching and padding as the other month views, over heart-rate
        // records.
        boolean ishaveData = false;
        List<HealthHeartRate> allHeartRates = getInstance().getAllHealthRate();
        List<HealthHeartRate> monthHeartRates = new ArrayList<>();
        Calendar today = Calendar.getInstance();
        Calendar monthStart = null;
        int month = -1;
        if ((24 + (today.get(Calendar.MONTH) + 1 + monthOffset)) % 12 == 0) {
            month = 12;
        }
        else {
            month = (24 + (today.get(Calendar.MONTH) + 1 + monthOffset)) % 12;
        }
        int currentMonth = (today.get(Calendar.MONTH) + 1);
        int monthsBack = -monthOffset;
        int yearsBack = (12 - currentMonth + monthsBack) / 12;
        int year = today.get(Calendar.YEAR) - yearsBack;
        int daysInMonth = Constants.getLastDay(year, month);
        monthStart = Constants.getMonth(monthOffset);
        List<Date> dates = Constants.printDates(monthStart, daysInMonth - 1);
        for (int i = 0; i < dates.size(); i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dates.get(i));
            HealthHeartRate match = null;
            for (int j = 0; j < allHeartRates.size(); j++) {
                HealthHeartRate healthHeartRate = allHeartRates.get(j);
                if (healthHeartRate.getYear() == calendar.get(Calendar.YEAR) && healthHeartRate.getMonth() == ((calendar.get(Calendar.MONTH) + 1)) && healthHeartRate.getDay() == calendar.get(Calendar.DATE)) {
                    match = allHeartRates.get(j);
                }
            }
            if (match != null) {
                ishaveData = true;
                monthHeartRates.add(match);
            }
            else {
                HealthHeartRate healthHeartRate = new HealthHeartRate(getInstance().getBindId(), false, getInstance().getBindId(), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE), 0, 0, 0, 0, 0, 0, 0, 0, new Date());
                monthHeartRates.add(healthHeartRate);
            }
        }
        if (ishaveData) {
            return monthHeartRates;
        }
        else {
            return null;
        }

    }

    /**
     * 获取年的心率
     *
     * @param yearNumber
     * @return
     */
    public List<HealthHeartRate> getYearHealthHeartRate(int yearNumber) {
        boolean ishaveData = false;
        List<HealthHeartRate> healthHeartRates = getInstance().getAllHealthRate();
        Calendar calendar = Calendar.getInstance();
        // Year filter over heart-rate records: no padding, and null when none match.
        int year = calendar.get(Calendar.YEAR) + yearNumber;
        List<HealthHeartRate> yearHeartRates = new ArrayList<>();
        for (int i = 0; i < healthHeartRates.size(); i++) {
            if (healthHeartRates.get(i).getYear() == year) {
                yearHeartRates.add(healthHeartRates.get(i));
                ishaveData = true;
            }
        }
        if (ishaveData) {
            return yearHeartRates;
        }
        else {
            return null;
        }
    }

    /**
     * 根据日期范围获取心率数据
     *
     * @param startDate
     * @param endDate
     * @return
     */
    public List<HealthHeartRate> getHealthHeartRateByDate(Date startDate, Date endDate) {
        List<HealthHeartRate> mHealthHeartRate = getInstance().getAllHealthRate();
        List<HealthHeartRate> mDateHealthHeartRate = new ArrayList<>();
        if (mHealthHeartRate != null && mHealthHeartRate.size() > 0) {
            for (int i = 0; i < mHealthHeartRate.size(); i++) {
                // Exclusive bounds, as in the other range queries; an empty list comes back when
                // nothing matches.
                if (mHealthHeartRate.get(i).getDate().after(startDate) && mHealthHeartRate.get(i).getDate().before(endDate)) {
                    mDateHealthHeartRate.add(mHealthHeartRate.get(i));
                }
            }
            return mDateHealthHeartRate;
        }
        else {
            return mDateHealthHeartRate;
        }
    }

    public void addHealthRate(HealthHeartRate rate) {
        // Logged as JSON and then stored as given.
        DebugLog.d("测试服务器addHealthRate：" + gson.toJson(rate));
        DBHelper.getInstance(context).addHealthRate(rate);
    }

    public List<HealthHeartRate> getAllHealthRate() {
        // The table is read twice, once for the log line and once for the result.
        DebugLog.d("测试服务器getAllHealthRate：" + gson.toJson(DBHelper.getInstance(context).getAllHealthHeartRate(getBindId())));
        return DBHelper.getInstance(context).getAllHealthHeartRate(getBindId());
    }

    public void deleteHeartRate(Date date) {
        // Deletes the bound device's heart-rate summary row for that date.
        DBHelper.getInstance(context).deleteHealthHeart(getBindId(), date);
    }

    public HealthHeartRate getHealthRate(Date date) {
        // Looks up by the bound device id and the given date.
        return DBHelper.getInstance(context).getHealthRate(getBindId(), date);
    }

    public void addHealthRateItem(HealthHeartRateItem item) {
        // Stored as given; no device id is stamped here.
        DBHelper.getInstance(context).addHealthRateItem(item);
    }

    public void deleteHealthRateItem(Date date) {
        // Removes every heart-rate item row of the bound device for that date.
        DBHelper.getInstance(context).deleteHealthRateItem(getBindId(), date);
    }

    public void updateHeartRateIsUpload(Date date, boolean isUpload) {
        // Delete and add back; a null from getHealthRate makes setIsUpload throw.
        HealthHeartRate healthHeartRate = ProtocolUtils.getInstance().getHealthRate(date);
        healthHeartRate.setIsUpload(isUpload);
        deleteHeartRate(date);
        addHealthRate(healthHeartRate);
    }

    public void updateHeartRateItemIsUpload(Date date, boolean isUpload) {
        // All items for the date are deleted and re-added with the new flag; with no items nothing
        // changes.
        List<HealthHeartRateItem> healthHeartRateItems = ProtocolUtils.getInstance().getHeartRateItems(date);
        if (healthHeartRateItems != null && healthHeartRateItems.size() > 0) {
            deleteHealthRateItem(date);
            for (int i = 0; i < healthHeartRateItems.size(); i++) {
                healthHeartRateItems.get(i).setIsUpload(isUpload);
                addHealthRateItem(healthHeartRateItems.get(i));
            }
        }
        else {
            return;
        }

    }

    public boolean getHeartRateItemIsUpLoad(Date date) {
        List<HealthHeartRateItem> healthHeartRateItems = ProtocolUtils.getInstance().getHeartRateItems(date);
        if (healthHeartRateItems != null && healthHeartRateItems.size() > 0) {
            // The first item's flag stands for the day; with no items the method reports true.
            return healthHeartRateItems.get(0).getIsUpload();
        }
        else {
            return true;
        }
    }


    public List<HealthHeartRateItem> getHeartRateItems(Date date) {
        // Returns the bound device's heart-rate item rows for that date.
        return DBHelper.getInstance(context).getHealthRateItem(getBindId(), date);
    }


    /**
     * 发送头码给设备
     *
     * @return
     */
    public int writeHead(IBeaconWriteHead head) {
        // Each iBeacon write serialises its object to JSON bytes and sends it under its own event,
        // with no availability check.
        return Protocol.getInstance().WriteJsonData(ByteDataConvertUtil.getJsonByte(gson.toJson(head)), ProtocolEvt.IBEACON_WRITE_HEAD.toIndex());
    }

    public int writeUuid(IBeaconWriteUUID uuid) {
        return Protocol.getInstance().WriteJsonData(ByteDataConvertUtil.getJsonByte(gson.toJson(uuid)), ProtocolEvt.IBEACON_WRITE_UUID.toIndex());
    }

    public int writePassWord(IBeaconWritePassWord password) {
        return Protocol.getInstance().WriteJsonData(ByteDataConvertUtil.getJsonByte(gson.toJson(password)), ProtocolEvt.IBEACON_WRITE_PASSWORD.toIndex());
    }

    public int getHead() {
        // Both read requests send the same serialised empty-string payload; only the event index
        // tells the head and UUID requests apart.
        return Protocol.getInstance().WriteJsonData(ByteDataConvertUtil.getJsonByte(gson.toJson("")), ProtocolEvt.IBEACON_GET_HEAD.toIndex());
    }

    public int getUuid() {
        return Protocol.getInstance().WriteJsonData(ByteDataConvertUtil.getJsonByte(gson.toJson("")), ProtocolEvt.IBEACON_GET_UUID.toIndex());
    }

}
