/*
 * Maps DisplayMode objects to rows of the DISPLAY_MODE table for greenDAO's AbstractDao, keyed by
 * dId. The static createTable and dropTable methods manage the schema. The column order they
 * define must match the Properties ordinals, the 1-based slots in bindValues and the 0-based
 * cursor offsets in readKey and readEntity. On insert, bindValues fills the statement and
 * updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class DisplayModeDao extends AbstractDao<DisplayMode, Long> {

    public static final String TABLENAME = "DISPLAY_MODE";

    /**
     * Properties of entity DisplayMode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DId = new Property(0, long.class, "dId", true, "D_ID");
        public final static Property Mode = new Property(1, int.class, "mode", false, "MODE");
    };

    public DisplayModeDao(DaoConfig config) {
        super(config);
    }
    
    public DisplayModeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DISPLAY_MODE\" (" + //
                "\"D_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dId
                "\"MODE\" INTEGER NOT NULL );"); // 1: mode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISPLAY_MODE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DisplayMode entity) {
        stmt.clearBindings();
        // SQLite bind indexes start at 1, so dId goes to slot 1 and mode to slot 2, while the
        // cursor reads below start at offset + 0.
        stmt.bindLong(1, entity.getDId());
        stmt.bindLong(2, entity.getMode());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
    	return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DisplayMode readEntity(Cursor cursor, int offset) {
        DisplayMode entity = new DisplayMode( //
        		cursor.getLong(offset + 0), // dId
        		cursor.getInt(offset + 1) // mode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DisplayMode entity, int offset) {
        entity.setDId(cursor.getLong(offset + 0));
        entity.setMode(cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DisplayMode entity, long rowId) {
        // D_ID is declared INTEGER PRIMARY KEY, so SQLite uses it as the row id, and the id
        // returned by the insert is the stored key.
        entity.setDId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DisplayMode entity) {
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
