/*
 * Closes the portfolio editing screen by finishing its activity when the attached view is clicked.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class EditPortfolioCloseListener implements android.view.View.OnClickListener {
    final EditPortfolioActivity activity;

    EditPortfolioCloseListener(EditPortfolioActivity editportfolioactivity) {
        super();

        activity = editportfolioactivity;
    }

    /**
     * The clicked view is ignored.
     */
    public void onClick(View view) {
        activity.finish();
    }
}
