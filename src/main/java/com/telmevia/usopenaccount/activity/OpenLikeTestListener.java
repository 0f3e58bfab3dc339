package com.telmevia.usopenaccount.activity;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * The title bar's back icon of the questionnaire pages: does what Back does there, which closes the
 * page and opens the step before it.
 */
class OpenLikeTestListener implements OnClickListener {

	final Activity activity;

	OpenLikeTestListener(Activity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
