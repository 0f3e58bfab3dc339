package uk.co.senab.actionbarpulltorefresh.library.listeners;

import android.view.View;

/** Stand-in for ActionBar-PullToRefresh's listener: told when the user has pulled a view to refresh it. */
public interface OnRefreshListener {
    void onRefreshStarted(View view);
}
