package com.solmeza.multi.nativedatabase;

import android.content.Context;

import com.solmeza.multi.nativeprotocol.ProtocolUtils;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.Date;
import java.util.List;

/**
 * This class is a single access point for the greenDAO tables. Reads by device or user id return
 * null when absent and throw when the id matches several rows. The "add" methods either insert,
 * which fails on a duplicate key, or insertOrReplace, which overwrites.
 */
public class DBHelper {

    private static Context mContext;
    private static DaoSession daoSession;

    private static DBHelper instance;

    private DBHelper() {

    }

    /**
     * Only the first call does any work. It keeps the first non-null context and takes the
     * DaoSession from ProtocolUtils once. Later calls return the same instance and ignore their
     * context argument, so ProtocolUtils must already hold its session before the first call.
     */
    public static DBHelper getInstance(Context context) {
        if (instance == null) {
            // The instance is assigned before daoSession is set. Any reader that sees the instance
            // during this block can still see a null session.
            instance = new DBHelper();
            if (mContext == null) {
                mContext = context;
            }
            daoSession = ProtocolUtils.getInstance().getDaoSession();
        }
        return instance;
    }

    public void addLongSit(LongSit longSit) {
        daoSession.getLongSitDao().insert(longSit);
    }

    public boolean isLongSitSaved(long did) {
        QueryBuilder<LongSit> longSit = daoSession.getLongSitDao().queryBuilder();
        WhereCondition wc = LongSitDao.Properties.DId.eq(did);
        longSit.where(wc);
        longSit.buildCount().count();
        // Counting rows is enough here, since callers only need to know whether any row exists.
        // The result is true for one or more matching rows.
        return longSit.buildCount().count() > 0 ? true : false;
    }

    public void updataLongSit(LongSit longSit) {
        // The old row for this device id is deleted first so that the plain insert below cannot
        // collide with it. The two calls are separate statements, so if the insert fails, the
        // device is left with no LongSit row.
        deleteLongSit(longSit.getDId());
        addLongSit(longSit);
    }

    public void deleteLongSit(long did) {
        QueryBuilder<LongSit> longSit = daoSession.getLongSitDao().queryBuilder();
        WhereCondition wc = LongSitDao.Properties.DId.eq(did);
        DeleteQuery<LongSit> bd = longSit.where(wc).buildDelete();
        // The rows are removed from the database, but any LongSit objects already loaded in the
        // session's identity scope stay attached and can still be returned from that cache.
        bd.executeDeleteWithoutDetachingEntities();
    }

    public LongSit getLongSit(long did) {
        QueryBuilder<LongSit> longSitDao = daoSession.getLongSitDao().queryBuilder();
        WhereCondition wc = LongSitDao.Properties.DId.eq(did);
        // unique() returns null when no row matches and throws when more than one row matches.
        // Callers must handle null, and at most one row may exist per device id.
        LongSit entity = longSitDao.where(wc).unique();
        return entity;
    }

    public void addAlarm(AlarmNotify alarmNotify) {
        daoSession.getAlarmNotifyDao().insert(alarmNotify);
    }

    public boolean isAlarmSaved(int alarmId) {
        QueryBuilder<AlarmNotify> alarmNotify = daoSession.getAlarmNotifyDao().queryBuilder();
        WhereCondition wc = AlarmNotifyDao.Properties.AlarmId.eq(alarmId);
        alarmNotify.where(wc);
        alarmNotify.buildCount().count();
        return alarmNotify.buildCount().count() > 0 ? true : false;
    }

    public List<AlarmNotify> getAllAlarms(long did) {
        QueryBuilder<AlarmNotify> alarmNotify = daoSession.getAlarmNotifyDao().queryBuilder();
        WhereCondition wc = AlarmNotifyDao.Properties.DId.eq(did);
        alarmNotify.where(wc);
        // Alarms come back in ascending AlarmId order. An unknown device yields an empty list, not
        // null.
        alarmNotify.orderAsc(AlarmNotifyDao.Properties.AlarmId);
        return alarmNotify.list();
    }

    public void clearAlarms() {

        // This removes alarms for every device, not only one.
        daoSession.getAlarmNotifyDao().deleteAll();
    }

    public boolean isUserInfoSaved(int userId) {
        QueryBuilder<Userinfos> userinfos = daoSession.getUserinfosDao().queryBuilder();
        WhereCondition wc = UserinfosDao.Properties.UserId.eq(userId);
        userinfos.where(wc);
        userinfos.buildCount().count();
        return userinfos.buildCount().count() > 0 ? true : false;
    }

    public void addUserInfo(Userinfos userinfos) {
        daoSession.getUserinfosDao().insert(userinfos);
    }

    public Userinfos getUserInfo(int did) {
        QueryBuilder<Userinfos> userinfos = daoSession.getUserinfosDao().queryBuilder();
        WhereCondition wc = UserinfosDao.Properties.UserId.eq(did);
        Userinfos deivce = userinfos.where(wc).unique();
        return deivce;
    }

    public void upDataUserInfo(Userinfos userinfos) {
        // Delete-then-insert follows the same rule as updataLongSit. addUserInfo uses plain
        // insert, so a remaining row with the same key would make it throw.
        deleteUserInfo(userinfos.getUserId());
        addUserInfo(userinfos);
    }

    public void deleteUserInfo(int did) {
        QueryBuilder<Userinfos> userinfos = daoSession.getUserinfosDao().queryBuilder();
        WhereCondition wc = UserinfosDao.Properties.UserId.eq(did);
        DeleteQuery<Userinfos> bd = userinfos.where(wc).buildDelete();
        bd.executeDeleteWithoutDetachingEntities();
    }

    public void addBasicInfos(BasicInfos basicInfos) {
        // insertOrReplace overwrites an existing row with the same primary key. Repeated saves for
        // a device therefore need no delete first. The same holds for every add method below that
        // uses insertOrReplace.
        daoSession.getBasicInfosDao().insertOrReplace(basicInfos);
    }

    public BasicInfos getBasicInfos(long did) {
        QueryBuilder<BasicInfos> basicInfos = daoSession.getBasicInfosDao().queryBuilder();
        WhereCondition wc = BasicInfosDao.Properties.DId.eq(did);
        BasicInfos info = basicInfos.where(wc).unique();

        return info;
    }

    public void addUserDeivce(UserDeivce userDeivce) {
        // A plain insert throws if the primary key already exists. Use updataUserDeivce to replace
        // a stored device.
        daoSession.getUserDeivceDao().insert(userDeivce);
    }

    public boolean isUserDeivceSaved(int Id) {
        QueryBuilder<UserDeivce> userDeivce = daoSession.getUserDeivceDao().queryBuilder();
        WhereCondition wc = UserDeivceDao.Properties.UserId.eq(Id);
        userDeivce.where(wc);
        userDeivce.buildCount().count();
        return userDeivce.buildCount().count() > 0 ? true : false;
    }

    public List<UserDeivce> getAllUserDeivce(int Id) {
        QueryBuilder<UserDeivce> userDeivce = daoSession.getUserDeivceDao().queryBuilder();
        WhereCondition wc = UserDeivceDao.Properties.UserId.eq(Id);
        userDeivce.where(wc);
        // Devices for a user are returned oldest id first. A user with no devices yields an empty
        // list.
        userDeivce.orderAsc(UserDeivceDao.Properties.Id);
        return userDeivce.list();
    }

    public UserDeivce getUserDeivce(long did) {
        QueryBuilder<UserDeivce> userDeivce = daoSession.getUserDeivceDao().queryBuilder();
        WhereCondition wc = UserDeivceDao.Properties.Id.eq(did);
        UserDeivce deivce = userDeivce.where(wc).unique();
        return deivce;
    }

    public UserDeivce getIdByMac(String mac) {
        QueryBuilder<UserDeivce> userDeivce = daoSession.getUserDeivceDao().queryBuilder();
        WhereCondition wc = UserDeivceDao.Properties.MacAddress.eq(mac);
        // This returns null for an unknown address and throws if two devices share one address, so
        // MAC addresses must stay unique in this table.
        UserDeivce deivce = userDeivce.where(wc).unique();
        return deivce;
    }

    public void deleteUserDeivce(long did) {
        QueryBuilder<UserDeivce> userDeivce = daoSession.getUserDeivceDao().queryBuilder();
        WhereCondition wc = UserDeivceDao.Properties.Id.eq(did);
        DeleteQuery<UserDeivce> bd = userDeivce.where(wc).buildDelete();
        bd.executeDeleteWithoutDetachingEntities();
    }

    public void updataUserDeivce(UserDeivce userDeivce) {
        // The row is matched by the entity's own Id before it is inserted again, so that Id must
        // be set. The old row is gone before the new one is written.
        deleteUserDeivce(userDeivce.getId());
        addUserDeivce(userDeivce);
    }

    public void addAntilostInfos(AntilostInfos antilostInfos) {
        daoSession.getAntilostInfosDao().insertOrReplace(antilostInfos);
    }

    public AntilostInfos getAntilostInfos(long did) {
        QueryBuilder<AntilostInfos> antilostInfos = daoSession.getAntilostInfosDao().queryBuilder();
        WhereCondition wc = AntilostInfosDao.Properties.DId.eq(did);
        AntilostInfos infos = antilostInfos.where(wc).unique();

        return infos;
    }

    public boolean isUnitsSaved(long did) {
        QueryBuilder<Units> units = daoSession.getUnitsDao().queryBuilder();
        WhereCondition wc = UnitsDao.Properties.DId.eq(did);
        units.where(wc);
        units.buildCount().count();
        return units.buildCount().count() > 0 ? true : false;
    }

    public void addUnits(Units units) {
        daoSession.getUnitsDao().insertOrReplace(units);
    }

    public Units getUnits(long did) {
        QueryBuilder<Units> units = daoSession.getUnitsDao().queryBuilder();
        WhereCondition wc = UnitsDao.Properties.DId.eq(did);
        Units unit = units.where(wc).unique();
        return unit;
    }

    public void addRealTimeHealthData(RealTimeHealthData realTimeHealthData) {
        daoSession.getRealTimeHealthDataDao().insertOrReplace(realTimeHealthData);
    }

    public RealTimeHealthData getRealTimeHealthData(long did) {
        QueryBuilder<RealTimeHealthData> realTimeHealthData = daoSession.getRealTimeHealthDataDao().queryBuilder();
        WhereCondition wc = RealTimeHealthDataDao.Properties.DId.eq(did);
        RealTimeHealthData realTimeData = realTimeHealthData.where(wc).unique();
        return realTimeData;
    }

    public void addFunctionInfos(FunctionInfos functionInfos) {
        daoSession.getFunctionInfosDao().insertOrReplace(functionInfos);
    }

    public FunctionInfos getFunctionInfos(long did) {
        QueryBuilder<FunctionInfos> functionInfos = daoSession.getFunctionInfosDao().queryBuilder();
        WhereCondition wc = FunctionInfosDao.Properties.DId.eq(did);
        FunctionInfos infos = functionInfos.where(wc).unique();
        return infos;
    }

    public void addFindPhone(FindPhoneOnOff findPhoneOnOff) {
        daoSession.getFindPhoneOnOffDao().insertOrReplace(findPhoneOnOff);
    }

    public FindPhoneOnOff getFindPhone(long did) {
        QueryBuilder<FindPhoneOnOff> findPhoneOnOff = daoSession.getFindPhoneOnOffDao().queryBuilder();
        WhereCondition wc = FindPhoneOnOffDao.Properties.DId.eq(did);
        FindPhoneOnOff phone = findPhoneOnOff.where(wc).unique();
        return phone;
    }

    public void addScreenMode(DisplayMode displayMode) {
        daoSession.getDisplayModeDao().insertOrReplace(displayMode);
    }

    public DisplayMode getScreenMode(long did) {
        QueryBuilder<DisplayMode> displayMode = daoSession.getDisplayModeDao().queryBuilder();
        WhereCondition wc = DisplayModeDao.Properties.DId.eq(did);
        DisplayMode mode = displayMode.where(wc).unique();

        return mode;
    }

    public void addHeartRateInterval(HeartRateInterval heartRateInterval) {
        daoSession.getHeartRateIntervalDao().insertOrReplace(heartRateInterval);
    }

    public HeartRateInterval getHeartRateInterval(long did) {
        QueryBuilder<HeartRateInterval> heartRateInterval = daoSession.getHeartRateIntervalDao().queryBuilder();
        WhereCondition wc = HeartRateIntervalDao.Properties.DId.eq(did);
        HeartRateInterval interval = heartRateInterval.where(wc).unique();
        return interval;
    }

    public void addHeartRateMode(HeartRateMode heartRateMode) {
        daoSession.getHeartRateModeDao().insertOrReplace(heartRateMode);
    }

    public boolean isHeartRateModeSaved(long did) {
        QueryBuilder<HeartRateMode> heartRateMode = daoSession.getHeartRateModeDao().queryBuilder();
        WhereCondition wc = HeartRateModeDao.Properties.DId.eq(did);
        heartRateMode.where(wc);
        heartRateMode.buildCount().count();
        return heartRateMode.buildCount().count() > 0 ? true : false;
    }


    public HeartRateMode getHeartRateMode(long did) {
        QueryBuilder<HeartRateMode> heartRateMode = daoSession.getHeartRateModeDao().queryBuilder();
        WhereCondition wc = HeartRateModeDao.Properties.DId.eq(did);
        HeartRateMode mode = heartRateMode.where(wc).unique();
        return mode;
    }

    public void addMusicOnoff(MusicOnoff musicOnoff) {
        daoSession.getMusicOnoffDao().insertOrReplace(musicOnoff);
    }

    public MusicOnoff getMusicOnoff(long did) {
        QueryBuilder<MusicOnoff> musicOnoff = daoSession.getMusicOnoffDao().queryBuilder();
        WhereCondition wc = MusicOnoffDao.Properties.DId.eq(did);
        MusicOnoff onoff = musicOnoff.where(wc).unique();
        return onoff;
    }

    public void addDoNotDisturb(DoNotDisturb doNotDisturb) {
        daoSession.getDoNotDisturbDao().insertOrReplace(doNotDisturb);
    }

    public DoNotDisturb getDoNotDisturb(long did) {
        QueryBuilder<DoNotDisturb> doNotDisturb = daoSession.getDoNotDisturbDao().queryBuilder();
        WhereCondition wc = DoNotDisturbDao.Properties.DId.eq(did);
        DoNotDisturb disturb = doNotDisturb.where(wc).unique();

        return disturb;
    }

    public void addHandMode(HandParam userDeivce) {
        daoSession.getHandParamDao().insertOrReplace(userDeivce);
    }

    public HandParam getHandMode(long did) {
        QueryBuilder<HandParam> userDeivce = daoSession.getHandParamDao().queryBuilder();
        WhereCondition wc = HandParamDao.Properties.DId.eq(did);
        HandParam handParam = userDeivce.where(wc).unique();
        return handParam;
    }

    public void addNotice(NoticeOnOff noticeOnOff) {
        daoSession.getNoticeOnOffDao().insertOrReplace(noticeOnOff);
    }

    public NoticeOnOff getNotice(long did) {
        QueryBuilder<NoticeOnOff> noticeOnOff = daoSession.getNoticeOnOffDao().queryBuilder();
        WhereCondition wc = NoticeOnOffDao.Properties.DId.eq(did);
        NoticeOnOff onOff = noticeOnOff.where(wc).unique();
        return onOff;
    }

    public void addUpHandGestrue(UpHandGestrue upHandGestrue) {
        daoSession.getUpHandGestrueDao().insertOrReplace(upHandGestrue);
    }

    public UpHandGestrue getUpHandGestrue(long did) {
        QueryBuilder<UpHandGestrue> upHand = daoSession.getUpHandGestrueDao().queryBuilder();
        WhereCondition wc = UpHandGestrueDao.Properties.DId.eq(did);
        UpHandGestrue hand = upHand.where(wc).unique();
        return hand;
    }

    public boolean isUpHandSaved(long did) {
        QueryBuilder<UpHandGestrue> userinfos = daoSession.getUpHandGestrueDao().queryBuilder();
        WhereCondition wc = UpHandGestrueDao.Properties.DId.eq(did);
        userinfos.where(wc);
        userinfos.buildCount().count();
        return userinfos.buildCount().count() > 0 ? true : false;
    }

    public void addActivityData(ActivityData activityData) {
        // This is a plain insert, so saving the same entity key twice throws. Delete first with
        // deleteActivityData when replacing a day.
        daoSession.getActivityDataDao().insert(activityData);
    }

    public ActivityData getActivityData(long did, long date) {
        // Both the date and the device id must match exactly, for example date 20 and did 3 finds
        // only the row stored with those two values. More than one such row makes unique() throw.
        QueryBuilder<ActivityData> userDeivce = daoSession.getActivityDataDao().queryBuilder();
        WhereCondition wc =
                userDeivce.and(ActivityDataDao.Properties.Date.eq(date), ActivityDataDao.Properties.DId.eq(did));
        ActivityData deivce = userDeivce.where(wc).unique();
        return deivce;
    }

    /**
     * Returns the device's activity data with dates strictly between startTime and endTime, newest first.
     */
    public List<ActivityData> getActivityDataByDate(long did, long startTime, long endTime) {
        QueryBuilder<ActivityData> queryBuilder = daoSession.getActivityDataDao().queryBuilder();
        // Successive where() calls are combined with AND, so the result is limited to this device
        // and to the date range below.
        queryBuilder.where(ActivityDataDao.Properties.DId.eq(did));
        // Both bounds are exclusive. With startTime 100 and endTime 200, rows dated 100 and 200
        // are left out and rows dated 101 to 199 are returned. If startTime is at least endTime,
        // the list is empty.
        queryBuilder.where(queryBuilder.and(ActivityDataDao.Properties.Date.gt(startTime),
                ActivityDataDao.Properties.Date.lt(endTime)));
        // Newest first, so index 0 holds the latest date in range.
        queryBuilder.orderDesc(ActivityDataDao.Properties.Date);
        return queryBuilder.list();
    }

    public List<ActivityData> getAllActivityData(long did) {
        QueryBuilder<ActivityData> queryBuilder = daoSession.getActivityDataDao().queryBuilder();
        queryBuilder.where(ActivityDataDao.Properties.DId.eq(did));
        // The device's whole history is returned newest first, with no limit on size.
        queryBuilder.orderDesc(ActivityDataDao.Properties.Date);
        return queryBuilder.list();
    }

    public void deleteActivityData(long did, long date) {
        QueryBuilder<ActivityData> userDeivce = daoSession.getActivityDataDao().queryBuilder();
        WhereCondition wc =
                userDeivce.and(ActivityDataDao.Properties.Date.eq(date), ActivityDataDao.Properties.DId.eq(did));
        DeleteQuery<ActivityData> bd = userDeivce.where(wc).buildDelete();
        bd.executeDeleteWithoutDetachingEntities();
    }

    public void addHealthSport(HealthSport healthSport) {
        daoSession.getHealthSportDao().insert(healthSport);
    }

    public void deleteHealthSport(long id, Date date) {
        QueryBuilder<HealthSport> userDeivce = daoSession.getHealthSportDao().queryBuilder();
        // Date equality compares the exact stored time value, so two dates on the same day but at
        // different times do not match.
        WhereCondition wc =
                userDeivce.and(HealthSportDao.Properties.Date.eq(date), HealthSportDao.Properties.SportDataId.eq(id));
        DeleteQuery<HealthSport> bd = userDeivce.where(wc).buildDelete();
        bd.executeDeleteWithoutDetachingEntities();
    }

    public void clearHealthSport() {

        // This clears sport summaries for every id at once. The item table is cleared separately
        // by clearHealthSportItem.
        daoSession.getHealthSportDao().deleteAll();
    }

    public HealthSport getHealthSport(long id, Date date) {
        QueryBuilder<HealthSport> userDeivce = daoSession.getHealthSportDao().queryBuilder();
        WhereCondition wc =
                userDeivce.and(HealthSportDao.Properties.Date.eq(date), HealthSportDao.Properties.DId.eq(id));
        HealthSport deivce = userDeivce.where(wc).unique();
        return deivce;
    }

    public List<HealthSport> getAllHealthSport(long id) {
        QueryBuilder<HealthSport> userDeivce = daoSession.getHealthSportDao().queryBuilder();
        // Rows are grouped by SportDataId and returned newest first.
        userDeivce.where(HealthSportDao.Properties.SportDataId.eq(id));
        userDeivce.orderDesc(HealthSportDao.Properties.Date);
        return userDeivce.list();
    }

    public List<HealthSportItem> getAllHealthSportItem(long id) {
        QueryBuilder<HealthSportItem> userDeivce = daoSession.getHealthSportItemDao().queryBuilder();
        userDeivce.where(HealthSportItemDao.Properties.SportDataId.eq(id));
        userDeivce.orderDesc(HealthSportItemDao.Properties.Date);
        return userDeivce.list();
    }

    public void addHealthSportItem(HealthSportItem healthSportItem) {
        daoSession.getHealthSportItemDao().insert(healthSportItem);
    }

    public void deleteHealthSportItem(long id, Date date) {
        QueryBuilder<HealthSportItem> userDeivce = daoSession.getHealthSportItemDao().queryBuilder();
        WhereCondition wc =
                userDeivce.and(HealthSportItemDao.Properties.Date.eq(date),
                        HealthSportItemDao.Properties.SportDataId.eq(id));
        DeleteQuery<HealthSportItem> bd = userDeivce.where(wc).buildDelete();
        bd.executeDeleteWithoutDetachingEntities();
    }

    public void clearHealthSportItem() {
        daoSession.getHealthSportItemDao().deleteAll();
    }

    public List<HealthSportItem> getHealthSportItem(long id, Date date) {
        QueryBuilder<HealthSportItem> userDeivce = daoSession.getHealthSportItemDao().queryBuilder();
        // Both conditions must hold: the same SportDataId and exactly this date.
        userDeivce.where(userDeivce.and(HealthSportItemDao.Properties.SportDataId.eq(id),
                HealthSportItemDao.Properties.Date.eq(date)));

        // Every returned row has the same date, so this ordering does not decide the order among
        // them.
        userDeivce.orderAsc(HealthSportItemDao.Properties.Date);
        return userDeivce.list();
    }

    public void addHealthSleep(healthSleep healthSleep) {
        daoSession.getHealthSleepDao().insert(healthSleep);
    }

    public void addHealthSleepItem(healthSleepItem healthSleepItem) {
        daoSession.getHealthSleepItemDao().insert(healthSleepItem);
    }

    public void deleteHealthSleep(long id, Date date) {
        QueryBuilder<healthSleep> userDeivce = daoSession.getHealthSleepDao().queryBuilder();
        WhereCondition wc =
                userDeivce.and(healthSleepDao.Properties.Date.eq(date),
                        healthSleepDao.Properties.SleepDataId.eq(id));
        DeleteQuery<healthSleep> bd = userDeivce.where(wc).buildDelete();
        bd.executeDeleteWithoutDetachingEntities();
    }

    public void clearHealthSleep() {

        // Sleep summaries are cleared for every id. Items are kept until clearHealthSleepItem
        // runs.
        daoSession.getHealthSleepDao().deleteAll();
    }

    public void deleteHealthSleepItem(long id, Date date) {
        QueryBuilder<healthSleepItem> userDeivce = daoSession.getHealthSleepItemDao().queryBuilder();
        WhereCondition wc =
                userDeivce.and(healthSleepItemDao.Properties.Date.eq(date),
                        healthSleepItemDao.Properties.SleepDataId.eq(id));
        DeleteQuery<healthSleepItem> bd = userDeivce.where(wc).buildDelete();
        bd.executeDeleteWithoutDetachingEntities();
    }

    public void clearHealthSleepItem() {

        daoSession.getHealthSleepItemDao().deleteAll();
    }

    public healthSleep getHealthSleep(long id, Date date) {
        QueryBuilder<healthSleep> userDeivce = daoSession.getHealthSleepDao().queryBuilder();
        WhereCondition wc =
                userDeivce.and(healthSleepDao.Properties.DId.eq(id), healthSleepDao.Properties.Date.eq(date));
        healthSleep sleep = userDeivce.where(wc).unique();
        return sleep;
    }

    public List<healthSleepItem> getHealthSleepItem(long id, Date date) {
        QueryBuilder<healthSleepItem> userDeivce = daoSession.getHealthSleepItemDao().queryBuilder();
        WhereCondition wc =
                userDeivce.and(healthSleepItemDao.Properties.SleepDataId.eq(id),
                        healthSleepItemDao.Properties.Date.eq(date));
        userDeivce.where(wc);
        // All rows share one date here as well, so descending date order leaves their relative
        // order to the database.
        userDeivce.orderDesc(healthSleepItemDao.Properties.Date);
        return userDeivce.list();
    }

    public List<healthSleep> getAllHealthSleep(long id) {
        QueryBuilder<healthSleep> userDeivce = daoSession.getHealthSleepDao().queryBuilder();
        userDeivce.where(healthSleepDao.Properties.SleepDataId.eq(id));
        userDeivce.orderDesc(healthSleepDao.Properties.Date);
        return userDeivce.list();
    }

    public List<healthSleepItem> getAllHealthSleepItem(long id) {
        QueryBuilder<healthSleepItem> userDeivce = daoSession.getHealthSleepItemDao().queryBuilder();
        userDeivce.where(healthSleepItemDao.Properties.SleepDataId.eq(id));
        userDeivce.orderDesc(healthSleepItemDao.Properties.Date);
        return userDeivce.list();
    }


    public void addHealthRate(HealthHeartRate healthSleep) {
        daoSession.getHealthHeartRateDao().insert(healthSleep);
    }

    public void deleteHealthHeart(long id, Date date) {
        QueryBuilder<HealthHeartRate> userDeivce = daoSession.getHealthHeartRateDao().queryBuilder();
        WhereCondition wc =
                userDeivce.and(HealthHeartRateDao.Properties.Date.eq(date),
                        HealthHeartRateDao.Properties.RateDataId.eq(id));
        DeleteQuery<HealthHeartRate> bd = userDeivce.where(wc).buildDelete();
        bd.executeDeleteWithoutDetachingEntities();
    }

    public void clearHealthHeart() {

        daoSession.getHealthHeartRateDao().deleteAll();
    }

    public void deleteHealthRateItem(long id, Date date) {
        QueryBuilder<HealthHeartRateItem> userDeivce = daoSession.getHealthHeartRateItemDao().queryBuilder();
        WhereCondition wc =
                userDeivce.and(HealthHeartRateItemDao.Properties.Date.eq(date),
                        HealthHeartRateItemDao.Properties.RateDataId.eq(id));
        DeleteQuery<HealthHeartRateItem> bd = userDeivce.where(wc).buildDelete();
        bd.executeDeleteWithoutDetachingEntities();
    }

    public void clearHealthRateItem() {
        daoSession.getHealthHeartRateItemDao().deleteAll();
    }

    public HealthHeartRate getHealthRate(long id, Date date) {
        QueryBuilder<HealthHeartRate> userDeivce = daoSession.getHealthHeartRateDao().queryBuilder();
        WhereCondition wc =
                userDeivce.and(HealthHeartRateDao.Properties.Date.eq(date), HealthHeartRateDao.Properties.DId.eq(id));
        HealthHeartRate rate = userDeivce.where(wc).unique();
        return rate;
    }

    public List<HealthHeartRate> getAllHealthHeartRate(long id) {
        QueryBuilder<HealthHeartRate> userDeivce = daoSession.getHealthHeartRateDao().queryBuilder();
        userDeivce.where(HealthHeartRateDao.Properties.RateDataId.eq(id));
        // Newest first. An unknown id yields an empty list.
        userDeivce.orderDesc(HealthHeartRateDao.Properties.Date);
        return userDeivce.list();
    }

    public List<HealthHeartRateItem> getAllHealthHeartRateItem(long id) {
        QueryBuilder<HealthHeartRateItem> userDeivce = daoSession.getHealthHeartRateItemDao().queryBuilder();
        userDeivce.where(HealthHeartRateItemDao.Properties.RateDataId.eq(id));
        userDeivce.orderDesc(HealthHeartRateItemDao.Properties.Date);
        return userDeivce.list();
    }

    public void addHealthRateItem(HealthHeartRateItem healthHeartRateItem) {
        daoSession.getHealthHeartRateItemDao().insert(healthHeartRateItem);
    }

    public List<HealthHeartRateItem> getHealthRateItem(long id, Date date) {
        QueryBuilder<HealthHeartRateItem> userDeivce = daoSession.getHealthHeartRateItemDao().queryBuilder();
        userDeivce.where(userDeivce.and(HealthHeartRateItemDao.Properties.RateDataId.eq(id),
                HealthHeartRateItemDao.Properties.Date.eq(date)));
        // All matching rows share the given date, so this ordering does not decide the order among
        // them.
        userDeivce.orderAsc(HealthHeartRateItemDao.Properties.Date);
        return userDeivce.list();
    }


}
