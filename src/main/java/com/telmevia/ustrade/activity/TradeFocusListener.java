/*
 * Hides the custom keyboard in keyboardUtil whenever the watched view loses focus. Gaining focus
 * does nothing here.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

class TradeFocusListener implements android.view.View.OnFocusChangeListener {
    final TradeActivity activity;

    TradeFocusListener(TradeActivity tradeactivity) {
        super();
        activity = tradeactivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus)
            activity.keyboardUtil.hideKeyboard();
    }
}
