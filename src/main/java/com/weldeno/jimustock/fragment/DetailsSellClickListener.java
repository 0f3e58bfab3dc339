/*
 * Forwards a click to DetailsAttentionFragment.toSell. The DebouncingOnClickListener base drops
 * repeat clicks that arrive in quick succession.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailsSellClickListener extends DebouncingOnClickListener {
    final DetailsAttentionFragment$$ViewBinder binder;
    final DetailsAttentionFragment fragment;

    DetailsSellClickListener(DetailsAttentionFragment$$ViewBinder binder, DetailsAttentionFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toSell();
    }
}
