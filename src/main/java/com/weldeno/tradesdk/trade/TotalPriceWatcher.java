/*
 * Keeps activity.total in step with the quantity field: after each edit it multiplies the typed
 * quantity by the current price and shows the result to two decimals. Empty text counts as 0, and
 * grouping commas are removed from both values before parsing.
 */
package com.weldeno.tradesdk.trade;

import android.text.Editable;
import android.text.TextWatcher;

import com.weldeno.commonlib.utils.BigDecimalUtility;

import java.math.BigDecimal;

class TotalPriceWatcher implements TextWatcher {
    final PurchaseActivity activity;

    TotalPriceWatcher(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Saves the old text into the activity's shared previousText field.
        this.activity.previousText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String number = s.toString();
        if(number.trim().equals("")) {
            number = "0";
        } else if(number.contains(",")) {
            number = number.replaceAll(",", "");
        }

        String price = this.activity.priceEdit.getText().toString();
        if(price.trim().equals("")) {
            price = "0";
        } else if(price.contains(",")) {
            price = price.replaceAll(",", "");
        }

        // Text that BigDecimal cannot parse, such as a lone ".", throws here, and the early return
        // keeps the previous total and display.
        try {
            this.activity.total = (new BigDecimal(price)).multiply(new BigDecimal(number));
        } catch (NumberFormatException e) {
            return;
        }
        this.activity.totalPriceView.setText(BigDecimalUtility.ToDecimal2(this.activity.total));
    }
}
