/*
 * Forwards a debounced click to fragment.fastBuyIn(); the ButterKnife base accepts one click, then
 * ignores the rest until its re-enable runnable on the view executes.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AttentionFragmentFastBuyClickListener extends DebouncingOnClickListener {
    final AttentionFragment$$ViewBinder binder;
    final AttentionFragment fragment;

    AttentionFragmentFastBuyClickListener(AttentionFragment$$ViewBinder binder, AttentionFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.fastBuyIn();
    }
}
