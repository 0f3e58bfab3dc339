/*
 * Leaves the city screen for BaseMessageActivity: the city activity is finished and the base-info
 * screen started, so Back from it will not return to the city screen.
 */
package com.telmevia.usopenaccount.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class OpenMessageListener implements OnClickListener {

	final CityActivity activity;

	OpenMessageListener(CityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		Intent intent = new Intent(activity, BaseMessageActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
