/*
 * Starts a statement PDF download when a list row is tapped. The row's model is taken from the
 * activity's adapter, and its title and URL are handed to the download service.
 */
package com.telmevia.ustrade.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telmevia.ustrade.model.ApexPdfModel;
import com.weldeno.commonlib.service.FundDownloadService;

class StatementListItemClickListener implements AdapterView.OnItemClickListener {
    final StatementListActivity activity;

    StatementListItemClickListener(StatementListActivity statementlistactivity) {
        super();
        activity = statementlistactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The tapped position indexes the adapter directly, and the item is cast to ApexPdfModel.
        ApexPdfModel model = (ApexPdfModel) activity.adapter.getItem(i);
        Intent intent = new Intent(activity, FundDownloadService.class);
        // Title and URL travel under the extra keys i1 and i2. startService returns at once, and
        // the work happens in the service.
        intent.putExtra("i1", model.Title);
        intent.putExtra("i2", model.Url);
        activity.startService(intent);
    }
}
