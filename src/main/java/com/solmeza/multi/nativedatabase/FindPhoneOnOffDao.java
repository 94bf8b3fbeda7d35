/*
 * Maps FindPhoneOnOff objects to the two-column FIND_PHONE_ON_OFF table through greenDAO's
 * AbstractDao, with dId as the key and the flag in ON_OFF. The schema helpers, bindValues and the
 * readers share one column order, key first and flag second, matching the Properties ordinals 0
 * and 1.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class FindPhoneOnOffDao extends AbstractDao<FindPhoneOnOff, Long> {

    public static final String TABLENAME = "FIND_PHONE_ON_OFF";

    /**
     * Properties of entity FindPhoneOnOff.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DId = new Property(0, long.class, "dId", true, "D_ID");
        public final static Property OnOff = new Property(1, boolean.class, "onOff", false, "ON_OFF");
    };

    public FindPhoneOnOffDao(DaoConfig config) {
        super(config);
    }
    
    public FindPhoneOnOffDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so creating the table again when it already exists is
        // skipped instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FIND_PHONE_ON_OFF\" (" + //
                "\"D_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dId
                "\"ON_OFF\" INTEGER NOT NULL );"); // 1: onOff
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FIND_PHONE_ON_OFF\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, FindPhoneOnOff entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDId());
        // Statement slots are 1-based: slot 1 holds dId and slot 2 holds the flag, as 1 for true
        // or 0 for false.
        stmt.bindLong(2,  entity.getOnOff() ? 1 : 0);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
    	return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FindPhoneOnOff readEntity(Cursor cursor, int offset) {
    	// Reads from offset onward: with offset 0, column 0 gives dId and column 1 gives the flag,
    	// where any non-zero value means true.
    	FindPhoneOnOff entity = new FindPhoneOnOff( //
        		cursor.getLong(offset + 0), // dId
        		cursor.getShort(offset + 1) != 0 // onOff
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FindPhoneOnOff entity, int offset) {
        entity.setDId(cursor.getLong(offset + 0));
        entity.setOnOff(cursor.getShort(offset + 1) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(FindPhoneOnOff entity, long rowId) {
        // The insert's row id equals D_ID because that column is INTEGER PRIMARY KEY, so it is set
        // on the entity and returned as the key.
        entity.setDId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FindPhoneOnOff entity) {
        // A null entity yields a null key; otherwise dId is boxed, so an entity whose dId is 0
        // reports key 0 rather than null.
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
