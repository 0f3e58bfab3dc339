package com.weldeno.commonlib.utils;

import android.util.LruCache;

import java.io.Serializable;

/**
 * LRU cache of Serializable values used by CommonCacheManager
 *
 * @see LruCache
 */
class CacheLruCache extends LruCache<String, Serializable> {

    final CommonCacheManager cacheManager;

    /**
     * cacheSize becomes the LruCache maxSize. Unless sizeOf is overridden, that is the maximum
     * number of entries.
     */
    CacheLruCache(CommonCacheManager cacheManager, int cacheSize) {
        super(cacheSize);
        this.cacheManager = cacheManager;
    }
}
