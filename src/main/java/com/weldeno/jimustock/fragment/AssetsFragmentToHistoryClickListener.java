/*
 * Debounced click handler that opens the assets fragment's history by calling toHistory. The
 * binder and fragment are both set in the constructor.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AssetsFragmentToHistoryClickListener extends DebouncingOnClickListener {
  final AssetsFragment$$ViewBinder binder;

  final AssetsFragment fragment;

  AssetsFragmentToHistoryClickListener(AssetsFragment$$ViewBinder binder, AssetsFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * The debouncing base class calls doClick instead of onClick, so a quick double tap reaches
   * toHistory only once.
   */
  @Override
  public void doClick(View view) {
    fragment.toHistory();
  }
}
