/*
 * On finger lift over the quantity field, opens the custom KeyboardUtil bound to numberEdit;
 * returning false leaves the touch to the EditText's own handling.
 */
package com.weldeno.tradesdk.trade;

import android.view.MotionEvent;
import android.view.View;

import com.weldeno.tradesdk.keyboard.KeyboardUtil;

class CountTouchListener implements View.OnTouchListener {
    final PurchaseActivity activity;

    CountTouchListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP) {
            KeyboardUtil keyboardUtil = new KeyboardUtil(this.activity, this.activity, this.activity.numberEdit);
            keyboardUtil.showKeyboard();
        }

        return false;
    }
}
