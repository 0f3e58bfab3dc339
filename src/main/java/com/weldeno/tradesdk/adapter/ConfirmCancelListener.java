/*
 * Runs when the user confirms a cancel in the dialog: it closes the dialog, shows the adapter's
 * loading dialog, turns a cancel request for the bound entrust into JSON with Gson and sends it
 * through JMStockHttp with request code 1401 and the adapter as callback. The adapter's onSuccess
 * and Failure then dismiss the loading dialog, so the code passed here must match the one
 * onSuccess checks.
 */
package com.weldeno.tradesdk.adapter;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.weldeno.commonlib.http.HttpParamsEntity;
import com.weldeno.commonlib.http.JMStockHttp;
import com.weldeno.commonlib.model.EntrustModel;
import com.weldeno.commonlib.model.UsTradeCancelRequestModel;
import com.weldeno.commonlib.view.TwoTextDialog;

class ConfirmCancelListener implements View.OnClickListener {
    final Trade_JMSCustomAdapter adapter;
    final TwoTextDialog dialog;
    final EntrustModel model;

    ConfirmCancelListener(Trade_JMSCustomAdapter adapter, TwoTextDialog dialog, EntrustModel model) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first so the confirm dialog is gone before the loading dialog appears.
        dialog.dismiss();
        if (adapter.loadingDialog != null) {
            adapter.loadingDialog.show();
        }
        JMStockHttp httpRequest = new JMStockHttp(adapter.context);
        HttpParamsEntity requestParams = new HttpParamsEntity();
        requestParams.setHttpMethod(1);
        requestParams.setUrl("https://api.broker.example/api/v1/trade/cancel");
        UsTradeCancelRequestModel cancelRequest = new UsTradeCancelRequestModel();
        cancelRequest.entrustNumber = model.EntrustNo;
        if (!TextUtils.isEmpty(model.StockType)) {
            cancelRequest.stockType = model.StockType;
        } else {
            // 没有stockType ，使用传入的
            cancelRequest.stockType = adapter.marketType;
        }
        String requestJson = new Gson().toJson(cancelRequest);
        requestParams.setBody(requestJson);
        httpRequest.doStringRequest(requestParams, 1401, adapter);

    }
}
