/*
 * Debounced click listener that hands the clicked view, cast to ImageView, to
 * fragment.buttonFloatOnclick using the ButterKnife Finder it was built with.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class AttentionFragmentFloatButtonClickListener extends DebouncingOnClickListener {
    final AttentionFragment$$ViewBinder binder;
    final AttentionFragment fragment;
    final ButterKnife.Finder finder;

    AttentionFragmentFloatButtonClickListener(AttentionFragment$$ViewBinder binder, AttentionFragment fragment, ButterKnife.Finder finder) {
        this.binder = binder;
        this.fragment = fragment;
        this.finder = finder;
    }

    @Override
    public void doClick(View view) {
        // castParam performs the ImageView cast; the method names and indices only label the error
        // it raises if the view has another type.
        fragment.buttonFloatOnclick((ImageView) finder.castParam(view, "doClick", 0, "buttonFloatOnclick", 0));
    }
}
