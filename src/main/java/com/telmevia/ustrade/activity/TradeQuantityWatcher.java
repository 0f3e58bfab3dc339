/*
 * Keeps the buy panel in step with the watched field. onTextChanged turns the typed value into a
 * whole-unit buy count from activity.balance. afterTextChanged multiplies quantityInput by the
 * typed value into totalAmount and countView. canBuyText is updated for both trade types, while
 * canBuyView is written only when tradeType is 1.
 */
package com.telmevia.ustrade.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.telmevia.R;
import com.weldeno.commonlib.utils.BigDecimalUtility;

import java.math.BigDecimal;

/**
 * Watches the price field: recomputes the buy count (balance over price) and the total as the
 * price changes. Nothing is computed until the balance is loaded.
 */
class TradeQuantityWatcher implements TextWatcher {
    final TradeActivity activity;

    TradeQuantityWatcher(TradeActivity TradeActivity) {
        activity = TradeActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        activity.lastQuantityText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // Skipped when the text equals the lastQuantityText saved in beforeTextChanged, so a
            // setText that rewrites the same value recomputes nothing.
            if (!s.toString().equals(activity.lastQuantityText) && activity.balance != null) {
                String temp = "";

                // An empty or negative entry clears priceInput and continues as 0.
                if (s.length() == 0) {
                    activity.priceInput.setText("");
                    s = "0";
                } else {
                    // Text such as a lone decimal point throws NumberFormatException here, and the
                    // outer catch skips every update.
                    BigDecimal number = new BigDecimal(s.toString());

                    if (number.compareTo(new BigDecimal(0)) < 0)// 小于0
                    {
                        activity.priceInput.setText("");
                        s = "0";
                    }

                }

                if (new BigDecimal(s.toString()).compareTo(new BigDecimal(0)) < 0)// 小于0
                {
                    temp = "--";
                } else {
                    temp = "";
                    // This is the balance divided by the price, rounded down to a whole number:
                    // 1000 / 3 gives 333. A quantity of 0 throws here, and the catch leaves
                    // canBuyCount unchanged.
                    BigDecimal res = activity.balance.divide(new BigDecimal(s.toString()),
                            0,
                            BigDecimal.ROUND_DOWN);// 舍去模式

                    temp += res;
                }

                if (activity.tradeType == 1) {
                    activity.canBuyView.setText(activity.getResources().getString(R.string.canbuy) + temp);
                }

                // canBuyText keeps the bare count, without the canbuy prefix that canBuyView gets.
                activity.canBuyText = temp;
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

        String vaulestr = s.toString();
        activity.numberPattern.matcher(vaulestr);

        // A blank quantityInput counts as 0 in the product, and an entry of only spaces or a lone
        // decimal point also counts as 0.
        if (!s.toString().equals("")) {

            String price = activity.quantityInput.getText().toString();

            if (price.trim().equals(""))
                price = "0";

            String vouleStr = s.toString();
            if (vouleStr.trim().equals(""))
                vouleStr = "0";
            if (vouleStr.trim().equals("."))
                vouleStr = "0";

            try {
                activity.totalAmount = new BigDecimal(price).multiply(new BigDecimal(
                        vouleStr));

                activity.countView.setText(BigDecimalUtility.ToDecimal2(activity.totalAmount));

                if (activity.tradeType == 1) {
                    // vaulestr is the raw text, so a lone decimal point throws here after the
                    // total is already set, and canBuyView keeps its old text. compareTo ignores
                    // scale, so 0.00 counts as zero and shows canbuy2.
                    if ((new BigDecimal(vaulestr).compareTo(new BigDecimal(0)) == 0))// 等于0
                    {
                        activity.canBuyView.setText(activity.getString(R.string.canbuy2));
                    }
                }
            } catch (NumberFormatException e) {
            }

        } else {
            // Clearing the field resets the displayed total to 0.00 without touching totalAmount.
            if (activity.tradeType == 1) {
                activity.canBuyView.setText(activity.getString(R.string.canbuy2));
            }

            activity.countView.setText("0.00");
        }

    }
}
