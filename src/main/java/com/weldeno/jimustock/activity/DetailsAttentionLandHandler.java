/*
 * Handles messages sent to the landscape details screen, starting a detail data request only for
 * message code 66666.
 */
package com.weldeno.jimustock.activity;

import android.os.Handler;
import android.os.Message;

class DetailsAttentionLandHandler extends Handler {
    final DetailsAttentionLandActivity activity;

    DetailsAttentionLandHandler(DetailsAttentionLandActivity detailsattentionlandactivity) {
        super();

        activity = detailsattentionlandactivity;
    }

    /**
     * Runs on the looper of the thread that built the handler, so requestDetailData runs there
     * too.
     */
    public void handleMessage(Message message) {
    	switch (message.what) {
		case 66666:
			activity.requestDetailData();
			break;

		// Every other message code is ignored.
		default:
			break;
		}
    }
}
