/*
 * Maps healthSleep records to and from the HEALTH_SLEEP SQLite table through greenDAO's
 * AbstractDao. bindValues fills statements from an entity, and the two readEntity methods rebuild
 * one from a cursor row. Fifteen NOT NULL columns keep the same order across createTable, the
 * Property ordinals, the 1-based bind indexes and the cursor offsets. Two values are converted on
 * the way: isUpload is stored as the integer 1 or 0, and date as its millisecond time value. With
 * no primary key, the key type is Void and the key methods return null.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

public class healthSleepDao extends AbstractDao<healthSleep, Void> {

    public static final String TABLENAME = "HEALTH_SLEEP";

    /**
     * Properties of entity healthSleep.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal n is read at cursor offset+n and bound at index n+1; for example,
         * TotalSleepMinutes at 8 is bound at 9.
         */
        public final static Property DId = new Property(0, long.class, "dId", false, "D_ID");
        /**
         * Declared boolean but kept in an INTEGER column as 1 or 0.
         */
        public final static Property IsUpload = new Property(1, boolean.class, "isUpload", false, "IS_UPLOAD");
        public final static Property SleepDataId = new Property(2, long.class, "sleepDataId", false, "SLEEP_DATA_ID");

        public final static Property Year = new Property(3, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(4, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(5, int.class, "day", false, "DAY");
        public final static Property SleepEndedTimeH = new Property(6, int.class, "sleepEndedTimeH", false, "SLEEP_ENDED_TIME_H");
        public final static Property SleepEndedTimeM = new Property(7, int.class, "sleepEndedTimeM", false, "SLEEP_ENDED_TIME_M");
        public final static Property TotalSleepMinutes = new Property(8, int.class, "totalSleepMinutes", false, "TOTAL_SLEEP_MINUTES");
        public final static Property LightSleepCount = new Property(9, int.class, "lightSleepCount", false, "LIGHT_SLEEP_COUNT");
        public final static Property DeepSleepCount = new Property(10, int.class, "deepSleepCount", false, "DEEP_SLEEP_COUNT");
        public final static Property AwakeCount = new Property(11, int.class, "awakeCount", false, "AWAKE_COUNT");
        public final static Property LightSleepMinutes = new Property(12, int.class, "lightSleepMinutes", false, "LIGHT_SLEEP_MINUTES");
        public final static Property DeepSleepMinutes = new Property(13, int.class, "deepSleepMinutes", false, "DEEP_SLEEP_MINUTES");

        /**
         * A java.util.Date is kept in an INTEGER column as its getTime() milliseconds and rebuilt
         * with new Date(long).
         */
        public final static Property Date = new Property(14, Date.class, "date", false, "DATE");

    }

    public healthSleepDao(DaoConfig config) {
        super(config);
    }
    
    public healthSleepDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, making a second creation a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here is the order readEntity reads back. Every column is NOT NULL, so
        // each field must have a value on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_SLEEP\" (" + //
                "\"D_ID\" INTEGER NOT NULL ," + // 0: dId
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 1: isUpload
                "\"SLEEP_DATA_ID\" INTEGER NOT NULL ," + // 2: sleepDataId
                "\"YEAR\" INTEGER NOT NULL ," + // 3: year
                "\"MONTH\" INTEGER NOT NULL ," + // 4: month
                "\"DAY\" INTEGER NOT NULL ," + // 5: day
                "\"SLEEP_ENDED_TIME_H\" INTEGER NOT NULL ," + // 6: sleepEndedTimeH
                "\"SLEEP_ENDED_TIME_M\" INTEGER NOT NULL ," + // 7: sleepEndedTimeM
                "\"TOTAL_SLEEP_MINUTES\" INTEGER NOT NULL ," + // 8: totalSleepMinutes
                "\"LIGHT_SLEEP_COUNT\" INTEGER NOT NULL ," + // 9: lightSleepCount
                "\"DEEP_SLEEP_COUNT\" INTEGER NOT NULL ," + // 10: deepSleepCount
                "\"AWAKE_COUNT\" INTEGER NOT NULL ," + // 11: awakeCount
                "\"LIGHT_SLEEP_MINUTES\" INTEGER NOT NULL ," + // 12: lightSleepMinutes
                "\"DEEP_SLEEP_MINUTES\" INTEGER NOT NULL ,"+ // 13: deepSleepMinutes
        		"\"DATE\" INTEGER NOT NULL );"); // 14: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true lets the drop succeed when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_SLEEP\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, healthSleep entity) {
        // Bindings left on this statement by a previous entity are cleared before all fifteen
        // values are bound.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDId());
        // true binds 1L and false binds 0L. readEntity turns it back with getShort(...) != 0, so
        // any non-zero stored value reads as true.
        stmt.bindLong(2, entity.getIsUpload() ? 1L: 0L);
        stmt.bindLong(3, entity.getSleepDataId());
        stmt.bindLong(4, entity.getYear());
        stmt.bindLong(5, entity.getMonth());
        stmt.bindLong(6, entity.getDay());
        stmt.bindLong(7, entity.getSleepEndedTimeH());
        stmt.bindLong(8, entity.getSleepEndedTimeM());
        stmt.bindLong(9, entity.getTotalSleepMinutes());
        stmt.bindLong(10, entity.getLightSleepCount());
        stmt.bindLong(11, entity.getDeepSleepCount());
        stmt.bindLong(12, entity.getAwakeCount());
        stmt.bindLong(13, entity.getLightSleepMinutes());
        stmt.bindLong(14, entity.getDeepSleepMinutes());
        // This dereferences date, so an entity with a null date throws NullPointerException here.
        // The stored value is milliseconds since the epoch.
        stmt.bindLong(15, entity.getDate().getTime());
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public healthSleep readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 through offset+14 in table order. The offset allows the row to
        // hold other columns before this entity's columns.
        healthSleep entity = new healthSleep( //
            cursor.getLong(offset + 0), // dId
            cursor.getShort(offset + 1) != 0, // isUpload
            cursor.getLong(offset + 2), // sleepDataId

            cursor.getInt(offset + 3), // year
            cursor.getInt(offset + 4), // month
            cursor.getInt(offset + 5), // day
            cursor.getInt(offset + 6), // sleepEndedTimeH
            cursor.getInt(offset + 7), // sleepEndedTimeM
            cursor.getInt(offset + 8), // totalSleepMinutes
            cursor.getInt(offset + 9), // lightSleepCount
            cursor.getInt(offset + 10), // deepSleepCount
            cursor.getInt(offset + 11), // awakeCount
            cursor.getInt(offset + 12), // lightSleepMinutes
            cursor.getInt(offset + 13), // deepSleepMinutes           
            new Date(cursor.getLong(offset + 14)) // date
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, healthSleep entity, int offset) {
        // Uses the same mapping as the constructor path, but writes into an existing instance, for
        // example to refresh it from a new row.
        entity.setDId(cursor.getLong(offset + 0));
        // A stored 1 becomes true and 0 becomes false, matching how bindValues wrote it.
        entity.setIsUpload(cursor.getShort(offset + 1) != 0);
        entity.setSleepDataId(cursor.getLong(offset + 2));
        entity.setYear(cursor.getInt(offset + 3));
        entity.setMonth(cursor.getInt(offset + 4));
        entity.setDay(cursor.getInt(offset + 5));
        entity.setSleepEndedTimeH(cursor.getInt(offset + 6));
        entity.setSleepEndedTimeM(cursor.getInt(offset + 7));
        entity.setTotalSleepMinutes(cursor.getInt(offset + 8));
        entity.setLightSleepCount(cursor.getInt(offset + 9));
        entity.setDeepSleepCount(cursor.getInt(offset + 10));
        entity.setAwakeCount(cursor.getInt(offset + 11));
        entity.setLightSleepMinutes(cursor.getInt(offset + 12));
        entity.setDeepSleepMinutes(cursor.getInt(offset + 13));
        // Converts the stored milliseconds back into a Date.
        entity.setDate(new Date(cursor.getLong(offset + 14)));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(healthSleep entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(healthSleep entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
