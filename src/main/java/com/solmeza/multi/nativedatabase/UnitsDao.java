/*
 * Maps Units to the UNITS SQLite table through greenDAO's AbstractDao. AbstractDao calls these
 * overrides to bind an entity's eight fields into a statement, and to build or refill a Units from
 * a cursor row. The same column order, with mode second after dist, runs through the Properties
 * ordinals, the CREATE TABLE text, the bind indices, the cursor offsets and the Units constructor,
 * so all of them must change together. The dId key is a primitive, so it is always bound and the
 * caller picks each row's key.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class UnitsDao extends AbstractDao<Units, Long> {

    public static final String TABLENAME = "UNITS";

    public static class Properties {
        public final static Property DId = new Property(0, long.class, "dId", true, "D_ID");
        public final static Property Dist = new Property(1, int.class, "dist", false, "DIST");
        public final static Property Mode = new Property(2, int.class, "mode", false, "MODE");
        public final static Property Weight = new Property(3, int.class, "weight", false, "WEIGHT");
        public final static Property Temp = new Property(4, int.class, "temp", false, "TEMP");
        public final static Property Stride = new Property(5, int.class, "stride", false, "STRIDE");
        public final static Property Language = new Property(6, int.class, "language", false, "LANGUAGE");
        public final static Property TimeMode = new Property(7, int.class, "timeMode", false, "TIME_MODE");
    };

    public UnitsDao(DaoConfig config) {
        super(config);
    }
    
    public UnitsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, repeated calls pass over an existing table. With false, SQLite
        // raises an error when UNITS already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"UNITS\" (" + //
                "\"D_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dId
                "\"DIST\" INTEGER NOT NULL ," + // 1: dist
                "\"MODE\" INTEGER NOT NULL ," + // 2: mode
                "\"WEIGHT\" INTEGER NOT NULL ," + // 3: weight
                "\"TEMP\" INTEGER NOT NULL ," + // 4: temp
                "\"STRIDE\" INTEGER NOT NULL ," + // 5: stride
                "\"LANGUAGE\" INTEGER NOT NULL ," + // 6: language
                "\"TIME_MODE\" INTEGER NOT NULL );"); // 7: timeMode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UNITS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Units entity) {
        // Bind indices are 1-based, one above each property ordinal; for example, stride has
        // ordinal 5 and binds at 6. clearBindings drops values left from the statement's last
        // execution.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDId());
        stmt.bindLong(2, entity.getDist());
        stmt.bindLong(3, entity.getMode());
        stmt.bindLong(4, entity.getWeight());
        stmt.bindLong(5, entity.getTemp());
        stmt.bindLong(6, entity.getStride());
        stmt.bindLong(7, entity.getLanguage());
        stmt.bindLong(8, entity.getTimeMode());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Units readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so the row may start past other columns in the
        // cursor. For example, with offset 3, timeMode comes from column 10.
        Units entity = new Units( //
            cursor.getLong(offset + 0), // dId
            cursor.getInt(offset + 1), // dist
            cursor.getInt(offset + 2), // mode
            cursor.getInt(offset + 3), // weight
            cursor.getInt(offset + 4), // temp
            cursor.getInt(offset + 5), // stride
            cursor.getInt(offset + 6), // language
            cursor.getInt(offset + 7) // timeMode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Units entity, int offset) {
        // Refills an existing Units in place. setMode is used here rather than setModes, so the
        // stored dist, weight and temp are kept instead of being derived from mode.
        entity.setDId(cursor.getLong(offset + 0));
        entity.setDist(cursor.getInt(offset + 1));
        entity.setMode(cursor.getInt(offset + 2));
        entity.setWeight(cursor.getInt(offset + 3));
        entity.setTemp(cursor.getInt(offset + 4));
        entity.setStride(cursor.getInt(offset + 5));
        entity.setLanguage(cursor.getInt(offset + 6));
        entity.setTimeMode(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Units entity, long rowId) {
        // D_ID is INTEGER PRIMARY KEY, so SQLite uses it as the rowid, and the rowId passed in
        // matches the dId that was bound.
        entity.setDId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Units entity) {
        // A non-null entity always yields a key, since dId is a primitive long that defaults to 0.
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
