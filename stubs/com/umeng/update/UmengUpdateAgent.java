package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for umeng's update service, a service of another company. It has no releases of its own,
 * so a check always answers "no update" (status 1); the app's own VersionUpdate asks the app's server.
 */
public class UmengUpdateAgent {
    private static UmengUpdateListener listener;

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void forceUpdate(Context context) {
        if (listener != null) {
            listener.onUpdateReturned(1, null);
        }
    }

    public static void showUpdateDialog(Context context, UpdateResponse updateInfo) {
        new AlertDialog.Builder(context).setMessage(updateInfo.version).setPositiveButton(android.R.string.ok, null).show();
    }
}
