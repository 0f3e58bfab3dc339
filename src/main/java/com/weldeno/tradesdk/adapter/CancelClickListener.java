/*
 * Handles a tap on an entrust row's cancel button: when the first account's status is 4 it shows a
 * warning toast built from the adapter's context, otherwise it asks the adapter to open the cancel
 * confirmation dialog for the bound model.
 */
package com.weldeno.tradesdk.adapter;

import android.view.View;

import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.model.EntrustModel;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.tradesdk.R;

class CancelClickListener implements View.OnClickListener {
    final Trade_JMSCustomAdapter adapter;
    final EntrustModel model;

    CancelClickListener(Trade_JMSCustomAdapter adapter, EntrustModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if (ComApplication.getFirstAccountStatus() == 4) {
            ToastUtils.showShort(adapter.context,
                    R.drawable.toast_symbol_warn,
                    adapter.context.getString(R.string.account));
        } else {
            adapter.showCancelConfirm(model);

        }

    }
}
