/*
 * Timer task that calls the notice fragment's requestNews directly on the timer's background
 * thread, with no handler involved.
 */
package com.weldeno.jimustock.fragment;

import java.util.TimerTask;

class NoticeRefreshTask extends TimerTask {
  final IndividualShareNoticeFragment fragment;

  NoticeRefreshTask(IndividualShareNoticeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void run() {
    fragment.requestNews();
  }
}
