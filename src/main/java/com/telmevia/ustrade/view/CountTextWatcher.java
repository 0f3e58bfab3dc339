/*
 * Watches the TradeView quantity field and, after each real change, normalises the text.
 * Non-numeric, empty, zero or negative input becomes "0" and leading zeros are stripped. It puts
 * the cursor at the end and recomputes the total as quantity times the displayed price. Finally it
 * posts the row's stock info on the default EventBus.
 */
package com.telmevia.ustrade.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;

class CountTextWatcher implements TextWatcher {
    final TradeView tradeView;
    /**
     * Snapshot taken before each edit. The watcher's own setText calls re-enter afterTextChanged,
     * and that nesting stops once the text equals this snapshot.
     */
    String lastText;

    CountTextWatcher(TradeView tradeView) {
        this.tradeView = tradeView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lastText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!lastText.equals(s.toString())) {
            String text = s.toString();
            BigDecimal decount;
            try {
                // Empty text also throws here, so clearing the field lands in the catch block and
                // yields "0".
                decount = new BigDecimal(text);
            } catch (NumberFormatException e) {
                //手动输入了非法字符
                tradeView.countEdit.setText("0");
                return;
            }
            // Zero or negative values are forced to "0"; for example, "-5" becomes "0".
            if (TextUtils.isEmpty(text) || decount.compareTo(new BigDecimal(0)) <= 0) {
                text = "0";
                tradeView.countEdit.setText(text);
            }
            // Leading zeros are removed, for example "007" becomes "7", and the cursor then moves
            // to the end.
            text = tradeView.delzero(text);
            tradeView.countEdit.setText(text);
            tradeView.countEdit.setSelection(text.length());
            // BigDecimal multiply adds the scales of both factors. For example, 7 × 12.500 gives
            // 87.500, which is shown in the count text.
            tradeView.count.setText(new BigDecimal(text).multiply(new BigDecimal(tradeView.price.getText().toString()))
                    .toString());
            EventBus.getDefault().post(tradeView.stockInfo);
        }
    }
}
