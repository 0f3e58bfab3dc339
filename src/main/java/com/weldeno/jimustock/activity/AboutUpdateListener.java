/*
 * Turns the status code from a Umeng update check into changes on the about screen: the result
 * label, an update dialog or a centred toast. The showToast flag gates only the dialog and the
 * toasts; the label is written either way.
 */
package com.weldeno.jimustock.activity;

import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.jimustock.R;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class AboutUpdateListener
  implements UmengUpdateListener
{
  final AboutActivity activity;
  final boolean showToast;
  
  AboutUpdateListener(AboutActivity activity, boolean showToast)
  {
    this.activity = activity;
    this.showToast = showToast;
  }
  
  @Override
  public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo)
  {
    // Status 0 writes the returned version into about_checkresult. Status 1 writes the
    // no_newversion text. Statuses 2 and 3, and any other code, leave the label as it was.
    switch (updateStatus)
    {
    default: 
      return;
    case 0: 
      this.activity.about_checkresult.setText(updateInfo.version);
      if (this.showToast) {
        UmengUpdateAgent.showUpdateDialog(this.activity, updateInfo);
      }
      return;
    case 1: 
      if (this.showToast) {
        ToastUtils.showShortToastInCenter(this.activity.getString(R.string.no_newversion), this.activity);
      }
      this.activity.about_checkresult.setText(this.activity.getString(R.string.no_newversion));
      return;
    case 2: 
      if (this.showToast) {
        ToastUtils.showShortToastInCenter(this.activity.getString(R.string.nowifi_warn), this.activity);
      }
      return;
    case 3: 
      if (this.showToast) {
        ToastUtils.showShortToastInCenter(this.activity.getString(R.string.timeout), this.activity);
      }
      return;
    }
  }
}
