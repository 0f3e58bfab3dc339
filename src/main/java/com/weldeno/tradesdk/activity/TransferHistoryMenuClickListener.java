/*
 * Shows the transfer history filter menu below the title bar and dims the screen behind it. It is
 * wired up only when headerMenu has been created.
 */
package com.weldeno.tradesdk.activity;

import android.view.View;

class TransferHistoryMenuClickListener implements View.OnClickListener {
    final TransferHistoryActivity activity;

    TransferHistoryMenuClickListener(TransferHistoryActivity transferHistoryActivity) {
        activity = transferHistoryActivity;
    }

    public void onClick(View view) {
        activity.headerMenu.showAsDropDown(activity.mTitleBar);
        activity.headerMenu.backgroundAlpha(0.6F);
    }
}
