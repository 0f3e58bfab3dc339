/*
 * Click handler that shows the activity's end-date picker. The picked date is applied by that
 * dialog's own listener.
 */
package com.weldeno.tradesdk.activity;

import android.view.View;

class MyTradeRecordSecondFilterListener implements View.OnClickListener {
    final MyTradeRecordActivity activity;

    MyTradeRecordSecondFilterListener(MyTradeRecordActivity myTradeRecordActivity) {
        activity = myTradeRecordActivity;
    }

    public void onClick(View view) {
        activity.endDatePicker.show();
    }
}
