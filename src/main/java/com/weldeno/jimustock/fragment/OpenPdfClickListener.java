/*
 * On tap, checks for an available network. If there is one, a background thread downloads the
 * fragment's url as ss.pdf into the download directory and then sends message 0 to the fragment's
 * handler. With no network, or when the download throws IOException, the loading dialog is closed
 * and a no_net warning toast appears.
 */
package com.weldeno.jimustock.fragment;

import android.net.NetworkInfo;
import android.view.View;

import com.weldeno.commonlib.constant.FileDataConstant;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.jimustock.R;

import java.io.IOException;

class OpenPdfClickListener implements View.OnClickListener {
  final InformationDetailFragment fragment;

  OpenPdfClickListener(InformationDetailFragment target) {
    this.fragment = target;
  }

  @Override public void onClick(View v) {
    NetworkInfo netInfo = fragment.connectivityManager.getActiveNetworkInfo();
    if (netInfo != null && netInfo.isAvailable()) {
      // The dialog is shown on the UI thread before the worker starts; the failure branch below
      // dismisses it itself.
      fragment.loadingDialog.show();
      new Thread(new Runnable() {
        @Override public void run() {
          try {
            fragment.downloadFile(fragment.url, FileDataConstant.DIR_DOWNLOAD, "ss.pdf");
            fragment.handler.sendEmptyMessage(0);
          } catch (IOException e) {
            // The failure UI is posted to the handler because the dialog and toast must be touched
            // from its thread, not the download thread.
            fragment.handler.post(new Runnable() {
              @Override public void run() {
                fragment.loadingDialog.dismiss();
                ToastUtils.showShort(fragment.activity, R.drawable.toast_symbol_warn,
                    fragment.getResources().getString(R.string.no_net));
              }
            });
          }
        }
      }).start();
    } else {
      ToastUtils.showShort(fragment.activity, R.drawable.toast_symbol_warn,
          fragment.getResources().getString(R.string.no_net));
    }
  }
}
