/*
 * Click handler that finishes the statement-list activity passed to its constructor, whichever
 * view it is attached to.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

class StatementListCloseListener implements android.view.View.OnClickListener {
    final StatementListActivity activity;

    StatementListCloseListener(StatementListActivity statementlistactivity) {
        super();
        activity = statementlistactivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
