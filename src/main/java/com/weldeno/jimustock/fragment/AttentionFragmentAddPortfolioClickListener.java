/*
 * Debounced click listener that calls fragment.addPortfolio(); taps before ButterKnife's posted
 * re-enable step are ignored, so a rapid double tap results in a single call.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AttentionFragmentAddPortfolioClickListener extends DebouncingOnClickListener {
    final AttentionFragment$$ViewBinder binder;
    final AttentionFragment fragment;

    AttentionFragmentAddPortfolioClickListener(AttentionFragment$$ViewBinder binder, AttentionFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.addPortfolio();
    }
}
