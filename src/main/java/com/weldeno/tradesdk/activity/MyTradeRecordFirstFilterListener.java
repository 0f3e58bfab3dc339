/*
 * Click handler that shows the activity's start-date picker. The chosen date is handled by that
 * dialog's own listener.
 */
package com.weldeno.tradesdk.activity;

import android.view.View;

class MyTradeRecordFirstFilterListener implements View.OnClickListener {
    final MyTradeRecordActivity activity;

    MyTradeRecordFirstFilterListener(MyTradeRecordActivity myTradeRecordActivity) {
        activity = myTradeRecordActivity;
    }

    public void onClick(View view) {
        activity.startDatePicker.show();
    }
}
