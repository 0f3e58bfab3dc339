package com.weldeno.commonlib.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A number shown in two sizes: the whole part at the normal size and, when a mini size is set, the
 * decimals from the point on at the mini size (sizes in sp).
 */
public class CombinationText extends TextView {
    private String newStri;
    private int normalSize;
    private int miniSize;

    public CombinationText(Context context) {
        super(context);
    }

    public CombinationText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinationText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public String getNewStri() {
        return newStri;
    }

    public void setNewStri(String text) {
        this.newStri = text;
        show();
    }

    public void setNormalSize(int sp) {
        this.normalSize = sp;
        show();
    }

    /** 0 shows the decimals at the normal size. */
    public void setMiniSize(int sp) {
        this.miniSize = sp;
        show();
    }

    public void setNextmColor(int color) {
        setTextColor(color);
    }

    private void show() {
        if (newStri == null) {
            return;
        }
        if (normalSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize);
        }
        SpannableString text = new SpannableString(newStri);
        int point = newStri.indexOf('.');
        if (miniSize > 0 && point >= 0) {
            int miniPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, miniSize, getResources().getDisplayMetrics()));
            text.setSpan(new AbsoluteSizeSpan(miniPx), point, newStri.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }
}
