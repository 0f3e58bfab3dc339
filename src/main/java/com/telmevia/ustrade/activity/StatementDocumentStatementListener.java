/*
 * Opens the account-statement document list by calling go2aboutList with the type key STATEMENT
 * and the localized asset-statement title.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

import com.telmevia.R;

class StatementDocumentStatementListener implements View.OnClickListener {
    final StatementDocumentActivity activity;

    StatementDocumentStatementListener(StatementDocumentActivity statementdocumentactivity) {
        super();
        activity = statementdocumentactivity;
    }

    @Override
    public void onClick(View v) {
        activity.go2aboutList("STATEMENT", activity.getString(R.string.statement_assetcomplete));
    }
}
