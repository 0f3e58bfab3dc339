package com.telmevia.usopenaccount.View;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telmevia.R;
import com.weldeno.commonlib.view.BasePopupWindow;

import java.util.List;

/**
 * A pop-up at the bottom of the screen for choosing one of a list of texts on a wheel; confirm
 * hands the choice to the listener, cancel just closes.
 */
public class StringSelectPopWindows extends BasePopupWindow {
    final List<String> items;
    final InterfaceString listener;
    /** The wheel's selected index, counted with its one blank row of padding. */
    int selectedIndex = 1;

    public StringSelectPopWindows(Activity activity, List<String> items, InterfaceString listener) {
        super(activity);
        this.items = items;
        this.listener = listener;
        WheelView wheel = new WheelView(activity);
        wheel.setItems(items);
        wheel.setOnWheelViewListener(new StringSelectListener(this));
        setContentView(pickerLayout(activity, wheel, new StringSelectCancelListener(this), new StringSelectConfirmListener(this)));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.bottomDialog);
    }

    /** The chosen position in the list. */
    public int getP() {
        return selectedIndex - 1;
    }

    /** A bar with cancel and confirm above the wheel, on the page's background. */
    static LinearLayout pickerLayout(Activity activity, WheelView wheel, android.view.View.OnClickListener cancel,
                                     android.view.View.OnClickListener confirm) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(activity.getResources().getColor(R.color.C4));
        LinearLayout bar = new LinearLayout(activity);
        Button cancelButton = new Button(activity);
        cancelButton.setText(R.string.cancel);
        cancelButton.setOnClickListener(cancel);
        Button confirmButton = new Button(activity);
        confirmButton.setText(R.string.btn_sure);
        confirmButton.setOnClickListener(confirm);
        bar.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirmButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);
        root.addView(wheel);
        return root;
    }
}
