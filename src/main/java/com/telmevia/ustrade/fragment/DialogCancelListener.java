/*
 * Dismisses the fragment's buyDialog when the bound view is clicked.
 */
package com.telmevia.ustrade.fragment;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	final BaseQuickfragment fragment;

	DialogCancelListener(BaseQuickfragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.buyDialog.dismiss();

	}

}
