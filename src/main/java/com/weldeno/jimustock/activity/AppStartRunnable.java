/*
 * Runs the start screen's setup calls in a fixed order: environment, update check, version check,
 * then login check.
 */
package com.weldeno.jimustock.activity;

class AppStartRunnable implements Runnable {
    final AppStartActivity activity;

    AppStartRunnable(AppStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setupEnvironment();
        activity.startUpdateCheck();
        activity.startVersionCheck();
        activity.checkLogin();
    }
}
