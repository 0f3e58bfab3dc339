/*
 * Calls the fragment's getprice on this handler's thread for messages whose what is 55555. Any
 * other message is ignored.
 */
package com.telmevia.ustrade.fragment;

import android.os.Handler;
import android.os.Message;

class PriceHandler extends Handler {
	final BaseQuickfragment fragment;

	PriceHandler(BaseQuickfragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 55555:
			fragment.getprice();
			break;
		}

	}

}
