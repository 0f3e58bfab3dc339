/*
 * Scroll handler for the activity's paged list, with two jobs. It turns on the pull layout only
 * while the list sits exactly at its top. It starts loading the next page once the last item comes
 * into view.
 */
package com.weldeno.jimustock.activity;

import android.widget.AbsListView;

import com.weldeno.commonlib.view.customlistview.LoadingFooter;

class PayfutureScrollListener implements AbsListView.OnScrollListener{
    final PayfutureActivity activity;
    PayfutureScrollListener(PayfutureActivity activity){
        this.activity=activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // "At top" means the first child is position 0 and its top edge has not scrolled above the
        // list's top padding. A list with no children disables pull.
        if (activity.listView.getChildCount() > 0 && activity.listView.getFirstVisiblePosition() == 0
                && activity.listView.getChildAt(0).getTop() >= activity.listView.getPaddingTop()) {
            activity.pullLayout.setEnabled(true);
        } else {
            activity.pullLayout.setEnabled(false);
        }
        // Nothing is requested while a load is running or after the footer reports TheEnd, so one
        // burst of scrolling starts at most one load.
        if (activity.listView.mLoadingFooter.getState() != LoadingFooter.State.Loading
                && activity.listView.mLoadingFooter.getState() != LoadingFooter.State.TheEnd) {
            // Example: with 20 items, first visible 14 and 6 visible, 14 + 6 >= 20, so a load
            // starts. A list holding only header and footer views never loads.
            if (firstVisibleItem + visibleItemCount >= totalItemCount
                    && totalItemCount != 0
                    && totalItemCount != activity.listView.getHeaderViewsCount() + activity.listView.getFooterViewsCount()
                    && activity.listView.mLoadNextListener != null) {
                // The footer is set to Loading before onLoadNext, so later onScroll calls fail the
                // state check above.
                activity.listView.mLoadingFooter.setState(LoadingFooter.State.Loading);
                activity.onLoadNext();
            }
        }
    }
}
