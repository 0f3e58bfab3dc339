/*
 * Shows the city screen's popup window anchored to its root layout, pinned at the bottom with zero
 * x and y offsets.
 */
package com.telmevia.usopenaccount.activity;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

class ShowPopupListener implements OnClickListener {

	final CityActivity activity;

	ShowPopupListener(CityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popWindow.showAtLocation(activity.rootLayout,
				Gravity.BOTTOM, 0, 0);
	}

}
