/*
 * Confirm button for the index picker. If fewer than three entries are checked, it shows a warning
 * toast and does nothing else; otherwise it shows the loading dialog and calls updateIndex.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.jimustock.R;

class ShowIndexConfirmClickListener
  implements View.OnClickListener
{
  final ShowIndexActivity activity;
  
  ShowIndexConfirmClickListener(ShowIndexActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    // At least three indexes must be selected
    if (this.activity.adapter.getCheckedlist().size() < 3)
    {
      ToastUtils.showShort(this.activity, R.drawable.toast_symbol_warn, this.activity.getString(R.string.selectindex_three));
      return;
    }
    // For example, two checked entries stop at the toast, while three or more reach this point.
    // The dialog is shown before updateIndex starts.
    this.activity.loadingDialog.show();
    this.activity.updateIndex();
  }
}
