/*
 * Defines the schema of jimustock.db, which holds one table of cached news rows, and performs the
 * delete-then-insert refresh that InformationDao uses. InformationDao's queries use the same
 * column-name constants, so a rename here changes both the table and every query. onCreate builds
 * the table when the file is first created. onUpgrade drops it and calls onCreate, so raising
 * VERSION discards every cached row. updateColumn picks one of two delete methods depending on the
 * symbol, then inserts the new list.
 */
package com.weldeno.jimustock.localdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.weldeno.jimustock.model.Information;

import java.util.List;

public class SQLiteHelper extends SQLiteOpenHelper {
    private static final String DBNAME = "jimustock.db";
    /**
     * The framework compares this with the version stored in the file, and only a higher value
     * triggers onUpgrade.
     */
    private static final int VERSION = 1;

    // table名
    public static final String INFORMATION_TBL_JIMUSTOCK = "jmsinformation";

    // 字段名
    public static final String INFORMATION_TBL_ID = "id";
    public static final String INFORMATION_TBL_STOCKID = "stockId";
    public static final String INFORMATION_TBL_SUBJECT = "subject";
    public static final String INFORMATION_TBL_SOURCE = "source";
    public static final String INFORMATION_TBL_PUBLISHTIME = "publishTime";
    public static final String INFORMATION_TBL_TAG = "tag";
    public static final String INFORMATION_TBL_INSERTDATE = "insertDate";
    public static final String INFORMATION_TBL_PATH = "path";
    //自选股匹配字段
    public static final String INFORMATION_TBL_SYMBOL = "symbol";
    public static final String INFORMATION_TBL_STOCKTYPE = "stocktype";
    public static final String INFORMATION_TBL_EXCHANGECODE = "exchangeCode";



    public SQLiteHelper(Context context) {
        super(context, DBNAME, null, VERSION);
    }

    public SQLiteHelper(Context context, String name) {
        super(context, name, null, VERSION);
    }

    public SQLiteHelper(Context context, String name,
                        SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public SQLiteHelper(Context context, String name,
                        SQLiteDatabase.CursorFactory factory, int version,
                        DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        StringBuilder builderInformation = new StringBuilder();
        builderInformation.append("create table if not exists ");
        builderInformation.append(INFORMATION_TBL_JIMUSTOCK);
        builderInformation.append("(");
        // This id is the row key; the news item's own id is kept separately in stockId, so the
        // same item can be stored under several tags.
        builderInformation.append(INFORMATION_TBL_ID).append(" Integer primary key autoincrement,");
        builderInformation.append(INFORMATION_TBL_STOCKID).append(" varchar(50) not null,");
        builderInformation.append(INFORMATION_TBL_SUBJECT).append(" varchar(500) not null,");
        builderInformation.append(INFORMATION_TBL_SOURCE).append(" varchar(200) not null,");
        builderInformation.append(INFORMATION_TBL_PUBLISHTIME).append(" varchar(20) not null,");
        builderInformation.append(INFORMATION_TBL_TAG).append(" varchar(20) not null,");
        // Symbol, stock type, exchange code and path accept null, while the other columns are not
        // null, so an item with a null subject, source or publish time makes insert skip that row
        // and return -1 while the loop carries on.
        builderInformation.append(INFORMATION_TBL_SYMBOL).append(" varchar(20) null,");
        builderInformation.append(INFORMATION_TBL_STOCKTYPE).append(" varchar(5) null,");
        builderInformation.append(INFORMATION_TBL_EXCHANGECODE).append(" varchar(10) null,");
        builderInformation.append(INFORMATION_TBL_INSERTDATE).append(" varchar(20) not null,");
        builderInformation.append(INFORMATION_TBL_PATH).append(" varchar(200) null");
        builderInformation.append(")");

        db.execSQL(builderInformation.toString());

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the whole table whatever oldVersion and newVersion are, then rebuilds it empty
        // through onCreate.
        String sql = "DROP TABLE IF EXISTS " + INFORMATION_TBL_JIMUSTOCK;//如果存在则删除
        db.execSQL(sql);
        onCreate(db);
    }

    public void updateColumn(SQLiteDatabase db, List<Information> list, String tag, String symbol, String exchangeCode, String stocktype, String insertDate) {
        try {
            // A null symbol also takes this branch, because only the exact empty string selects
            // the tag-only delete. Example: tag T with symbol "" deletes every T row, including
            // stock-specific ones, while tag T with a symbol deletes only rows matching all four
            // values.
            if (!"".equals(symbol)) {
                deleteIshareColumn(db, tag, symbol, exchangeCode, stocktype);
            } else {
                deleteColumn(db, tag);
            }

            // The delete has already run, so an empty list leaves the group empty. An exception
            // inside the loop is caught below after the earlier rows were inserted, with the old
            // rows already gone.
            for (Information information : list) {
                ContentValues values = new ContentValues();
                values.put(INFORMATION_TBL_STOCKID, information.getId());
                values.put(INFORMATION_TBL_SUBJECT, information.getSubject());
                values.put(INFORMATION_TBL_SOURCE, information.getSource());
                values.put(INFORMATION_TBL_PUBLISHTIME, information.getPublishTime());
                values.put(INFORMATION_TBL_TAG, tag);
                values.put(INFORMATION_TBL_SYMBOL, symbol);
                values.put(INFORMATION_TBL_EXCHANGECODE, exchangeCode);
                values.put(INFORMATION_TBL_STOCKTYPE, stocktype);
                values.put(INFORMATION_TBL_INSERTDATE, insertDate);
                // Concatenating with an empty string stores a null path as the text "null".
                values.put(INFORMATION_TBL_PATH, "" + information.getPath());
                db.insert(INFORMATION_TBL_JIMUSTOCK, null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The always-true condition removes every row in the table, whatever its tag.
     */
    public void deleteAllColumn(SQLiteDatabase db) {
        try {
            // 删除所有
            db.execSQL("DELETE FROM " + INFORMATION_TBL_JIMUSTOCK + " WHERE 1=1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes by tag alone, so stock-specific rows sharing the tag are removed as well. Errors are
     * printed and swallowed, so updateColumn still runs its inserts.
     */
    public void deleteColumn(SQLiteDatabase db, String tag) {
        try {
            // 根据传参删除
            db.execSQL("DELETE FROM " + INFORMATION_TBL_JIMUSTOCK + " WHERE "
                            + INFORMATION_TBL_TAG + "=?"
                    , new Object[]{tag});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All four values must match, so a row or argument with null in one of these columns is never
     * matched, because SQL equality with null is not true.
     */
    public void deleteIshareColumn(SQLiteDatabase db, String tag, String symbol, String exchangeCode, String stocktype) {
        try {
            // 根据传参删除
            db.execSQL("DELETE FROM " + INFORMATION_TBL_JIMUSTOCK + " WHERE "
                            + INFORMATION_TBL_TAG + "=? "
                            + " AND " + INFORMATION_TBL_SYMBOL + "=? "
                            + " AND " + INFORMATION_TBL_EXCHANGECODE + "=? "
                            + " and " + INFORMATION_TBL_STOCKTYPE + "=?"
                    , new Object[]{tag, symbol, exchangeCode, stocktype});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
