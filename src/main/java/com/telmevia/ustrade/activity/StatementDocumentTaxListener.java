/*
 * Opens the tax document list by calling go2aboutList with the type key TAX and the localized
 * tax-administration title.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

import com.telmevia.R;

class StatementDocumentTaxListener implements View.OnClickListener {
    final StatementDocumentActivity activity;

    StatementDocumentTaxListener(StatementDocumentActivity statementdocumentactivity) {
        super();
        activity = statementdocumentactivity;
    }

    @Override
    public void onClick(View v) {
        activity.go2aboutList("TAX", activity.getString(R.string.statement_tax_administration));
    }
}
