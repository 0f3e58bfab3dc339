/*
 * Reads and writes the preferences returned by ComApplication.getIns(); the Context arguments do
 * not choose the store, and writers commit synchronously. clearUserSP handles sign-out: it drops
 * the account keys, deletes the username-named PNG under DIR_IMAGE, resets gesture data, requests
 * logout through AccountNetWork, nulls the static user and empties the cached bound-account list.
 */
package com.weldeno.jimustock.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.constant.FileDataConstant;
import com.weldeno.commonlib.model.User;
import com.weldeno.commonlib.utils.CommonCacheManager;
import com.weldeno.commonlib.utils.EaseUtils;
import com.weldeno.jimustock.model.RegisterResponseModel;
import com.weldeno.jimustock.network.AccountNetWork;

import java.util.ArrayList;

public class SPUtility {
    public static final String SP_NAME = "jimustock";

    public static void add2SP(Context context, String Key, String Value) {
        SharedPreferences.Editor editor = ComApplication.getIns().getSharedPreferences()
                .edit();
        editor.putString(Key, Value);
        editor.commit();
    }

    public static void add2SP(Context context, String Key, int Value) {
        SharedPreferences.Editor editor = ComApplication.getIns().getSharedPreferences()
                .edit();
        editor.putInt(Key, Value);
        editor.commit();
    }

    public static void add2SP(Context context, String Key, boolean Value) {
        SharedPreferences.Editor editor = ComApplication.getIns().getSharedPreferences()
                .edit();
        editor.putBoolean(Key, Value);
        editor.commit();
    }

    /**
     * A missing key reads as "" here, as -1 from getInt2SP and as false from getBoolean2SP, so
     * callers cannot tell a stored -1 or false from an absent key.
     */
    public static String getString2SP(Context context, String Key) {
        return ComApplication.getIns().getSharedPreferences()
                .getString(Key, "");
    }

    public static String getString2SP(Context context, String Key, String defaultV) {
        return ComApplication.getIns().getSharedPreferences()
                .getString(Key, defaultV);
    }

    public static int getInt2SP(Context context, String Key) {
        return ComApplication.getIns().getSharedPreferences()
                .getInt(Key, -1);
    }

    public static boolean getBoolean2SP(Context context, String Key) {
        return ComApplication
                .getIns()
                .getSharedPreferences()
                .getBoolean(Key, false);
    }

    public static void removeFromSP(Context context, String Key) {
        SharedPreferences.Editor editor = ComApplication.getIns().getSharedPreferences()
                .edit();
        editor.remove(Key);
        editor.commit();
        editor.apply();
    }

    /**
     * Removes every key in this shared store, including keys written by other classes that use the
     * same preferences.
     */
    public static void clearSP(Context context) {
        SharedPreferences.Editor editor = ComApplication.getIns().getSharedPreferences()
                .edit();
        editor.clear();
        editor.commit();
        editor.apply();
    }

    public static void saveUserSP(Context context, User user) {
        SharedPreferences.Editor editor = ComApplication.getIns().getSharedPreferences()
                .edit();
        editor.putString("username", user.username);
        editor.putString("mobile", user.mobile);
        // Only a value of exactly 1 marks the mobile as verified; 0 or any other number stores
        // false.
        editor.putBoolean("MobileIsVerified", user.mobileisverified == 1 ? true : false);
        editor.commit();
        editor.apply();
    }

    public static void clearUserSP(Context context) {
        SharedPreferences.Editor editor = ComApplication.getIns().getSharedPreferences()
                .edit();
        // The image path is built from the username still in storage, because the removals below
        // take effect only when this editor commits.
        CommonCacheManager.getInstance().deleteExernalFile(FileDataConstant.DIR_IMAGE + ComApplication.getIns().getSharedPreferences()
                .getString("username", "") + ".png");
        editor.remove("username");
        editor.remove("mobile");
        editor.remove("MobileIsVerified");
        editor.remove("token");
        editor.remove("isOpen");
        // This add2SP call uses its own editor and commits at once, before this method's removals
        // are committed.
        add2SP(context, "positonIsShow", true);//用户退出的时候初始化根据功能显示
        com.weldeno.commonlib.utils.SPUtility.clearGesture(context);

        AccountNetWork netWork = new AccountNetWork(context);

        // The local key removals are committed only after the logout call returns, and code 8 and
        // the callback go to AccountNetWork.logout unchanged.
        netWork.logout(8, new CookieClearCallback(context));
        editor.commit();
        ComApplication.user = null;
        EaseUtils.logoutHuanxin();
        // 清除用户绑定账户的缓存
        CommonCacheManager.saveObject(context, new ArrayList<>(), "bindaccount.txt");
    }

    public static void saveLoginResponseSP(Context context, RegisterResponseModel model) {
        // A null model writes nothing; otherwise only username and token are stored, and mobile
        // data is left untouched.
        if (model != null) {
            SharedPreferences.Editor editor = ComApplication.getIns().getSharedPreferences()
                    .edit();
            editor.putString("username", model.username);
            editor.putString("token", model.token);
            editor.commit();
            editor.apply();
        }
    }

    public static void clearLoginResponseSP(Context context) {
        SharedPreferences.Editor editor = ComApplication.getIns().getSharedPreferences()
                .edit();
        editor.remove("username");
        editor.remove("token");
        editor.commit();
        editor.apply();


    }
}
