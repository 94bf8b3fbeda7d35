/*
 * STAND-IN for the native protocol library "SolmeZaMulti" behind Protocol's native methods (the
 * library cannot be had here). Registered as a Robolectric shadow in robolectric.properties. It
 * implements, in Java, the natives that the project calls: what the app asks for goes out as
 * packets through Protocol.CallBackWriteDataToBle (so BleManager writes them to the band), and the
 * band's packets, handed in through ReceiveDatafromBle, come back as calls of Protocol's own Java
 * callbacks. The framing is Frames', the stand-ins' own.
 */
package com.solmeza.multi.stub;

import com.solmeza.multi.ble.CmdID;
import com.solmeza.multi.nativedatabase.BasicInfos;
import com.solmeza.multi.nativedatabase.FunctionInfos;
import com.solmeza.multi.nativedatabase.GsensorParam;
import com.solmeza.multi.nativedatabase.HealthHeartRate;
import com.solmeza.multi.nativedatabase.HealthSport;
import com.solmeza.multi.nativedatabase.HrSensorParam;
import com.solmeza.multi.nativedatabase.RealTimeHealthData;
import com.solmeza.multi.nativedatabase.healthSleep;
import com.solmeza.multi.nativeprotocol.Protocol;
import com.solmeza.multi.nativeprotocol.ProtocolEvt;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import java.nio.charset.StandardCharsets;

@Implements(Protocol.class)
public class ShadowProtocol {

    /** How long a sync waits for the band before it ends with SYNC_TIMEOUT. */
    public static int syncTimeoutMs = 10000;
    /** The error code a sync that timed out reports. */
    public static final int SYNC_TIMEOUT = 1;

    /** The band's requests of a config sync, each answered by Protocol.handBaseRequest. */
    private static final ProtocolEvt[] CONFIG_ITEMS = {
            ProtocolEvt.GET_MAC_ADDR, ProtocolEvt.GET_DEVICE_INFO, ProtocolEvt.GET_FUNC_TABLE,
            ProtocolEvt.SET_CMD_TIME, ProtocolEvt.SET_CMD_USER_INFO, ProtocolEvt.SET_CMD_UINT,
            ProtocolEvt.SET_CMD_SPORT_GOAL, ProtocolEvt.SET_HEART_RATE_MODE, ProtocolEvt.SET_UP_HAND_GESTURE,
            ProtocolEvt.SET_CMD_DO_NOT_DISTURB, ProtocolEvt.SET_CMD_ALARM, ProtocolEvt.SET_CMD_LONG_SIT,
            ProtocolEvt.SET_CMD_LOST_FIND, ProtocolEvt.SET_CMD_FIND_PHONE, ProtocolEvt.SET_CMD_MUSIC_ONOFF,
            ProtocolEvt.SET_CMD_DISPLAY_MODE, ProtocolEvt.SET_CMD_ONEKEY_SOS};

    @RealObject
    private Protocol protocol;

    private final Frames.Joiner joiner = new Frames.Joiner();
    private int mode;
    private boolean syncConfig, syncHealth, syncActivity;
    private int configTimer = -1, healthTimer = -1, activityTimer = -1;

    static ShadowProtocol get() {
        return Shadow.extract(Protocol.getInstance());
    }

    /** Sends one message to the band, packet by packet, through the app's write callback. */
    int send(Frames.Message m) {
        for (byte[] packet : Frames.split(m)) protocol.CallBackWriteDataToBle(packet);
        return 0;
    }

    @Implementation
    protected int callBackEnable() {
        return 0;
    }

    @Implementation
    protected int SetMode(int mode) {
        this.mode = mode;
        return 0;
    }

    @Implementation
    protected int GetMode() {
        return mode;
    }

    @Implementation
    protected int SysEvtSet(int evt_base, int evt_type, int error, int value) {
        return send(new Frames.Message("evt", evt_base, evt_type, error, value, null));
    }

    @Implementation
    protected int WriteJsonData(byte[] sendData, int evt_base) {
        return send(Frames.Message.of("json", evt_base, new String(sendData, StandardCharsets.UTF_8)));
    }

    @Implementation
    protected int StartSyncConfigInfo() {
        syncConfig = true;
        configTimer = startTimer(configTimer);
        for (ProtocolEvt item : CONFIG_ITEMS) {
            protocol.CallBackSysEvt(ProtocolEvt.EVT_BASE_REQUEST.toIndex(), item.toIndex(), 0, 0);
        }
        // the band confirms once it has taken every answer above
        return send(Frames.Message.of("sync", ProtocolEvt.SYNC_EVT_CONFIG_SYNC_COMPLETE.toIndex(), null));
    }

    @Implementation
    protected int StartSyncHealthData() {
        syncHealth = true;
        healthTimer = startTimer(healthTimer);
        return send(Frames.Message.of("sync", ProtocolEvt.SYNC_EVT_HEALTH_SYNC_COMPLETE.toIndex(), null));
    }

    @Implementation
    protected int startSyncActivityData() {
        syncActivity = true;
        activityTimer = startTimer(activityTimer);
        return send(Frames.Message.of("sync", ProtocolEvt.ACTIVITY_SYNC_COMPLETE.toIndex(), null));
    }

    @Implementation
    protected int stopSyncActivityData() {
        syncActivity = false;
        if (activityTimer >= 0) protocol.callBackTimerStop(activityTimer);
        return 0;
    }

    @Implementation
    protected boolean getSyncActivityDataStatus() {
        return syncActivity;
    }

    private int startTimer(int id) {
        if (id < 0) id = protocol.callBackTimerCrate();
        protocol.callBackTimerStart(id, syncTimeoutMs);
        return id;
    }

    /** A sync whose timer ran out ends with the SYNC_TIMEOUT error. */
    @Implementation
    protected synchronized int ProtocolLibTimerHandler(int id) {
        if (id == configTimer && syncConfig) {
            syncConfig = false;
            protocol.CallBackSysEvt(ProtocolEvt.EVT_BASE_APP_GET.toIndex(), ProtocolEvt.SYNC_EVT_CONFIG_SYNC_COMPLETE.toIndex(), SYNC_TIMEOUT, 0);
        } else if (id == healthTimer && syncHealth) {
            syncHealth = false;
            protocol.CallBackSysEvt(ProtocolEvt.EVT_BASE_APP_GET.toIndex(), ProtocolEvt.SYNC_EVT_HEALTH_SYNC_COMPLETE.toIndex(), SYNC_TIMEOUT, 0);
        } else if (id == activityTimer && syncActivity) {
            syncActivity = false;
            protocol.CallBackJsonData(new byte[0], ProtocolEvt.ACTIVITY_SYNC_TIMEOUT.toIndex(), SYNC_TIMEOUT);
        }
        return 0;
    }

    /** Takes one packet from the band; a whole message becomes a call of Protocol's callbacks. */
    @Implementation
    protected synchronized int ReceiveDatafromBle(byte[] value) {
        // the band's log answers are read by Protocol.callBackHealth itself
        if (value.length == 0 || value[0] == CmdID.ID_CMD_LOG) return 0;
        Frames.Message m = joiner.add(value);
        if (m != null) dispatch(m);
        return 0;
    }

    private void dispatch(Frames.Message m) {
        switch (m.kind) {
            case "evt":
                if (m.type == ProtocolEvt.SYNC_EVT_CONFIG_SYNC_COMPLETE.toIndex()) {
                    if (!syncConfig) return;
                    syncConfig = false;
                    protocol.callBackTimerStop(configTimer);
                } else if (m.type == ProtocolEvt.SYNC_EVT_HEALTH_SYNC_COMPLETE.toIndex()) {
                    if (!syncHealth) return;
                    syncHealth = false;
                    protocol.callBackTimerStop(healthTimer);
                }
                protocol.CallBackSysEvt(m.base, m.type, m.error, m.value);
                break;
            case "json":
                if (m.type == ProtocolEvt.ACTIVITY_SYNC_COMPLETE.toIndex()) {
                    if (!syncActivity) return;
                    syncActivity = false;
                    protocol.callBackTimerStop(activityTimer);
                }
                protocol.CallBackJsonData(m.body == null ? new byte[0] : m.body.getBytes(StandardCharsets.UTF_8), m.type, m.error);
                break;
            case "info":
                protocol.CallBackDeviceInfo(Frames.GSON.fromJson(m.body, BasicInfos.class));
                break;
            case "func":
                protocol.CallBackFuncTable(Frames.GSON.fromJson(m.body, FunctionInfos.class));
                break;
            case "mac":
                protocol.CallBackMacAddr(Frames.GSON.fromJson(m.body, byte[].class));
                break;
            case "live":
                protocol.CallBackLiveData(Frames.GSON.fromJson(m.body, RealTimeHealthData.class));
                break;
            case "gsensorParam":
                protocol.CallBackGsensorParam(Frames.GSON.fromJson(m.body, GsensorParam.class));
                break;
            case "hrSensorParam":
                protocol.CallBackHrSensorParam(Frames.GSON.fromJson(m.body, HrSensorParam.class));
                break;
            case "sensor":
                protocol.onGsensorData(Frames.GSON.fromJson(m.body, byte[].class));
                break;
            case "sport":
                Frames.Day sport = Frames.GSON.fromJson(m.body, Frames.Day.class);
                protocol.CallBackSportData(Frames.GSON.fromJson(sport.record, HealthSport.class), sport.items);
                break;
            case "sleep":
                Frames.Day sleep = Frames.GSON.fromJson(m.body, Frames.Day.class);
                protocol.CallBackSleepData(Frames.GSON.fromJson(sleep.record, healthSleep.class), sleep.items);
                break;
            case "heart":
                Frames.Day heart = Frames.GSON.fromJson(m.body, Frames.Day.class);
                protocol.CallBackHeartRateData(Frames.GSON.fromJson(heart.record, HealthHeartRate.class), heart.items);
                break;
            default:
                break;
        }
    }
}
