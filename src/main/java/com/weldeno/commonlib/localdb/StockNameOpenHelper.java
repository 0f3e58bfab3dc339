/*
 * Creates the single-table SQLite database used by StockNameDao through a lazily built singleton.
 * The database file takes the table's name and its context from ComApplication.getIns(). With
 * version 1 and an empty onUpgrade, the schema is only built by onCreate.
 */
package com.weldeno.commonlib.localdb;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.weldeno.commonlib.ComApplication;

public class StockNameOpenHelper extends SQLiteOpenHelper {
	private static StockNameOpenHelper instance;

	public static StockNameOpenHelper getInstance() {
		if (instance == null) {
			instance = new StockNameOpenHelper();
		}
		return instance;
	}

	// 数据库版本
	private static int version = 1;
	// 数据库名称
	private static String tableName = "StockName_info";

	public StockNameOpenHelper() {
		super(ComApplication.getIns(), tableName, null, version);
	}

	// 只有在第一次创建的时候才会执行。
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Sort is the INTEGER column the DAO's searches order by. StockType is declared text even
		// though the DAO writes ints into it.
		db.execSQL("create table "
				+ tableName
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "Symbol text ,Name text ,ChineseName text, "
				+ "InsertDate text, PinYin text,ExchangeCode text,StockType text ,Type INTEGER,Sort INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
