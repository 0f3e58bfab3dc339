/*
 * Handler through which other code can trigger a refresh of the trade record list on this
 * handler's thread.
 */
package com.weldeno.tradesdk.activity;

import android.os.Handler;
import android.os.Message;

class MyTradeRecordRefreshHandler extends Handler {
    final MyTradeRecordActivity activity;

    MyTradeRecordRefreshHandler(MyTradeRecordActivity myTradeRecordActivity) {
        activity = myTradeRecordActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Only message 1110 is acted on: it shows the pull spinner and then calls toRefresh.
            // Every other message is dropped.
            case 1110:
                activity.pullRefreshLayout.setRefreshing(true);
                activity.toRefresh();
                break;
        }
    }
}
