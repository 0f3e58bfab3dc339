/*
 * On click, shows typePopup at the bottom of the ll view with zero offsets, but only once a stock
 * is selected. While selectedSymbol is null, a nostock toast appears instead and the popup stays
 * hidden.
 */
package com.telmevia.ustrade.fragment;

import android.view.Gravity;
import android.view.View;

import com.telmevia.R;
import com.weldeno.commonlib.utils.ToastUtils;

class ShowPopupClickListener implements View.OnClickListener {
	final BaseQuickfragment fragment;

	ShowPopupClickListener(BaseQuickfragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.selectedSymbol == null) {
			ToastUtils.shortToast(fragment.getActivity().getResources()
					.getString(R.string.nostock), fragment.getActivity());
			return;
		}
		fragment.typePopup.showAtLocation(fragment.ll, Gravity.BOTTOM, 0, 0);
	}
};
