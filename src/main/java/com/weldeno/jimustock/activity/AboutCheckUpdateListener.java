/*
 * Debounced click handler that passes a tap to AboutActivity.checkupdate. The ButterKnife
 * debouncing base ignores clicks that arrive in quick succession, and doClick never reads the
 * stored binder.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutCheckUpdateListener extends DebouncingOnClickListener {
      final AboutActivity$$ViewBinder binder;
final AboutActivity activity;
      AboutCheckUpdateListener (AboutActivity$$ViewBinder binder,AboutActivity activity){
      super();
      this.binder=binder;
      this.activity=activity;
      }
  @Override public void doClick(View view) {
      activity.checkupdate();
  }
}
