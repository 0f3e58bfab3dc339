/*
 * Holds the splash screen until at least 3000 ms have passed since startTime, then enters the main
 * screen only when the activity's flags allow it.
 */
package com.weldeno.jimustock.activity;

class AppStartWaitThread extends Thread {
    final AppStartActivity activity;

    final long startTime;

    AppStartWaitThread(AppStartActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        // Polls every 100 ms. An interrupt is ignored and the wait goes on until the full 3000 ms
        // have passed.
        while(System.currentTimeMillis() - startTime < 3000) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
        }
        // With a token login, entry also needs isTokenLoginDone. If any required flag is false,
        // this thread does not enter.
        if (activity.isTokenLogin) {
            if (activity.isTokenLoginDone && activity.isReadyToEnter) {
                activity.enterMainActivity();
            }
        } else {
            if (activity.isReadyToEnter) {
                activity.enterMainActivity();
            }
        }
        // Set on every path once the minimum wait is over.
        activity.isInitialized = true;
    }
}
