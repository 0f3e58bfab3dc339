/*
 * Creates the StockName_info table inside a database file of the same name, at the version the
 * caller passes. onUpgrade is empty, so a higher version keeps the existing table and rows
 * unchanged.
 */
package com.weldeno.jimustock.localdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class StockNameOpenHelper extends SQLiteOpenHelper {
    public StockNameOpenHelper(Context context, int version) {
        super(context, "StockName_info", null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("create table StockName_info(_id INTEGER PRIMARY KEY AUTOINCREMENT,Symbol text ,Name text ,ChineseName text, InsertDate text, PinYin text,ExchangeCode text,StockType text ,Type INTEGER,Sort INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
