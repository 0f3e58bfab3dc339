/*
 * Stores instruments in a local SQLite table and searches them. A lazily created singleton takes
 * both database handles from StockNameOpenHelper, and every data method runs inside a block on one
 * shared lock. Writes either insert rows or rewrite the row keyed by Symbol plus StockType.
 * Searches map rows to CapitalSymbol through readSymbol and put exact matches ahead of partial
 * ones.
 */
package com.weldeno.commonlib.localdb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.model.Model;

import java.util.ArrayList;

/**
 * 标的信息数据库操作类
 */
public class StockNameDao {

	/**
	 * Static handles filled by the private constructor. Writes go through the writable one and
	 * queries through the readable one.
	 */
	private static SQLiteDatabase writableDatabase;// 读写数据库对象
	private static SQLiteDatabase readableDatabase;// 只读数据库对象
	private static StockNameDao instance;
	/**
	 * Shared monitor for every data method. Java monitors are reentrant, so addStock and
	 * updateStock can call the other locked methods while already holding it.
	 */
	private static Object lock = new Object();

	public static StockNameDao getInstance() {
		if (instance == null) {
			instance = new StockNameDao();
		}
		return instance;
	}

	private StockNameDao() {
		writableDatabase = StockNameOpenHelper.getInstance()
				.getWritableDatabase();
		readableDatabase = StockNameOpenHelper.getInstance()
				.getReadableDatabase();
	}

	/**
	 * Plain inserts that reuse one ContentValues, cleared per entry. Nothing is looked up first,
	 * so an entry already stored under the same Symbol and StockType becomes a second row, and an
	 * empty list writes nothing.
	 */
	public void addStockList(ArrayList<Model.DataEntity> list) {
		synchronized (lock) {
			ContentValues values = new ContentValues();
			for (Model.DataEntity data : list) {
				values.clear();
				values.put("Symbol", data.Symbol);
				values.put("Name", data.Name);
				values.put("ChineseName", data.ChineseName);
				values.put("InsertDate", data.InsertDate);
				values.put("PinYin", data.PinYin);
				values.put("ExchangeCode", data.ExchangeCode);
				values.put("StockType", data.StockType);
				values.put("Type", data.Type);
				values.put("Sort", data.Sort);
				writableDatabase.insert("StockName_info", null, values);
			}
		}
	}

	/**
	 * Upsert keyed on Symbol and StockType: if a row exists it is rewritten, otherwise one row is
	 * inserted. The lock is held across both the lookup and the write, so no other call through
	 * this DAO can insert the same key in between.
	 */
	public void addStock(Model.DataEntity stock) {
		synchronized (lock) {
			ArrayList<CapitalSymbol> stocks = getCityForName(stock.Symbol, stock.StockType);
			if (stocks.size() != 0) {
				updateStockOnly(stock);
			} else {
				addStockOnly(stock);
			}
		}
	}

	public void addStockOnly(Model.DataEntity stock) {
		synchronized (lock) {
			ContentValues values = new ContentValues();
			values.clear();
			values.put("Symbol", stock.Symbol);
			values.put("Name", stock.Name);
			values.put("ChineseName", stock.ChineseName);
			values.put("InsertDate", stock.InsertDate);
			values.put("PinYin", stock.PinYin);
			values.put("ExchangeCode", stock.ExchangeCode);
			values.put("StockType", stock.StockType);
			values.put("Type", stock.Type);
			values.put("Sort", stock.Sort);
			writableDatabase.insert("StockName_info", null, values);
		}
	}

	/**
	 * Follows the same lookup-then-update-or-insert path as addStock.
	 */
	public void updateStock(Model.DataEntity stock) {
		synchronized (lock) {
			ArrayList<CapitalSymbol> stocks = getCityForName(stock.Symbol, stock.StockType);
			if (stocks.size() != 0) {
				updateStockOnly(stock);
			} else {
				addStockOnly(stock);
			}
		}
	}
	
	/**
	 * This matches on Symbol and StockType, so only the row of that type is rewritten.
	 */
	public void updateStockOnly(Model.DataEntity stock) {
		synchronized (lock) {
			ContentValues values = new ContentValues();
			values.put("Name", stock.Name);
			values.put("ChineseName", stock.ChineseName);
			values.put("InsertDate", stock.InsertDate);
			values.put("PinYin", stock.PinYin);
			values.put("ExchangeCode", stock.ExchangeCode);
			values.put("StockType", stock.StockType);
			values.put("Type", stock.Type);
			values.put("Sort", stock.Sort);
			// StockType is a text column, so the int put above is stored as text and this string
			// argument matches it. Symbol stays out of the values because it is the key being
			// matched.
			String[] args = { stock.Symbol, String.valueOf(stock.StockType) };
			writableDatabase.update("StockName_info", values, "Symbol=? and StockType=?", args);
		}
	}

	/**
	 * Deletes the symbol under every StockType, not only one.
	 */
	public void delStock(Model.DataEntity stock) {
		synchronized (lock) {
			String[] args = { stock.Symbol };
			writableDatabase.delete("StockName_info", "Symbol=?", args);
		}
	}

	public ArrayList<CapitalSymbol> getCitysForName(String cityName) {
		synchronized (lock) {
			ArrayList<CapitalSymbol> list = new ArrayList<CapitalSymbol>();
			// Because orderBy is passed as null, the ORDER BY placed inside the selection ends the
			// generated WHERE clause. SQLite LIKE ignores ASCII case.
			String likeArg = "%" + cityName + "%";
			Cursor cursor = readableDatabase
					.query("StockName_info",
							new String[] { "Symbol", "Name", "ChineseName",
									"StockType", "ExchangeCode", "Type",
									"PinYin" },
							"Symbol like ? or Name like ? or ChineseName like ? or PinYin like ? ORDER BY Sort ASC",
							new String[] { likeArg, likeArg, likeArg, likeArg },
							null, null, null);
			if (null != cursor) {
				int exactCount = 0;
				// Example: for cityName "ab" with rows in Sort order xab, AB, abc, xab first goes
				// in at index 0. AB then matches Symbol ignoring case and is inserted at index 0,
				// and abc is appended, giving AB, xab, abc. Name is not part of this test, and a
				// null column simply fails it.
				while (cursor.moveToNext()) {
					// 完全匹配的结果排在最前面
					if (cityName.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("Symbol")))
							|| cityName.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("PinYin")))
							|| cityName.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("ChineseName")))) {
						// Each exact hit goes right after the earlier exact hits, so exact hits
						// keep ascending Sort order ahead of the partial ones.
						list.add(exactCount++, readSymbol(cursor));
					} else {
						list.add(readSymbol(cursor));
					}
				}
				cursor.close();
			}
			return list;
		}
	}

	/**
	 * Reads columns by name, so the cursor must project all seven of them, as every query here
	 * does. StockType comes back as a string and Type as an int.
	 */
	private CapitalSymbol readSymbol(Cursor cursor) {
		return new CapitalSymbol(cursor.getString(cursor
				.getColumnIndex("Symbol")), cursor.getString(cursor
				.getColumnIndex("Name")), cursor.getString(cursor
				.getColumnIndex("ChineseName")), cursor.getString(cursor
				.getColumnIndex("StockType")), cursor.getString(cursor
				.getColumnIndex("ExchangeCode")), cursor.getInt(cursor
				.getColumnIndex("Type")), cursor.getString(cursor
				.getColumnIndex("PinYin")));
	}

	/**
	 * Caps results at 20. Rows equal to name in any of the four columns come first, in Sort order.
	 * Only when there are fewer than 20 of them do substring matches fill the remaining places.
	 */
	public ArrayList<CapitalSymbol> getStockForName(String name) {
		synchronized (lock) {
			ArrayList<CapitalSymbol> list = new ArrayList<CapitalSymbol>();
			String exactArg = String.valueOf(name);
			Cursor cursor = readableDatabase
					.query("StockName_info",
							new String[] { "Symbol", "Name", "ChineseName",
									"StockType", "ExchangeCode", "Type",
									"PinYin" },
							"Symbol = ? or Name = ? or ChineseName = ? or PinYin = ? ORDER BY Sort ASC limit 20 offset 0",
							new String[] { exactArg, exactArg, exactArg, exactArg },
							null, null, null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					CapitalSymbol capitalSymbol = readSymbol(cursor);
					list.add(capitalSymbol);
				}
				// 如果上面的查询结果小于20个，就进行模糊查询
				if (list.size() < 20) {
					String likeArg = "%" + name + "%";
					// The NOT (... IS ...) part drops rows the exact query already returned. IS
					// gives false for a null column, where = would give null, make the whole NOT
					// test null and hide the row.
					Cursor likeCursor = readableDatabase
							.query("StockName_info",
									new String[] { "Symbol", "Name", "ChineseName",
											"StockType", "ExchangeCode", "Type",
											"PinYin" },
									"(Symbol like ? or Name like ? or ChineseName like ? or PinYin like ?) and not (Symbol IS ? or Name IS ? or ChineseName IS ? or PinYin IS ?) ORDER BY Sort ASC limit 20 offset 0",
									new String[] { likeArg, likeArg, likeArg, likeArg, exactArg, exactArg, exactArg, exactArg },
									null, null, null);
					if (likeCursor != null) {
						while (likeCursor.moveToNext()) {
							CapitalSymbol capitalSymbol = readSymbol(likeCursor);
							list.add(capitalSymbol);
							// Example: 3 exact hits leave room for 17, so at most 17 of the up to
							// 20 fuzzy rows are added.
							if (list.size() == 20) {
								break;
							}
						}
						likeCursor.close();
					}
				}
				cursor.close();
			}

			return list;
		}
	}

	/**
	 * Exact lookup used by addStock and updateStock. It returns an empty list, never null, when
	 * nothing matches. The stockType literal is turned into text by the column's text affinity
	 * before comparing, so it matches rows the insert methods wrote.
	 */
	public ArrayList<CapitalSymbol> getCityForName(String symbol, int stockType) {
		synchronized (lock) {
			ArrayList<CapitalSymbol> list = new ArrayList<CapitalSymbol>();
			Cursor cursor = readableDatabase
					.query("StockName_info",
							new String[] { "Symbol", "Name", "ChineseName",
									"StockType", "ExchangeCode", "Type",
									"PinYin" },
							"Symbol=? and StockType=" + stockType,
							new String[] { String.valueOf(symbol) },
							null, null, null);
			if (null != cursor) {
				list = new ArrayList<CapitalSymbol>();
				while (cursor.moveToNext()) {
					CapitalSymbol capitalSymbol = readSymbol(cursor);
					list.add(capitalSymbol);
				}
				cursor.close();
			}
			return list;

		}

	}
}
