/*
 * Maps HeartRateInterval objects to the HEART_RATE_INTERVAL SQLite table through greenDAO, keyed
 * by dId as a Long. Five columns keep the same order in Properties, createTable, bindValues and
 * both readEntity methods. After an insert, the base class passes the new row id to
 * updateKeyAfterInsert, which stores it in the object. getKey reads the key back out again.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class HeartRateIntervalDao extends AbstractDao<HeartRateInterval, Long> {

    public static final String TABLENAME = "HEART_RATE_INTERVAL";

    public static class Properties {
        /**
         * True in the fourth argument marks D_ID as the primary key.
         */
        public final static Property DId = new Property(0, long.class, "dId", true, "D_ID");
        public final static Property BurnFatThreshold = new Property(1, int.class, "burnFatThreshold", false, "BURN_FAT_THRESHOLD");
        public final static Property AerobicThreshold = new Property(2, int.class, "aerobicThreshold", false, "AEROBIC_THRESHOLD");
        public final static Property LimintThreshold = new Property(3, int.class, "limintThreshold", false, "LIMINT_THRESHOLD");
        public final static Property MaxValue = new Property(4, int.class, "maxValue", false, "MAX_VALUE");
    };


    public HeartRateIntervalDao(DaoConfig config) {
        super(config);
    }
    
    public HeartRateIntervalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEART_RATE_INTERVAL\" (" +
                "\"D_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dId
                "\"BURN_FAT_THRESHOLD\" INTEGER NOT NULL ," + // 1: burnFatThreshold 
                "\"AEROBIC_THRESHOLD\" INTEGER NOT NULL ," + // 2: aerobicThreshold 
                "\"LIMINT_THRESHOLD\" INTEGER NOT NULL ," + // 3: limintThreshold
                "\"MAX_VALUE\" INTEGER NOT NULL );"); // 4: maxValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEART_RATE_INTERVAL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, HeartRateInterval entity) {
        // Clears earlier bindings so that a reused statement starts empty.
        stmt.clearBindings();
        // dId is a primitive long, so a value is always bound, never null, and the row is inserted
        // with that explicit id.
        stmt.bindLong(1, entity.getDId());
        stmt.bindLong(2, entity.getBurnFatThreshold());
        stmt.bindLong(3, entity.getAerobicThreshold());
        stmt.bindLong(4, entity.getLimintThreshold());
        stmt.bindLong(5, entity.getMaxValue());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key comes from column 0, the same column that fills dId.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HeartRateInterval readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order: offset + 0 is dId, and offset + 4 is
        // maxValue.
        HeartRateInterval entity = new HeartRateInterval(
            cursor.getLong(offset + 0), // dId
            cursor.getInt(offset + 1), // burnFatThreshold
            cursor.getInt(offset + 2), // aerobicThreshold
            cursor.getInt(offset + 3), // limintThreshold
            cursor.getInt(offset + 4) // maxValue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HeartRateInterval entity, int offset) {
        entity.setDId(cursor.getLong(offset + 0));
        entity.setBurnFatThreshold(cursor.getInt(offset + 1));
        entity.setAerobicThreshold(cursor.getInt(offset + 2));
        entity.setLimintThreshold(cursor.getInt(offset + 3));
        entity.setMaxValue(cursor.getInt(offset + 4));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(HeartRateInterval entity, long rowId) {
        // Copies the row id back into the object. Because D_ID is the row id, this is the value
        // that was just stored.
        entity.setDId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(HeartRateInterval entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getDId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Allows the base class to set the key on the object after an insert, as
        // updateKeyAfterInsert does.
        return true;
    }
    
}
