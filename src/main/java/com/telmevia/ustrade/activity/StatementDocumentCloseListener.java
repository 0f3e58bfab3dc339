/*
 * Click handler that finishes the statement-document activity passed to its constructor, whichever
 * view it is attached to.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

class StatementDocumentCloseListener implements View.OnClickListener {
    final StatementDocumentActivity activity;

    StatementDocumentCloseListener(StatementDocumentActivity statementdocumentactivity) {
        super();
        activity = statementdocumentactivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
