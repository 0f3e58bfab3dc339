/*
 * Static helpers for session checks. isTimeOut and updateOperationTime read and write a
 * last-activity Date held by ComApplication, and isFront and updateIsFront inspect running tasks
 * through ActivityManager. needGesture combines the stored token, isFront and isTimeOut into one
 * decision. The rest are standalone checks: a login lookup from shared preferences, an email regex
 * and an 18-character ID checksum.
 */
package com.weldeno.commonlib.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.weldeno.commonlib.ComApplication;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AuthUtility {
    /**
     * 检查是否超时
     *
     * @param context
     * @return
     */
    public static boolean isTimeOut(Context context) {
        // With no recorded activity the session counts as timed out. Otherwise the result is true
        // only when now is strictly later than the last activity plus 300 seconds, so at exactly
        // t+300s it is still false and at t+301s it is true.
        boolean flag = false;
        Date lastOperationTime = ((ComApplication) context.getApplicationContext()).getLastOperationTime();

        if (lastOperationTime == null) {
            flag = true;
        } else {
            Date currentTime = new Date(System.currentTimeMillis());
            Calendar c = Calendar.getInstance();
            c.setTime(lastOperationTime);
            c.add(Calendar.SECOND, 5 * 60);
            Date lastOperationDate = c.getTime();
            flag = (currentTime.compareTo(lastOperationDate)) > 0 ? true : false;
        }
        return flag;
    }

    public static void updateOperationTime(Context context) {
        // isTimeOut's five-minute window restarts only when this is called, so each user action
        // that should keep the session alive has to reach it.
        Date lastOperationTime = new Date(System.currentTimeMillis());
        ((ComApplication) context.getApplicationContext()).setLastOperationTime(lastOperationTime);

    }

    public static void updateIsFront(Context context) {
        // Reads the base activity of the first task returned (up to two are requested). The stored
        // flag becomes true when that class name contains the commonlib package; an empty list
        // leaves the previous flag untouched.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context
                .ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> appProcesses = activityManager.getRunningTasks(2);

        ComApplication app = (ComApplication) context.getApplicationContext();
        if (!appProcesses.isEmpty()) {
            String bottomClassName = appProcesses.get(0).baseActivity.getClassName();
            if (!bottomClassName.contains("com.weldeno.commonlib")) {
                app.setIsFront(false);
            } else {
                app.setIsFront(true);
            }
        }

    }

    public static boolean isFront(Context context) {
        // Checks the second of up to two tasks rather than the first, so fewer than two tasks
        // gives false. A base activity whose name contains AppStartActivity also gives false, even
        // inside the package.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context
                .ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> appProcesses = activityManager.getRunningTasks(2);
        boolean isFront = false;
        if (!appProcesses.isEmpty() && appProcesses.size() >= 2) {
            String name = appProcesses.get(1).baseActivity.getClassName();
            if (name.contains("AppStartActivity")) {
                isFront = false;
            } else {
                isFront = name.contains("com.weldeno.commonlib");
            }
        }
        return isFront;
    }

    public static boolean needGesture(Context context) {
        // Because of short-circuit order, the running-task query and the time check run only when
        // a token is stored. All three must hold: a token is present, isFront is false, and more
        // than five minutes have passed since the last update.
        return !(getToken(context) == null) && !isFront(context) && isTimeOut(context);
    }

    /**
     * 获取token
     *
     * @param context
     * @return
     */
    public static String getToken(Context context) {
        // The context argument is not used. The token comes from the application-wide preferences
        // under the key "token", and null means none has been saved.
        SharedPreferences sharedPreferences = ComApplication.getIns().getSharedPreferences();
        String token = sharedPreferences.getString("token", null);
        return token;
    }

    /**
     * 正则验证邮箱格式
     *
     * @param email
     * @return
     */
    public static boolean isEmail(String email) {
        String str = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * 身份证严格认证
     * 支持18位的
     * 1.计算公式：
     * SUM = Ai * Qi (i = 0 … 16) (Ai：其中第 i 位置上的数字，Qi：第 i 位置上的加权因子)
     * 2.得到模：MOD = SUM % 11
     * 3.校验码就是MOD位。校验表如M[] = {'1','0','X','9','8','7','6','5','4','3','2'}
     * M[MOD]
     *
     * @param str
     */
    public static boolean check18IdentifyID(String str) {
        boolean ret = false;
        /** 加权因子 **/
        int[] wf = new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4,
                2};
        /** 校验码 **/
        char[] vc = new char[]{'1', '0', 'X', '9', '8', '7', '6', '5',
                '4', '3', '2'};
        long mod = 0;
        int i = 0;
        if (18 == str.length()) {
            for (i = 0; i < 18; i++) {
                char tmp = str.charAt(i);
                // Rejects any non-digit except an X or x at the last index, so an X anywhere
                // earlier fails.
                if ((tmp < 48 || tmp > 57)
                        && ('X' != tmp && 'x' != tmp || 17 != i)) {
                    return ret;
                }
            }
            // Weighted sum of the first 17 digits. Seventeen zeros give a sum of 0, mod 11 picks
            // vc[0]='1', so "000000000000000001" passes; a leading 1 with the rest zeros gives 7
            // and vc[7]='5', so "100000000000000005" passes.
            for (i = 0; i <= 16; i++) {
                mod += (str.charAt(i) - 48) * wf[i];
            }
            // Upper-casing the last character lets a lowercase x match the 'X' check code.
            if (vc[(int) (mod % 11)] == Character.toUpperCase(str.charAt(17))) {
                ret = true;
            }
        }
        return ret;
    }

    public static boolean isLoginStatus(Context context) {
        // Login state comes only from a non-blank stored username, independent of the token that
        // needGesture uses.
        String username = SPUtility.getString2SP(context, "username");
        return StringUtil.isBlank(username) ? false : true;
    }
}
