package com.weldeno.commonlib.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

/**
 * Base of the app's pop-ups: knows the screen's width, and closes on a touch outside.
 */
public class BasePopupWindow extends PopupWindow {
    protected final int SCREEN_WIDTH;

    public BasePopupWindow(Context context) {
        super(context);
        SCREEN_WIDTH = context.getResources().getDisplayMetrics().widthPixels;
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
