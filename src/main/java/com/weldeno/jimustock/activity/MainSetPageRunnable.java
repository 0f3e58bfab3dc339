/*
 * Runnable that moves the activity's viewPager to a fixed page when run, so the page change can be
 * posted for later.
 */
package com.weldeno.jimustock.activity;

class MainSetPageRunnable implements Runnable {
    final MainActivity activity;
    final int position;

    MainSetPageRunnable(MainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        // The position is stored when the runnable is built.
        activity.viewPager.setCurrentItem(position);
    }
}
