/*
 * Confirms a cancel from the adapter's dialog: it closes the dialog, shows a loading indicator if
 * one exists, and sends a cancel request for the entrust at the adapter's pending position.
 */
package com.telmevia.ustrade.adaptor;

import android.view.View;

import com.google.gson.Gson;
import com.weldeno.commonlib.http.HttpParamsEntity;
import com.weldeno.commonlib.http.JMStockHttp;
import com.weldeno.commonlib.model.UsTradeCancelRequestModel;

class CancelClickListener implements View.OnClickListener {

    final HistoryAdapter history;

    CancelClickListener(HistoryAdapter a) {
        history = a;
    }

    @Override
    public void onClick(View v) {
        history.cancelDialog.dismiss();
        // The loading dialog may be null, so the request still goes out without a progress
        // indicator.
        if (history.loadingDialog != null)
            history.loadingDialog.show();
        JMStockHttp httpUtils = new JMStockHttp(history.context);
        HttpParamsEntity entity = new HttpParamsEntity();
        entity.setHttpMethod(1);
        entity.setUrl("https://api.example/api/v1/trade/cancel");
        UsTradeCancelRequestModel model = new UsTradeCancelRequestModel();
        // The row comes from the adapter's pendingPosition, not from this listener, so that field
        // must already point at the chosen entrust.
        model.entrustNumber = history.entrusts.get(history.pendingPosition).EntrustNo;
        model.stockType = history.entrusts.get(history.pendingPosition).StockType;
        entity.setBody(new Gson().toJson(model));
        // The adapter receives the response under request code 1401.
        httpUtils.doStringRequest(entity, 1401, history);
    }
}
