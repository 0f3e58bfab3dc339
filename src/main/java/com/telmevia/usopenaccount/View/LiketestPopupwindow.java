package com.telmevia.usopenaccount.View;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.telmevia.R;
import com.telmevia.usopenaccount.model.LikeTestModel;
import com.weldeno.commonlib.view.BasePopupWindow;
import com.weldeno.commonlib.view.InterfaceC;
import com.weldeno.commonlib.view.InterfaceD;

import java.util.ArrayList;
import java.util.List;

/**
 * The pop-up that answers one question of the risk questionnaire: its options on a wheel. Confirm
 * shows the chosen option on the question (selectListener, keyed by the question text) and records
 * it for the questionnaire (mapReceiver, keyed by the question id).
 */
public class LiketestPopupwindow extends BasePopupWindow {
    private final Activity activity;
    private final View anchor;
    private final WheelView wheel;
    final InterfaceD mapReceiver;
    InterfaceC selectListener;
    String selectKey;
    String selectedText;
    int selectedId;
    int mapKey;

    public LiketestPopupwindow(Activity activity, View anchor, InterfaceD mapReceiver) {
        super(activity);
        this.activity = activity;
        this.anchor = anchor;
        this.mapReceiver = mapReceiver;
        wheel = new WheelView(activity);
        setContentView(StringSelectPopWindows.pickerLayout(activity, wheel, new LiketestCancelListener(this), new LiketestConfirmListener(this)));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.bottomDialog);
    }

    /** Shows the question's options, the first chosen, for the answer to reach listener and the questionnaire under id. */
    public void setarg(LikeTestModel.QuestionsesEntity question, List<LikeTestModel.OptionsEntity> options, int id, InterfaceC listener) {
        selectListener = listener;
        selectKey = question.Question;
        mapKey = id;
        List<String> texts = new ArrayList<>();
        for (LikeTestModel.OptionsEntity option : options) {
            texts.add(option.OptionValue);
        }
        wheel.setItems(texts);
        wheel.setOnWheelViewListener(new LiketestSelectListener(this, options));
        if (!options.isEmpty()) {
            selectedText = options.get(0).OptionValue;
            selectedId = options.get(0).Id;
        }
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
