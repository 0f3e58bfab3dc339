/*
 * Forwards a click to DetailsAttentionFragment.toBuyin. The DebouncingOnClickListener base drops
 * repeat clicks that arrive in quick succession.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailsBuyClickListener extends DebouncingOnClickListener {
    final DetailsAttentionFragment$$ViewBinder binder;
    final DetailsAttentionFragment fragment;

    DetailsBuyClickListener(DetailsAttentionFragment$$ViewBinder binder, DetailsAttentionFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toBuyin();
    }
}
