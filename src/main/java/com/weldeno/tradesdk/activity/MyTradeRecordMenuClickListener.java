/*
 * Shows the trade record header menu below the title bar and dims the screen behind it through
 * backgroundAlpha(0.6F).
 */
package com.weldeno.tradesdk.activity;

import android.view.View;

class MyTradeRecordMenuClickListener implements View.OnClickListener {
    final MyTradeRecordActivity activity;

    MyTradeRecordMenuClickListener(MyTradeRecordActivity myTradeRecordActivity) {
        activity = myTradeRecordActivity;
    }

    public void onClick(View view) {
        activity.headerMenu.showAsDropDown(activity.mTitleBar);
        activity.headerMenu.backgroundAlpha(0.6F);
    }
}
