/*
 * Starts CityActivity and finishes the current LikeTestActivity, so the city screen replaces it
 * and Back will not return to it.
 */
package com.telmevia.usopenaccount.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class OpenCityListener implements OnClickListener {

	final LikeTestActivity activity;

	OpenCityListener(LikeTestActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CityActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
