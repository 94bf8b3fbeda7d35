/*
 * Maps MusicOnoff objects to the MUSIC_ONOFF table through greenDAO, with D_ID as the primary key
 * and the boolean onOff kept as an integer column. bindValues writes the flag as 1 or 0, and both
 * readEntity methods turn it back into a boolean. After an insert, updateKeyAfterInsert copies the
 * rowid into dId, and getKey hands that value back to AbstractDao for later lookups, updates and
 * deletes.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class MusicOnoffDao extends AbstractDao<MusicOnoff, Long> {

    public static final String TABLENAME = "MUSIC_ONOFF";

    /**
     * Properties of entity MusicOnoff.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key column. Ordinal 1 is the flag, read at offset+1 and bound at index
         * 2.
         */
        public final static Property DId = new Property(0, long.class, "dId", true, "D_ID");
        public final static Property OnOff = new Property(1, boolean.class, "onOff", false, "ON_OFF");
    }


    public MusicOnoffDao(DaoConfig config) {
        super(config);
    }
    
    public MusicOnoffDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite has no boolean column type, so ON_OFF is INTEGER NOT NULL and always holds the 1
        // or 0 written by bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"MUSIC_ONOFF\" (" +
                "\"D_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dId
                "\"ON_OFF\" INTEGER NOT NULL );"); // 1: onOff
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUSIC_ONOFF\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MusicOnoff entity) {
        // Removes the previous entity's values from the statement before new ones are bound.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDId());
        // true is stored as 1 and false as 0.
        stmt.bindLong(2, entity.getOnOff() ? 1L: 0L);
    }
 
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of the row's block, at offset 0.
        return cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public MusicOnoff readEntity(Cursor cursor, int offset) {
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
        MusicOnoff entity = new MusicOnoff(
            cursor.getLong(offset + 0), // dId
            cursor.getShort(offset + 1) != 0 // onOff
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MusicOnoff entity, int offset) {
        entity.setDId(cursor.getLong(offset + 0));
        entity.setOnOff(cursor.getShort(offset + 1) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(MusicOnoff entity, long rowId) {
        // Since D_ID is the rowid, an insert with dId 12 returns rowid 12, and the entity keeps
        // that value.
        entity.setDId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MusicOnoff entity) {
        // A null entity yields a null key.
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
