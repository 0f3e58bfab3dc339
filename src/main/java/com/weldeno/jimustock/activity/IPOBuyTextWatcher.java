/*
 * Keeps the IPO quantity field within the activity's bounds by rewriting its text to maxLimit or
 * quantity when a typed value falls outside them.
 */
package com.weldeno.jimustock.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class IPOBuyTextWatcher implements TextWatcher {
    final IPOBuyActivity activity;
    final EditText text;

    IPOBuyTextWatcher(IPOBuyActivity ipobuyactivity, EditText edittext) {
        super();

        activity = ipobuyactivity;
        text = edittext;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    /**
     * Changes that start at index 0 or 1 are skipped, so checks begin from the third character.
     * With maxLimit 500, typing "9999" gives 9999 > 500 and the text becomes "500"; a value below
     * quantity is raised to quantity. setText reports a change starting at 0, so the rewrite
     * returns at the guard instead of looping.
     */
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        if (i <= 1) {
            return;
        }
        int l = Integer.parseInt(charsequence.toString());
        if (l > activity.maxLimit) {
            text.setText(String.valueOf(activity.maxLimit));
        } else if (l < activity.quantity) {
            text.setText(String.valueOf(activity.quantity));
        }
    }
}
