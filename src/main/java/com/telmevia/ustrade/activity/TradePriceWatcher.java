/*
 * Keeps the order total in step with the field it watches. afterTextChanged multiplies the watched
 * value by the number in priceInput and stores the product in totalAmount, which is shown in
 * countView through ToDecimal2. beforeTextChanged saves the old text in lastPriceText, and
 * onTextChanged does nothing.
 */
package com.telmevia.ustrade.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.weldeno.commonlib.utils.BigDecimalUtility;

import java.math.BigDecimal;

class TradePriceWatcher implements TextWatcher {
    final TradeActivity activity;

    TradePriceWatcher(TradeActivity TradeActivity) {
        activity = TradeActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        activity.lastPriceText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        String price = s.toString();
        // Blank text counts as 0, and commas are removed, so 1,200 parses as 1200.
        if (price.trim().equals("")) {
            price = "0";
        } else {
            if (price.contains(",")) {
                price = price.replaceAll(",", "");
            }
        }

        String vouleStr = activity.priceInput.getText().toString();
        // priceInput text that is blank or a lone decimal point counts as 0, so the multiplication
        // below can parse it.
        if (!vouleStr.trim().equals("") && !vouleStr.trim().equals(".")) {
            if (vouleStr.contains(",")) {
                vouleStr = vouleStr.replaceAll(",", "");
            }
        } else {
            vouleStr = "0";
        }

        // Watches the quantity field. With tradeType 0, a sell, a quantity above maxSellAmount is
        // replaced by it. The setText re-enters this method with that amount, so it is not capped again.
        if (activity.tradeType == 0) {
            // A non-numeric maxSellAmount or watched value skips the cap silently.
            try {
                BigDecimal priceNumber = new BigDecimal(price);
                BigDecimal limitNumber = new BigDecimal(activity.maxSellAmount);// 插值大于涨停价时显示最高限价
                // compareTo returning 1 means strictly greater, so a value equal to maxSellAmount
                // is kept. On the cap path the local price is also replaced, so the total below
                // uses the capped value.
                if (priceNumber.compareTo(limitNumber) == 1) {
                    price = activity.maxSellAmount + "";
                    activity.quantityInput.setText(activity.maxSellAmount + "");
                    activity.quantityInput.setSelection(activity.quantityInput.length());
                }
            } catch (NumberFormatException e) {
            }
        }

        // With a watched value of 5 and priceInput 12.5, totalAmount becomes 62.5. Text that still
        // fails to parse, such as 1.2.3, leaves totalAmount and countView as they were.
        try {
            activity.totalAmount = new BigDecimal(vouleStr).multiply(new BigDecimal(price));
            activity.countView.setText(BigDecimalUtility.ToDecimal2(activity.totalAmount));
        } catch (NumberFormatException e) {
        }

    }
}
