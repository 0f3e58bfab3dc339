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
        // On finger lift the caret moves to the end, the system keyboard hides and the custom one
        // shows.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.inputEdit.setSelection(activity.inputEdit.length());
            ViewUtil.hideSoftKeyboard(activity);
            activity.customKeyboard.showKeyboard();
        }
        // Returning false lets the view still handle the touch itself.
        return false;
    }
}
