/*
 * Forwards a click on the attached view to the mail-check activity's onBack and keeps no other
 * state.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;
import android.view.View.OnClickListener;

class BackListener implements OnClickListener {

	final MailCheckActivity activity;

	BackListener(MailCheckActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBack();
	}

}
