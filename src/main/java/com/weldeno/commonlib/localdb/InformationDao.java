/*
 * Caches information rows in the local jmsinformation table and reads them back, keyed by tag
 * alone or by tag plus symbol, exchange code and stock type. A lazily created singleton takes both
 * database handles from SQLiteHelper once, and each public method then holds one static lock, so
 * reads and writes made through this DAO run one at a time. insertInformationList replaces rather
 * than appends: it first deletes the rows with the same key, then inserts the new list, stamping
 * every row with one insert date.
 */
package com.weldeno.commonlib.localdb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.weldeno.commonlib.model.Information;
import com.weldeno.commonlib.model.LocalInformation;
import com.weldeno.commonlib.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * InformationDao 数据处理.
 */
public class InformationDao {
	/**
	 * Static handles set by the constructor and shared by every call on the single instance.
	 */
	private static SQLiteDatabase writableDatabase;
	private static SQLiteDatabase readableDatabase;
	private static InformationDao instance;
	/**
	 * Serializes work done through this DAO only; other code using the same database is not
	 * covered by it.
	 */
	private static Object lock = new Object();

	public static InformationDao getInstance() {
		if (instance == null) {
			// The first call opens the database handles, which can run SQLiteHelper.onCreate or
			// onUpgrade.
			instance = new InformationDao();
		}
		return instance;
	}

	private InformationDao() {
		writableDatabase = SQLiteHelper.getInstance().getWritableDatabase();
		readableDatabase = SQLiteHelper.getInstance().getReadableDatabase();
	}

	/**
	 * 获取数据库中指定标签的资讯内容列表.
	 */
	public List<LocalInformation> getInformationList(String type) {
		synchronized (lock) {
			List<LocalInformation> newsList = new ArrayList<LocalInformation>();
			// The tag is bound to the placeholder; no order is given, so rows come in whatever
			// order SQLite returns, and no match yields an empty list.
			Cursor cursor = readableDatabase.query(
					SQLiteHelper.INFORMATION_TBL_JIMUSTOCK,
					new String[] { SQLiteHelper.INFORMATION_TBL_STOCKID,
							SQLiteHelper.INFORMATION_TBL_SUBJECT,
							SQLiteHelper.INFORMATION_TBL_SOURCE,
							SQLiteHelper.INFORMATION_TBL_PUBLISHTIME,
							SQLiteHelper.INFORMATION_TBL_INSERTDATE,
							SQLiteHelper.INFORMATION_TBL_PATH,
							SQLiteHelper.INFORMATION_TBL_URL },
					SQLiteHelper.INFORMATION_TBL_TAG + "=?",
					new String[] { type }, null, null, null);

			while (cursor.moveToNext()) {
				LocalInformation message = new LocalInformation();
				// Column indexes are looked up again for every row; each column is present because
				// it is in the projection.
				message.id = cursor.getString(cursor
						.getColumnIndex(SQLiteHelper.INFORMATION_TBL_STOCKID));
				message.subject = cursor
						.getString(cursor
								.getColumnIndex(SQLiteHelper.INFORMATION_TBL_SUBJECT));
				message.source = cursor.getString(cursor
						.getColumnIndex(SQLiteHelper.INFORMATION_TBL_SOURCE));
				message.publishTime = cursor.getString(cursor
						.getColumnIndex(SQLiteHelper.INFORMATION_TBL_PUBLISHTIME));
				message.insertDate = cursor.getString(cursor
						.getColumnIndex(SQLiteHelper.INFORMATION_TBL_INSERTDATE));
				message.path = cursor.getString(cursor
						.getColumnIndex(SQLiteHelper.INFORMATION_TBL_PATH));
				message.url = cursor.getString(cursor
						.getColumnIndex(SQLiteHelper.INFORMATION_TBL_URL));

				newsList.add(message);
			}
			cursor.close();
			return newsList;
		}
	}

	/**
	 * 获取数据库中指定股票的新闻内容列表.
	 */
	public List<LocalInformation> getInshareNewsList(String type,
			String symbol, String marketType, String stockType) {
		synchronized (lock) {
			List<LocalInformation> newsList = new ArrayList<LocalInformation>();
			// All four values must match exactly for a row to be returned.
			Cursor cursor = readableDatabase
					.query(SQLiteHelper.INFORMATION_TBL_JIMUSTOCK,
							new String[] {
									SQLiteHelper.INFORMATION_TBL_STOCKID,
									SQLiteHelper.INFORMATION_TBL_SUBJECT,
									SQLiteHelper.INFORMATION_TBL_SOURCE,
									SQLiteHelper.INFORMATION_TBL_PUBLISHTIME,
									SQLiteHelper.INFORMATION_TBL_INSERTDATE,
									SQLiteHelper.INFORMATION_TBL_PATH,
									SQLiteHelper.INFORMATION_TBL_URL },
							SQLiteHelper.INFORMATION_TBL_TAG
									+ "=? and "
									+ SQLiteHelper.INFORMATION_TBL_SYMBOL
									+ "=? and "
									+ SQLiteHelper.INFORMATION_TBL_EXCHANGECODE
									+ "=? and "
									+ SQLiteHelper.INFORMATION_TBL_STOCKTYPE
									+ "=?", new String[] { type, symbol,
									marketType, stockType }, null, null, null);

			while (cursor.moveToNext()) {
				LocalInformation message = new LocalInformation();
				message.id = cursor.getString(cursor
						.getColumnIndex(SQLiteHelper.INFORMATION_TBL_STOCKID));
				message.subject = cursor
						.getString(cursor
								.getColumnIndex(SQLiteHelper.INFORMATION_TBL_SUBJECT));
				message.source = cursor.getString(cursor
						.getColumnIndex(SQLiteHelper.INFORMATION_TBL_SOURCE));
				message.publishTime = cursor.getString(cursor
						.getColumnIndex(SQLiteHelper.INFORMATION_TBL_PUBLISHTIME));
				message.insertDate = cursor.getString(cursor
						.getColumnIndex(SQLiteHelper.INFORMATION_TBL_INSERTDATE));
				message.path = cursor.getString(cursor
						.getColumnIndex(SQLiteHelper.INFORMATION_TBL_PATH));
				message.url = cursor.getString(cursor
						.getColumnIndex(SQLiteHelper.INFORMATION_TBL_URL));

				newsList.add(message);
			}
			cursor.close();
			return newsList;
		}
	}

	/**
	 * 将资讯列表写入数据库,替换同标签(及同股票)的旧数据.
	 */
	public void insertInformationList(List<Information> list, String type,
			String symbol, String exchangeCode, String stocktype) {
		synchronized (lock) {
			// The date is computed once, so every row of one batch carries the same insertDate.
			String date = DateUtils.transformTime(new Date());
			insertRows(writableDatabase, list, type, symbol, exchangeCode,
					stocktype, date);
		}
	}

	private void insertRows(SQLiteDatabase database, List<Information> list,
			String type, String symbol, String exchangeCode, String stocktype,
			String insertDate) {
		try {
			// An empty symbol clears every row with this tag whatever its stock, while any other
			// symbol, null included, clears only rows matching all four keys; for example type
			// news with symbol "" wipes all news rows.
			if (!"".equals(symbol)) {
				// The delete methods take the lock again; Java monitors are reentrant, so this
				// nested call does not block while insertInformationList holds it.
				deleteIshareColumn(type, symbol, exchangeCode, stocktype);
			} else {
				deleteColumn(type);
			}

			// Each Information becomes one row, and all rows share the same tag, symbol, exchange
			// code, stock type and insert date.
			for (Information information : list) {
				ContentValues values = new ContentValues();
				values.put(SQLiteHelper.INFORMATION_TBL_STOCKID,
						information.id);
				values.put(SQLiteHelper.INFORMATION_TBL_SUBJECT,
						information.subject);
				values.put(SQLiteHelper.INFORMATION_TBL_SOURCE,
						information.source);
				values.put(SQLiteHelper.INFORMATION_TBL_PUBLISHTIME,
						information.publishTime);
				values.put(SQLiteHelper.INFORMATION_TBL_TAG, type);
				values.put(SQLiteHelper.INFORMATION_TBL_SYMBOL, symbol);
				values.put(SQLiteHelper.INFORMATION_TBL_EXCHANGECODE,
						exchangeCode);
				values.put(SQLiteHelper.INFORMATION_TBL_STOCKTYPE, stocktype);
				values.put(SQLiteHelper.INFORMATION_TBL_INSERTDATE, insertDate);
				values.put(SQLiteHelper.INFORMATION_TBL_PATH,
						information.path);
				values.put(SQLiteHelper.INFORMATION_TBL_URL, information.url);
				// The table declares stockId, subject, source, publishTime, tag and insertDate not
				// null, so a row lacking any of them is rejected by the database.
				database.insert(SQLiteHelper.INFORMATION_TBL_JIMUSTOCK, null,
						values);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 删除表中所有数据行
	 * 
	 */
	public void deleteAllColumn() {
		synchronized (lock) {
			try {
				// WHERE 1=1 matches every row, emptying the table.
				writableDatabase.execSQL("DELETE FROM "
						+ SQLiteHelper.INFORMATION_TBL_JIMUSTOCK + " WHERE 1=1");
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 删除数据行
	 */
	public void deleteColumn(String type) {
		synchronized (lock) {
			try {
				// The column name tag is written literally here and must stay in step with
				// SQLiteHelper.INFORMATION_TBL_TAG.
				writableDatabase.execSQL("DELETE FROM "
						+ SQLiteHelper.INFORMATION_TBL_JIMUSTOCK
						+ " WHERE tag=?", new Object[] { type });
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 删除数据行
	 */
	public void deleteIshareColumn(String type, String symbol,
			String exchangeCode, String stocktype) {
		synchronized (lock) {
			try {
				// The literal column names tag, symbol, exchangeCode and stocktype must stay in
				// step with the SQLiteHelper constants.
				writableDatabase.execSQL(
						"DELETE FROM " + SQLiteHelper.INFORMATION_TBL_JIMUSTOCK
								+ " WHERE tag=? "
								+ " AND symbol=? "
								+ " AND exchangeCode=? "
								+ " and stocktype=?", new Object[] { type,
								symbol, exchangeCode, stocktype });
			} catch (Exception e) {
			}
		}
	}

}
