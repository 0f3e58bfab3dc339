/*
 * Caches Serializable values in a process-wide in-memory LRU map, and reads and writes them as
 * serialized files in the app's private storage. getFromCache checks memory first and falls back
 * to the file the caller names. Memory and files are filled separately: nothing here copies a file
 * result into memory or writes memory entries to disk.
 */
package group.pals.android.lib.ui.lockpattern;

import android.content.Context;
import android.util.LruCache;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class StockCacheManager {


    private static StockCacheManager stockCacheManager;
    /**
     * The anonymous LruCache does not override sizeOf, so each entry counts as 1 and this limit is
     * an entry count: a 256 MB max heap gives 26,843,545 entries.
     */
    private final int MEMO_CACHE_SIZE = (int) (Runtime.getRuntime().maxMemory() / 10);

    private LruCache mMemoryCache = new LruCache<String, Serializable>(
            MEMO_CACHE_SIZE) {};

    //获取单一实例
    public static StockCacheManager getInstance() {
        // Created on the first call; later calls share this instance and its cache.
        if (stockCacheManager == null) {
            stockCacheManager = new StockCacheManager();
        }
        return stockCacheManager;
    }
    //添加数据至内存缓存
    public void addToMemoryCache(String key, Serializable value) {
        mMemoryCache.put(key, value);
    }
    //获取缓存内容
    public Serializable getFromMemoryCache(final String key) {
        return (Serializable) mMemoryCache.get(key);
    }

    /**
     * <pre>
     * 在内存中读取数据，如果没有再去文件中读取。
     * 				
     * @param context
     * @param key 内存key
     * @param filename 文件名
     * @return
     * </pre>
     */
    public Serializable getFromCache(Context context, String key, String filename) {
        Serializable serializable = (Serializable) mMemoryCache.get(key);
        // This also covers evicted keys; the value read from the file is returned but not put back
        // into memory.
        if (serializable == null) {
            serializable = readObject(context, filename);
        }
        return serializable;
    }

    /**
     * 从文件中获取
     */
    public static Serializable readObject(Context context, String name) {
        // Yields null when the file is missing or any read or cast fails; only failures other than
        // a missing file print a stack trace.
        FileInputStream in = null;
        ObjectInputStream oin = null;
        Serializable data = null;
        try {
            in = context.openFileInput(name);
            oin = new ObjectInputStream(in);
            data = (Serializable) oin.readObject();
        } catch (FileNotFoundException e) {
            data = null;
        } catch (Exception e) {
            e.printStackTrace();
            data = null;
        } finally {
            // If opening failed, oin or in is still null; the empty catches absorb the resulting
            // close errors.
            try {
                oin.close();
            } catch (Exception e) {}
            try {
                in.close();
            } catch (Exception e) {}
        }
        return data;
    }

    /**
     * 保存对象至文件
     */
    public static boolean saveObject(Context context, Serializable object, String name) {
        FileOutputStream os = null;
        ObjectOutputStream oos = null;
        boolean success = false;
        try {
            // MODE_PRIVATE replaces any existing file of this name; success becomes true only
            // after the write and flush finish.
            os = context.openFileOutput(name, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(os);
            oos.writeObject(object);
            oos.flush();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                oos.close();
            } catch (Exception e) {}
            try {
                os.close();
            } catch (Exception e) {}
        }
        return success;
    }

}
