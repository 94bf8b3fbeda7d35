/*
 * Maps HealthSportItem records to and from the HEALTH_SPORT_ITEM SQLite table through greenDAO,
 * with seven columns. The column order in Properties, createTable, bindValues and both readEntity
 * methods must stay identical. Booleans are stored as 0 or 1 and dates as epoch milliseconds. With
 * no primary key, the Void key methods return null.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

public class HealthSportItemDao extends AbstractDao<HealthSportItem, Void> {

    public static final String TABLENAME = "HEALTH_SPORT_ITEM";

    public static class Properties {
        /**
         * The position argument must equal the column's place in the CREATE TABLE statement.
         */
        public final static Property SportDataId = new Property(0, long.class, "sportDataId", false, "SPORT_DATA_ID");
        public final static Property IsUpload = new Property(1, boolean.class, "isUpload", false, "IS_UPLOAD");
        public final static Property StepCount = new Property(2, int.class, "stepCount", false, "STEP_COUNT");
        public final static Property ActiveTime = new Property(3, int.class, "activeTime", false, "ACTIVE_TIME");
        public final static Property Calory = new Property(4, int.class, "calory", false, "CALORY");
        public final static Property Distance = new Property(5, int.class, "distance", false, "DISTANCE");
        public final static Property Date = new Property(6, Date.class, "date", false, "DATE");
    };


    public HealthSportItemDao(DaoConfig config) {
        super(config);
    }
    
    public HealthSportItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // An empty constraint makes a plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_SPORT_ITEM\" (" +
                "\"SPORT_DATA_ID\" INTEGER NOT NULL ," + // 0: sportDataId
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 1: isUpload
                "\"STEP_COUNT\" INTEGER NOT NULL ," + // 2: stepCount
                "\"ACTIVE_TIME\" INTEGER NOT NULL ," + // 3: activeTime
                "\"CALORY\" INTEGER NOT NULL ," + // 4: calory
                "\"DISTANCE\" INTEGER NOT NULL ," + // 5: distance
                "\"DATE\" INTEGER NOT NULL );"); // 6: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_SPORT_ITEM\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, HealthSportItem entity) {
        // Removes bindings left from a previous entity before binding this one.
        stmt.clearBindings();
        // Bind index 1 is column 0, so every index is one more than its Properties position.
        stmt.bindLong(1, entity.getSportDataId());
        stmt.bindLong(2, entity.getIsUpload() ? 1L: 0L);
        stmt.bindLong(3, entity.getStepCount());
        stmt.bindLong(4, entity.getActiveTime());
        stmt.bindLong(5, entity.getCalory());
        stmt.bindLong(6, entity.getDistance());
        // A null date throws NullPointerException, so items must have a date before being saved.
        stmt.bindLong(7, entity.getDate().getTime());
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No primary key column exists, so no key can be read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public HealthSportItem readEntity(Cursor cursor, int offset) {
        // Reads seven consecutive columns starting at offset. A value of 0 in column 1 gives
        // isUpload false, and any other value gives true.
        HealthSportItem entity = new HealthSportItem(
            cursor.getLong(offset + 0), // sportDataId
            cursor.getShort(offset + 1) != 0, // isUpload
            cursor.getInt(offset + 2), // stepCount
            cursor.getInt(offset + 3), // activeTime
            cursor.getInt(offset + 4), // calory
            cursor.getInt(offset + 5), // distance
            new Date(cursor.getLong(offset + 6)) // date
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HealthSportItem entity, int offset) {
        // Same mapping as the constructor-based readEntity, applied to an existing object in
        // place.
        entity.setSportDataId(cursor.getLong(offset + 0));
        entity.setIsUpload(cursor.getShort(offset + 1) != 0);
        entity.setStepCount(cursor.getInt(offset + 2));
        entity.setActiveTime(cursor.getInt(offset + 3));
        entity.setCalory(cursor.getInt(offset + 4));
        entity.setDistance(cursor.getInt(offset + 5));
        entity.setDate(new Date(cursor.getLong(offset + 6)));
    }

    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(HealthSportItem entity, long rowId) {
        // There is no key field to receive the SQLite row id.
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(HealthSportItem entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
