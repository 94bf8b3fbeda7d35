/*
 * Maps AntilostInfos objects to the ANTILOST_INFOS table through greenDAO's AbstractDao, with dId
 * as a Long primary key. bindValues writes all eight fields as statement parameters 1 to 8, the
 * readEntity methods read columns offset to offset+7 back in the same order, and readKey, getKey
 * and updateKeyAfterInsert expose the key. The positions in createTable, Properties, bindValues
 * and readEntity must stay aligned.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class AntilostInfosDao extends AbstractDao<AntilostInfos, Long> {

	public static final String TABLENAME = "ANTILOST_INFOS";

	/**
	 * Properties of entity AntilostInfos.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		public final static Property DId = new Property(0, long.class, "dId", true, "D_ID");
		public final static Property Mode = new Property(1, int.class, "mode", false, "MODE");
		public final static Property Rss = new Property(2, int.class, "rss", false, "RSS");
		public final static Property Anti_delay = new Property(3, int.class, "anti_delay", false, "ANTI_DELAY");
		public final static Property BattStatus = new Property(4, int.class, "battStatus", false, "BATT_STATUS");
		public final static Property Is_disconnect_anti = new Property(5, int.class, "is_disconnect_anti", false, "IS_DISCONNECT_ANTI");
		public final static Property Anti_disconnect_delay = new Property(6, int.class, "anti_disconnect_delay", false, "ANTI_DISCONNECT_DELAY");
		public final static Property Repetitions = new Property(7, int.class, "repetitions", false, "REPETITIONS");
	};

	public AntilostInfosDao(DaoConfig config) {
		super(config);
	}

	public AntilostInfosDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// D_ID is declared INTEGER PRIMARY KEY, which in SQLite makes it the table's rowid, so
		// each dId can appear in only one row.
		db.execSQL("CREATE TABLE " + constraint + "\"ANTILOST_INFOS\" (" +
				"\"D_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dId
				"\"MODE\" INTEGER NOT NULL ," + // 1: mode
				"\"RSS\" INTEGER NOT NULL ," + // 2: rss
				"\"ANTI_DELAY\" INTEGER NOT NULL ," + // 3: anti_delay
				"\"BATT_STATUS\" INTEGER NOT NULL ," + // 4: battStatus
				"\"IS_DISCONNECT_ANTI\" INTEGER NOT NULL ," + // 5: is_disconnect_anti
				"\"ANTI_DISCONNECT_DELAY\" INTEGER NOT NULL ," + // 6: anti_disconnect_delay
				"\"REPETITIONS\" INTEGER NOT NULL );"); // 7: repetitions
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "")
				+ "\"ANTILOST_INFOS\"";
		db.execSQL(sql);
	}

	/** @inheritdoc */
	@Override
	protected void bindValues(SQLiteStatement stmt, AntilostInfos entity) {
		stmt.clearBindings();
		// dId is a primitive long and is always bound, so SQLite never chooses the key itself: an
		// entity whose dId is still 0 is stored under key 0, and a second plain insert with the
		// same dId fails on the primary key.
		stmt.bindLong(1, entity.getDId());
		stmt.bindLong(2, entity.getMode());
		stmt.bindLong(3, entity.getRss());
		stmt.bindLong(4, entity.getAnti_delay());
		stmt.bindLong(5, entity.getBattStatus());
		stmt.bindLong(6, entity.getIs_disconnect_anti());
		stmt.bindLong(7, entity.getAnti_disconnect_delay());
		stmt.bindLong(8, entity.getRepetitions());
	}

	/** @inheritdoc */
	@Override
	public Long readKey(Cursor cursor, int offset) {
		// Column offset+0 is D_ID; being NOT NULL it always holds a value, which is boxed to Long.
		return cursor.getLong(offset + 0);
	}

	/** @inheritdoc */
	@Override
	public AntilostInfos readEntity(Cursor cursor, int offset) {
		AntilostInfos entity = new AntilostInfos(
				cursor.getLong(offset + 0), // dId
				cursor.getInt(offset + 1), // mode
				cursor.getInt(offset + 2), // rss
				cursor.getInt(offset + 3), // anti_delay
				cursor.getInt(offset + 4), // battStatus
				cursor.getInt(offset + 5), // is_disconnect_anti
				cursor.getInt(offset + 6), // anti_disconnect_delay
				cursor.getInt(offset + 7) // repetitions
		);
		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, AntilostInfos entity, int offset) {
		// Overwrites every field of the given entity, dId included, from the row.
		entity.setDId(cursor.getLong(offset + 0));
		entity.setMode(cursor.getInt(offset + 1));
		entity.setRss(cursor.getInt(offset + 2));
		entity.setAnti_delay(cursor.getInt(offset + 3));
		entity.setBattStatus(cursor.getInt(offset + 4));
		entity.setIs_disconnect_anti(cursor.getInt(offset + 5));
		entity.setAnti_disconnect_delay(cursor.getInt(offset + 6));
		entity.setRepetitions(cursor.getInt(offset + 7));
	}

	/** @inheritdoc */
	@Override
	protected Long updateKeyAfterInsert(AntilostInfos entity, long rowId) {
		// Because D_ID is the rowid, the rowId returned by the insert equals the dId that
		// bindValues just bound, so this keeps the same value: inserting dId 7 returns rowId 7 and
		// the entity keeps 7.
		entity.setDId(rowId);
		return rowId;
	}

	/** @inheritdoc */
	@Override
	public Long getKey(AntilostInfos entity) {
		// A null entity gives a null key rather than an exception; otherwise dId is boxed, so dId
		// 0 gives the Long 0, not null.
		if (entity != null) {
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
