/*
 * Scroll listener for the notice list. While a finger drag is active it shows or hides notic_btn
 * by comparing the first visible row with the stored lastVisibleItemPosition, then records the new
 * position. It lets the activity's outer scroll view slide only at the first row, and it starts
 * the next page load when the end comes into view, unless the loading footer is busy or finished.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;
import android.widget.AbsListView;

import com.weldeno.commonlib.view.customlistview.LoadingFooter;

class NoticeScrollListener implements AbsListView.OnScrollListener {
  final IndividualShareNoticeFragment fragment;

  NoticeScrollListener(IndividualShareNoticeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
    switch (scrollState) {
      case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
        this.fragment.scrollFlag = true;
        break;
      case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
        this.fragment.scrollFlag = false;
        break;
      case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
        this.fragment.scrollFlag = false;
        if (fragment.individual_share_notice_information_listview.getLastVisiblePosition()
            == (fragment.individual_share_notice_information_listview.getCount() - 1)) {

        }
        if (fragment.individual_share_notice_information_listview.getFirstVisiblePosition() == 0) {
          // Any running animation is cleared before the button is hidden at the top.
          fragment.notic_btn.clearAnimation();
          fragment.notic_btn.setVisibility(View.GONE);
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
        fragment.notic_btn.clearAnimation();
        fragment.notic_btn.setVisibility(View.VISIBLE);
      }
      // 往上滑动
      if (firstVisibleItem < this.fragment.lastVisibleItemPosition) {
        fragment.notic_btn.clearAnimation();
        fragment.notic_btn.setVisibility(View.GONE);
      }
    }
    // Stored after the direction checks, so the next call compares against this one: moving from
    // row 4 to row 5 shows the button, and from row 5 to row 4 hides it.
    this.fragment.lastVisibleItemPosition = firstVisibleItem;
    // At row 0 the outer scroll view may slide; otherwise the list keeps the gesture.
    if (firstVisibleItem == 0) {
      fragment.activity.setScrollViewSlip(true);
    } else {
      fragment.activity.setScrollViewSlip(false);
    }
    // No new load starts while one is running or after the footer reports the end.
    if (fragment.individual_share_notice_information_listview.mLoadingFooter.getState() == LoadingFooter.State.Loading
        || fragment.individual_share_notice_information_listview.mLoadingFooter.getState()
        == LoadingFooter.State.TheEnd) {
      return;
    }

    // First 12 plus 8 visible against a total of 20 triggers a load. A list with no rows, or only
    // header and footer rows, never does.
    if (firstVisibleItem + visibleItemCount >= totalItemCount
        && totalItemCount != 0
        && totalItemCount != fragment.individual_share_notice_information_listview.getHeaderViewsCount()
        + fragment.individual_share_notice_information_listview.getFooterViewsCount()
        && fragment.individual_share_notice_information_listview.mLoadNextListener != null) {
      // The footer is marked Loading first, so scroll events during the request return early.
      fragment.individual_share_notice_information_listview.mLoadingFooter.setState(LoadingFooter.State.Loading);
      fragment.individual_share_notice_information_listview.mLoadNextListener.onLoadNext();
    }
  }
}
