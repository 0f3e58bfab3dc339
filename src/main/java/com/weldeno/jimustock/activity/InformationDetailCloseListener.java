/*
 * Finishes the information detail screen whenever the attached view is clicked.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class InformationDetailCloseListener implements android.view.View.OnClickListener {
    final InformationDetailActivity activity;

    InformationDetailCloseListener(InformationDetailActivity informationdetailactivity) {
        super();

        activity = informationdetailactivity;
    }

    /**
     * Works the same for any view, because the view argument is ignored.
     */
    public void onClick(View view) {
        activity.finish();
    }
}
