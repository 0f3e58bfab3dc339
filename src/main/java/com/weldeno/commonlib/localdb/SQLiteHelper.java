/*
 * Opens and versions the local jimustock.db database through a lazily created singleton built on
 * the application context from ComApplication.getIns(). It defines the name of the jmsinformation
 * table and of each of its columns, which InformationDao uses. onCreate builds that table with an
 * autoincrement id, and onUpgrade drops it and rebuilds it, discarding all cached rows.
 */
package com.weldeno.commonlib.localdb;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.weldeno.commonlib.ComApplication;

/**
 * 本地SQLite数据库帮助类.
 */
public class SQLiteHelper extends SQLiteOpenHelper {
	/**
	 * Raising this number makes existing installs run onUpgrade, which deletes every stored row.
	 */
	private static final int DB_VER = 2;
	private static final String DB_NAME = "jimustock.db";
	private static SQLiteHelper instance;

	public static final String INFORMATION_TBL_JIMUSTOCK = "jmsinformation";
	/**
	 * Autoincrement primary key filled by SQLite; the DAO never writes or reads it.
	 */
	public static final String INFORMATION_TBL_ID = "id";
	public static final String INFORMATION_TBL_STOCKID = "stockId";      
	public static final String INFORMATION_TBL_SUBJECT = "subject";
	public static final String INFORMATION_TBL_SOURCE = "source";
	public static final String INFORMATION_TBL_PUBLISHTIME = "publishTime";
	public static final String INFORMATION_TBL_TAG = "tag";
	public static final String INFORMATION_TBL_SYMBOL = "symbol";
	public static final String INFORMATION_TBL_STOCKTYPE="stocktype";
	public static final String INFORMATION_TBL_EXCHANGECODE = "exchangeCode";
	public static final String INFORMATION_TBL_INSERTDATE = "insertDate";
	public static final String INFORMATION_TBL_PATH = "path";
	public static final String INFORMATION_TBL_URL = "url";

	public static SQLiteHelper getInstance() {
		if (instance == null) {
			instance = new SQLiteHelper();
		}
		return instance;
	}

	public SQLiteHelper() {
		super(ComApplication.getIns(), DB_NAME, null, DB_VER);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuilder sb = new StringBuilder();
		sb.append("create table if not exists ").append(
				INFORMATION_TBL_JIMUSTOCK);
		sb.append("(");
		// Produces id Integer primary key autoincrement; stockId, subject, source, publishTime,
		// tag and insertDate are not null, while the remaining columns accept null.
		sb.append(INFORMATION_TBL_ID).append(
				" Integer primary key autoincrement,");
		sb.append(INFORMATION_TBL_STOCKID).append(" varchar(50) not null,");
		sb.append(INFORMATION_TBL_SUBJECT).append(" varchar(500) not null,");
		sb.append(INFORMATION_TBL_SOURCE).append(" varchar(200) not null,");
		sb.append(INFORMATION_TBL_PUBLISHTIME).append(" varchar(20) not null,");
		sb.append(INFORMATION_TBL_TAG).append(" varchar(20) not null,");
		sb.append(INFORMATION_TBL_SYMBOL).append(" varchar(20) null,");
		sb.append(INFORMATION_TBL_STOCKTYPE).append(" varchar(5) null,");
		sb.append(INFORMATION_TBL_EXCHANGECODE).append(" varchar(10) null,");
		sb.append(INFORMATION_TBL_INSERTDATE).append(" varchar(20) not null,");
		sb.append(INFORMATION_TBL_PATH).append(" varchar(200) null,");
		sb.append(INFORMATION_TBL_URL).append(" varchar(200) null");
		sb.append(")");
		db.execSQL(sb.toString());

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change leads here, so the table is rebuilt empty rather than migrated.
		db.execSQL("DROP TABLE IF EXISTS " + INFORMATION_TBL_JIMUSTOCK);
		onCreate(db);
	}
}
