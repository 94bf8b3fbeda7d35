/*
 * Maps NoticeOnOff objects to the NOTICE_ON_OFF table through greenDAO: D_ID is the primary key,
 * and thirteen boolean flags each sit in their own integer column. createTable and dropTable build
 * or remove the table on a raw database. During inserts and updates AbstractDao calls bindValues
 * to write an entity, and during queries it calls readKey and the readEntity methods to rebuild
 * objects. updateKeyAfterInsert and getKey link the entity's dId to the row. All four views of the
 * columns — Properties ordinals, CREATE order, bind indexes and cursor offsets — count the same
 * fourteen positions, 0 to 13.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class NoticeOnOffDao extends AbstractDao<NoticeOnOff, Long> {

    public static final String TABLENAME = "NOTICE_ON_OFF";

    /**
     * Properties of entity NoticeOnOff.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks D_ID as the key. Every later ordinal n is read at
         * cursor offset+n and bound at statement index n+1, so CallonOff at ordinal 1 is bound at
         * index 2.
         */
        public final static Property DId = new Property(0, long.class, "dId", true, "D_ID");
        /**
         * The column names are derived from the capitalised field names, which is why they read
         * CALLON_OFF and not CALL_ON_OFF. Queries must use these exact strings.
         */
        public final static Property CallonOff = new Property(1, boolean.class, "CallonOff", false, "CALLON_OFF");
        public final static Property MsgonOff = new Property(2, boolean.class, "MsgonOff", false, "MSGON_OFF");
        public final static Property EmailonOff = new Property(3, boolean.class, "EmailonOff", false, "EMAILON_OFF");
        public final static Property WxonOff = new Property(4, boolean.class, "WxonOff", false, "WXON_OFF");
        public final static Property QQonOff = new Property(5, boolean.class, "QQonOff", false, "QQON_OFF");
        public final static Property WeiboonOff = new Property(6, boolean.class, "WeiboonOff", false, "WEIBOON_OFF");
        public final static Property FacebookonOff = new Property(7, boolean.class, "FacebookonOff", false, "FACEBOOKON_OFF");
        public final static Property TwitteronOff = new Property(8, boolean.class, "TwitteronOff", false, "TWITTERON_OFF");
        public final static Property WhatsapponOff = new Property(9, boolean.class, "WhatsapponOff", false, "WHATSAPPON_OFF");
        public final static Property MessengeronOff = new Property(10, boolean.class, "MessengeronOff", false, "MESSENGERON_OFF");
        public final static Property InstagramonOff = new Property(11, boolean.class, "InstagramonOff", false, "INSTAGRAMON_OFF");
        public final static Property LinkedinonOff = new Property(12, boolean.class, "LinkedinonOff", false, "LINKEDINON_OFF");
        public final static Property CalendaronOff = new Property(13, boolean.class, "CalendaronOff", false, "CALENDARON_OFF");
    }


    public NoticeOnOffDao(DaoConfig config) {
        super(config);
    }
    
    public NoticeOnOffDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // As INTEGER PRIMARY KEY, D_ID is the SQLite rowid. Every flag column is NOT NULL, so an
        // insert must bind all fourteen values, which bindValues does.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTICE_ON_OFF\" (" +
                "\"D_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dId
                "\"CALLON_OFF\" INTEGER NOT NULL ," + // 1: CallonOff
                "\"MSGON_OFF\" INTEGER NOT NULL ," + // 2: MsgonOff
                "\"EMAILON_OFF\" INTEGER NOT NULL ," + // 3: EmailonOff
                "\"WXON_OFF\" INTEGER NOT NULL ," + // 4: WxonOff
                "\"QQON_OFF\" INTEGER NOT NULL ," + // 5: QQonOff
                "\"WEIBOON_OFF\" INTEGER NOT NULL ," + // 6: WeiboonOff
                "\"FACEBOOKON_OFF\" INTEGER NOT NULL ," + // 7: FacebookonOff
                "\"TWITTERON_OFF\" INTEGER NOT NULL ," + // 8: TwitteronOff
                "\"WHATSAPPON_OFF\" INTEGER NOT NULL ," + // 9: WhatsapponOff
                "\"MESSENGERON_OFF\" INTEGER NOT NULL ," + // 10: MessengeronOff
                "\"INSTAGRAMON_OFF\" INTEGER NOT NULL ," + // 11: InstagramonOff
                "\"LINKEDINON_OFF\" INTEGER NOT NULL ," + // 12: LinkedinonOff
                "\"CALENDARON_OFF\" INTEGER NOT NULL );"); // 13: CalendaronOff
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTICE_ON_OFF\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, NoticeOnOff entity) {
        // Removes the previous entity's values from the statement before all fourteen parameters
        // are set again.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDId());
        // Each flag is stored as 1 for true and 0 for false. Index 2 here matches ordinal 1 and
        // cursor offset+1.
        stmt.bindLong(2, entity.getCallonOff() ? 1L: 0L);
        stmt.bindLong(3, entity.getMsgonOff() ? 1L: 0L);
        stmt.bindLong(4, entity.getEmailonOff() ? 1L: 0L);
        stmt.bindLong(5, entity.getWxonOff() ? 1L: 0L);
        stmt.bindLong(6, entity.getQQonOff() ? 1L: 0L);
        stmt.bindLong(7, entity.getWeiboonOff() ? 1L: 0L);
        stmt.bindLong(8, entity.getFacebookonOff() ? 1L: 0L);
        stmt.bindLong(9, entity.getTwitteronOff() ? 1L: 0L);
        stmt.bindLong(10, entity.getWhatsapponOff() ? 1L: 0L);
        stmt.bindLong(11, entity.getMessengeronOff() ? 1L: 0L);
        stmt.bindLong(12, entity.getInstagramonOff() ? 1L: 0L);
        stmt.bindLong(13, entity.getLinkedinonOff() ? 1L: 0L);
        stmt.bindLong(14, entity.getCalendaronOff() ? 1L: 0L);
    }
 
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the fourteen columns starting at offset, so with offset 14 it is
        // read from column 14.
        return cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public NoticeOnOff readEntity(Cursor cursor, int offset) {
        // The arguments are positional and must follow the NoticeOnOff constructor's order. A flag
        // reads true for any nonzero value, so a stored 1 gives true and a stored 0 gives false.
        // For offset 0 the row spans columns 0 to 13.
        NoticeOnOff entity = new NoticeOnOff(
            cursor.getLong(offset + 0), // dId
            cursor.getShort(offset + 1) != 0, // CallonOff
            cursor.getShort(offset + 2) != 0, // MsgonOff
            cursor.getShort(offset + 3) != 0, // EmailonOff
            cursor.getShort(offset + 4) != 0, // WxonOff
            cursor.getShort(offset + 5) != 0, // QQonOff
            cursor.getShort(offset + 6) != 0, // WeiboonOff
            cursor.getShort(offset + 7) != 0, // FacebookonOff
            cursor.getShort(offset + 8) != 0, // TwitteronOff
            cursor.getShort(offset + 9) != 0, // WhatsapponOff
            cursor.getShort(offset + 10) != 0, // MessengeronOff
            cursor.getShort(offset + 11) != 0, // InstagramonOff
            cursor.getShort(offset + 12) != 0, // LinkedinonOff
            cursor.getShort(offset + 13) != 0 // CalendaronOff
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NoticeOnOff entity, int offset) {
        // Fills an existing object through its setters using the same offsets as the constructor
        // path above, so the two methods give equal results for the same row.
        entity.setDId(cursor.getLong(offset + 0));
        entity.setCallonOff(cursor.getShort(offset + 1) != 0);
        entity.setMsgonOff(cursor.getShort(offset + 2) != 0);
        entity.setEmailonOff(cursor.getShort(offset + 3) != 0);
        entity.setWxonOff(cursor.getShort(offset + 4) != 0);
        entity.setQQonOff(cursor.getShort(offset + 5) != 0);
        entity.setWeiboonOff(cursor.getShort(offset + 6) != 0);
        entity.setFacebookonOff(cursor.getShort(offset + 7) != 0);
        entity.setTwitteronOff(cursor.getShort(offset + 8) != 0);
        entity.setWhatsapponOff(cursor.getShort(offset + 9) != 0);
        entity.setMessengeronOff(cursor.getShort(offset + 10) != 0);
        entity.setInstagramonOff(cursor.getShort(offset + 11) != 0);
        entity.setLinkedinonOff(cursor.getShort(offset + 12) != 0);
        entity.setCalendaronOff(cursor.getShort(offset + 13) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(NoticeOnOff entity, long rowId) {
        // Inserting with dId 7 yields rowid 7, so the entity keeps or receives the rowid as its
        // key. This keeps getKey correct for later updates and deletes.
        entity.setDId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NoticeOnOff entity) {
        // A null entity yields a null key. Otherwise the primitive dId is boxed into a Long.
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
