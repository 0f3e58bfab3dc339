/*
 * Copies the text of the tapped quote TextView into priceEdit; that edit fires priceWatcher, which
 * recomputes the total.
 */
package com.weldeno.tradesdk.trade;

import android.view.View;
import android.widget.TextView;

class QuickFillClickListener implements View.OnClickListener {
    final PurchaseActivity activity;

    QuickFillClickListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TextView textView = (TextView)view;
        this.activity.priceEdit.setText(textView.getText());
    }
}
