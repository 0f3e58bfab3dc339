/*
 * Carries out the title bar's right-hand action chosen by rightType. For RIGHTTYPE_EASE, a
 * logged-in user triggers huanxinLogin on a new EaseUtils built from the stored activity, handler
 * and dialog. A logged-out user gets the login activity, started by class name. -1 and any other
 * value do nothing.
 */
package com.weldeno.commonlib.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;

public class TitleBarRightDealUtils {

    public static final int RIGHTTYPE_EASE = 3990;//菜单-在线客服
    private int rightType;
    private Activity activity;
    private Handler handler;
    private Dialog dialog;

    public TitleBarRightDealUtils(Activity activity,int rightType,Handler handler,Dialog dialog) {
        this.activity = activity;
        this.rightType = rightType;
        this.handler = handler;
        this.dialog = dialog;
    }


    public void setRightContent() {
        switch (rightType) {
            case -1:
                break;
            case RIGHTTYPE_EASE:
                if (AuthUtility.isLoginStatus(activity))
                    new EaseUtils(activity,true,handler,dialog).huanxinLogin();
                else {
                    try {
                        // Any exception from loading or starting the login screen is caught and
                        // ignored, so the tap then does nothing.
                        Intent intent = new Intent(activity,activity.getClassLoader().loadClass("com.weldeno.jimustock.activity.LoginActivity"));
                        activity.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
                break;
        }
    }


}
