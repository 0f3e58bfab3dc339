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
        if (price.trim().equals("")) {
            price = "0";
        } else {
            // Commas are removed from both price and quantity before parsing, so "1,250.5" becomes
            // "1250.5".
            if (price.contains(",")) {
                price = price.replaceAll(",", "");
            }
        }

        String vouleStr = activity.quantityEdit.getText().toString();
        if (!vouleStr.trim().equals("") && !vouleStr.trim().equals(".")) {
            if (vouleStr.contains(",")) {
                vouleStr = vouleStr.replaceAll(",", "");
            }
        } else {
            vouleStr = "0";
        }

        // With tradeType 0, a price above limitPrice is replaced by the limit. The setText
        // re-enters this method with the limit itself, so the price is not capped again.
        if (activity.tradeType == 0) {
            BigDecimal priceNumber = new BigDecimal(price);
            BigDecimal limitNumber = new BigDecimal(activity.limitPrice);// 插值大于涨停价时显示最高限价
            if (priceNumber.compareTo(limitNumber) == 1) {
                price = activity.limitPrice + "";
                activity.priceEdit.setText(activity.limitPrice + "");
                // Puts the cursor back at the end after the text is replaced.
                activity.priceEdit.setSelection(activity.priceEdit.length());
            }
        }

        try {
            activity.totalAmount = new BigDecimal(vouleStr).multiply(new BigDecimal(price));
            activity.totalAmountText.setText(BigDecimalUtility.ToDecimal2(activity.totalAmount));
        } catch (NumberFormatException e) {
        }

    }
}
