/*
 * Watches the buy-count input and keeps the shown total in step with it. It parses the text into
 * activity.buyCount and caps the count at activity.canBuyNumber. It then writes applyPrice times
 * the count into buyAmount and shows that total in countPriceView. All state lives in the
 * activity's package-visible fields, which this watcher reads and writes directly.
 */
package com.weldeno.tradesdk.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.tradesdk.R;

import java.math.BigDecimal;

class ApplyBuyTextWatcher implements TextWatcher {
    final ApplyBuyActivity activity;

    ApplyBuyTextWatcher(ApplyBuyActivity applyBuyActivity) {
        this.activity = applyBuyActivity;
    }

    public void afterTextChanged(Editable editable) {
        String textString = editable.toString();
        // Clears the field when its whole text is a single "0", so a count of zero cannot stay
        // entered. Text such as "05" is left as it is.
        if (editable.toString().length() == 1 && textString.equals("0")) {
            editable.clear();
        }
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i3) {
        if (!TextUtils.isEmpty(charSequence)) {
        }
    }

    public void onTextChanged(CharSequence charSequence, int i, int i1, int i3) {
        if (!TextUtils.isEmpty(charSequence)) {
            // Digits beyond int range are treated as over the limit.
            try {
                activity.buyCount = Integer.parseInt(charSequence.toString());
            } catch (NumberFormatException e) {
                activity.buyCount = Integer.MAX_VALUE;
            }
            // When the count is within the limit, the total is applyPrice × buyCount. For example,
            // a price of 10 and a count of 3 give a BigDecimal of 30, which is formatted by
            // BigDecimalUtility.ToDecimal2.
            if (activity.canBuyNumber >= activity.buyCount) {
                activity.countPriceView.setVisibility(View.VISIBLE);
                activity.buyAmount = new BigDecimal(activity.applyPrice * activity.buyCount);
                activity.countPriceView.setText(BigDecimalUtility.ToDecimal2(activity.buyAmount));
            } else {
                // Over the limit, this warns the user, writes canBuyNumber back into the input
                // field and prices that capped count instead of the typed one.
                Toast.makeText(activity, activity.getString(R.string.trade_qbycgsssl), Toast.LENGTH_LONG).show();
                activity.entrustCountInput.setText(activity.canBuyNumber + "");
                activity.countPriceView.setVisibility(View.VISIBLE);
                activity.buyAmount = new BigDecimal(activity.applyPrice * activity.canBuyNumber);
                activity.countPriceView.setText(BigDecimalUtility.ToDecimal2(activity.buyAmount));

            }
        } else {
            // Empty text hides the total rather than showing a stale amount.
            activity.countPriceView.setVisibility(View.INVISIBLE);
        }
    }
}
