/*
 * Closes the adapter's cancel dialog without sending any request.
 */
package com.telmevia.ustrade.adaptor;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final HistoryAdapter history;

    DismissClickListener(HistoryAdapter a) {
        history = a;
    }

    @Override
    public void onClick(View v) {
        history.cancelDialog.dismiss();
    }
}
