/*
 * Reads booleans from one of two preference stores and removes or clears entries. The caller's
 * flag picks either the encrypted store in m_prefs.xml or the plain private file named by SP_NAME.
 */
package group.pals.android.lib.ui.lockpattern;

import android.content.Context;
import android.content.SharedPreferences;

import com.securepreferences.SecurePreferences;

public class SPUtility {
    public static final String SP_NAME = "jimustock";

    /**
     * get Boolean, default false
     */
    public static boolean getBoolean2SP(Context context, String key,
                                        boolean saveInMasterPwdProtected) {

        // A missing key reads as false in either store, so a stored false and an absent key look
        // the same.
        if (saveInMasterPwdProtected) {
            SharedPreferences mSP = getSharedPreferences(context);
            return mSP.getBoolean(key, false);
        } else
            return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                    .getBoolean(key, false);
    }

    /**
     * get Boolean with defaultValue
     */
    public static boolean getBooleanWithDefault(Context context, String key,
                                                boolean defValue, boolean saveInMasterPwdProtected) {

        // Routing is the same as in getBoolean2SP, but a missing key yields defValue.
        if (saveInMasterPwdProtected) {
            SharedPreferences mSP = getSharedPreferences(context);
            return mSP.getBoolean(key, defValue);
        } else
            return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                    .getBoolean(key, defValue);
    }

    /**
     * Removes the key only from the encrypted store; an entry under the same key in the SP_NAME
     * file stays.
     */
    public static void removeFromSP(Context context, String key) {
        SharedPreferences.Editor sp = getSharedPreferences(context).edit();
        sp.remove(key);
        sp.commit();
        sp.apply();
    }

    /**
     * 清除sp存的文件
     *
     * @param context
     */
    public static void clearSP(Context context) {
        SharedPreferences.Editor sp = getSharedPreferences(context).edit();
        sp.clear();
        sp.commit();
        sp.apply();
    }


    /**返回加密的sharedPreference
     * */
    private static SharedPreferences getSharedPreferences(Context context) {
        // A new SecurePreferences object is built on every call, so each read, remove or clear
        // opens the store afresh.
        SecurePreferences mSP = new SecurePreferences(context, "", "m_prefs.xml");
        SecurePreferences.setLoggingEnabled(true);
        return mSP;
    }



}
