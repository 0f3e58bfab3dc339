/*
 * Handler for the detail fragment that, on any message, dismisses the loading dialog and opens the
 * fragment's file with IntentUtils.lookPdf.
 */
package com.weldeno.jimustock.fragment;

import android.os.Handler;
import android.os.Message;

import com.weldeno.commonlib.utils.IntentUtils;

class DetailMessageHandler extends Handler {
  final InformationDetailFragment fragment;

  DetailMessageHandler(InformationDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void handleMessage(Message msg) {
    fragment.loadingDialog.dismiss();
    IntentUtils.lookPdf(fragment.activity, fragment.file);
  }
}
