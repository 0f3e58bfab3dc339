/*
 * Opens the details screen for a tapped trade record. It passes the record as "Entrust" and the
 * activity's stockType as "stockType". A flag on the activity keeps a second tap from opening
 * another screen.
 */
package com.weldeno.tradesdk.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.weldeno.commonlib.model.EntrustModel;

import java.io.Serializable;

class MyTradeRecordItemClickListener implements AdapterView.OnItemClickListener {
    final MyTradeRecordActivity activity;

    MyTradeRecordItemClickListener(MyTradeRecordActivity myTradeRecordActivity) {
        activity = myTradeRecordActivity;
    }

    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        // hasListclick is set to true before starting the details screen, and nothing in this
        // class clears it.
        if (!activity.hasListclick) {
            // The list position counts header rows, so the header count is subtracted before
            // indexing entrusts. For example, with one header, row 3 maps to entrusts[2]. Records
            // with an empty Symbol are ignored.
            if (!TextUtils.isEmpty(((EntrustModel) activity.entrusts.get(i - activity.historyListView.getHeaderViewsCount())).Symbol)) {
                activity.hasListclick = true;
                Intent intent = new Intent(activity, ClientDetailsActivity.class);
                intent.putExtra("Entrust", (Serializable) activity.entrusts.get(i - activity.historyListView.getHeaderViewsCount()));
                intent.putExtra("stockType", activity.stockType);
                activity.startActivity(intent);
            }
        }
    }
}
