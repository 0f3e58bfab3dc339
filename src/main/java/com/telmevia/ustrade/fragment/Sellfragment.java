/*
 * A BaseQuickfragment that builds its layout through the superclass and then relabels the
 * available-amount label, the quantity hint and the stock-name hint with the cansell, outnumbers
 * and selectsell strings.
 */
package com.telmevia.ustrade.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmevia.R;

public class Sellfragment extends BaseQuickfragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// The superclass setup runs first. The method returns the fragment's view field, not the
		// result of this call.
		super.onCreateView(inflater, container, savedInstanceState);
		tv_can_buyin.setText(getActivity().getResources().getString(
				R.string.cansell));
		tv_buyin_number_hint.setText(getActivity().getResources().getString(
				R.string.outnumbers));
		tv_stock_name.setHint(getActivity().getResources().getString(
				R.string.selectsell));
		return view;
	}
}
