/*
 * Handler that, on message 0, requests news again and scrolls the news list back to its first row.
 * Other what values get only the base handling.
 */
package com.weldeno.jimustock.fragment;

import android.os.Handler;
import android.os.Message;

class NewsHandler extends Handler {
  final IndividualShareNewsFragment fragment;

  NewsHandler(IndividualShareNewsFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      case 0:
        fragment.requestNews();
        fragment.individual_share_information_listview.setSelection(0);
        break;
    }
  }
}
