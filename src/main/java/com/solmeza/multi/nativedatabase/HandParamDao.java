/*
 * Maps HandParam objects to and from the HAND_PARAM SQLite table through greenDAO's AbstractDao,
 * keyed by the long dId held in D_ID. The static create and drop helpers run DDL directly on the
 * database they are given. bindValues writes the two fields at the positions given by the
 * Properties ordinals, and both readEntity variants read them back from the same offsets. After an
 * insert, the row id SQLite returns is copied back into dId.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "HAND_PARAM".
 */
public class HandParamDao extends AbstractDao<HandParam, Long> {

    public static final String TABLENAME = "HAND_PARAM";

    /**
     * Properties of entity HandParam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 must match bind position 1 and cursor offset + 0, and the true flag marks this
         * as the primary key column.
         */
        public final static Property DId = new Property(0, long.class, "dId", true, "D_ID");
        public final static Property Hand = new Property(1, int.class, "hand", false, "HAND");
    }

    public HandParamDao(DaoConfig config) {
        super(config);
    }
    
    public HandParamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passing true produces "CREATE TABLE IF NOT EXISTS", so calling this again on an existing
        // table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HAND_PARAM\" (" + //
                "\"D_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dId
                "\"HAND\" INTEGER NOT NULL );"); // 1: hand
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HAND_PARAM\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, HandParam entity) {
        stmt.clearBindings();
 
        // SQLite bind positions start at 1 while Property ordinals and cursor offsets start at 0,
        // so ordinal 0 is bound at position 1.
        stmt.bindLong(1, entity.getDId());
        stmt.bindLong(2, entity.getHand());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read relative to offset rather than at column 0, so it is found even when
        // this entity's columns do not start the row.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HandParam readEntity(Cursor cursor, int offset) {
        HandParam entity = new HandParam( //
            cursor.getLong(offset + 0), // dId
            cursor.getInt(offset + 1) // hand
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HandParam entity, int offset) {
        entity.setDId(cursor.getLong(offset + 0));
        entity.setHand(cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(HandParam entity, long rowId) {
        // D_ID is declared INTEGER PRIMARY KEY, which makes it SQLite's rowid, so the row id from
        // the insert is the stored key; an insert returning 7 sets dId to 7.
        entity.setDId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HandParam entity) {
        // A null entity yields a null key instead of throwing.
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
