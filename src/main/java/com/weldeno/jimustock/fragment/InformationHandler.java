/*
 * Handler that, on message 0, reloads the information data, jumps the list back to its first row
 * and shows the pull-to-refresh spinner. Other messages get only the base handling.
 */
package com.weldeno.jimustock.fragment;

import android.os.Handler;
import android.os.Message;

class InformationHandler extends Handler {
  final InformationDynamicFragment fragment;

  InformationHandler(InformationDynamicFragment target) {
    this.fragment = target;
  }

  @Override public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      case 0:
        fragment.requestData();
        fragment.information_listview.setSelection(0);
        fragment.mPullToRefreshLayout.setRefreshing(true);
        break;
    }
  }
}
