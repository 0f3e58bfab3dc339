/*
 * Closes the details activity's open dialog, then loads stock details for the first account of the
 * logged-in user.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

import com.weldeno.commonlib.ComApplication;

class CheckUsAccountClickListener implements View.OnClickListener {
  final DetailsAttentionFragment fragment;

  CheckUsAccountClickListener(DetailsAttentionFragment target) {
    this.fragment = target;
  }

  @Override public void onClick(View view) {
    fragment.detailsActivity.opendialog.dismiss();
    // Needs a user with at least one account; the UsAccountId becomes a string by concatenation
    // with "".
    fragment.getStockDetails(ComApplication.user.accountList.get(0).UsAccountId + "");
  }
}
