/*
 * Animation listener that closes the fragment's popup window when an animation ends, first
 * checking that the popup exists and is still showing; start and repeat events do nothing.
 */
package com.weldeno.jimustock.fragment;

import android.view.animation.Animation;

class DismissAnimationListener implements Animation.AnimationListener {
    final AttentionFragment fragment;

    DismissAnimationListener(AttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (this.fragment.popupWindow != null && this.fragment.popupWindow.isShowing()) {
            this.fragment.popupWindow.dismiss();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
