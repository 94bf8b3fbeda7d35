/*
 * Maps HeartRateMode objects to the HEART_RATE_MODE SQLite table through greenDAO, one row per
 * D_ID with an integer MODE. The static createTable and dropTable work on a raw database. The
 * overridden hooks are called by AbstractDao: bindValues fills insert and update statements,
 * readKey and the readEntity methods turn cursor rows back into objects, and updateKeyAfterInsert
 * and getKey tie the entity's dId to the row's key. Column order must agree across Properties, the
 * CREATE statement, the bind indexes and the cursor offsets.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class HeartRateModeDao extends AbstractDao<HeartRateMode, Long> {

    public static final String TABLENAME = "HEART_RATE_MODE";

    /**
     * Properties of entity HeartRateMode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks D_ID as the primary key. Each ordinal equals the cursor offset used
         * in readEntity and is one less than its bind index.
         */
        public final static Property DId = new Property(0, long.class, "dId", true, "D_ID");
        public final static Property Mode = new Property(1, int.class, "mode", false, "MODE");
    }


    public HeartRateModeDao(DaoConfig config) {
        super(config);
    }
    
    public HeartRateModeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because D_ID is declared INTEGER PRIMARY KEY, SQLite uses it as the rowid, so the rowid
        // returned by an insert can be written back as dId.
        db.execSQL("CREATE TABLE " + constraint + "\"HEART_RATE_MODE\" (" +
                "\"D_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dId
                "\"MODE\" INTEGER NOT NULL );"); // 1: mode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEART_RATE_MODE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HeartRateMode entity) {
        // Removes values left from the entity previously bound to this statement before D_ID and
        // MODE are set at indexes 1 and 2.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDId());
        stmt.bindLong(2, entity.getMode());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row's block, so with offset 3 it comes from column 3.
        return cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public HeartRateMode readEntity(Cursor cursor, int offset) {
        // With offset 0, dId comes from column 0 and mode from column 1. A nonzero offset lets the
        // same code read a row whose columns start further right in a wider cursor.
        HeartRateMode entity = new HeartRateMode(
            cursor.getLong(offset + 0), // dId
            cursor.getInt(offset + 1) // mode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HeartRateMode entity, int offset) {
        entity.setDId(cursor.getLong(offset + 0));
        entity.setMode(cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(HeartRateMode entity, long rowId) {
        // After an insert with dId 5 the rowid is 5, so this assignment keeps the object and the
        // row in step.
        entity.setDId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HeartRateMode entity) {
        // A null entity yields a null key instead of a NullPointerException.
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
