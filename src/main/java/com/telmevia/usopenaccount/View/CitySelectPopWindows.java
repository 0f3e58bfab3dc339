/*
 * Bottom popup that wraps a CityPicker with cancel and ok buttons. The constructor inflates the
 * dialog layout, tints the picker's container by the isWhiteStyle preference, wires both buttons
 * to listeners that receive this window, and sizes the popup to full width. Callers register an
 * InterfaceA through settext.
 */
package com.telmevia.usopenaccount.View;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.telmevia.R;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.view.BasePopupWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市的pop窗口
 */

public class CitySelectPopWindows extends BasePopupWindow {
    private Context context;
    private View contentView;
    private List<Serializable> itemList;
    private Activity activity;

    InterfaceA listener;
    CityPicker cityPicker;
    RelativeLayout pickerContainer;
    private int mode = 0;
    private LayoutInflater inflater;

    String firstText;
    String secondText;

    public CitySelectPopWindows(Activity activity, Context context, int mode) {
        super(context);
        inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.dialogview, null);
        // Inflating the layout has already run the picker's two-argument constructor and its
        // onFinishInflate, so its wheels are filled by the time it is found here.
        cityPicker = (CityPicker) contentView.findViewById(R.id.citypicker);
        pickerContainer = (RelativeLayout) contentView.findViewById(R.id.r1);
        // activity, not context, supplies both the preference lookup and the colour resources.
        if (SPUtility.getBoolean2SP(activity, "isWhiteStyle")) {
            pickerContainer.setBackgroundColor(activity.getResources().getColor(R.color.C17));
        }else {
            pickerContainer.setBackgroundColor(activity.getResources().getColor(R.color.C4));
        }

        this.context = context;
        this.activity = activity;
        this.mode = mode;

        itemList = new ArrayList<Serializable>();

        // contentView must already be inflated, because setupButtons looks its buttons up there.
        setupButtons();

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // 动画效果
        setAnimationStyle(R.style.bottomDialog);
    }

    private void setupButtons() {

        Button cancel = (Button) contentView.findViewById(R.id.cancel);
        Button ok = (Button) contentView.findViewById(R.id.ok);

        cancel.setOnClickListener(new CitySelectCancelListener(this));

        ok.setOnClickListener(new CitySelectConfirmListener(this));

    }

    /**
     * Keeps the callback in the package-visible listener field, where the button listeners can
     * reach it through the window they were given.
     */
    public void settext(InterfaceA selectListener) {
        this.listener = selectListener;
    }

}
