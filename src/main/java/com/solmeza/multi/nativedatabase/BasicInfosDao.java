/*
 * Maps BasicInfos objects to rows of the BASIC_INFOS table for greenDAO: createTable and dropTable
 * manage the schema, bindValues writes an entity into a prepared statement, and the two readEntity
 * methods rebuild one from a cursor row. Properties, the CREATE TABLE columns, the bind indexes
 * and the cursor offsets all follow one column order, D_ID first and ENERGE last, so a new column
 * has to take the same position in all four. After an insert, updateKeyAfterInsert writes the row
 * id back into dId.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps BasicInfos to BASIC_INFOS, one row per band keyed by dId, so insertOrReplace overwrites the
 * band's earlier row.
 */
public class BasicInfosDao extends AbstractDao<BasicInfos, Long> {

    public static final String TABLENAME = "BASIC_INFOS";

    /**
     * Properties of entity BasicInfos.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make dId the key that getKey and readKey return.
         */
        public final static Property DId = new Property(0, long.class, "dId", true, "D_ID");
        public final static Property DeivceId = new Property(1, int.class, "deivceId", false, "DEIVCE_ID");
        /**
         * The two String properties are the only ones that can hold NULL; the rest map to
         * primitives.
         */
        public final static Property MacAddress = new Property(2, String.class, "macAddress", false, "MAC_ADDRESS");
        public final static Property BasicName = new Property(3, String.class, "basicName", false, "BASIC_NAME");
        public final static Property SysTime = new Property(4, long.class, "sysTime", false, "SYS_TIME");
        public final static Property FirmwareVersion = new Property(5, int.class, "firmwareVersion", false, "FIRMWARE_VERSION");
        public final static Property BattStatus = new Property(6, int.class, "battStatus", false, "BATT_STATUS");
        public final static Property Mode = new Property(7, int.class, "mode", false, "MODE");
        public final static Property PairFlag = new Property(8, int.class, "pairFlag", false, "PAIR_FLAG");
        public final static Property Reboot = new Property(9, int.class, "reboot", false, "REBOOT");
        public final static Property Energe = new Property(10, int.class, "energe", false, "ENERGE");
    };


    public BasicInfosDao(DaoConfig config) {
        super(config);
    }
    
    public BasicInfosDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The two strings may be null (BasicInfos(long dId) leaves them unset); every other column
        // is a primitive and NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BASIC_INFOS\" (" + //
                "\"D_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dId
                "\"DEIVCE_ID\" INTEGER NOT NULL ," + // 1: deivceId
                "\"MAC_ADDRESS\" TEXT," + // 2: macAddress
                "\"BASIC_NAME\" TEXT," + // 3: basicName
                "\"SYS_TIME\" INTEGER NOT NULL ," + // 4: sysTime
                "\"FIRMWARE_VERSION\" INTEGER NOT NULL ," + // 5: firmwareVersion
                "\"BATT_STATUS\" INTEGER NOT NULL ," + // 6: battStatus
                "\"MODE\" INTEGER NOT NULL ," + // 7: mode
                "\"PAIR_FLAG\" INTEGER NOT NULL ," + // 8: pairFlag
                "\"REBOOT\" INTEGER NOT NULL ," + // 9: reboot
                "\"ENERGE\" INTEGER NOT NULL );"); // 10: energe
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASIC_INFOS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BasicInfos entity) {
        // Clearing first means a null macAddress or basicName, whose bind is skipped below, writes
        // NULL instead of any value left from an earlier use of the statement.
        stmt.clearBindings();
        // Bind indexes are 1-based, one above the property ordinal: dId (ordinal 0) goes to 1,
        // energe (ordinal 10) to 11.
        stmt.bindLong(1, entity.getDId());
        stmt.bindLong(2, entity.getDeivceId());
 
        String macAddress = entity.getMacAddress();
        if (macAddress != null) {
            stmt.bindString(3, macAddress);
        }
 
        String basicName = entity.getBasicName();
        if (basicName != null) {
            stmt.bindString(4, basicName);
        }
        stmt.bindLong(5, entity.getSysTime());
        stmt.bindLong(6, entity.getFirmwareVersion());
        stmt.bindLong(7, entity.getBattStatus());
        stmt.bindLong(8, entity.getMode());
        stmt.bindLong(9, entity.getPairFlag());
        stmt.bindLong(10, entity.getReboot());
        stmt.bindLong(11, entity.getEnerge());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 is D_ID, matching the ordinal of Properties.DId.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BasicInfos readEntity(Cursor cursor, int offset) {
        // Cursor positions are offset plus the ordinal; only the two TEXT columns are checked with
        // isNull, since the NOT NULL integer columns always hold a value for getInt and getLong.
        BasicInfos entity = new BasicInfos( //
            cursor.getLong(offset + 0), // dId
            cursor.getInt(offset + 1), // deivceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // macAddress
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // basicName
            cursor.getLong(offset + 4), // sysTime
            cursor.getInt(offset + 5), // firmwareVersion
            cursor.getInt(offset + 6), // battStatus
            cursor.getInt(offset + 7), // mode
            cursor.getInt(offset + 8), // pairFlag
            cursor.getInt(offset + 9), // reboot
            cursor.getInt(offset + 10) // energe
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BasicInfos entity, int offset) {
        // Fills an existing object instead of building a new one, with the same offsets and null
        // handling as the method above.
        entity.setDId(cursor.getLong(offset + 0));
        entity.setDeivceId(cursor.getInt(offset + 1));
        entity.setMacAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBasicName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSysTime(cursor.getLong(offset + 4));
        entity.setFirmwareVersion(cursor.getInt(offset + 5));
        entity.setBattStatus(cursor.getInt(offset + 6));
        entity.setMode(cursor.getInt(offset + 7));
        entity.setPairFlag(cursor.getInt(offset + 8));
        entity.setReboot(cursor.getInt(offset + 9));
        entity.setEnerge(cursor.getInt(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(BasicInfos entity, long rowId) {
        // D_ID is declared INTEGER PRIMARY KEY, which SQLite makes the rowid, so rowId is the dId
        // the row was stored under; for an entity whose dId was already set the value stays the
        // same.
        entity.setDId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BasicInfos entity) {
        // A null entity has no key, so null comes back instead of a NullPointerException.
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
