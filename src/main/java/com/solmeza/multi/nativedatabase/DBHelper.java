/*
 * Keeps one shared greenDAO session behind a process-wide singleton and uses it to store and look
 * up records per device: settings such as sit reminders, alarms, display, heart-rate and
 * notification options, user and device profiles, and daily activity, sport, sleep and heart-rate
 * history. getInstance has to run before any other method, because every method reads the static
 * daoSession that it fetches from ProtocolUtils. Nearly every lookup builds a QueryBuilder and
 * filters on a device, user or data id column. It then counts rows, fetches one row with unique(),
 * lists rows in id or date order, or runs a bulk SQL delete. Many single-row settings are written
 * with insertOrReplace, while LongSit, alarms, profiles and history use plain insert, and their
 * update methods delete the matching rows before inserting again.
 */
package com.solmeza.multi.nativedatabase;

import android.content.Context;

import com.solmeza.multi.nativeprotocol.ProtocolUtils;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.Date;
import java.util.List;

/**
 * Its constructor is private, so instances come only from getInstance, and all state lives in
 * static fields shared by that one instance.
 */
public class DBHelper {

    /**
     * Assigned only during the call that creates the instance; a context passed to any later call
     * is ignored.
     */
    private static Context mContext;
    /**
     * Null until the first getInstance call; every DAO access in this class goes through it.
     */
    private static DaoSession daoSession;

    private static DBHelper instance;

    private DBHelper() {

    }

    /**
     * Lazily creates the singleton. The context and session are captured only on the first call,
     * so later calls return the same instance and leave both fields unchanged even if a different
     * context is passed.
     */
    public static DBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DBHelper();
            if (mContext == null) {
                mContext = context;
            }
            // The session comes from the ProtocolUtils singleton, so this helper works on the same
            // session object that class hands out rather than opening its own database.
            daoSession = ProtocolUtils.getInstance().getDaoSession();
        }
        return instance;
    }

    /**
     * Plain insert does not overwrite an existing record for the device; replacing one goes
     * through updataLongSit, which deletes first.
     */
    public void addLongSit(LongSit longSit) {
        daoSession.getLongSitDao().insert(longSit);
    }

    /**
     * Runs a SELECT COUNT over rows whose DId equals did; for example two stored rows for device 5
     * give a count of 2 and true, and no rows give 0 and false.
     */
    public boolean isLongSitSaved(long did) {
        QueryBuilder<LongSit> longSit = daoSession.getLongSitDao().queryBuilder();
        WhereCondition wc = LongSitDao.Properties.DId.eq(did);
        longSit.where(wc);
        return longSit.buildCount().count() > 0;
    }

    /**
     * Replaces by deleting every row with the entity's DId and then inserting the entity. The two
     * statements run separately, so if the insert throws, the deleted rows are not restored.
     */
    public void updataLongSit(LongSit longSit) {
        deleteLongSit(longSit.getDId());
        addLongSit(longSit);
    }

    /**
     * Deletes directly in SQL without detaching entities, so matching LongSit objects already held
     * in the session's identity scope stay there after their rows are gone.
     */
    public void deleteLongSit(long did) {
        QueryBuilder<LongSit> longSit = daoSession.getLongSitDao().queryBuilder();
        WhereCondition wc = LongSitDao.Properties.DId.eq(did);
        longSit.where(wc).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * unique() returns null when no row has this DId and throws a DaoException if more than one
     * does.
     */
    public LongSit getLongSit(long did) {
        QueryBuilder<LongSit> queryBuilder = daoSession.getLongSitDao().queryBuilder();
        WhereCondition wc = LongSitDao.Properties.DId.eq(did);
        return queryBuilder.where(wc).unique();
    }

    public void addAlarm(AlarmNotify alarmNotify) {
        daoSession.getAlarmNotifyDao().insert(alarmNotify);
    }

    /**
     * Filters on alarmId alone, not on the device, so an alarm with this id stored under any
     * device makes this true.
     */
    public boolean isAlarmSaved(int alarmId) {
        QueryBuilder<AlarmNotify> alarmNotify = daoSession.getAlarmNotifyDao().queryBuilder();
        WhereCondition wc = AlarmNotifyDao.Properties.AlarmId.eq(alarmId);
        alarmNotify.where(wc);
        return alarmNotify.buildCount().count() > 0;
    }

    /**
     * Returns only this device's alarms, sorted by alarm id ascending; the list is empty when the
     * device has none.
     */
    public List<AlarmNotify> getAllAlarms(long did) {
        QueryBuilder<AlarmNotify> alarmNotify = daoSession.getAlarmNotifyDao().queryBuilder();
        WhereCondition wc = AlarmNotifyDao.Properties.DId.eq(did);
        alarmNotify.where(wc);
        alarmNotify.orderAsc(AlarmNotifyDao.Properties.AlarmId);
        return alarmNotify.list();
    }

    /**
     * deleteAll empties the whole alarm table, covering every device, not just one.
     */
    public void clearAlarms() {

        daoSession.getAlarmNotifyDao().deleteAll();
    }

    /**
     * True when at least one Userinfos row carries this user id.
     */
    public boolean isUserInfoSaved(int userId) {
        QueryBuilder<Userinfos> userinfos = daoSession.getUserinfosDao().queryBuilder();
        WhereCondition wc = UserinfosDao.Properties.UserId.eq(userId);
        userinfos.where(wc);
        return userinfos.buildCount().count() > 0;
    }

    public void addUserInfo(Userinfos userinfos) {
        daoSession.getUserinfosDao().insert(userinfos);
    }

    /**
     * Returns null if the user is not stored, and throws from unique() if two rows share the user
     * id.
     */
    public Userinfos getUserInfo(int userId) {
        QueryBuilder<Userinfos> userinfos = daoSession.getUserinfosDao().queryBuilder();
        WhereCondition wc = UserinfosDao.Properties.UserId.eq(userId);
        return userinfos.where(wc).unique();
    }

    /**
     * Same delete-then-insert replacement as updataLongSit, keyed on the entity's user id, so the
     * old row is gone before the new one is written.
     */
    public void upDataUserInfo(Userinfos userinfos) {
        deleteUserInfo(userinfos.getUserId());
        addUserInfo(userinfos);
    }

    /**
     * Bulk SQL delete of every row with this user id; entities already loaded are not detached
     * from the session.
     */
    public void deleteUserInfo(int userId) {
        QueryBuilder<Userinfos> userinfos = daoSession.getUserinfosDao().queryBuilder();
        WhereCondition wc = UserinfosDao.Properties.UserId.eq(userId);
        userinfos.where(wc).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * insertOrReplace overwrites an existing row that has the same primary key, so repeated saves
     * replace the stored record when the entity carries the same key.
     */
    public void addBasicInfos(BasicInfos basicInfos) {
        daoSession.getBasicInfosDao().insertOrReplace(basicInfos);
    }

    /**
     * Fetches the device's single BasicInfos row by DId, or null when none is stored.
     */
    public BasicInfos getBasicInfos(long did) {
        QueryBuilder<BasicInfos> basicInfos = daoSession.getBasicInfosDao().queryBuilder();
        WhereCondition wc = BasicInfosDao.Properties.DId.eq(did);
        return basicInfos.where(wc).unique();
    }

    /**
     * Plain insert; replacing an existing device row goes through updataUserDeivce.
     */
    public void addUserDeivce(UserDeivce userDeivce) {
        daoSession.getUserDeivceDao().insert(userDeivce);
    }

    /**
     * Checks by user id, so true means the user has at least one linked device row.
     */
    public boolean isUserDeivceSaved(int userId) {
        QueryBuilder<UserDeivce> userDeivce = daoSession.getUserDeivceDao().queryBuilder();
        WhereCondition wc = UserDeivceDao.Properties.UserId.eq(userId);
        userDeivce.where(wc);
        return userDeivce.buildCount().count() > 0;
    }

    /**
     * Lists every device row linked to the user in ascending Id order; the list is empty if there
     * are none.
     */
    public List<UserDeivce> getAllUserDeivce(int userId) {
        QueryBuilder<UserDeivce> userDeivce = daoSession.getUserDeivceDao().queryBuilder();
        WhereCondition wc = UserDeivceDao.Properties.UserId.eq(userId);
        userDeivce.where(wc);
        userDeivce.orderAsc(UserDeivceDao.Properties.Id);
        return userDeivce.list();
    }

    /**
     * Here did is matched against the Id column, the same column deleteUserDeivce uses, not
     * against a DId column.
     */
    public UserDeivce getUserDeivce(long did) {
        QueryBuilder<UserDeivce> userDeivce = daoSession.getUserDeivceDao().queryBuilder();
        WhereCondition wc = UserDeivceDao.Properties.Id.eq(did);
        return userDeivce.where(wc).unique();
    }

    /**
     * Looks a device up by an exact MAC address string match; returns null if nothing matches and
     * throws from unique() if two rows share the address.
     */
    public UserDeivce getIdByMac(String mac) {
        QueryBuilder<UserDeivce> userDeivce = daoSession.getUserDeivceDao().queryBuilder();
        WhereCondition wc = UserDeivceDao.Properties.MacAddress.eq(mac);
        return userDeivce.where(wc).unique();
    }

    public void deleteUserDeivce(long did) {
        QueryBuilder<UserDeivce> userDeivce = daoSession.getUserDeivceDao().queryBuilder();
        WhereCondition wc = UserDeivceDao.Properties.Id.eq(did);
        userDeivce.where(wc).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Replacement is keyed on getId(): the row with that Id is deleted, then the entity is
     * inserted again with its fields as given.
     */
    public void updataUserDeivce(UserDeivce userDeivce) {
        deleteUserDeivce(userDeivce.getId());
        addUserDeivce(userDeivce);
    }

    /**
     * insertOrReplace keyed on the entity's primary key, as with the other single-row settings.
     */
    public void addAntilostInfos(AntilostInfos antilostInfos) {
        daoSession.getAntilostInfosDao().insertOrReplace(antilostInfos);
    }

    public AntilostInfos getAntilostInfos(long did) {
        QueryBuilder<AntilostInfos> antilostInfos = daoSession.getAntilostInfosDao().queryBuilder();
        WhereCondition wc = AntilostInfosDao.Properties.DId.eq(did);
        return antilostInfos.where(wc).unique();
    }

    /**
     * True when at least one Units row has this DId.
     */
    public boolean isUnitsSaved(long did) {
        QueryBuilder<Units> units = daoSession.getUnitsDao().queryBuilder();
        WhereCondition wc = UnitsDao.Properties.DId.eq(did);
        units.where(wc);
        return units.buildCount().count() > 0;
    }

    public void addUnits(Units units) {
        daoSession.getUnitsDao().insertOrReplace(units);
    }

    /**
     * Returns null when no units are stored for the device.
     */
    public Units getUnits(long did) {
        QueryBuilder<Units> units = daoSession.getUnitsDao().queryBuilder();
        WhereCondition wc = UnitsDao.Properties.DId.eq(did);
        return units.where(wc).unique();
    }

    public void addRealTimeHealthData(RealTimeHealthData realTimeHealthData) {
        daoSession.getRealTimeHealthDataDao().insertOrReplace(realTimeHealthData);
    }

    /**
     * Fetches the device's latest stored real-time snapshot by DId; null when absent, and an
     * exception if several rows match.
     */
    public RealTimeHealthData getRealTimeHealthData(long did) {
        QueryBuilder<RealTimeHealthData> realTimeHealthData = daoSession.getRealTimeHealthDataDao().queryBuilder();
        WhereCondition wc = RealTimeHealthDataDao.Properties.DId.eq(did);
        return realTimeHealthData.where(wc).unique();
    }

    public void addFunctionInfos(FunctionInfos functionInfos) {
        daoSession.getFunctionInfosDao().insertOrReplace(functionInfos);
    }

    public FunctionInfos getFunctionInfos(long did) {
        QueryBuilder<FunctionInfos> functionInfos = daoSession.getFunctionInfosDao().queryBuilder();
        WhereCondition wc = FunctionInfosDao.Properties.DId.eq(did);
        return functionInfos.where(wc).unique();
    }

    public void addFindPhone(FindPhoneOnOff findPhoneOnOff) {
        daoSession.getFindPhoneOnOffDao().insertOrReplace(findPhoneOnOff);
    }

    public FindPhoneOnOff getFindPhone(long did) {
        QueryBuilder<FindPhoneOnOff> findPhoneOnOff = daoSession.getFindPhoneOnOffDao().queryBuilder();
        WhereCondition wc = FindPhoneOnOffDao.Properties.DId.eq(did);
        return findPhoneOnOff.where(wc).unique();
    }

    public void addScreenMode(DisplayMode displayMode) {
        daoSession.getDisplayModeDao().insertOrReplace(displayMode);
    }

    public DisplayMode getScreenMode(long did) {
        QueryBuilder<DisplayMode> displayMode = daoSession.getDisplayModeDao().queryBuilder();
        WhereCondition wc = DisplayModeDao.Properties.DId.eq(did);
        return displayMode.where(wc).unique();
    }

    public void addHeartRateInterval(HeartRateInterval heartRateInterval) {
        daoSession.getHeartRateIntervalDao().insertOrReplace(heartRateInterval);
    }

    public HeartRateInterval getHeartRateInterval(long did) {
        QueryBuilder<HeartRateInterval> heartRateInterval = daoSession.getHeartRateIntervalDao().queryBuilder();
        WhereCondition wc = HeartRateIntervalDao.Properties.DId.eq(did);
        return heartRateInterval.where(wc).unique();
    }

    public void addHeartRateMode(HeartRateMode heartRateMode) {
        daoSession.getHeartRateModeDao().insertOrReplace(heartRateMode);
    }

    /**
     * Count-based existence check on DId, matching the lookup getHeartRateMode performs.
     */
    public boolean isHeartRateModeSaved(long did) {
        QueryBuilder<HeartRateMode> heartRateMode = daoSession.getHeartRateModeDao().queryBuilder();
        WhereCondition wc = HeartRateModeDao.Properties.DId.eq(did);
        heartRateMode.where(wc);
        return heartRateMode.buildCount().count() > 0;
    }


    public HeartRateMode getHeartRateMode(long did) {
        QueryBuilder<HeartRateMode> heartRateMode = daoSession.getHeartRateModeDao().queryBuilder();
        WhereCondition wc = HeartRateModeDao.Properties.DId.eq(did);
        return heartRateMode.where(wc).unique();
    }

    public void addMusicOnoff(MusicOnoff musicOnoff) {
        daoSession.getMusicOnoffDao().insertOrReplace(musicOnoff);
    }

    public MusicOnoff getMusicOnoff(long did) {
        QueryBuilder<MusicOnoff> musicOnoff = daoSession.getMusicOnoffDao().queryBuilder();
        WhereCondition wc = MusicOnoffDao.Properties.DId.eq(did);
        return musicOnoff.where(wc).unique();
    }

    public void addDoNotDisturb(DoNotDisturb doNotDisturb) {
        daoSession.getDoNotDisturbDao().insertOrReplace(doNotDisturb);
    }

    public DoNotDisturb getDoNotDisturb(long did) {
        QueryBuilder<DoNotDisturb> doNotDisturb = daoSession.getDoNotDisturbDao().queryBuilder();
        WhereCondition wc = DoNotDisturbDao.Properties.DId.eq(did);
        return doNotDisturb.where(wc).unique();
    }

    public void addHandMode(HandParam handParam) {
        daoSession.getHandParamDao().insertOrReplace(handParam);
    }

    public HandParam getHandMode(long did) {
        QueryBuilder<HandParam> queryBuilder = daoSession.getHandParamDao().queryBuilder();
        WhereCondition wc = HandParamDao.Properties.DId.eq(did);
        return queryBuilder.where(wc).unique();
    }

    public void addNotice(NoticeOnOff noticeOnOff) {
        daoSession.getNoticeOnOffDao().insertOrReplace(noticeOnOff);
    }

    public NoticeOnOff getNotice(long did) {
        QueryBuilder<NoticeOnOff> noticeOnOff = daoSession.getNoticeOnOffDao().queryBuilder();
        WhereCondition wc = NoticeOnOffDao.Properties.DId.eq(did);
        return noticeOnOff.where(wc).unique();
    }

    public void addUpHandGestrue(UpHandGestrue upHandGestrue) {
        daoSession.getUpHandGestrueDao().insertOrReplace(upHandGestrue);
    }

    public UpHandGestrue getUpHandGestrue(long did) {
        QueryBuilder<UpHandGestrue> upHand = daoSession.getUpHandGestrueDao().queryBuilder();
        WhereCondition wc = UpHandGestrueDao.Properties.DId.eq(did);
        return upHand.where(wc).unique();
    }

    /**
     * True when at least one UpHandGestrue row exists for the device.
     */
    public boolean isUpHandSaved(long did) {
        QueryBuilder<UpHandGestrue> queryBuilder = daoSession.getUpHandGestrueDao().queryBuilder();
        WhereCondition wc = UpHandGestrueDao.Properties.DId.eq(did);
        queryBuilder.where(wc);
        return queryBuilder.buildCount().count() > 0;
    }

    /**
     * Plain insert does not replace an existing row for the same device and date.
     * getActivityData's unique() expects at most one such row, and deleteActivityData can remove
     * it before a re-add.
     */
    public void addActivityData(ActivityData activityData) {
        daoSession.getActivityDataDao().insert(activityData);
    }

    /**
     * Both conditions must hold. The date is compared as an exact long, so it must equal the value
     * stored with the row; a different timestamp within the same day does not match.
     */
    public ActivityData getActivityData(long did, long date) {
        QueryBuilder<ActivityData> queryBuilder = daoSession.getActivityDataDao().queryBuilder();
        WhereCondition wc =
                queryBuilder.and(ActivityDataDao.Properties.Date.eq(date), ActivityDataDao.Properties.DId.eq(did));
        return queryBuilder.where(wc).unique();
    }

    /**
     * Returns the device's activity data with dates strictly between startTime and endTime, newest first.
     */
    public List<ActivityData> getActivityDataByDate(long did, long startTime, long endTime) {
        QueryBuilder<ActivityData> queryBuilder = daoSession.getActivityDataDao().queryBuilder();
        // Successive where calls are joined with AND, so this device filter is combined with the
        // date range added next.
        queryBuilder.where(ActivityDataDao.Properties.DId.eq(did));
        queryBuilder.where(queryBuilder.and(ActivityDataDao.Properties.Date.gt(startTime),
                ActivityDataDao.Properties.Date.lt(endTime)));
        queryBuilder.orderDesc(ActivityDataDao.Properties.Date);
        return queryBuilder.list();
    }

    /**
     * All of the device's activity rows, newest date first; no date bounds are applied.
     */
    public List<ActivityData> getAllActivityData(long did) {
        QueryBuilder<ActivityData> queryBuilder = daoSession.getActivityDataDao().queryBuilder();
        queryBuilder.where(ActivityDataDao.Properties.DId.eq(did));
        queryBuilder.orderDesc(ActivityDataDao.Properties.Date);
        return queryBuilder.list();
    }

    /**
     * Removes every activity row with exactly this device and date, using the same conditions as
     * getActivityData.
     */
    public void deleteActivityData(long did, long date) {
        QueryBuilder<ActivityData> queryBuilder = daoSession.getActivityDataDao().queryBuilder();
        WhereCondition wc =
                queryBuilder.and(ActivityDataDao.Properties.Date.eq(date), ActivityDataDao.Properties.DId.eq(did));
        queryBuilder.where(wc).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Plain insert; deleteHealthSport removes earlier rows for a data id and date.
     */
    public void addHealthSport(HealthSport healthSport) {
        daoSession.getHealthSportDao().insert(healthSport);
    }

    /**
     * Deletes by SportDataId together with an exact Date match.
     */
    public void deleteHealthSport(long id, Date date) {
        QueryBuilder<HealthSport> queryBuilder = daoSession.getHealthSportDao().queryBuilder();
        WhereCondition wc =
                queryBuilder.and(HealthSportDao.Properties.Date.eq(date), HealthSportDao.Properties.SportDataId.eq(id));
        queryBuilder.where(wc).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Empties the whole sport table for every data id.
     */
    public void clearHealthSport() {

        daoSession.getHealthSportDao().deleteAll();
    }

    /**
     * Matches id against the DId column, while deleteHealthSport and getAllHealthSport match
     * SportDataId, so the same id passed to these methods is compared against different columns.
     */
    public HealthSport getHealthSport(long id, Date date) {
        QueryBuilder<HealthSport> queryBuilder = daoSession.getHealthSportDao().queryBuilder();
        WhereCondition wc =
                queryBuilder.and(HealthSportDao.Properties.Date.eq(date), HealthSportDao.Properties.DId.eq(id));
        return queryBuilder.where(wc).unique();
    }

    /**
     * Every sport row with this SportDataId, sorted newest Date first.
     */
    public List<HealthSport> getAllHealthSport(long id) {
        QueryBuilder<HealthSport> queryBuilder = daoSession.getHealthSportDao().queryBuilder();
        queryBuilder.where(HealthSportDao.Properties.SportDataId.eq(id));
        queryBuilder.orderDesc(HealthSportDao.Properties.Date);
        return queryBuilder.list();
    }

    /**
     * Every sport item row for this SportDataId, newest Date first.
     */
    public List<HealthSportItem> getAllHealthSportItem(long id) {
        QueryBuilder<HealthSportItem> queryBuilder = daoSession.getHealthSportItemDao().queryBuilder();
        queryBuilder.where(HealthSportItemDao.Properties.SportDataId.eq(id));
        queryBuilder.orderDesc(HealthSportItemDao.Properties.Date);
        return queryBuilder.list();
    }

    public void addHealthSportItem(HealthSportItem healthSportItem) {
        daoSession.getHealthSportItemDao().insert(healthSportItem);
    }

    /**
     * Removes every item with this SportDataId on exactly this Date.
     */
    public void deleteHealthSportItem(long id, Date date) {
        QueryBuilder<HealthSportItem> queryBuilder = daoSession.getHealthSportItemDao().queryBuilder();
        WhereCondition wc =
                queryBuilder.and(HealthSportItemDao.Properties.Date.eq(date),
                        HealthSportItemDao.Properties.SportDataId.eq(id));
        queryBuilder.where(wc).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void clearHealthSportItem() {
        daoSession.getHealthSportItemDao().deleteAll();
    }

    /**
     * Returns a list because several item rows can share one data id and Date; both the id and the
     * Date must match exactly.
     */
    public List<HealthSportItem> getHealthSportItem(long id, Date date) {
        QueryBuilder<HealthSportItem> queryBuilder = daoSession.getHealthSportItemDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(HealthSportItemDao.Properties.SportDataId.eq(id),
                HealthSportItemDao.Properties.Date.eq(date)));

        queryBuilder.orderAsc(HealthSportItemDao.Properties.Date);
        return queryBuilder.list();
    }

    /**
     * Plain insert into the sleep table; the entity class name starts with a lowercase letter.
     */
    public void addHealthSleep(healthSleep healthSleep) {
        daoSession.getHealthSleepDao().insert(healthSleep);
    }

    public void addHealthSleepItem(healthSleepItem healthSleepItem) {
        daoSession.getHealthSleepItemDao().insert(healthSleepItem);
    }

    /**
     * Deletes the sleep rows whose SleepDataId and Date both match exactly.
     */
    public void deleteHealthSleep(long id, Date date) {
        QueryBuilder<healthSleep> queryBuilder = daoSession.getHealthSleepDao().queryBuilder();
        WhereCondition wc =
                queryBuilder.and(healthSleepDao.Properties.Date.eq(date),
                        healthSleepDao.Properties.SleepDataId.eq(id));
        queryBuilder.where(wc).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Empties the whole sleep summary table; clearHealthSleepItem handles the item table
     * separately.
     */
    public void clearHealthSleep() {

        daoSession.getHealthSleepDao().deleteAll();
    }

    /**
     * Deletes the sleep item rows for this SleepDataId on exactly this Date.
     */
    public void deleteHealthSleepItem(long id, Date date) {
        QueryBuilder<healthSleepItem> queryBuilder = daoSession.getHealthSleepItemDao().queryBuilder();
        WhereCondition wc =
                queryBuilder.and(healthSleepItemDao.Properties.Date.eq(date),
                        healthSleepItemDao.Properties.SleepDataId.eq(id));
        queryBuilder.where(wc).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void clearHealthSleepItem() {

        daoSession.getHealthSleepItemDao().deleteAll();
    }

    /**
     * Matches id against DId rather than SleepDataId, unlike the delete and list methods for
     * sleep; null if nothing matches.
     */
    public healthSleep getHealthSleep(long id, Date date) {
        QueryBuilder<healthSleep> queryBuilder = daoSession.getHealthSleepDao().queryBuilder();
        WhereCondition wc =
                queryBuilder.and(healthSleepDao.Properties.DId.eq(id), healthSleepDao.Properties.Date.eq(date));
        return queryBuilder.where(wc).unique();
    }

    /**
     * Items for one SleepDataId on an exact Date, returned as a list since several items can share
     * that pair.
     */
    public List<healthSleepItem> getHealthSleepItem(long id, Date date) {
        QueryBuilder<healthSleepItem> queryBuilder = daoSession.getHealthSleepItemDao().queryBuilder();
        WhereCondition wc =
                queryBuilder.and(healthSleepItemDao.Properties.SleepDataId.eq(id),
                        healthSleepItemDao.Properties.Date.eq(date));
        queryBuilder.where(wc);
        queryBuilder.orderDesc(healthSleepItemDao.Properties.Date);
        return queryBuilder.list();
    }

    /**
     * Every sleep summary row for this SleepDataId, newest Date first.
     */
    public List<healthSleep> getAllHealthSleep(long id) {
        QueryBuilder<healthSleep> queryBuilder = daoSession.getHealthSleepDao().queryBuilder();
        queryBuilder.where(healthSleepDao.Properties.SleepDataId.eq(id));
        queryBuilder.orderDesc(healthSleepDao.Properties.Date);
        return queryBuilder.list();
    }

    /**
     * Every sleep item row for this SleepDataId, newest Date first.
     */
    public List<healthSleepItem> getAllHealthSleepItem(long id) {
        QueryBuilder<healthSleepItem> queryBuilder = daoSession.getHealthSleepItemDao().queryBuilder();
        queryBuilder.where(healthSleepItemDao.Properties.SleepDataId.eq(id));
        queryBuilder.orderDesc(healthSleepItemDao.Properties.Date);
        return queryBuilder.list();
    }


    /**
     * Plain insert into the heart-rate table; deleteHealthHeart removes earlier rows for a data id
     * and date.
     */
    public void addHealthRate(HealthHeartRate healthHeartRate) {
        daoSession.getHealthHeartRateDao().insert(healthHeartRate);
    }

    /**
     * Deletes heart-rate rows matching RateDataId and the exact Date.
     */
    public void deleteHealthHeart(long id, Date date) {
        QueryBuilder<HealthHeartRate> queryBuilder = daoSession.getHealthHeartRateDao().queryBuilder();
        WhereCondition wc =
                queryBuilder.and(HealthHeartRateDao.Properties.Date.eq(date),
                        HealthHeartRateDao.Properties.RateDataId.eq(id));
        queryBuilder.where(wc).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Empties the whole heart-rate summary table for every data id.
     */
    public void clearHealthHeart() {

        daoSession.getHealthHeartRateDao().deleteAll();
    }

    /**
     * Deletes heart-rate item rows matching RateDataId and the exact Date.
     */
    public void deleteHealthRateItem(long id, Date date) {
        QueryBuilder<HealthHeartRateItem> queryBuilder = daoSession.getHealthHeartRateItemDao().queryBuilder();
        WhereCondition wc =
                queryBuilder.and(HealthHeartRateItemDao.Properties.Date.eq(date),
                        HealthHeartRateItemDao.Properties.RateDataId.eq(id));
        queryBuilder.where(wc).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void clearHealthRateItem() {
        daoSession.getHealthHeartRateItemDao().deleteAll();
    }

    /**
     * Matches id against DId rather than RateDataId, unlike deleteHealthHeart and
     * getAllHealthHeartRate; unique() returns null on no match.
     */
    public HealthHeartRate getHealthRate(long id, Date date) {
        QueryBuilder<HealthHeartRate> queryBuilder = daoSession.getHealthHeartRateDao().queryBuilder();
        WhereCondition wc =
                queryBuilder.and(HealthHeartRateDao.Properties.Date.eq(date), HealthHeartRateDao.Properties.DId.eq(id));
        return queryBuilder.where(wc).unique();
    }

    /**
     * Every heart-rate row for this RateDataId, newest Date first.
     */
    public List<HealthHeartRate> getAllHealthHeartRate(long id) {
        QueryBuilder<HealthHeartRate> queryBuilder = daoSession.getHealthHeartRateDao().queryBuilder();
        queryBuilder.where(HealthHeartRateDao.Properties.RateDataId.eq(id));
        queryBuilder.orderDesc(HealthHeartRateDao.Properties.Date);
        return queryBuilder.list();
    }

    /**
     * Every heart-rate item row for this RateDataId, newest Date first.
     */
    public List<HealthHeartRateItem> getAllHealthHeartRateItem(long id) {
        QueryBuilder<HealthHeartRateItem> queryBuilder = daoSession.getHealthHeartRateItemDao().queryBuilder();
        queryBuilder.where(HealthHeartRateItemDao.Properties.RateDataId.eq(id));
        queryBuilder.orderDesc(HealthHeartRateItemDao.Properties.Date);
        return queryBuilder.list();
    }

    public void addHealthRateItem(HealthHeartRateItem healthHeartRateItem) {
        daoSession.getHealthHeartRateItemDao().insert(healthHeartRateItem);
    }

    /**
     * All heart-rate items for one RateDataId on an exact Date; the list is empty when none were
     * stored for that pair.
     */
    public List<HealthHeartRateItem> getHealthRateItem(long id, Date date) {
        QueryBuilder<HealthHeartRateItem> queryBuilder = daoSession.getHealthHeartRateItemDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(HealthHeartRateItemDao.Properties.RateDataId.eq(id),
                HealthHeartRateItemDao.Properties.Date.eq(date)));
        queryBuilder.orderAsc(HealthHeartRateItemDao.Properties.Date);
        return queryBuilder.list();
    }


}
