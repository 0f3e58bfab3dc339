/*
 * String-to-Serializable LruCache whose size limit comes from the constructor; it also holds the
 * StockCacheManager that created it.
 */
package com.weldeno.jimustock.utils;

import android.util.LruCache;

import java.io.Serializable;

/**
 * 自选股 内存缓存
 */
class StockMemoryCache extends LruCache<String, Serializable> {

	final StockCacheManager manager;

	StockMemoryCache(StockCacheManager manager, int maxSize) {
		super(maxSize);
		this.manager = manager;
	}
}
