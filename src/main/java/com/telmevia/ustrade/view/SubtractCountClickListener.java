/*
 * Minus button handler that lowers the TradeView quantity field by one and treats a blank field as
 * zero.
 */
package com.telmevia.ustrade.view;

import android.view.View;

import java.math.BigDecimal;

class SubtractCountClickListener implements View.OnClickListener {
    final TradeView tradeView;

    SubtractCountClickListener(TradeView tradeView) {
        this.tradeView = tradeView;
    }

    @Override
    public void onClick(View v) {
        String count = tradeView.countEdit.getText().toString().trim();
        if (count.trim().equals("")) {
            count = "0";
        }
        BigDecimal decount = new BigDecimal(count);
        // A value of zero or below stays "0"; for example, "1" becomes "0". A fraction such as
        // "0.5" becomes "-0.5", and CountTextWatcher then resets it to "0".
        if (decount.compareTo(new BigDecimal(0)) <= 0) {
            tradeView.countEdit.setText("0");
        } else {
            decount = decount.subtract(new BigDecimal(1));
            tradeView.countEdit.setText(decount.toString());
        }
    }
}
