/*
 * Handler that, on message what 55555, makes the dynamic fragment request market data with
 * argument 3004. Every other message gets only the base handling.
 */
package com.weldeno.jimustock.fragment;

import android.os.Handler;
import android.os.Message;

class DynamicHandler extends Handler {
  final DynamicFragment fragment;

  DynamicHandler(DynamicFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch(msg.what)
    {
      case 55555:
        fragment.requestMarketData(3004);
        break;
    }
  }
}
