/*
 * Debounced click handler that calls the assets fragment's toWithholding. Both references are
 * fixed at construction.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AssetsFragmentToWithholdingClickListener extends DebouncingOnClickListener {
  final AssetsFragment$$ViewBinder binder;

  final AssetsFragment fragment;

  AssetsFragmentToWithholdingClickListener(AssetsFragment$$ViewBinder binder,
      AssetsFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * The debouncing base class runs doClick, so repeated taps within the debounce window reach the
   * fragment only once.
   */
  @Override
  public void doClick(View view) {
    fragment.toWithholding();
  }
}
