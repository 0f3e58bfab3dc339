/*
 * Buy screen that reuses all of BaseQuickfragment's setup and only captions the available amount
 * with the localized "can buy" label.
 */
package com.telmevia.ustrade.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmevia.R;

/**
 * 确定买入
 */
public class Buyfragment extends BaseQuickfragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call must run first, because it inflates view and binds tv_can_buyin.
        super.onCreateView(inflater,container,savedInstanceState);
        tv_can_buyin.setText(getActivity().getResources().getString(R.string.canbuy));
        return view;
    }
}
