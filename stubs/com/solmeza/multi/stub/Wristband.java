/*
 * STAND-IN for the wristband itself (a device that cannot be had here), played over Robolectric's
 * Bluetooth shadows. While in range it advertises the service 00000af0-… with its name, address and
 * signal to every running LE scan; it takes a GATT connection with the service and the write and
 * notify characteristics of BleGattAttributes, receives every packet the app writes, and answers
 * through its notify characteristics once their notifications are enabled. All it answers comes
 * from what it was given (the public fields below, set by whoever drives it) or what the app sent
 * it; it keeps what it was sent, readable by the driver. Messages use the stand-ins' own framing
 * (Frames); the log exchange uses the app's own ID_CMD_LOG packets.
 */
package com.solmeza.multi.stub;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.os.Handler;
import android.os.Looper;

import com.solmeza.multi.ble.BleGattAttributes;
import com.solmeza.multi.ble.CmdID;
import com.solmeza.multi.entity.IBeaconGetHead;
import com.solmeza.multi.entity.IBeaconGetUUID;
import com.solmeza.multi.entity.IBeaconRetCode;
import com.solmeza.multi.entity.SwitchDataAppBleEnd;
import com.solmeza.multi.entity.SwitchDataAppEndReply;
import com.solmeza.multi.entity.SwitchDataAppIngReply;
import com.solmeza.multi.entity.SwitchDataBleEnd;
import com.solmeza.multi.entity.SwitchDataBleIng;
import com.solmeza.multi.entity.SwitchDataBleStart;
import com.solmeza.multi.nativedatabase.BasicInfos;
import com.solmeza.multi.nativedatabase.FunctionInfos;
import com.solmeza.multi.nativedatabase.GsensorParam;
import com.solmeza.multi.nativedatabase.HrSensorParam;
import com.solmeza.multi.nativedatabase.RealTimeHealthData;
import com.solmeza.multi.nativeprotocol.ProtocolEvt;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Wristband {

    /** How often the band advertises while in range and not connected. */
    public static final int ADVERTISE_MS = 500;

    public final String name;
    public final String address;
    public int rssi;

    /** Leaves the service out of its advertisement (a device of another kind). */
    public boolean withoutService;
    /** Answers a bind request with this error code when non-zero. */
    public int refuseBind;
    public boolean bound;

    // what the band reports, given by whoever drives it
    public BasicInfos deviceInfo;
    public FunctionInfos functions;
    public byte[] mac;
    public RealTimeHealthData live;
    public GsensorParam gsensorParam;
    public HrSensorParam hrSensorParam;
    public byte[] log = new byte[0];
    /** Day records (HealthSport, healthSleep or HealthHeartRate with their items) for a health sync. */
    public final List<Object[]> dayRecords = new ArrayList<>();
    /** Activity records (SportData) for an activity sync. */
    public final List<Object> activityRecords = new ArrayList<>();
    /** What the band has measured during an app-started sport session. */
    public SwitchDataAppIngReply sessionProgress;
    public SwitchDataAppEndReply sessionTotals;
    public IBeaconGetHead beaconHead;
    public IBeaconGetUUID beaconUuid;
    public String beaconPassword;

    // what the band was sent
    /** Each setting as the JSON of its last value, by its ProtocolEvt code. */
    public final Map<Integer, String> settings = new HashMap<>();
    /** The alarm list of the last complete clean / alarm / end sequence. */
    public final List<String> alarms = new ArrayList<>();
    public boolean alarmsComplete;
    /** Every message received, in order. */
    public final List<Frames.Message> received = new ArrayList<>();
    public boolean sessionRunning;
    public boolean sessionPaused;
    public int logReads;

    private final List<String> alarmDraft = new ArrayList<>();
    private final Frames.Joiner joiner = new Frames.Joiner();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothAdapter adapter;
    private BluetoothDevice device;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notifyNormal, notifyHealth;
    private boolean inRange;
    /** A connection request of the app is out: made since the last drop, so it comes up in range. */
    private boolean requested;
    private int logPos;

    public Wristband(String name, String address, int rssi) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
    }

    // ---- range, advertising and the GATT link ----

    /** Comes into range of the phone's adapter: advertises, and takes connections. */
    public void appear(BluetoothAdapter adapter) {
        this.adapter = adapter;
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::onNewGattConnection);
        inRange = true;
        handler.removeCallbacks(advertiser);
        handler.post(advertiser);
        if (gatt != null && !isConnected() && requested) handler.post(this::linkUp);
    }

    /** Goes out of range: the link, if any, drops. */
    public void leave() {
        inRange = false;
        handler.removeCallbacks(advertiser);
        if (isConnected()) {
            requested = false;
            shadowOf(gatt).notifyDisconnection(address);
        }
    }

    public boolean isConnected() {
        return gatt != null && shadowOf(gatt).isConnected() && !shadowOf(gatt).isClosed();
    }

    /** The advertisement: flags, the complete list of 16-bit services (0x0af0, unless withoutService) and the name. */
    byte[] scanRecord() {
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        short uuid = (short) (BleGattAttributes.SERVICE_UUID.getMostSignificantBits() >>> 32);
        byte[] r = new byte[3 + 4 + 2 + n.length];
        r[0] = 2;
        r[1] = ScanRecord.DATA_TYPE_FLAGS;
        r[2] = 0x06;
        r[3] = 3;
        r[4] = ScanRecord.DATA_TYPE_SERVICE_UUIDS_16_BIT_COMPLETE;
        r[5] = (byte) uuid;
        r[6] = (byte) (uuid >> 8);
        r[7] = (byte) (n.length + 1);
        r[8] = ScanRecord.DATA_TYPE_LOCAL_NAME_COMPLETE;
        System.arraycopy(n, 0, r, 9, n.length);
        if (withoutService) System.arraycopy(r, 7, r, 3, r.length - 7);
        return withoutService ? Arrays.copyOf(r, r.length - 4) : r;
    }

    private final Runnable advertiser = new Runnable() {
        @Override
        public void run() {
            if (!inRange) return;
            if (!isConnected() && adapter.isEnabled()) {
                for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
                    scan.onLeScan(device, rssi, scanRecord());
                }
            }
            handler.postDelayed(this, ADVERTISE_MS);
        }
    };

    private void onNewGattConnection(BluetoothGatt newGatt) {
        gatt = newGatt;
        requested = true;
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        BluetoothGattService service = new BluetoothGattService(BleGattAttributes.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(writable(BleGattAttributes.WRITE_UUID_NORMAL));
        service.addCharacteristic(writable(BleGattAttributes.WRITE_UUID_HEALTH));
        notifyNormal = notifying(BleGattAttributes.NOTIFY_UUID_NORMAL);
        notifyHealth = notifying(BleGattAttributes.NOTIFY_UUID_HEALTH);
        service.addCharacteristic(notifyNormal);
        service.addCharacteristic(notifyHealth);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notifyNormal);
        shadow.allowCharacteristicNotification(notifyHealth);
        app = shadow.getGattCallback();
        // Only these four callbacks, and the onCharacteristicChanged that notify sends, reach the
        // app's callback, unlike Android, which hands it every GATT event.
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                app.onDescriptorWrite(g, d, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                final byte[] packet = c.getValue().clone();
                app.onCharacteristicWrite(g, c, status);
                // a write over a dropped link never reaches the band
                if (isConnected()) handler.post(() -> receive(packet));
            }
        });
        // a direct connection comes up once the request has gone out, if the band is in range
        if (inRange) handler.post(this::linkUp);
    }

    private void linkUp() {
        if (inRange && gatt != null && !shadowOf(gatt).isClosed()) shadowOf(gatt).notifyConnection(address);
    }

    private static BluetoothGattCharacteristic writable(UUID uuid) {
        return new BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE);
    }

    private static BluetoothGattCharacteristic notifying(UUID uuid) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        c.addDescriptor(new BluetoothGattDescriptor(BleGattAttributes.CLIENT_CHARACTERISTIC_CONFIG_UUID,
                BluetoothGattDescriptor.PERMISSION_WRITE | BluetoothGattDescriptor.PERMISSION_READ));
        return c;
    }

    /** A notification goes out only while the app has it enabled in the CCC descriptor. */
    private void notify(byte[] packet, boolean health) {
        BluetoothGattCharacteristic c = health ? notifyHealth : notifyNormal;
        if (!isConnected() || c == null) return;
        byte[] ccc = c.getDescriptor(BleGattAttributes.CLIENT_CHARACTERISTIC_CONFIG_UUID).getValue();
        if (ccc == null || ccc[0] != 1) return;
        c.setValue(packet);
        app.onCharacteristicChanged(gatt, c, packet);
    }

    void send(Frames.Message m) {
        boolean health = Frames.group(m) == CmdID.ID_CMD_HEALTH_DATA;
        for (byte[] packet : Frames.split(m)) notify(packet, health);
    }

    private void sendEvt(int base, ProtocolEvt type, int error) {
        send(new Frames.Message("evt", base, type.toIndex(), error, 0, null));
    }

    private void sendJson(ProtocolEvt type, Object body) {
        send(Frames.Message.of("json", type.toIndex(), body));
    }

    // ---- what the band does with what it receives ----

    void receive(byte[] packet) {
        if (packet.length > 1 && packet[0] == CmdID.ID_CMD_LOG && packet[1] == 0x06) {
            sendLog();
            return;
        }
        Frames.Message m = joiner.add(packet);
        if (m == null) return;
        received.add(m);
        switch (m.kind) {
            case "evt":
                onEvt(m);
                break;
            case "set":
                settings.put(m.type, m.body);
                break;
            case "alarmClean":
                alarmDraft.clear();
                alarmsComplete = false;
                break;
            case "alarm":
                alarmDraft.add(m.body);
                break;
            case "alarmEnd":
                alarms.clear();
                alarms.addAll(alarmDraft);
                alarmsComplete = true;
                break;
            case "json":
                onJson(m);
                break;
            case "sync":
                onSync(m);
                break;
            default:
                break;
        }
    }

    private void onEvt(Frames.Message m) {
        int notice = ProtocolEvt.EVT_BASE_NOTICE_APP.toIndex();
        int reply = ProtocolEvt.EVT_BASE_BLE_REPLY.toIndex();
        switch (ProtocolEvt.valueOf(m.type)) {
            case BIND_CMD_REQUEST:
                // Accepted: the band's bind notice. Refused: its reply, with the error.
                if (refuseBind == 0) bound = true;
                sendEvt(refuseBind == 0 ? notice : reply, ProtocolEvt.BIND_CMD_REQUEST, refuseBind);
                break;
            case BIND_CMD_REMOVE:
                bound = false;
                break;
            case GET_DEVICE_INFO:
                if (deviceInfo != null) send(Frames.Message.of("info", m.type, deviceInfo));
                break;
            case GET_FUNC_TABLE:
                if (functions != null) send(Frames.Message.of("func", m.type, functions));
                break;
            case GET_MAC_ADDR:
                if (mac != null) send(Frames.Message.of("mac", m.type, mac));
                break;
            case GET_LIVE_DATA:
                if (live != null) send(Frames.Message.of("live", m.type, live));
                break;
            case GET_GSENSOR_PARAM:
                if (gsensorParam != null) send(Frames.Message.of("gsensorParam", m.type, gsensorParam));
                break;
            case GET_HR_SENSOR_PARAM:
                if (hrSensorParam != null) send(Frames.Message.of("hrSensorParam", m.type, hrSensorParam));
                break;
            case REBOOT_CMD:
                sendEvt(notice, ProtocolEvt.REBOOT_CMD, 0);
                break;
            case OTA_START:
                sendEvt(reply, ProtocolEvt.OTA_START, 0);
                break;
            case SET_CMD_DEFAULT_CONFIG:
                settings.clear();
                break;
            default:
                break;
        }
    }

    private void onJson(Frames.Message m) {
        switch (ProtocolEvt.valueOf(m.type)) {
            case SWITCH_APP_STAERT:
                sendJson(ProtocolEvt.SWITCH_APP_START_REPLY, code(!sessionRunning));
                sessionRunning = true;
                sessionPaused = false;
                break;
            case SWITCH_APP_ING:
                if (sessionRunning && sessionProgress != null) sendJson(ProtocolEvt.SWITCH_APP_ING_REPLY, sessionProgress);
                break;
            case SWITCH_APP_END:
                if (sessionRunning && sessionTotals != null) sendJson(ProtocolEvt.SWITCH_APP_END_REPLY, sessionTotals);
                sessionRunning = false;
                break;
            case SWITCH_APP_PAUSE:
                sendJson(ProtocolEvt.SWITCH_APP_PAUSE_REPLY, code(sessionRunning && !sessionPaused));
                sessionPaused = sessionRunning;
                break;
            case SWITCH_APP_RESTORE:
                sendJson(ProtocolEvt.SWITCH_APP_RESTORE_REPLY, code(sessionPaused));
                sessionPaused = false;
                break;
            case IBEACON_WRITE_HEAD:
                beaconHead = Frames.GSON.fromJson(m.body, IBeaconGetHead.class);
                sendJson(ProtocolEvt.IBEACON_WRITE_HEAD_REPLY, code(beaconHead != null));
                break;
            case IBEACON_WRITE_UUID:
                beaconUuid = Frames.GSON.fromJson(m.body, IBeaconGetUUID.class);
                sendJson(ProtocolEvt.IBEACON_WRITE_UUID_REPLY, code(beaconUuid != null));
                break;
            case IBEACON_WRITE_PASSWORD:
                beaconPassword = m.body;
                sendJson(ProtocolEvt.IBEACON_WRITE_PASSWORD_REPLY, code(m.body != null));
                break;
            case IBEACON_GET_HEAD:
                sendJson(ProtocolEvt.IBEACON_GET_HEAD_REPY, beaconHead);
                break;
            case IBEACON_GET_UUID:
                sendJson(ProtocolEvt.IBEACON_GET_UUID_REPLY, beaconUuid);
                break;
            default:
                // settings sent as JSON (weather, sport modes) are kept like the others
                settings.put(m.type, m.body);
                break;
        }
    }

    /** A reply code: 0 when the band could do what it was asked, 1 when not. */
    private static IBeaconRetCode code(boolean ok) {
        IBeaconRetCode code = new IBeaconRetCode();
        code.err_code = ok ? 0 : 1;
        return code;
    }

    private void onSync(Frames.Message m) {
        int reply = ProtocolEvt.EVT_BASE_BLE_REPLY.toIndex();
        if (m.type == ProtocolEvt.SYNC_EVT_CONFIG_SYNC_COMPLETE.toIndex()) {
            // every answer of the config sync came before this request, so they are all kept
            sendEvt(reply, ProtocolEvt.SYNC_EVT_CONFIG_SYNC_COMPLETE, 0);
        } else if (m.type == ProtocolEvt.SYNC_EVT_HEALTH_SYNC_COMPLETE.toIndex()) {
            for (Object[] day : dayRecords) {
                String kind = day[0].getClass().getSimpleName().startsWith("HealthSport") ? "sport"
                        : day[0].getClass().getSimpleName().startsWith("healthSleep") ? "sleep" : "heart";
                send(Frames.Message.of(kind, 0, new Frames.Day(day[0], (int[]) day[1])));
            }
            sendEvt(reply, ProtocolEvt.SYNC_EVT_HEALTH_SYNC_COMPLETE, 0);
        } else if (m.type == ProtocolEvt.ACTIVITY_SYNC_COMPLETE.toIndex()) {
            for (Object record : activityRecords) sendJson(ProtocolEvt.ACTIVITY_SYNC_ONCE_COMPLETE_JSON_NOTEICE, record);
            sendJson(ProtocolEvt.ACTIVITY_SYNC_COMPLETE, "");
        }
    }

    /** The band's log, 16 bytes an answer: 0x55 while there is some, 0xaa when there is no more. */
    private void sendLog() {
        logReads++;
        byte[] p = new byte[20];
        p[0] = CmdID.ID_CMD_LOG;
        p[1] = 0x06;
        if (logPos < log.length) {
            p[2] = 0x55;
            int n = Math.min(16, log.length - logPos);
            System.arraycopy(log, logPos, p, 3, n);
            logPos += n;
        } else {
            p[2] = (byte) 0xaa;
            logPos = 0;
        }
        notify(p, true);
    }

    // ---- what the band starts itself (a press on it, a sport session, a drop of the binding) ----

    /** A press on the band that notifies the app (find phone, music, photo, SOS, anti-lost …). */
    public void press(ProtocolEvt notice) {
        sendEvt(ProtocolEvt.EVT_BASE_NOTICE_APP.toIndex(), notice, 0);
    }

    /** The band drops its binding and tells the app. */
    public void removeBinding() {
        bound = false;
        sendEvt(ProtocolEvt.EVT_BASE_NOTICE_APP.toIndex(), ProtocolEvt.BIND_CMD_REMOVE, 0);
    }

    public void sendSensorData(byte[] data) {
        send(Frames.Message.of("sensor", ProtocolEvt.BLE_TO_APP_SENSOR_DATA_NOTICE.toIndex(), data));
    }

    /** Starts a sport session on the band, now by its clock. */
    public void startSession(int type) {
        Calendar now = Calendar.getInstance();
        SwitchDataBleStart start = new SwitchDataBleStart();
        start.setDay(now.get(Calendar.DAY_OF_MONTH));
        start.setHour(now.get(Calendar.HOUR_OF_DAY));
        start.setMinute(now.get(Calendar.MINUTE));
        start.setSecond(now.get(Calendar.SECOND));
        start.setType(type);
        sessionRunning = true;
        sendJson(ProtocolEvt.SWITCH_BLE_START, start);
    }

    public void sendSession(ProtocolEvt type, Object body) {
        if (body instanceof SwitchDataBleEnd || body instanceof SwitchDataAppBleEnd) sessionRunning = false;
        sendJson(type, body);
    }

    /** The JSON bodies of the messages of a type the band was sent. */
    public List<String> receivedJson(ProtocolEvt type) {
        List<String> out = new ArrayList<>();
        for (Frames.Message m : received) if (m.type == type.toIndex()) out.add(m.body);
        return out;
    }

    /** The setting of a type as the band keeps it, as an object of the given class. */
    public <T> T setting(ProtocolEvt type, Class<T> of) {
        String json = settings.get(type.toIndex());
        return json == null ? null : Frames.GSON.fromJson(json, of);
    }
}
