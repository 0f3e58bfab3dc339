/*
 * Dismisses the favourable screen's popup window once an animation it watches has ended, leaving
 * start and repeat events alone.
 */
package com.weldeno.jimustock.activity;

import android.view.animation.Animation;

class FavourableAnimationListener implements android.view.animation.Animation.AnimationListener {
    final FavourableActivity activity;

    FavourableAnimationListener(FavourableActivity favourableactivity) {
        super();

        activity = favourableactivity;
    }

    /**
     * The null and isShowing checks mean nothing happens when no popup exists or it is already
     * gone.
     */
    public void onAnimationEnd(Animation animation) {
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
