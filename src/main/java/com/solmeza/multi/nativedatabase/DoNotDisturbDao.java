/*
 * Maps DoNotDisturb objects to rows of the DO_NOT_DISTURB table through greenDAO's AbstractDao,
 * keyed by dId, with a switch flag and a start and end hour and minute. createTable and dropTable
 * manage the schema. bindValues writes an entity into an insert statement, and the two readEntity
 * methods rebuild one from a cursor. All of them rely on one fixed column order (D_ID, ON_OFF,
 * START_HOUR, START_MINUTE, END_HOUR, END_MINUTE), which also sets the ordinals in Properties.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class DoNotDisturbDao extends AbstractDao<DoNotDisturb, Long> {

    public static final String TABLENAME = "DO_NOT_DISTURB";

    /**
     * Properties of entity DoNotDisturb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DId = new Property(0, long.class, "dId", true, "D_ID");
        /**
         * SQLite has no boolean type, so onOFf is kept in an INTEGER column as 1 or 0.
         */
        public final static Property OnOFf = new Property(1, boolean.class, "onOFf", false, "ON_OFF");
        public final static Property StartHour = new Property(2, int.class, "startHour", false, "START_HOUR");
        public final static Property StartMinute = new Property(3, int.class, "startMinute", false, "START_MINUTE");
        public final static Property EndHour = new Property(4, int.class, "endHour", false, "END_HOUR");
        public final static Property EndMinute = new Property(5, int.class, "endMinute", false, "END_MINUTE");
    };

    public DoNotDisturbDao(DaoConfig config) {
        super(config);
    }
    
    public DoNotDisturbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DO_NOT_DISTURB\" (" + //
                "\"D_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dId
                "\"ON_OFF\" INTEGER NOT NULL ," + // 1: onOFf
                "\"START_HOUR\" INTEGER NOT NULL ," + // 2: startHour
                "\"START_MINUTE\" INTEGER NOT NULL ," + // 3: startMinute
                "\"END_HOUR\" INTEGER NOT NULL ," + // 4: endHour
                "\"END_MINUTE\" INTEGER NOT NULL );"); // 5: endMinute
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DO_NOT_DISTURB\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DoNotDisturb entity) {
        // Clears values left from an earlier bind of this statement before all six slots are set
        // again.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDId());
        // true is stored as 1 and false as 0, and the readers turn any non-zero value back into
        // true.
        stmt.bindLong(2, entity.getOnOFf() ? 1 : 0);
        stmt.bindLong(3, entity.getStartHour());
        stmt.bindLong(4, entity.getStartMinute());
        stmt.bindLong(5, entity.getEndHour());
        stmt.bindLong(6, entity.getEndMinute());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
    	return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DoNotDisturb readEntity(Cursor cursor, int offset) {
        // offset is the index of this table's first column within the cursor row, so with offset
        // 3, dId is read from column 3 and endMinute from column 8.
        DoNotDisturb entity = new DoNotDisturb( //
        		cursor.getLong(offset + 0), // dId
        		cursor.getShort(offset + 1) != 0, // onOFf
        		cursor.getInt(offset + 2), // startHour
        		cursor.getInt(offset + 3), // startMinute
        		cursor.getInt(offset + 4), // endHour
        		cursor.getInt(offset + 5) // endMinute
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DoNotDisturb entity, int offset) {
        entity.setDId(cursor.getLong(offset + 0));
        // Same decoding as the constructor path: a stored 0 gives false and any other value gives
        // true.
        entity.setOnOFf(cursor.getShort(offset + 1) != 0);
        entity.setStartHour(cursor.getInt(offset + 2));
        entity.setStartMinute(cursor.getInt(offset + 3));
        entity.setEndHour(cursor.getInt(offset + 4));
        entity.setEndMinute(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DoNotDisturb entity, long rowId) {
        // Because D_ID is INTEGER PRIMARY KEY it is SQLite's row id, so the id returned by the
        // insert is set on the entity as its key.
        entity.setDId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DoNotDisturb entity) {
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
