package uk.co.senab.actionbarpulltorefresh.library;

import android.app.Activity;
import android.content.Context;

/** Stand-in for ActionBar-PullToRefresh's delegate: the context that the refresh header is made in. */
public interface EnvironmentDelegate {
    Context getContextForInflater(Activity activity);
}
