/*
 * Debounced click target that calls fragment.showPositions(); the ButterKnife base class keeps a
 * static enabled flag, so one click also briefly blocks every other debounced listener.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AssetsFragmentShowPositionsClickListener extends DebouncingOnClickListener {
    final AssetsFragment$$ViewBinder binder;
    final AssetsFragment fragment;

    AssetsFragmentShowPositionsClickListener(AssetsFragment$$ViewBinder binder, AssetsFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.showPositions();
    }
}
