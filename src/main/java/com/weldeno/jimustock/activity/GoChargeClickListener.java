package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The type Go charge click listener.
 */
class GoChargeClickListener extends DebouncingOnClickListener {
  /**
   * The Activity.
   */
  final AccountNoLoginActivity activity;
  /**
   * The Binder.
   */
  final AccountNoLoginActivity$$ViewBinder binder;

  /**
   * Instantiates a new Go charge click listener.
   *
   * @param binder   the binder
   * @param activity the activity
   */
  GoChargeClickListener(AccountNoLoginActivity$$ViewBinder binder, AccountNoLoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The debouncing base class forwards only the first of several rapid clicks here, so a double
   * tap does not run goCharge twice.
   */
  @Override public void doClick(View view) {
    activity.goCharge();
  }
}
