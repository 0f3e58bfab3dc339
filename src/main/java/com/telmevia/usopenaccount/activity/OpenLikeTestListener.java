package com.telmevia.usopenaccount.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Replaces this screen with the first test screen, so Back does not return here.
 */
class OpenLikeTestListener implements OnClickListener {

	final LikeTestActivity2 activity;

	OpenLikeTestListener(LikeTestActivity2 activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, LikeTestActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
