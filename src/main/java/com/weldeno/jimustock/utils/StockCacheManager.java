/*
 * Two-level cache for the portfolio list: a process-wide singleton keeps an LruCache in memory and
 * mirrors it to a private file written with Java serialization. Reads try memory first and fall
 * back to the file. Add and remove read the file, change the list and write it back, then replace
 * the memory entry only after a successful write. Logout empties both levels through removeCache
 * and deletePortfolioObject.
 */
package com.weldeno.jimustock.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;

import com.weldeno.commonlib.model.CapitalSymbol;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 缓存管理
 */
public class StockCacheManager
{
	private static StockCacheManager instance;
	private LruCache memoryCache;
	/**
	 * One tenth of the VM's maximum heap in bytes. StockMemoryCache does not override sizeOf, so
	 * LruCache counts each entry as one and this value acts as an entry limit.
	 */
	private final int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 10);

	private StockCacheManager()
	{
		// 内存缓存
		memoryCache = new StockMemoryCache(this, cacheSize);
	}

	/**
	 * 获取自选股缓存管理单例<br>
	 * 包括LruCache 内存缓存管理、磁盘缓存<br>
	 */
	public static StockCacheManager getInstance()
	{
		// Created lazily on the first call; later calls return the same instance.
		if (instance == null)
		{
			instance = new StockCacheManager();
		}
		return instance;
	}

	/**
	 * 获取自选股数据<br>
	 * 包含内存缓存 、磁盘缓存<br>
	 */
	public Serializable getFromCache(Context context, String cacheKey, String cacheFileName)
	{
		Serializable obj = (Serializable) memoryCache.get(cacheKey);
		if (obj == null)
		{
			obj = readObject(context, cacheFileName);
		}

		return obj;
	}

	public Serializable getFromMemoryCache(String cacheKey)
	{
		return (Serializable) memoryCache.get(cacheKey);
	}

	/**
	 * 保存自选股数据
	 */
	public static boolean saveObject(Context context, Serializable ser, String filename)
	{
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try
		{
			// MODE_PRIVATE truncates any existing file, so each save replaces the whole stored
			// object.
			fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(ser);
			oos.flush();
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		finally
		{
			// If opening the file threw, oos and fos are still null; the empty catches absorb the
			// resulting NullPointerException.
			try
			{
				oos.close();
			}
			catch (Exception ee)
			{
			}
			try
			{
				fos.close();
			}
			catch (Exception ee)
			{
			}
		}
	}

	/**
	 * 获取缓存的自选股
	 */
	public static Serializable readObject(Context context, String cacheKey)
	{
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		try
		{
			// A missing file returns null without logging; other exceptions print a stack trace
			// and also return null.
			fis = context.openFileInput(cacheKey);
			ois = new ObjectInputStream(fis);
			return (Serializable) ois.readObject();
		}
		catch (FileNotFoundException e)
		{
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				ois.close();
			}
			catch (Exception e)
			{
			}
			try
			{
				fis.close();
			}
			catch (Exception e)
			{
			}
		}
		return null;
	}

	// 添加一只自选股 并返回结果
	public boolean addOneSymbolFromCache(Context context, CapitalSymbol newSymbol)
	{
		boolean isSuccess = false;
		try
		{
			Serializable portfolioObj = readObject(context, "portfolio.txt");
			ArrayList<CapitalSymbol> cacheArray = null;
			if (portfolioObj == null)
			{
				cacheArray = new ArrayList<CapitalSymbol>();
			}
			else
			{
				cacheArray = (ArrayList<CapitalSymbol>) portfolioObj;
			}
			if (TextUtils.isEmpty(newSymbol.StockType))
			{
				// Fills a missing StockType from Type and Currency before the symbol is stored.
				newSymbol.StockType = CommonUtility.Currency2StockType(newSymbol.Type, newSymbol.Currency);
			}
			cacheArray.add(0, newSymbol); // 添加进去
			isSuccess = saveObject(context, cacheArray, "portfolio.txt");
			if (isSuccess)
			{
				addToMemoryCache("portfolio.txt", cacheArray);
			}
		}
		catch (Exception e)
		{
		}
		return isSuccess;
	}

	// 删除一只自选股 并返回结果
	public boolean remonveOneSymbolFromCache(Context context, CapitalSymbol newSymbol)
	{
		boolean isSuccess = false;
		try
		{
			Serializable portfolioObj = readObject(context, "portfolio.txt");
			ArrayList<CapitalSymbol> cacheArray = null;
			if (portfolioObj != null)
			{
				cacheArray = (ArrayList<CapitalSymbol>) portfolioObj;
				if (TextUtils.isEmpty(newSymbol.StockType))
				{
					newSymbol.StockType = CommonUtility.Currency2StockType(newSymbol.Type, newSymbol.Currency);
				}
				// Removes the first element that CapitalSymbol.equals matches, after StockType has
				// been filled the same way as in the add method.
				cacheArray.remove(newSymbol); // 删掉
			}
			// When no file existed, cacheArray is still null and is written as a null object;
			// addToMemoryCache then skips it, leaving the memory entry unchanged.
			isSuccess = saveObject(context, cacheArray, "portfolio.txt");
			if (isSuccess)
			{
				addToMemoryCache("portfolio.txt", cacheArray);
			}
		}
		catch (Exception e)
		{
		}
		return isSuccess;
	}

	public void addToMemoryCache(String key, Serializable obj)
	{
		// LruCache.put rejects null keys and values, so nulls are skipped here.
		if (key != null && obj != null && memoryCache != null)
		{
			memoryCache.put(key, obj);
		}
	}

	/**
	 * 移除缓存
	 */
	public Serializable removeCache(Context context, String cacheKey)
	{
		// Only the memory entry is removed and the file is left untouched; returns the removed
		// value, or null if there was none.
		Serializable obj = (Serializable) memoryCache.remove(cacheKey);
		return obj;
	}

	// 清空本地自选股的文件 用在登出的时候
	public void deletePortfolioObject(Context context, String cacheKey)
	{
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		removeCache(context, cacheKey);
		try
		{
			fos = context.openFileOutput(cacheKey, Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);
			// Writing an empty list instead of deleting the file means later readObject calls
			// return an empty list, not null.
			ArrayList<CapitalSymbol> cacheArray = new ArrayList<CapitalSymbol>();
			oos.writeObject(cacheArray);
			oos.flush();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				oos.close();
			}
			catch (Exception ee)
			{
			}
			try
			{
				fos.close();
			}
			catch (Exception ee)
			{
			}
		}
	}

	public boolean isCareStock(Context context, String symbol, String exchangeCode, String stockType)
	{
		// Memory first, then the file; if both are absent the stock is reported as not in the
		// portfolio.
		ArrayList<CapitalSymbol> list = (ArrayList<CapitalSymbol>) memoryCache.get("portfolio.txt");
		if (list == null)
		{
			list = (ArrayList<CapitalSymbol>) readObject(context, "portfolio.txt");
		}
		boolean isPortfolioStock = false;
		if (list != null)
		{
			CapitalSymbol symbolModel = new CapitalSymbol();
			symbolModel.Symbol = symbol;
			symbolModel.ExchangeCode = exchangeCode;
			symbolModel.StockType = stockType;
			// Matches via CapitalSymbol.equals against a probe that carries only Symbol,
			// ExchangeCode and StockType.
			isPortfolioStock = list.contains(symbolModel);
		}
		return isPortfolioStock;
	}
}
