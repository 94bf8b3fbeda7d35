/*
 * Maps RealTimeHealthData to the REAL_TIME_HEALTH_DATA SQLite table through greenDAO's
 * AbstractDao. AbstractDao calls these overrides to bind an entity into a statement, and to build
 * or refill an entity from a cursor row. Column order is shared by the Properties ordinals, the
 * CREATE TABLE text, the bind indices and the cursor offsets, so a column that is added or moved
 * must be changed in all four places together. The dId field is the table's INTEGER PRIMARY KEY
 * and is always bound, so the caller chooses each row's key.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class RealTimeHealthDataDao extends AbstractDao<RealTimeHealthData, Long> {

    public static final String TABLENAME = "REAL_TIME_HEALTH_DATA";

    /**
     * Each ordinal is the column's position in the row and is used as its cursor offset. dId is
     * the only property marked as the key.
     */
    public static class Properties {
        public final static Property DId = new Property(0, long.class, "dId", true, "D_ID");
        public final static Property TotalStep = new Property(1, int.class, "totalStep", false, "TOTAL_STEP");
        public final static Property TotalCalories = new Property(2, int.class, "totalCalories", false, "TOTAL_CALORIES");
        public final static Property TotalDistances = new Property(3, int.class, "totalDistances", false, "TOTAL_DISTANCES");
        public final static Property TotalActiveTime = new Property(4, int.class, "totalActiveTime", false, "TOTAL_ACTIVE_TIME");
        public final static Property HeartRate = new Property(5, int.class, "heartRate", false, "HEART_RATE");
    };

    public RealTimeHealthDataDao(DaoConfig config) {
        super(config);
    }
    
    public RealTimeHealthDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, and with
        // false SQLite raises an error in that case. Every column is NOT NULL, matching the
        // primitive fields that can never hold null.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REAL_TIME_HEALTH_DATA\" (" + //
                "\"D_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dId
                "\"TOTAL_STEP\" INTEGER NOT NULL ," + // 1: totalStep
                "\"TOTAL_CALORIES\" INTEGER NOT NULL ," + // 2: totalCalories
                "\"TOTAL_DISTANCES\" INTEGER NOT NULL ," + // 3: totalDistances
                "\"TOTAL_ACTIVE_TIME\" INTEGER NOT NULL ," + // 4: totalActiveTime
                "\"HEART_RATE\" INTEGER NOT NULL );"); // 5: heartRate
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REAL_TIME_HEALTH_DATA\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, RealTimeHealthData entity) {
        // Statement parameters are 1-based while cursor offsets are 0-based, so each bind index is
        // the property ordinal plus one. For example, totalDistances has ordinal 3 and binds at 4.
        // clearBindings first drops values left over from the statement's previous use.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDId());
        stmt.bindLong(2, entity.getTotalStep());
        stmt.bindLong(3, entity.getTotalCalories());
        stmt.bindLong(4, entity.getTotalDistances());
        stmt.bindLong(5, entity.getTotalActiveTime());
        stmt.bindLong(6, entity.getHeartRate());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RealTimeHealthData readEntity(Cursor cursor, int offset) {
        RealTimeHealthData entity = new RealTimeHealthData( //
            cursor.getLong(offset + 0), // dId
            cursor.getInt(offset + 1), // totalStep
            cursor.getInt(offset + 2), // totalCalories
            cursor.getInt(offset + 3), // totalDistances
            cursor.getInt(offset + 4), // totalActiveTime
            cursor.getInt(offset + 5) // heartRate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RealTimeHealthData entity, int offset) {
        entity.setDId(cursor.getLong(offset + 0));
        entity.setTotalStep(cursor.getInt(offset + 1));
        entity.setTotalCalories(cursor.getInt(offset + 2));
        entity.setTotalDistances(cursor.getInt(offset + 3));
        entity.setTotalActiveTime(cursor.getInt(offset + 4));
        entity.setHeartRate(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(RealTimeHealthData entity, long rowId) {
        // D_ID is declared INTEGER PRIMARY KEY, so SQLite uses it as the rowid. For a bound dId of
        // 5 the returned rowId is 5, and this write-back leaves the value unchanged.
        entity.setDId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RealTimeHealthData entity) {
        if(entity != null) {
            return entity.getDId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
