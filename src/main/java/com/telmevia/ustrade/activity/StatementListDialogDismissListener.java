/*
 * Button handler for the statement notice dialog. It reaches the activity through the listener
 * that built the dialog and dismisses that activity's shared dialog.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

class StatementListDialogDismissListener implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View v)
    {
        listener.activity.dialog.dismiss();
    }

    final StatementListDialogListener listener;

    StatementListDialogDismissListener(StatementListDialogListener statementlistdialoglistener)
    {
        super();
        listener = statementlistdialoglistener;
    }
}
