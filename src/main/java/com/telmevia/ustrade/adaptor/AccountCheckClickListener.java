/*
 * Handles a tap on a history row's cancel control by either warning with a toast or asking the
 * adapter to open its cancel dialog for the row's position.
 */
package com.telmevia.ustrade.adaptor;

import android.view.View;

import com.telmevia.R;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.utils.ToastUtils;

class AccountCheckClickListener implements View.OnClickListener {

    final int position;
    final HistoryAdapter history;

    AccountCheckClickListener(HistoryAdapter adapter, int position) {
        this.history = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // When the first account status equals 4, only a warning toast appears and no cancel
        // dialog opens; for any other status, the adapter gets the position this listener was
        // built with.
        if (ComApplication.getFirstAccountStatus() == 4) {
            ToastUtils.showShort(history.context, R.drawable.toast_symbol_warn, history.context.getString(R.string.account));
        } else {
            history.showCancelDialog(position);
        }
    }
}
