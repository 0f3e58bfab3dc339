/*
 * Stores and reads key-value settings through Android SharedPreferences, choosing between two
 * stores: the preferences object held by the ComApplication singleton, and a private file named by
 * SP_NAME opened from the caller's Context. Overloads without a global flag use the application
 * store and ignore their Context argument; overloads with the flag use the application store when
 * it is true and the SP_NAME file when false. Most writes call commit, which writes to disk before
 * returning. Readers fall back to fixed defaults when a key is absent, and the gesture helpers
 * keep their one key only in the SP_NAME file.
 */
package com.weldeno.commonlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.weldeno.commonlib.ComApplication;

/**
 * Shared preferences 工具类.
 *
 */
public class SPUtility {

    /**
     * 本地 SharedPreferences 文件名
     */
    public static final String SP_NAME = "jimustock";

    /**
     * The context argument is not used here; values written by these three-argument writers can be
     * read back only by readers that also target the application store, such as the overloads
     * without a flag or with global set to true.
     */
    public static void add2SP(Context context, String key, String value) {
        SharedPreferences.Editor editor = ComApplication.getIns().getSharedPreferences().edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void add2SP(Context context, String key, int value) {
        SharedPreferences.Editor editor = ComApplication.getIns().getSharedPreferences().edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void add2SP(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = ComApplication.getIns().getSharedPreferences().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }


    /**
     * With global false, the value goes to the SP_NAME file of the given Context, so a later read
     * must also pass false to find it; for example, add2SP(ctx, "k", "v", false) followed by
     * getString2SP(ctx, "k") reads the application store instead.
     */
    public static void add2SP(Context context, String key, String value, boolean global) {
        SharedPreferences.Editor editor =
                global ? ComApplication.getIns().getSharedPreferences().edit() : context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void add2SP(Context context, String key, int value, boolean global) {
        SharedPreferences.Editor editor =
                global ? ComApplication.getIns().getSharedPreferences().edit() : context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void add2SP(Context context, String key, boolean value, boolean global) {
        SharedPreferences.Editor editor =
                global ? ComApplication.getIns().getSharedPreferences().edit() : context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * An absent key yields "", so a stored empty string and a missing key look the same to
     * callers.
     */
    public static String getString2SP(Context context, String key) {
        return ComApplication.getIns().getSharedPreferences().getString(key, "");
    }

    public static String getString2SP(Context context, String key, String defValue) {
        return ComApplication.getIns().getSharedPreferences().getString(key, defValue);
    }

    /**
     * An absent key yields -1, which cannot be told apart from a stored -1; callers storing
     * negative numbers should use a key check elsewhere.
     */
    public static int getInt2SP(Context context, String key) {
        return ComApplication.getIns().getSharedPreferences().getInt(key, -1);
    }

    public static boolean getBoolean2SP(Context context, String key) {
        return ComApplication.getIns().getSharedPreferences().getBoolean(key, false);
    }

    public static boolean getBooleanWithDefault(Context context, String key, boolean defValue) {
        return ComApplication.getIns().getSharedPreferences().getBoolean(key, defValue);
    }

    public static String getString2SP(Context context, String key, boolean global) {
        return global ? ComApplication.getIns().getSharedPreferences().getString(key, "") : context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static String getString2SP(Context context, String key, String defValue, boolean global) {
        return global ? ComApplication.getIns().getSharedPreferences().getString(key, defValue) : context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static int getInt2SP(Context context, String key, boolean global) {
        return global ? ComApplication.getIns().getSharedPreferences().getInt(key, -1) :
                context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(key, -1);
    }

    public static boolean getBoolean2SP(Context context, String key, boolean global) {
        return global ? ComApplication.getIns().getSharedPreferences().getBoolean(key, false)
                : context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static boolean getBooleanWithDefault(Context context, String key, boolean defValue, boolean global) {
        return global ? ComApplication.getIns().getSharedPreferences().getBoolean(key, defValue) :
                context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }


    /**
     * Only the application store is touched; the same key in the SP_NAME file, including the
     * gesture entry, stays in place.
     */
    public static void removeFromSP(Context context, String key) {
        SharedPreferences.Editor editor = ComApplication.getIns().getSharedPreferences().edit();
        editor.remove(key);
        editor.commit();
        editor.apply();
    }

    /**
     * Clears every key in the application store only; the SP_NAME file keeps its contents.
     */
    public static void clearSP(Context context) {
        SharedPreferences.Editor editor = ComApplication.getIns().getSharedPreferences().edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so
     * getGesture sees the new value immediately even before the disk write finishes.
     */
    public static void saveGesture(Context context, String gesture) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("gesture", gesture);
        editor.apply();
    }

    public static void clearGesture(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        editor.remove("gesture");
        editor.apply();
        editor.commit();
    }

    /**
     * Unlike the other string readers, an absent gesture returns null rather than "", so callers
     * must check for null; getString2SP(ctx, "gesture", false) would return "" for the same
     * missing key.
     */
    public static String getGesture(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString("gesture", null);
    }


}
