/*
 * Closes the trade record screen on tap. It sets the back-slide animation right after finish() so
 * that the animation applies to this exit.
 */
package com.weldeno.tradesdk.activity;

import android.view.View;

import com.weldeno.tradesdk.R;

class MyTradeRecordCloseListener implements View.OnClickListener {
    final MyTradeRecordActivity activity;

    MyTradeRecordCloseListener(MyTradeRecordActivity myTradeRecordActivity) {
        activity = myTradeRecordActivity;
    }

    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.search_in_back, R.anim.search_out);
    }
}
