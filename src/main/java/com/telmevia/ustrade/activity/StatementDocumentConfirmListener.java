/*
 * Opens the trade-confirmation document list by calling the activity's go2aboutList with the type
 * key CONFIRM and the localized trade-confirmation title.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

import com.telmevia.R;

class StatementDocumentConfirmListener implements View.OnClickListener {
    final StatementDocumentActivity activity;

    StatementDocumentConfirmListener(StatementDocumentActivity statementdocumentactivity) {
        super();
        activity = statementdocumentactivity;
    }

    @Override
    public void onClick(View v) {
        activity.go2aboutList("CONFIRM", activity.getString(R.string.statement_tradeconfirm));
    }
}
