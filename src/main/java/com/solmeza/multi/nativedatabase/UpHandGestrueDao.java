/*
 * Maps UpHandGestrue to the UP_HAND_GESTRUE SQLite table through greenDAO's AbstractDao, which
 * calls these overrides when it writes an entity to a statement or reads one from a cursor. The
 * Properties ordinals, the CREATE TABLE column order, the bind indices and the cursor offsets all
 * follow dId, onOff, showSecond and must stay aligned. The boolean onOff has no SQLite type of its
 * own, so it is stored as an INTEGER.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class UpHandGestrueDao extends AbstractDao<UpHandGestrue, Long> {

    public static final String TABLENAME = "UP_HAND_GESTRUE";

    public static class Properties {
        public final static Property DId = new Property(0, long.class, "dId", true, "D_ID");
        public final static Property OnOff = new Property(1, boolean.class, "onOff", false, "ON_OFF");
        public final static Property ShowSecond = new Property(2, int.class, "showSecond", false, "SHOW_SECOND");
    };

    public UpHandGestrueDao(DaoConfig config) {
        super(config);
    }
    
    public UpHandGestrueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"UP_HAND_GESTRUE\" (" + //
                "\"D_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dId
                "\"ON_OFF\" INTEGER NOT NULL ," + // 1: onOff
                "\"SHOW_SECOND\" INTEGER NOT NULL );"); // 2: showSecond
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UP_HAND_GESTRUE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UpHandGestrue entity) {
        // Each bind index is the ordinal plus one, so ON_OFF, with ordinal 1, binds at 2.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDId());
        // true is stored as 1 and false as 0 in the INTEGER ON_OFF column.
        stmt.bindLong(2, entity.getOnOff() ? 1l: 0l);
        stmt.bindLong(3, entity.getShowSecond());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UpHandGestrue readEntity(Cursor cursor, int offset) {
        // The flag is read back as getShort(...) != 0, so any nonzero stored value gives true, not
        // only 1.
        UpHandGestrue entity = new UpHandGestrue( //
            cursor.getLong(offset + 0), // dId
            cursor.getShort(offset + 1) != 0, // onOff
            cursor.getInt(offset + 2) // showSecond
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UpHandGestrue entity, int offset) {
        entity.setDId(cursor.getLong(offset + 0));
        entity.setOnOff(cursor.getShort(offset + 1) != 0);
        entity.setShowSecond(cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UpHandGestrue entity, long rowId) {
        // D_ID is INTEGER PRIMARY KEY and so serves as SQLite's rowid. The rowId handed in
        // therefore equals the dId bound at insert; for example, 7 stays 7.
        entity.setDId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UpHandGestrue entity) {
        // With a primitive dId, any non-null entity has a key, which is 0 when never set; only a
        // null entity gives null.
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
