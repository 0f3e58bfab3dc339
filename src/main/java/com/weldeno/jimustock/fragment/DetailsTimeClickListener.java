/*
 * Forwards a click to DetailsAttentionFragment.txt_TimeClick. The DebouncingOnClickListener base
 * drops repeat clicks that arrive in quick succession.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailsTimeClickListener extends DebouncingOnClickListener {
    final DetailsAttentionFragment$$ViewBinder binder;
    final DetailsAttentionFragment fragment;

    DetailsTimeClickListener(DetailsAttentionFragment$$ViewBinder binder, DetailsAttentionFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.txt_TimeClick();
    }
}
