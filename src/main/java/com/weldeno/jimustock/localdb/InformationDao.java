/*
 * Reads and writes cached news items in the jmsinformation table through SQLiteHelper. Items are
 * grouped by a tag, and items for one stock are further keyed by symbol, exchange code and stock
 * type. getInformationList reads a group by tag alone, while getInshareNewsList reads it by all
 * four keys. insertInformationList replaces a group by handing the whole batch to
 * SQLiteHelper.updateColumn, which deletes the old rows before inserting the new ones. Each method
 * opens the database, does its work and closes it before returning.
 */
package com.weldeno.jimustock.localdb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.weldeno.jimustock.model.Information;
import com.weldeno.jimustock.model.LocalInformation;
import com.weldeno.jimustock.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InformationDao {

    /**
     * Static, so every constructor call replaces the helper that all InformationDao instances
     * share; each method reads it at call time.
     */
    private static SQLiteHelper dbHelper;

    public InformationDao(Context context) {
        dbHelper = new SQLiteHelper(context);
    }

    /**
     * 获取指定唯一值所对应列表
     *
     * @param tag 传参唯一值
     */

    public List<LocalInformation> getInformationList(String tag) {
        // Matches on tag only, so the result holds every row under the tag, whether it was stored
        // with a symbol or with an empty one; an unknown tag gives an empty list.
        LocalInformation dInformation;
        List<LocalInformation> items = new ArrayList<>();
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        String[] columns = {SQLiteHelper.INFORMATION_TBL_STOCKID,
                SQLiteHelper.INFORMATION_TBL_SUBJECT,
                SQLiteHelper.INFORMATION_TBL_SOURCE,
                SQLiteHelper.INFORMATION_TBL_PUBLISHTIME,
                SQLiteHelper.INFORMATION_TBL_INSERTDATE,
                SQLiteHelper.INFORMATION_TBL_PATH};
        String selection = SQLiteHelper.INFORMATION_TBL_TAG + "=?";
        String[] selectionArgs = {tag};
        Cursor cursor = database.query(SQLiteHelper.INFORMATION_TBL_JIMUSTOCK,
                columns, selection, selectionArgs, null, null, null);

        // Each row becomes one LocalInformation whose id comes from the stockId column; the row's
        // own autoincrement id is not read.
        while (cursor.moveToNext()) {

            dInformation = new LocalInformation();
            dInformation.setId(cursor.getString(cursor
                    .getColumnIndex(SQLiteHelper.INFORMATION_TBL_STOCKID)));
            dInformation.setSubject(cursor.getString(cursor
                    .getColumnIndex(SQLiteHelper.INFORMATION_TBL_SUBJECT)));
            dInformation.setSource(cursor.getString(cursor
                    .getColumnIndex(SQLiteHelper.INFORMATION_TBL_SOURCE)));
            dInformation.setPublishTime(cursor.getString(cursor
                    .getColumnIndex(SQLiteHelper.INFORMATION_TBL_PUBLISHTIME)));
            dInformation.setInsertDate(cursor.getString(cursor
                    .getColumnIndex(SQLiteHelper.INFORMATION_TBL_INSERTDATE)));
            dInformation.setPath(cursor.getString(cursor
                    .getColumnIndex(SQLiteHelper.INFORMATION_TBL_PATH)));
            items.add(dInformation);
        }
        // Cursor and database are closed before returning, so the caller gets a detached list and
        // the next call reopens the database.
        cursor.close();
        database.close();
        return items;
    }


    /**
     * 获取个股资讯列表
     *
     * @param tag 传参唯一值
     */
    public List<LocalInformation> getInshareNewsList(String tag, String symbol, String exchangeCode, String stocktype) {
        // Same mapping as getInformationList, narrowed to one stock: all four values must equal
        // the stored ones, so rows saved for the same symbol with another exchange code or stock
        // type stay out.
        LocalInformation dInformation;
        List<LocalInformation> items = new ArrayList<>();
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        String[] columns = {
                SQLiteHelper.INFORMATION_TBL_STOCKID,
                SQLiteHelper.INFORMATION_TBL_SUBJECT,
                SQLiteHelper.INFORMATION_TBL_SOURCE,
                SQLiteHelper.INFORMATION_TBL_PUBLISHTIME,
                SQLiteHelper.INFORMATION_TBL_INSERTDATE,
                SQLiteHelper.INFORMATION_TBL_PATH};
        String selection = SQLiteHelper.INFORMATION_TBL_TAG + "=? and " +
                SQLiteHelper.INFORMATION_TBL_SYMBOL + "=? and " +
                SQLiteHelper.INFORMATION_TBL_EXCHANGECODE + "=? and " +
                SQLiteHelper.INFORMATION_TBL_STOCKTYPE + "=?";
        // Arguments bind in placeholder order, so reordering either side would compare the wrong
        // columns.
        String[] selectionArgs = {tag, symbol, exchangeCode, stocktype};
        Cursor cursor = database.query(SQLiteHelper.INFORMATION_TBL_JIMUSTOCK,
                columns, selection, selectionArgs, null, null, null);

        while (cursor.moveToNext()) {
            dInformation = new LocalInformation();
            dInformation.setId(cursor.getString(cursor
                    .getColumnIndex(SQLiteHelper.INFORMATION_TBL_STOCKID)));
            dInformation.setSubject(cursor.getString(cursor
                    .getColumnIndex(SQLiteHelper.INFORMATION_TBL_SUBJECT)));
            dInformation.setSource(cursor.getString(cursor
                    .getColumnIndex(SQLiteHelper.INFORMATION_TBL_SOURCE)));
            dInformation.setPublishTime(cursor.getString(cursor
                    .getColumnIndex(SQLiteHelper.INFORMATION_TBL_PUBLISHTIME)));
            dInformation.setInsertDate(cursor.getString(cursor
                    .getColumnIndex(SQLiteHelper.INFORMATION_TBL_INSERTDATE)));
            dInformation.setPath(cursor.getString(cursor
                    .getColumnIndex(SQLiteHelper.INFORMATION_TBL_PATH)));
            items.add(dInformation);
        }
        cursor.close();
        database.close();
        return items;
    }


    /**
     * 插入资讯列表
     */
    public void insertInformationList(List<Information> list, String tag, String symbol, String exchangeCode, String stocktype) {
        // One timestamp is formatted for the whole batch, so every row inserted by this call
        // carries the same insertDate.
        String insertDate = DateUtils.transformTime(new Date());
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // An empty symbol makes updateColumn clear every row under the tag; any other symbol
        // clears only that stock's rows before the batch is inserted.
        dbHelper.updateColumn(database, list, tag, symbol, exchangeCode, stocktype, insertDate);
        database.close();
    }
}
