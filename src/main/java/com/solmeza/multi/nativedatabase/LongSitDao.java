/*
 * Maps LongSit objects to the LONG_SIT table through greenDAO with seven integer columns: D_ID,
 * start hour and minute, end hour and minute, INTERVAL and REPETITIONS. It declares Void as its
 * key type and gives D_ID no primary key, so readKey, getKey and updateKeyAfterInsert all return
 * null and no field of the object is tied to the SQLite rowid. Values written by bindValues are
 * read back by the two readEntity methods in the column order that Properties and createTable
 * define.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class LongSitDao extends AbstractDao<LongSit, Void> {

    public static final String TABLENAME = "LONG_SIT";

    /**
     * Properties of entity LongSit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The false flag makes D_ID an ordinary column, so the table can hold several rows with
         * the same dId.
         */
        public final static Property DId = new Property(0, long.class, "dId", false, "D_ID");
        public final static Property StartHour = new Property(1, int.class, "startHour", false, "START_HOUR");
        public final static Property StartMinute = new Property(2, int.class, "startMinute", false, "START_MINUTE");
        public final static Property EndHour = new Property(3, int.class, "endHour", false, "END_HOUR");
        public final static Property EndMinute = new Property(4, int.class, "endMinute", false, "END_MINUTE");
        public final static Property Interval = new Property(5, int.class, "interval", false, "INTERVAL");
        public final static Property Repetitions = new Property(6, int.class, "repetitions", false, "REPETITIONS");
    }


    public LongSitDao(DaoConfig config) {
        super(config);
    }
    
    public LongSitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With no PRIMARY KEY column, SQLite keeps only its hidden rowid, which this class never
        // reads.
        db.execSQL("CREATE TABLE " + constraint + "\"LONG_SIT\" (" +
                "\"D_ID\" INTEGER NOT NULL ," + // 0: dId
                "\"START_HOUR\" INTEGER NOT NULL ," + // 1: startHour
                "\"START_MINUTE\" INTEGER NOT NULL ," + // 2: startMinute
                "\"END_HOUR\" INTEGER NOT NULL ," + // 3: endHour
                "\"END_MINUTE\" INTEGER NOT NULL ," + // 4: endMinute
                "\"INTERVAL\" INTEGER NOT NULL ," + // 5: interval
                "\"REPETITIONS\" INTEGER NOT NULL );"); // 6: repetitions
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LONG_SIT\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LongSit entity) {
        // Removes values left from the entity previously bound to this statement. The seven values
        // then go to indexes 1 to 7, each being its Properties ordinal plus one.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDId());
        stmt.bindLong(2, entity.getStartHour());
        stmt.bindLong(3, entity.getStartMinute());
        stmt.bindLong(4, entity.getEndHour());
        stmt.bindLong(5, entity.getEndMinute());
        stmt.bindLong(6, entity.getInterval());
        stmt.bindLong(7, entity.getRepetitions());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // A Void key can only be null, so no column is read for it.
        return null;
    }    

    @Override
    public LongSit readEntity(Cursor cursor, int offset) {
        // The arguments are positional and must follow the LongSit constructor's order. With
        // offset 0 the row is read from columns 0 to 6, and with offset 7 from columns 7 to 13.
        LongSit entity = new LongSit(
            cursor.getLong(offset + 0), // dId
            cursor.getInt(offset + 1), // startHour
            cursor.getInt(offset + 2), // startMinute
            cursor.getInt(offset + 3), // endHour
            cursor.getInt(offset + 4), // endMinute
            cursor.getInt(offset + 5), // interval
            cursor.getInt(offset + 6) // repetitions
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LongSit entity, int offset) {
        // Overwrites every field of an existing object from the row, in the same column order as
        // the constructor path above.
        entity.setDId(cursor.getLong(offset + 0));
        entity.setStartHour(cursor.getInt(offset + 1));
        entity.setStartMinute(cursor.getInt(offset + 2));
        entity.setEndHour(cursor.getInt(offset + 3));
        entity.setEndMinute(cursor.getInt(offset + 4));
        entity.setInterval(cursor.getInt(offset + 5));
        entity.setRepetitions(cursor.getInt(offset + 6));
     }
    
    /**
     * The rowid produced by the insert is discarded, so the entity's dId keeps whatever value was
     * bound.
     */
    @Override
    protected Void updateKeyAfterInsert(LongSit entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Each entity maps to a null key, whatever its field values.
     */
    @Override
    public Void getKey(LongSit entity) {
        return null;
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
