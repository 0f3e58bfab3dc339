/*
 * Debounced click handler that forwards each click it accepts to the target fragment's
 * assetsClicked method, keeping the binder and fragment it was built with.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AssetsClickListener extends DebouncingOnClickListener {
  final AssetsFragment$$ViewBinder binder;
  final AssetsFragment target;

  AssetsClickListener(AssetsFragment$$ViewBinder binder, AssetsFragment target) {
    super();
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.assetsClicked();
  }
}
