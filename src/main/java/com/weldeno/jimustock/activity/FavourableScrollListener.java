/*
 * Watches the favourable list's scrolling to decide when pull-to-refresh may start, when the next
 * page loads and whether the float button should show.
 */
package com.weldeno.jimustock.activity;

import android.widget.AbsListView;

import com.weldeno.commonlib.view.customlistview.LoadingFooter;

class FavourableScrollListener implements AbsListView.OnScrollListener {
    final FavourableActivity activity;

    FavourableScrollListener(FavourableActivity favourableactivity) {
        super();

        activity = favourableactivity;
    }

    /**
     * Pull-to-refresh is enabled only when the first row is position 0 and its top has not moved
     * above the top padding. A load starts only if the footer is neither Loading nor TheEnd and
     * the last item is visible: with first 10, 5 visible and 15 total, 10 + 5 >= 15 loads. Totals
     * of 0 or of only header and footer views do not load, and neither does a list with no
     * load-next listener.
     */
    public void onScroll(AbsListView abslistview, int i, int j, int k) {
        if (activity.limit_listview.getChildCount() > 0 && activity.limit_listview.getFirstVisiblePosition() == 0 && activity.limit_listview.getChildAt(0).getTop() >= activity.limit_listview.getPaddingTop()) {
            activity.mPullToRefreshLayout.setEnabled(true);
        } else {
            activity.mPullToRefreshLayout.setEnabled(false);
        }
        if (activity.limit_listview.mLoadingFooter.getState() != com.weldeno.commonlib.view.customlistview.LoadingFooter.State.Loading && activity.limit_listview.mLoadingFooter.getState() != com.weldeno.commonlib.view.customlistview.LoadingFooter.State.TheEnd && i + j >= k && k != 0 && k != activity.limit_listview.getHeaderViewsCount() + activity.limit_listview.getFooterViewsCount() && activity.limit_listview.mLoadNextListener != null) {
            // The footer is set to Loading before onLoadNext, so later scroll callbacks fail the
            // state check and do not start a second load.
            activity.limit_listview.mLoadingFooter.setState(com.weldeno.commonlib.view.customlistview.LoadingFooter.State.Loading);
            activity.onLoadNext();
        }
    }

    /**
     * Idle shows the float button and touch scrolling hides it; other states, such as fling, leave
     * it as it is.
     */
    public void onScrollStateChanged(AbsListView abslistview, int i) {
        switch (i) {
        case SCROLL_STATE_IDLE:
            activity.animateFloatButton(true);
            break;

        case SCROLL_STATE_TOUCH_SCROLL:
        	activity.animateFloatButton(false);
        	break;
        }
    }
}
