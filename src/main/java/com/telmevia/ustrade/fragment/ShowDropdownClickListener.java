/*
 * On each click, opens morePopup as a drop-down under the topview of the fragment's mcontext.
 */
package com.telmevia.ustrade.fragment;

import android.view.View;

class ShowDropdownClickListener implements View.OnClickListener {
	final BaseQuickfragment fragment;

	ShowDropdownClickListener(BaseQuickfragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.morePopup.showAsDropDown(fragment.mcontext.topview);

	}

};
