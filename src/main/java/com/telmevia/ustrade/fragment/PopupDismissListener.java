/*
 * When the dialog is dismissed, this finishes the hosting activity, but only if assetLoaded is
 * true.
 */
package com.telmevia.ustrade.fragment;

import android.content.DialogInterface;

class PopupDismissListener implements DialogInterface.OnDismissListener {
	final BaseQuickfragment fragment;

	PopupDismissListener(BaseQuickfragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (fragment.assetLoaded) {
			fragment.getActivity().finish();
		}

	}
}
