/*
 * On finger lift over the price field, moves the cursor to the end and opens the custom
 * KeyboardUtil bound to priceEdit; returning false leaves the touch to the EditText's own
 * handling.
 */
package com.weldeno.tradesdk.trade;

import android.view.MotionEvent;
import android.view.View;

import com.weldeno.tradesdk.keyboard.KeyboardUtil;

class AmountTouchListener implements View.OnTouchListener {
    final PurchaseActivity activity;

    AmountTouchListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP) {
            this.activity.priceEdit.setSelection(this.activity.priceEdit.length());
            KeyboardUtil keyboardUtil = new KeyboardUtil(this.activity, this.activity, this.activity.priceEdit);
            keyboardUtil.showKeyboard();
        }

        return false;
    }
}
