/*
 * Forwards a click to DetailsAttentionFragment.toMarkeyData. The DebouncingOnClickListener base
 * drops repeat clicks that arrive in quick succession.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailsMarketDataClickListener extends DebouncingOnClickListener {
    final DetailsAttentionFragment$$ViewBinder binder;
    final DetailsAttentionFragment fragment;

    DetailsMarketDataClickListener(DetailsAttentionFragment$$ViewBinder binder, DetailsAttentionFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toMarkeyData();
    }
}
