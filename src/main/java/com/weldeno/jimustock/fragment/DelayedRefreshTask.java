/*
 * Timer task that sends only an empty message 0 to the news fragment's handler, so the timer
 * thread does no work itself.
 */
package com.weldeno.jimustock.fragment;

import java.util.TimerTask;

class DelayedRefreshTask extends TimerTask {
  final IndividualShareNewsFragment fragment;

  DelayedRefreshTask(IndividualShareNewsFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void run() {
    fragment.mHandler.sendEmptyMessage(0);
  }
}
