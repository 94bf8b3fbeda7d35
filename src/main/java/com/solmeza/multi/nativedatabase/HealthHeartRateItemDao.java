/*
 * Maps HealthHeartRateItem objects to the HEALTH_HEART_RATE_ITEM SQLite table through greenDAO's
 * AbstractDao. It uses Void as the key type because the table declares no primary key. Each
 * field's Properties ordinal is also its cursor offset and is one less than its bind position, so
 * createTable, bindValues and both readEntity variants must list the five columns in the same
 * order. The boolean flag is stored as 0 or 1 and the Date as epoch milliseconds, both in INTEGER
 * columns. The key hooks return null because there is no key to read or assign.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "HEALTH_HEART_RATE_ITEM".
 */
public class HealthHeartRateItemDao extends AbstractDao<HealthHeartRateItem, Void> {

    public static final String TABLENAME = "HEALTH_HEART_RATE_ITEM";

    /**
     * Properties of entity HealthHeartRateItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * All five properties pass false as the primary-key flag, which matches the Void key type.
         */
        public final static Property RateDataId = new Property(0, long.class, "rateDataId", false, "RATE_DATA_ID");
        public final static Property IsUpload = new Property(1, boolean.class, "isUpload", false, "IS_UPLOAD");
        public final static Property OffsetMinute = new Property(2, int.class, "offsetMinute", false, "OFFSET_MINUTE");
        public final static Property HeartRaveValue = new Property(3, int.class, "HeartRaveValue", false, "HEART_RAVE_VALUE");
        public final static Property Date = new Property(4, java.util.Date.class, "date", false, "DATE");
    }

    public HealthHeartRateItemDao(DaoConfig config) {
        super(config);
    }
    
    public HealthHeartRateItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is NOT NULL and none is a key or unique, so identical rows can be stored
        // more than once and a row can only be told apart by its values.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_HEART_RATE_ITEM\" (" + //
                "\"RATE_DATA_ID\" INTEGER NOT NULL ," + // 0: rateDataId
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 1: isUpload
                "\"OFFSET_MINUTE\" INTEGER NOT NULL ," + // 2: offsetMinute
                "\"HEART_RAVE_VALUE\" INTEGER NOT NULL ," + // 3: HeartRaveValue
                "\"DATE\" INTEGER NOT NULL );"); // 4: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_HEART_RATE_ITEM\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, HealthHeartRateItem entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getRateDataId());
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers turn any
        // non-zero value back into true.
        stmt.bindLong(2, entity.getIsUpload() ? 1l: 0l);
        stmt.bindLong(3, entity.getOffsetMinute());
        stmt.bindLong(4, entity.getHeartRaveValue());
        // The Date is stored as milliseconds since the epoch, so a Date 1000 ms after the epoch is
        // stored as 1000. A null date throws a NullPointerException here.
        stmt.bindLong(5, entity.getDate().getTime());
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so every row yields null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public HealthHeartRateItem readEntity(Cursor cursor, int offset) {
        HealthHeartRateItem entity = new HealthHeartRateItem( //
            cursor.getLong(offset + 0), // rateDataId
            cursor.getShort(offset + 1) != 0, // isUpload
            cursor.getInt(offset + 2), // offsetMinute
            cursor.getInt(offset + 3), // HeartRaveValue
            new java.util.Date(cursor.getLong(offset + 4)) // date
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HealthHeartRateItem entity, int offset) {
        entity.setRateDataId(cursor.getLong(offset + 0));
        entity.setIsUpload(cursor.getShort(offset + 1) != 0);
        entity.setOffsetMinute(cursor.getInt(offset + 2));
        entity.setHeartRaveValue(cursor.getInt(offset + 3));
        // A new Date is built from the stored milliseconds, replacing the entity's previous Date
        // object rather than changing it.
        entity.setDate(new java.util.Date(cursor.getLong(offset + 4)));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(HealthHeartRateItem entity, long rowId) {
        // The row id from the insert is discarded because the entity has no field to hold it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(HealthHeartRateItem entity) {
        // Returns null for every entity, including a null one, because no key is stored on it.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

}
