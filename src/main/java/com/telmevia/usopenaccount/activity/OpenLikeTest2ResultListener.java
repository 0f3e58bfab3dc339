/*
 * Starts LikeTestActivity2 from the message alert, then sets RESULT_OK and finishes the alert, so
 * the alert is replaced rather than kept underneath.
 */
package com.telmevia.usopenaccount.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class OpenLikeTest2ResultListener implements OnClickListener {

	final MessageAlertActivity activity;

	OpenLikeTest2ResultListener(MessageAlertActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				LikeTestActivity2.class);
		activity.startActivity(intent);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
