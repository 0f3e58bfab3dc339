/*
 * Scroll listener for the information list. A finger drag sets the fragment's scrollFlag, and
 * while it is set, comparing the first visible row with lastVisibleItemPosition shows or hides
 * dynamic_btn. When scrolling stops, it loads the next page if the last row is visible and hides
 * the button if the first row is visible.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;
import android.widget.AbsListView;

class InformationScrollListener implements AbsListView.OnScrollListener {
  final InformationDynamicFragment fragment;

  InformationScrollListener(InformationDynamicFragment target) {
    this.fragment = target;
  }

  @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
    switch (scrollState) {
      case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
        // Only a finger drag sets the flag, so flings and programmatic scrolls never change the
        // button in onScroll.
        this.fragment.scrollFlag = true;
        break;
      case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
        this.fragment.scrollFlag = false;
        break;
      case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
        this.fragment.scrollFlag = false;
        // With 20 rows, getCount() - 1 is 19, so the next page loads only when row 19 is on screen
        // at rest.
        if (fragment.information_listview.getLastVisiblePosition()
            == (fragment.information_listview.getCount() - 1)) {
          fragment.onLoadNext();
        }
        if (fragment.information_listview.getFirstVisiblePosition() == 0) {
          fragment.dynamic_btn.setVisibility(View.GONE);
        }
        break;
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {
    if (this.fragment.scrollFlag) {
      // 往下滑动
      if (firstVisibleItem > this.fragment.lastVisibleItemPosition) {
        fragment.dynamic_btn.clearAnimation();
        fragment.dynamic_btn.setVisibility(View.VISIBLE);
      }
      // 往上滑动
      if (firstVisibleItem < this.fragment.lastVisibleItemPosition) {
        fragment.dynamic_btn.clearAnimation();
        fragment.dynamic_btn.setVisibility(View.GONE);
      }
    }
  }
}
