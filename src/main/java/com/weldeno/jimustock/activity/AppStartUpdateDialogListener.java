/*
 * Handles the update dialog's buttons on the start screen. Choice 0 tries to continue into the
 * main screen, choice 1 quits the app, and any other value is ignored.
 */
package com.weldeno.jimustock.activity;

import com.weldeno.jimustock.autoupdate.UpdateDialogListener;

class AppStartUpdateDialogListener implements UpdateDialogListener {
    final AppStartActivity activity;

    AppStartUpdateDialogListener(AppStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int which) {
        switch (which) {
            case 0:
                activity.tryEnterMain();
                break;
            case 1:
                activity.exitApp();
                break;
        }
    }
}
