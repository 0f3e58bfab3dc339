/*
 * Wraps Android SharedPreferences to read, write and remove string, int, long and boolean entries,
 * and to clear a whole preference file. Each operation has an overload that takes a file name,
 * plus a shorter one that passes SHARE_FILE_NAME to it. Every overload opens the file through
 * getPreferences in private mode. The set, clear and remove methods write with commit, which is
 * synchronous, while the apply methods queue the write in the background; no method returns the
 * outcome of the write.
 */
package com.weldeno.commonlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

/**
 * sharePreference工具
 */
public class SharePreferenceUtils {

    /***默认配置的文件名，当不用指定其他文件时，调用方法不传入文件名时使用该文件名***/
    public static final String SHARE_FILE_NAME = "JimuStock";

    /**
     * Opens the named file with MODE_PRIVATE. Each call asks the Context again; this class caches
     * no preferences instance.
     */
    private static SharedPreferences getPreferences(String shared_file_name, Context context) {
        SharedPreferences share = context.getSharedPreferences(shared_file_name, Context.MODE_PRIVATE);
        return share;
    }

    public static void clearAll(Context context) {
        clearAll(SHARE_FILE_NAME, context);
    }

    public static void clearAll(String shared_file_name, Context context) {
        // Removes every key in the named file in one synchronous commit; the boolean result of
        // commit is discarded.
        getPreferences(shared_file_name, context).edit().clear().commit();
    }

    public static String getString(String key, String defaultValue, Context context) {
        return getString(SHARE_FILE_NAME, key, defaultValue, context);
    }

    public static String getString(String shared_file_name, String key, String defaultValue, Context context) {
        // Returns defaultValue when the key is absent; SharedPreferences throws ClassCastException
        // if the key holds a value of another type.
        return getPreferences(shared_file_name, context).getString(key, defaultValue);
    }

    public static void setString(String key, String value, Context context) {
        setString(SHARE_FILE_NAME, key, value, context);
    }

    public static void setString(String shared_file_name, String key, String value, Context context) {
        // commit blocks until the value reaches disk, so calling this on the main thread does
        // synchronous file I/O.
        getPreferences(shared_file_name, context).edit().putString(key, value).commit();
    }

    public static int getInt(String key, int defaultValue, Context context) {
        return getInt(SHARE_FILE_NAME, key, defaultValue, context);
    }

    public static int getInt(String shared_file_name, String key, int defaultValue, Context context) {
        return getPreferences(shared_file_name, context).getInt(key, defaultValue);
    }

    public static void setInt(String key, int value, Context context) {
        setInt(SHARE_FILE_NAME, key, value, context);
    }

    public static void setInt(String shared_file_name, String key, int value, Context context) {
        getPreferences(shared_file_name, context).edit().putInt(key, value).commit();
    }

    public static void applyInt(String key, int value, Context context) {
        applyInt(SHARE_FILE_NAME, key, value, context);
    }

    public static void applyInt(String shared_file_name, String key, int value, Context context) {
        // Same write as setInt but with apply, which updates memory at once and writes to disk in
        // the background with no result.
        getPreferences(shared_file_name, context).edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defaultValue, Context context) {
        return getLong(SHARE_FILE_NAME, key, defaultValue, context);
    }

    public static long getLong(String shared_file_name, String key, long defaultValue, Context context) {
        return getPreferences(shared_file_name, context).getLong(key, defaultValue);
    }

    public static void setLong(String key, long value, Context context) {
        setLong(SHARE_FILE_NAME, key, value, context);
    }

    public static void setLong(String shared_file_name, String key, long value, Context context) {
        getPreferences(shared_file_name, context).edit().putLong(key, value).commit();
    }

    public static Boolean getBoolean(String key, Boolean defaultValue, Context context) {
        return getBoolean(SHARE_FILE_NAME, key, defaultValue, context);
    }

    public static Boolean getBoolean(String shared_file_name, String key, Boolean defaultValue, Context context) {
        // The Boolean defaultValue is unboxed for getBoolean, so passing null throws
        // NullPointerException; the primitive result is boxed again on return.
        return getPreferences(shared_file_name, context).getBoolean(key, defaultValue);
    }

    public static void setBoolean(String key, Boolean value, Context context) {
        setBoolean(SHARE_FILE_NAME, key, value, context);
    }

    public static void setBoolean(String shared_file_name, String key, Boolean value, Context context) {
        // value is unboxed here too, so a null Boolean throws instead of removing the key.
        getPreferences(shared_file_name, context).edit().putBoolean(key, value).commit();
    }

    public static void applyBoolean(String key, Boolean value, Context context) {
        applyBoolean(SHARE_FILE_NAME, key, value, context);
    }

    public static void applyBoolean(String shared_file_name, String key, Boolean value, Context context) {
        getPreferences(shared_file_name, context).edit().putBoolean(key, value).apply();
    }

    public static void remove(String key, Context context) {
        remove(SHARE_FILE_NAME, key, context);
    }

    public static void remove(String shared_file_name, String key, Context context) {
        getPreferences(shared_file_name, context).edit().remove(key).commit();
    }

    public static void remove(List<String> keyList, Context context) {
        remove(SHARE_FILE_NAME, keyList, context);
    }

    /**
     * A null or empty list returns early, so no editor is opened and nothing is committed.
     */
    public static void remove(String shared_file_name, List<String> keyList, Context context) {
        if (keyList == null || keyList.size() == 0)
            return;
        // One editor collects every removal, so all keys go in a single commit rather than one
        // disk write per key.
        SharedPreferences.Editor editor = getPreferences(shared_file_name, context).edit();
        for (String key : keyList) {
            editor.remove(key);
        }
        editor.commit();
    }
}
