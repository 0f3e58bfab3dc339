package com.weldeno.jimustock.app;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.User;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.tradesdk.model.AssetsResponse;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * The app's Application: the state that screens share, and the push registration.
 */
public class JimuStockApp extends ComApplication {
    /** Set when the watch-list must be loaded again (login, logout, an edit elsewhere). */
    public static boolean refreshPortfolio;
    /** Set when the user logged in or out, so the tabs rebuild their logged-in parts. */
    public static boolean loginStateChange;
    /** Set when the indexes chosen for the home top view changed. */
    public static boolean isIndexUpdate;
    /** The code the passport login hands out, sent back with each login. */
    public static String magic_code;
    /** The latest assets reply of the assets tab. */
    public static AssetsResponse assets;

    private static JimuStockApp instance;

    /** Keeps and stores the user that a user-info request brings back (as JSON text, the request being a string one). */
    public final JMSNetworkCallBack getUserCallBack = new JMSNetworkCallBack() {
        @Override
        public void onSuccess(int id, Object obj) {
            if (obj instanceof String) {
                user = new Gson().fromJson((String) obj, User.class);
                if (user != null) {
                    SPUtility.saveUserSP(JimuStockApp.this, user);
                }
            }
        }

        @Override
        public void Failure(int id, Object obj) {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Push stays off only for a logged-in user who turned it off in the account settings.
        if (TextUtils.isEmpty(SPUtility.getString2SP(this, "username")) || SPUtility.getBoolean2SP(this, "isOpen")) {
            initMipush();
        }
    }

    public static JimuStockApp getJimuStockAppInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /** Registers the app with the push service. */
    public void initMipush() {
        MiPushClient.registerPush(this, getString(R.string.APP_ID), getString(R.string.APP_KEY));
    }
}
