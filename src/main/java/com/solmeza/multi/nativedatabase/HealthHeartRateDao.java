/*
 * Defines the HEALTH_HEART_RATE table and converts between its rows and HealthHeartRate objects
 * for greenDAO's AbstractDao. createTable and dropTable are static and run during schema setup.
 * bindValues copies an entity into a prepared statement by 1-based index, and the two readEntity
 * methods copy a cursor row back from a 0-based offset. Properties, the CREATE statement,
 * bindValues and readEntity must all keep the same column order 0 to 14, or values land in the
 * wrong fields. With a Void key, the key methods return null and no row id reaches the entity.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/**
 * Maps HealthHeartRate day summaries to HEALTH_HEART_RATE. The key type is Void, so rows are only
 * found by query on columns such as rateDataId or date.
 */
public class HealthHeartRateDao extends AbstractDao<HealthHeartRate, Void> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "HEALTH_HEART_RATE";

    /**
     * Properties of entity HealthHeartRate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the cursor offset that readEntity uses, and it is one less than the bind
         * index in bindValues. No property here is flagged as primary key.
         */
        public final static Property DId = new Property(0, long.class, "dId", false, "D_ID");
        public final static Property IsUpload = new Property(1, boolean.class, "isUpload", false, "IS_UPLOAD");
        public final static Property RateDataId = new Property(2, long.class, "rateDataId", false, "RATE_DATA_ID");
        public final static Property Year = new Property(3, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(4, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(5, int.class, "day", false, "DAY");
        public final static Property StartTime = new Property(6, int.class, "startTime", false, "START_TIME");
        public final static Property SilentHeart = new Property(7, int.class, "silentHeart", false, "SILENT_HEART");
        public final static Property Burn_fat_threshold = new Property(8, int.class, "burn_fat_threshold", false, "BURN_FAT_THRESHOLD");
        public final static Property Aerobic_threshold = new Property(9, int.class, "aerobic_threshold", false, "AEROBIC_THRESHOLD");
        public final static Property Limit_threshold = new Property(10, int.class, "limit_threshold", false, "LIMIT_THRESHOLD");
        public final static Property Burn_fat_mins = new Property(11, int.class, "burn_fat_mins", false, "BURN_FAT_MINS");
        public final static Property Aerobic_mins = new Property(12, int.class, "aerobic_mins", false, "AEROBIC_MINS");
        public final static Property Limit_mins = new Property(13, int.class, "limit_mins", false, "LIMIT_MINS");
        /**
         * Stored as epoch milliseconds in an INTEGER column.
         */
        public final static Property Date = new Property(14, Date.class, "date", false, "DATE");
    };


    public HealthHeartRateDao(DaoConfig config) {
        super(config);
    }
    
    public HealthHeartRateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false, creating the table a second time fails with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // There is no PRIMARY KEY or UNIQUE clause, so SQLite keeps only its implicit rowid and
        // inserting the same day twice yields two rows. Every column is NOT NULL, so each value
        // bound in bindValues must be present.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_HEART_RATE\" (" +
                "\"D_ID\" INTEGER NOT NULL ," + // 0: dId
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 1: isUpload
                "\"RATE_DATA_ID\" INTEGER NOT NULL ," + // 2: rateDataId
                "\"YEAR\" INTEGER NOT NULL ," + // 3: year
                "\"MONTH\" INTEGER NOT NULL ," + // 4: month
                "\"DAY\" INTEGER NOT NULL ," + // 5: day
                "\"START_TIME\" INTEGER NOT NULL ," + // 6: startTime
                "\"SILENT_HEART\" INTEGER NOT NULL ," + // 7: silentHeart
                "\"BURN_FAT_THRESHOLD\" INTEGER NOT NULL ," + // 8: burn_fat_threshold
                "\"AEROBIC_THRESHOLD\" INTEGER NOT NULL ," + // 9: aerobic_threshold
                "\"LIMIT_THRESHOLD\" INTEGER NOT NULL ," + // 10: limit_threshold
                "\"BURN_FAT_MINS\" INTEGER NOT NULL ," + // 11: burn_fat_mins
                "\"AEROBIC_MINS\" INTEGER NOT NULL ," + // 12: aerobic_mins
                "\"LIMIT_MINS\" INTEGER NOT NULL ," + // 13: limit_mins
                "\"DATE\" INTEGER NOT NULL );"); // 14: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // IF EXISTS lets the drop run on a database where the table was never created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_HEART_RATE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, HealthHeartRate entity) {
        // Clears any values left from an earlier use of this statement before the fifteen new ones
        // are bound.
        stmt.clearBindings();
        // Bind indexes start at 1, so property ordinal n goes to index n + 1.
        stmt.bindLong(1, entity.getDId());
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        stmt.bindLong(2, entity.getIsUpload() ? 1L: 0L);
        stmt.bindLong(3, entity.getRateDataId());
        // The int fields widen to long for bindLong without loss.
        stmt.bindLong(4, entity.getYear());
        stmt.bindLong(5, entity.getMonth());
        stmt.bindLong(6, entity.getDay());
        stmt.bindLong(7, entity.getStartTime());
        stmt.bindLong(8, entity.getSilentHeart());
        stmt.bindLong(9, entity.getBurn_fat_threshold());
        stmt.bindLong(10, entity.getAerobic_threshold());
        stmt.bindLong(11, entity.getLimit_threshold());
        stmt.bindLong(12, entity.getBurn_fat_mins());
        stmt.bindLong(13, entity.getAerobic_mins());
        stmt.bindLong(14, entity.getLimit_mins());
        // The DATE column is NOT NULL, so the date has to be set before insert.
        stmt.bindLong(15, entity.getDate().getTime());
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is never a key to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public HealthHeartRate readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so column k is read at
        // offset + k; the arguments follow the constructor's order.
        HealthHeartRate entity = new HealthHeartRate(
            cursor.getLong(offset + 0), // dId
            cursor.getShort(offset + 1) != 0, // isUpload
            cursor.getLong(offset + 2), // rateDataId
            cursor.getInt(offset + 3), // year
            cursor.getInt(offset + 4), // month
            cursor.getInt(offset + 5), // day
            cursor.getInt(offset + 6), // startTime
            cursor.getInt(offset + 7), // silentHeart
            cursor.getInt(offset + 8), // burn_fat_threshold
            cursor.getInt(offset + 9), // aerobic_threshold
            cursor.getInt(offset + 10), // limit_threshold
            cursor.getInt(offset + 11), // burn_fat_mins
            cursor.getInt(offset + 12), // aerobic_mins
            cursor.getInt(offset + 13), // limit_mins
            new Date(cursor.getLong(offset + 14)) // date
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HealthHeartRate entity, int offset) {
        // Uses the same mapping as the other readEntity, but overwrites the fields of an object
        // the caller already holds; any nonzero IS_UPLOAD reads as true.
        entity.setDId(cursor.getLong(offset + 0));
        entity.setIsUpload(cursor.getShort(offset + 1) != 0);
        entity.setRateDataId(cursor.getLong(offset + 2));
        entity.setYear(cursor.getInt(offset + 3));
        entity.setMonth(cursor.getInt(offset + 4));
        entity.setDay(cursor.getInt(offset + 5));
        entity.setStartTime(cursor.getInt(offset + 6));
        entity.setSilentHeart(cursor.getInt(offset + 7));
        entity.setBurn_fat_threshold(cursor.getInt(offset + 8));
        entity.setAerobic_threshold(cursor.getInt(offset + 9));
        entity.setLimit_threshold(cursor.getInt(offset + 10));
        entity.setBurn_fat_mins(cursor.getInt(offset + 11));
        entity.setAerobic_mins(cursor.getInt(offset + 12));
        entity.setLimit_mins(cursor.getInt(offset + 13));
        // A fresh Date is built from the stored epoch milliseconds, so the entity never shares a
        // Date with another entity.
        entity.setDate(new Date(cursor.getLong(offset + 14)));
    }

    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(HealthHeartRate entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(HealthHeartRate entity) {
        // Without a key property this always returns null. updateKeyAfterInsert also returns null,
        // so the rowid that SQLite assigns on insert is never copied into the entity.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
