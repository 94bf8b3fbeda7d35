/*
 * Gives each protocol event and command a fixed integer code that is exchanged with the native
 * side. Each constant stores its code in its constructor, and toIndex reads it back. valueOf(int)
 * maps a code back to a constant by scanning in declaration order, so declaration order decides
 * which constant wins when a code is shared. Codes come in numbered groups by direction or
 * purpose: sync events near 0, set commands from 100, get commands from 300, device-to-app events
 * from 550, and event bases from 0x2000.
 */
package com.solmeza.multi.nativeprotocol;

/**
 * Maps protocol events and commands to the integer codes used on the native side. Codes are not
 * unique: 11 belongs to two constants.
 */
public enum ProtocolEvt {
    /**
     * Ordinal 0, so valueOf(int) also returns this constant for any code that no constant has.
     */
    VBUS_EVA_NONE(0),
    // set响应
    SET_BLE_EVT_CONNECT(1),
    SET_BLE_EVT_DISCONNECT(2),
    // 同步响应
    SYNC_EVT_ALARM_SYNC_COMPLETE(3),
    SYNC_EVT_CONFIG_SYNC_COMPLETE(4),
    SYNC_EVT_HEALTH_SYNC_COMPLETE(5),
    // 同步进度响应
    SYNC_EVT_HEALTH_PROGRESS(6),
    SYNC_EVT_ALARM_PROGRESS(7),

    // 指令处理状态(ing)
    SYNC_EVT_HEALTH_PROCESSING(8),
    SYNC_EVT_ALARM_PROCESSING(9),
    SYNC_EVT_CONFIG_PROCESSING(10),
    /**
     * valueOf(11) returns this constant because it is declared first.
     */
    SYNC_EVT_CONFIG_FAST_SYNC_COMPLETE(11),
    /**
     * Shares code 11 with the constant above, so valueOf(int) never yields it; only toIndex on the
     * constant itself gives 11.
     */
    SYNC_EVT_ACTIVITY_STOP_ONCE(11),
    SYNC_EVT_ACTIVITY_START_ONCE(12),

    // set指令
    SET_CMD_ALARM(100),
    SET_CMD_LONG_SIT(101),
    SET_CMD_LOST_FIND(102),
    SET_CMD_FIND_PHONE(103),
    SET_CMD_TIME(104),
    SET_CMD_SPORT_GOAL(105),
    SET_CMD_SLEEP_GOAL(106),
    SET_CMD_USER_INFO(107),
    SET_CMD_UINT(108),
    SET_CMD_HAND(109),
    SET_CMD_APP_OS(110),
    SET_CMD_NOTICE(111),
    SET_HEART_RATE_INTERVAL(112),
    SET_HEART_RATE_MODE(113),
    SET_UP_HAND_GESTURE(114),
    SET_CMD_DEFAULT_CONFIG(115),// 硬件默认配置
    SET_CMD_DO_NOT_DISTURB(116),// 勿扰
    SET_CMD_MUSIC_ONOFF(117),
    SET_CMD_DISPLAY_MODE(118),
    SET_CMD_ONEKEY_SOS(119),
    SET_CMD_HR_SENSOR_PARAM(120),
    SET_CMD_GSENSOR_PARAM(121),
    SET_CMD_REAL_TIME_SENSOR_DATA(122),
    SET_CMD_MOTOR_PARAM(123),

    // json commands
    JSON_SET_WEATHER_SWITCH(150),
    JSON_SET_SPORT_MODE_SELECT(151),
    JSON_SET_WEATHER_DATA(152),

    // 绑定
    BIND_CMD_REQUEST(200),
    BIND_CMD_REMOVE(201),
    BIND_CMD_CONFIRM(202),

    // get
    GET_MAC_ADDR(300),
    GET_DEVICE_INFO(301),
    GET_FUNC_TABLE(302),
    GET_FUNC_TABLE_USER(303),
    GET_LIVE_DATA(304),
    GET_DEVICE_TIME(305),
    GET_NOTICE_STATUS(306),
    GET_HR_SENSOR_PARAM(307),
    GET_GSENSOR_PARAM(308),

    // 系统指令
    OTA_START(400),
    OTA_DIRECT_START(401),// OTA直接开始
    SYSTEM_OFF_CMD(402),
    REBOOT_CMD(403),

    SET_NOTICE_CALL(410),
    SET_NOTICE_MSG(411),
    SET_NOTICE_STOP_CALL(412),
    // 来电、短信处理状态
    SET_NOTICE_CALL_PROCESSING(413),
    SET_NOTICE_MSG_PROCESSING(414),

    // app to ble
    APP_TO_BLE_MUSIC_START(500),
    APP_TO_BLE_MUSIC_STOP(501),
    APP_TO_BLE_PHOTO_START(502),
    APP_TO_BLE_PHOTO_STOP(503),
    APP_TO_BLE_FIND_DEVICE_START(504),
    APP_TO_BLE_FIND_DEVICE_STOP(505),
    APP_TO_BLE_OPEN_ANCS(506),
    APP_TO_BLE_CLOSE_ANCS(507),
    // ble to app
    BLE_TO_APP_EVT_BASE(550),
    BLE_TO_APP_MUSIC_START(551),
    BLE_TO_APP_MUSIC_PAUSE(552),
    BLE_TO_APP_MUSIC_STOP(553),
    BLE_TO_APP_MUSIC_LAST(554),
    BLE_TO_APP_MUSIC_NEXT(555),
    BLE_TO_APP_PHOTO_SINGLE_SHOT(556),
    BLE_TO_APP_PHOTO_BURES(557),
    BLE_TO_APP_VOLUME_UP(558),
    BLE_TO_APP_VOLUME_DOWN(559),
    BLE_TO_APP_OPEN_CAMERA(560),
    BLE_TO_APP_CLOSE_CAMERA(561),
    BLE_TO_APP_PHONE_ANSWER(562),
    BLE_TO_APP_PHONE_REJECT(563),
    BLE_TO_APP_FIND_PHONE_START(570),
    BLE_TO_APP_FIND_PHONE_STOP(571),
    BLE_TO_APP_ANTI_LOST_START(572),
    BLE_TO_APP_ANTI_LOST_STOP(573),
    BLE_TO_APP_ONEKEY_SOS(574),
    BLE_TO_APP_SENSOR_DATA_NOTICE(575),
    BLE_TO_APP_DEVICE_OPERATE(576),

    // switch App and Ble
    SWITCH_APP_STAERT(600),
    SWITCH_APP_START_REPLY(601),
    SWITCH_APP_ING(602),
    SWITCH_APP_ING_REPLY(603),
    SWITCH_APP_END(604),
    SWITCH_APP_END_REPLY(605),
    SWITCH_APP_PAUSE(606),
    SWITCH_APP_PAUSE_REPLY(607),
    SWITCH_APP_RESTORE(608),
    SWITCH_APP_RESTORE_REPLY(609),
    SWITCH_APP_BLE_PAUSE(610),
    SWITCH_APP_BLE_PAUSE_REPLY(611),
    SWITCH_APP_BLE_RESTORE(612),
    SWITCH_APP_BLE_RESTORE_REPLY(613),
    SWITCH_APP_BLE_END(614),
    SWITCH_APP_BLE_END_REPLY(615),

    SWITCH_BLE_START(620),
    SWITCH_BLE_START_REPLY(621),
    SWITCH_BLE_ING(622),
    SWITCH_BLE_ING_REPLY(623),
    SWITCH_BLE_END(624),
    SWITCH_BLE_END_REPLY(625),
    SWITCH_BLE_PAUSE(626),
    SWITCH_BLE_PAUSE_REPLY(627),
    SWITCH_BLE_RESTORE(628),
    SWITCH_BLE_RESTORE_REPLY(629),

    ACTIVITY_SYNC_TIMEOUT(650),
    ACTIVITY_SYNC_COMPLETE(651),
    ACTIVITY_SYNC_ONCE_COMPLETE_JSON_NOTEICE(652),

    // IBEACON
    IBEACON_WRITE_HEAD(1000),
    IBEACON_WRITE_HEAD_REPLY(1001),
    IBEACON_WRITE_UUID(1002),
    IBEACON_WRITE_UUID_REPLY(1003),
    IBEACON_WRITE_PASSWORD(1004),
    IBEACON_WRITE_PASSWORD_REPLY(1005),
    IBEACON_GET_HEAD(1006),
    IBEACON_GET_HEAD_REPY(1007),
    IBEACON_GET_UUID(1008),
    IBEACON_GET_UUID_REPLY(1009),
    // 事件base
    EVT_BASE_SET(0x2000),// APP->BLE
    EVT_BASE_GET(0x2100),
    EVT_BASE_BLE_REPLY(0x2200),
    EVT_BASE_NOTICE_APP(0x2300),// BLE->APP
    EVT_BASE_APP_SET(0x2400),
    EVT_BASE_APP_GET(0x2500),
    EVT_BASE_REQUEST(0x2600);
    /**
     * A plain int and not an enum constant; its value 0 equals the code of VBUS_EVA_NONE.
     */
    public static final int SUCCESS = 0;

    /**
     * Set only by the constructor in this enum and read through toIndex.
     */
    private int index;

    ProtocolEvt(int index) {
        this.index = index;
    }

    public int toIndex() {
        return index;
    }

    /**
     * Keeps the largest code across all constants; with the current table that is 0x2600 (9728),
     * from EVT_BASE_REQUEST. Because the scan starts from 0, it returns 0 if no code is positive.
     */
    private static int findMaxIndex() {
        int maxIndex = 0;
        for (int i = 0; i < values().length; i++)
            if (values()[i].index > maxIndex)
                maxIndex = values()[i].index;
        return maxIndex;
    }

    /**
     * Overloads the built-in valueOf(String) with a linear search on the code; the first match in
     * declaration order is returned. For example, valueOf(104) gives SET_CMD_TIME.
     */
    public static ProtocolEvt valueOf(int index) {
        for (int i = 0; i < values().length; i++)
            if (values()[i].index == index)
                return values()[i];
        // An unknown code such as 999 gives VBUS_EVA_NONE, which looks the same as a real 0 to
        // callers.
        return values()[0];
    }
}
