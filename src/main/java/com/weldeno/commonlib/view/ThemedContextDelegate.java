/*
 * Supplies the context the pull-to-refresh library inflates its views with. It uses the action
 * bar's themed context when an action bar exists on API 14 or later, and otherwise uses the
 * activity itself.
 */
package com.weldeno.commonlib.view;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshAttacher;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import uk.co.senab.actionbarpulltorefresh.library.EnvironmentDelegate;

class ThemedContextDelegate implements EnvironmentDelegate {

	final PullToRefreshAttacher attacher;

	ThemedContextDelegate(PullToRefreshAttacher attacher) {
		this.attacher = attacher;
	}

	@Override
	public Context getContextForInflater(Activity activity) {
		Context inflaterContext = activity;

		// The Action Bar context is only available on ICS+
		if (Build.VERSION.SDK_INT >= 14) {
			final ActionBar ab = activity.getActionBar();
			if (ab != null) {
				inflaterContext = ab.getThemedContext();
			}
		}
		// Falls back to the activity if getThemedContext returned null, so a non-null activity
		// always gives a non-null context.
		return inflaterContext != null ? inflaterContext : activity;
	}

}
