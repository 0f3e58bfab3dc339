/*
 * Plus button handler that raises the TradeView quantity field by one and treats a blank field as
 * zero.
 */
package com.telmevia.ustrade.view;

import android.view.View;

import java.math.BigDecimal;

class AddCountClickListener implements View.OnClickListener {
    final TradeView tradeView;

    AddCountClickListener(TradeView tradeView) {
        this.tradeView = tradeView;
    }

    @Override
    public void onClick(View v) {
        String count = tradeView.countEdit.getText().toString().trim();
        if (count.trim().equals("")) {
            count = "0";
        }
        BigDecimal decount = new BigDecimal(count);
        // A negative value is reset to "0" instead of being incremented. For example, "4" becomes
        // "5". The setText call then runs CountTextWatcher, which recomputes the total.
        if (decount.compareTo(new BigDecimal(0)) < 0) {
            tradeView.countEdit.setText("0");
        } else {
            decount = decount.add(new BigDecimal(1));
            tradeView.countEdit.setText(decount.toString());
        }
    }
}
