/*
 * Touch listener that, on move events, lets the activity's outer scroll view slide only while this
 * view is at its top (scrollY 0). It never consumes touches.
 */
package com.weldeno.jimustock.fragment;

import android.view.MotionEvent;
import android.view.View;

class IntroduceScrollTouchListener implements View.OnTouchListener {
  final IndividualShareIntroduceFragment fragment;

  IntroduceScrollTouchListener(IndividualShareIntroduceFragment target) {
    this.fragment = target;
  }

  @Override public boolean onTouch(View view, MotionEvent event) {
    // Down and up events leave the slip state as it was.
    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE:
        if (view.getScrollY() == 0) {
          fragment.activity.setScrollViewSlip(true);
        } else {
          fragment.activity.setScrollViewSlip(false);
        }
        break;
    }
    return false;
  }
}
