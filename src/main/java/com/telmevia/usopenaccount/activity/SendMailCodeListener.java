/*
 * Forwards a click on the mail-check screen to sendMailCode, which does the request; this class
 * keeps no state.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;
import android.view.View.OnClickListener;

class SendMailCodeListener implements OnClickListener {

	final MailCheckActivity activity;

	SendMailCodeListener(MailCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sendMailCode();
	}

}
