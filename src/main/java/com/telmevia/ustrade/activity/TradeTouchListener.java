/*
 * When the finger lifts from the quantity field, moves the cursor to the end of the text, hides
 * the system soft keyboard and shows the app's own keyboard instead.
 */
package com.telmevia.ustrade.activity;

import android.view.MotionEvent;
import android.view.View;

import com.weldeno.commonlib.utils.ViewUtil;

class TradeTouchListener implements android.view.View.OnTouchListener {
    final TradeActivity activity;

    TradeTouchListener(TradeActivity tradeactivity) {
        super();
        activity = tradeactivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.quantityInput.setSelection(activity.quantityInput.length());
            ViewUtil.hideSoftKeyboard(activity);
            activity.keyboardUtil.showKeyboard();
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch
        // normally.
        return false;
    }
}
