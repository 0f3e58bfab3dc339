/*
 * Calls fragment.Withdrawfunds() on click, with ButterKnife's DebouncingOnClickListener filtering
 * out repeat taps that land before its posted re-enable callback runs on the view.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AssetsFragmentWithdrawFundsClickListener extends DebouncingOnClickListener {
    final AssetsFragment$$ViewBinder binder;
    final AssetsFragment fragment;

    AssetsFragmentWithdrawFundsClickListener(AssetsFragment$$ViewBinder binder, AssetsFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.Withdrawfunds();
    }
}
