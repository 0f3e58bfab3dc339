/*
 * Touch listener that lets the outer scroll container slide only while the inner ScrollView sits
 * at its very bottom. It never consumes the touch.
 */
package com.weldeno.jimustock.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

class DetailsScrollTouchListener implements View.OnTouchListener {
  final DetailsAttentionFragment fragment;

  DetailsScrollTouchListener(DetailsAttentionFragment target) {
    this.fragment = target;
  }

  @Override public boolean onTouch(View view, MotionEvent event) {
    ScrollView sv= (ScrollView)view;
    int j=view.getScrollY();
    // h is the largest scroll offset, content height minus viewport height: 1500 - 800 = 700, so
    // slip turns on only at scrollY 700.
    int h= sv.getChildAt(0).getMeasuredHeight()-sv.getHeight();
    if(j==h)
    {
      fragment.scrollViewContainer.setTopScrollViewSlip(true);
    } else {
      fragment.scrollViewContainer.setTopScrollViewSlip(false);
    }
    // Returning false lets the ScrollView still scroll with this touch.
    return false;
  }
}
