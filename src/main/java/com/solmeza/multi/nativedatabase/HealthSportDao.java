/*
 * Maps HealthSport objects to and from the HEALTH_SPORT SQLite table through greenDAO. Four places
 * describe the same thirteen columns in the same order: the Properties ordinals, the CREATE TABLE
 * text, the bind indexes in bindValues and the cursor offsets in both readEntity methods. Adding
 * or moving a column means changing all four together. Booleans are stored as 0 or 1, and dates as
 * epoch milliseconds. The table has no primary key, so the key type is Void and every key method
 * returns null.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

public class HealthSportDao extends AbstractDao<HealthSport, Void> {

    public static final String TABLENAME = "HEALTH_SPORT";

    public static class Properties {
        /**
         * The first argument is the column's position. It must match the order used in
         * createTable, bindValues and readEntity.
         */
        public final static Property DId = new Property(0, long.class, "dId", false, "D_ID");
        public final static Property IsUpload = new Property(1, boolean.class, "isUpload", false, "IS_UPLOAD");
        public final static Property SportDataId = new Property(2, long.class, "sportDataId", false, "SPORT_DATA_ID");
        public final static Property Year = new Property(3, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(4, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(5, int.class, "day", false, "DAY");
        public final static Property TotalStepCount = new Property(6, int.class, "totalStepCount", false, "TOTAL_STEP_COUNT");
        public final static Property TotalCalory = new Property(7, int.class, "totalCalory", false, "TOTAL_CALORY");
        public final static Property TotalDistance = new Property(8, int.class, "totalDistance", false, "TOTAL_DISTANCE");
        public final static Property TotalActiveTime = new Property(9, int.class, "totalActiveTime", false, "TOTAL_ACTIVE_TIME");
        public final static Property StartTime = new Property(10, int.class, "startTime", false, "START_TIME");
        public final static Property TimeSpace = new Property(11, int.class, "timeSpace", false, "TIME_SPACE");
        public final static Property Date = new Property(12, Date.class, "date", false, "DATE");
    };


    public HealthSportDao(DaoConfig config) {
        super(config);
    }
    
    public HealthSportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_SPORT\" (" +
                "\"D_ID\" INTEGER NOT NULL ," + // 0: dId
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 1: isUpload
                "\"SPORT_DATA_ID\" INTEGER NOT NULL ," + // 2: sportDataId
                "\"YEAR\" INTEGER NOT NULL ," + // 3: year
                "\"MONTH\" INTEGER NOT NULL ," + // 4: month
                "\"DAY\" INTEGER NOT NULL ," + // 5: day
                "\"TOTAL_STEP_COUNT\" INTEGER NOT NULL ," + // 6: totalStepCount
                "\"TOTAL_CALORY\" INTEGER NOT NULL ," + // 7: totalCalory
                "\"TOTAL_DISTANCE\" INTEGER NOT NULL ," + // 8: totalDistance
                "\"TOTAL_ACTIVE_TIME\" INTEGER NOT NULL ," + // 9: totalActiveTime
                "\"START_TIME\" INTEGER NOT NULL ," + // 10: startTime
                "\"TIME_SPACE\" INTEGER NOT NULL ," + // 11: timeSpace
                "\"DATE\" INTEGER NOT NULL );"); // 12: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_SPORT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, HealthSport entity) {
        // Clearing first keeps a reused statement from carrying values bound for a previous
        // entity.
        stmt.clearBindings();
        // SQLiteStatement bind indexes start at 1, so the column at Properties position n is bound
        // at n + 1.
        stmt.bindLong(1, entity.getDId());
        // True is stored as 1 and false as 0, matching the NOT NULL INTEGER column.
        stmt.bindLong(2, entity.getIsUpload() ? 1L: 0L);
        stmt.bindLong(3, entity.getSportDataId());
        stmt.bindLong(4, entity.getYear());
        stmt.bindLong(5, entity.getMonth());
        stmt.bindLong(6, entity.getDay());
        stmt.bindLong(7, entity.getTotalStepCount());
        stmt.bindLong(8, entity.getTotalCalory());
        stmt.bindLong(9, entity.getTotalDistance());
        stmt.bindLong(10, entity.getTotalActiveTime());
        stmt.bindLong(11, entity.getStartTime());
        stmt.bindLong(12, entity.getTimeSpace());
        // Stores the Date as milliseconds since the epoch. A null date throws NullPointerException
        // here, so every entity needs a date before it is written.
        stmt.bindLong(13, entity.getDate().getTime());
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no primary key, so there is no key column to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public HealthSport readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so the same code works when the row sits inside a
        // wider cursor. With offset 0, column 0 becomes dId and column 12 becomes date.
        HealthSport entity = new HealthSport(
            cursor.getLong(offset + 0), // dId
            cursor.getShort(offset + 1) != 0, // isUpload
            cursor.getLong(offset + 2), // sportDataId
            cursor.getInt(offset + 3), // year
            cursor.getInt(offset + 4), // month
            cursor.getInt(offset + 5), // day
            cursor.getInt(offset + 6), // totalStepCount
            cursor.getInt(offset + 7), // totalCalory
            cursor.getInt(offset + 8), // totalDistance
            cursor.getInt(offset + 9), // totalActiveTime
            cursor.getInt(offset + 10), // startTime
            cursor.getInt(offset + 11), // timeSpace
            new Date(cursor.getLong(offset + 12)) // date
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HealthSport entity, int offset) {
        // Overwrites every field of an existing object, using the same column mapping as the
        // constructor-based readEntity above.
        entity.setDId(cursor.getLong(offset + 0));
        entity.setIsUpload(cursor.getShort(offset + 1) != 0);
        entity.setSportDataId(cursor.getLong(offset + 2));
        entity.setYear(cursor.getInt(offset + 3));
        entity.setMonth(cursor.getInt(offset + 4));
        entity.setDay(cursor.getInt(offset + 5));
        entity.setTotalStepCount(cursor.getInt(offset + 6));
        entity.setTotalCalory(cursor.getInt(offset + 7));
        entity.setTotalDistance(cursor.getInt(offset + 8));
        entity.setTotalActiveTime(cursor.getInt(offset + 9));
        entity.setStartTime(cursor.getInt(offset + 10));
        entity.setTimeSpace(cursor.getInt(offset + 11));
        entity.setDate(new Date(cursor.getLong(offset + 12)));
    }

    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(HealthSport entity, long rowId) {
        // There is no key to copy back, so the SQLite row id is discarded.
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(HealthSport entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Marks HealthSport objects as modifiable by the base class.
        return true;
    }
    
}
