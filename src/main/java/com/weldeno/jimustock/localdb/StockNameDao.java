/*
 * Keeps a local list of stocks in the StockName_info table, opened through StockNameOpenHelper,
 * and searches it by symbol, name, Chinese name or pinyin. Writes take Model.DataEntity objects,
 * and reads turn each row into a CapitalSymbol through toCapitalSymbol. getCitysForName and
 * getStockForName both clear, refill and return the capitalSymbols field, so a list returned by
 * one call changes on the next call to either. addStock uses getCityForName to skip a stock
 * already stored with the same symbol and stock type.
 */
package com.weldeno.jimustock.localdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.jimustock.model.Model;

import java.util.ArrayList;

public class StockNameDao {
    private StockNameOpenHelper dbHelper;
    private Context context;
    /**
     * Shared result buffer of the two search methods, returned to the caller as is.
     */
    private ArrayList<CapitalSymbol> capitalSymbols = new ArrayList<CapitalSymbol>();

    public StockNameDao(Context context) {
        this.context = context;
        dbHelper = new StockNameOpenHelper(this.context, 1);// 1指定数据库版本号
    }

    /**
     * 添加股票到本地数据库
     */

    public void addStocks(ArrayList<Model.DataEntity> stockList) {
        // Inserts the whole batch with no duplicate check, unlike addStock, so calling this twice
        // stores each stock twice.
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // One ContentValues is reused for every row and cleared at the top of each pass, so only
        // the current stock's values are sent.
        ContentValues values = new ContentValues();
        for (Model.DataEntity stock : stockList) {
            // 插入一条记录
            values.clear();
            values.put("Symbol", stock.getSymbol());
            values.put("Name", stock.getName());
            values.put("ChineseName", stock.getChineseName());
            values.put("InsertDate", stock.getInsertDate());
            values.put("PinYin", stock.getPinYin());
            values.put("ExchangeCode", stock.getExchangeCode());
            values.put("StockType", stock.getStockType());
            values.put("Type", stock.getType());
            values.put("Sort", stock.getSort());
            db.insert("StockName_info", null, values);
        }
        db.close();
    }

    /**
     * 添加股票到本地数据库
     */
    public void addStock(Model.DataEntity stock) {

        // Looks for a row with the same symbol and stock type, and opens the database for the
        // insert only when none is found.
        ArrayList<CapitalSymbol> citylist = getCityForName(stock.getSymbol(), stock.getStockType());
        if (citylist.size() == 0) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.clear();
            values.put("Symbol", stock.getSymbol());
            values.put("Name", stock.getName());
            values.put("ChineseName", stock.getChineseName());
            values.put("InsertDate", stock.getInsertDate());
            values.put("PinYin", stock.getPinYin());
            values.put("ExchangeCode", stock.getExchangeCode());
            values.put("StockType", stock.getStockType());
            values.put("Type", stock.getType());
            values.put("Sort", stock.getSort());
            db.insert("StockName_info", null, values);
            db.close();
        }
    }

    /**
     * 更新本地数据库股票信息
     */
    public void updateStock(Model.DataEntity stock) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Name", stock.getName());
        values.put("ChineseName", stock.getChineseName());
        values.put("InsertDate", stock.getInsertDate());
        values.put("PinYin", stock.getPinYin());
        values.put("ExchangeCode", stock.getExchangeCode());
        values.put("StockType", stock.getStockType());
        values.put("Type", stock.getType());
        values.put("Sort", stock.getSort());
        // Matches on Symbol alone, so every row with that symbol is rewritten, its StockType
        // included; when nothing matches, nothing changes and nothing is inserted.
        db.update("StockName_info", values, "Symbol=?", new String[]{stock.getSymbol()});
    }

    /**
     * 删除本地数据库股票信息
     */
    public void delStock(Model.DataEntity stock) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Removes every row carrying the symbol, whatever its stock type.
        db.delete("StockName_info", "Symbol=?", new String[]{stock.getSymbol()});
    }


    /**
     * 匹配本地数据库股票信息
     */
    public ArrayList<CapitalSymbol> getCitysForName(String name) {
        capitalSymbols.clear();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Wrapping the text in % on both sides matches it anywhere in the four columns, so an
        // empty name matches every row that has any of them set.
        String like = "%" + name + "%";
        // ORDER BY is written into the selection string while the orderBy argument stays null, so
        // it follows the WHERE condition in the generated SQL and rows arrive in ascending Sort.
        Cursor cursor = db.query("StockName_info", new String[]{"Symbol", "Name", "ChineseName", "StockType", "ExchangeCode", "Type", "PinYin"},
                "Symbol like ? or Name like ? or ChineseName like ? or PinYin like ? ORDER BY Sort ASC", new String[]{like, like, like, like}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // 完全匹配的结果排在最前
                if (name.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("Symbol")))
                        || name.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("PinYin")))
                        || name.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("ChineseName")))) {
                    // Case-insensitive exact hits on symbol, pinyin or Chinese name go to index 0,
                    // which reverses their Sort order among themselves. Example: rows A (exact),
                    // B, C (exact) give C, A, B.
                    capitalSymbols.add(0, toCapitalSymbol(cursor));
                } else {
                    capitalSymbols.add(toCapitalSymbol(cursor));
                }
            }
            cursor.close();
        }
        db.close();
        return capitalSymbols;
    }

    /**
     * Reads seven columns by name, so the cursor's projection must include all of them; Type is
     * read as an int and the rest as strings.
     */
    private CapitalSymbol toCapitalSymbol(Cursor cursor) {
        CapitalSymbol capitalSymbol;
        capitalSymbol = new CapitalSymbol(cursor.getString(cursor.getColumnIndex("Symbol")),
                cursor.getString(cursor.getColumnIndex("Name")),
                cursor.getString(cursor.getColumnIndex("ChineseName")),
                cursor.getString(cursor.getColumnIndex("StockType")),
                cursor.getString(cursor.getColumnIndex("ExchangeCode")),
                cursor.getInt(cursor.getColumnIndex("Type")),
                cursor.getString(cursor.getColumnIndex("PinYin")));
        return capitalSymbol;
    }


    /**
     * 匹配本地数据库股票信息
     */
    public ArrayList<CapitalSymbol> getStockForName(String name) {
        // The limit clauses use this value, while the size checks below use the literal 20.
        int pagesize = 20;//最大分页条数
        capitalSymbols.clear();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // 精确匹配， 执行第一次数据库查询
        String exact = String.valueOf(name);
        String selection = "Symbol = ? or Name = ? or ChineseName = ? or PinYin = ?";
        String orderBy = " ORDER BY Sort ASC";
        String limit = " limit " + pagesize + " offset 0";
        // As in getCitysForName, the ORDER BY and LIMIT text sit inside the selection string. The
        // = comparisons on symbol, name, Chinese name and pinyin are case-sensitive.
        Cursor cursor = db.query("StockName_info"
                , new String[]{"Symbol", "Name", "ChineseName", "StockType", "ExchangeCode", "Type", "PinYin"}
                , selection + orderBy + limit
                , new String[]{exact, exact, exact, exact}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                capitalSymbols.add(toCapitalSymbol(cursor));
            }
            // The fuzzy pass only tops up the list. Example: with 3 exact hits it adds rows until
            // the size reaches 20, so at most 17 more.
            if (capitalSymbols.size() < 20) {
                // 模糊查询， 执行第二次数据库查询
                String like = "%" + name + "%";
                Cursor fuzzyCursor = db.query("StockName_info"
                        , new String[]{"Symbol", "Name", "ChineseName", "StockType", "ExchangeCode", "Type", "PinYin"}
                        , "Symbol like ? or Name like ? or ChineseName like ? or PinYin like ?" + orderBy + limit
                        , new String[]{like, like, like, like}, null, null, null);
                if (fuzzyCursor != null) {
                    // 循环模糊查询结果集
                    while (fuzzyCursor.moveToNext()) {
                        capitalSymbols.add(toCapitalSymbol(fuzzyCursor));
                        if (capitalSymbols.size() == 20) {
                            break;
                        }
                    }
                    fuzzyCursor.close();// 释放模糊查询的Cursor
                }
            }
            // The exact cursor stays open through the fuzzy pass and is closed only after it.
            cursor.close();
        }
        db.close();
        return capitalSymbols;
    }

    /**
     * Returns every row with this symbol and stock type, or an empty list when none match; the
     * stock type is concatenated into the SQL as a number, while the symbol is bound.
     */
    public ArrayList<CapitalSymbol> getCityForName(String name, int StockType) {
        ArrayList<CapitalSymbol> capitalSymbols = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query("StockName_info", new String[]{"Symbol", "Name", "ChineseName", "StockType", "ExchangeCode", "Type", "PinYin"},
                "Symbol=? and StockType=" + StockType, new String[]{String.valueOf(name)}, null, null, null);
        if (cursor != null) {
            capitalSymbols = new ArrayList<CapitalSymbol>();
            while (cursor.moveToNext()) {
                capitalSymbols.add(toCapitalSymbol(cursor));
            }
            cursor.close();
        }
        db.close();
        return capitalSymbols;

    }

}
