/*
 * Starts LikeTestActivity from the message alert, sets RESULT_OK before finishing, and so leaves
 * the new screen in the alert's place.
 */
package com.telmevia.usopenaccount.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class OpenLikeTestResultListener implements OnClickListener {

	final MessageAlertActivity activity;

	OpenLikeTestResultListener(MessageAlertActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				LikeTestActivity.class);
		activity.startActivity(intent);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
