package com.telmevia.usopenaccount.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling wheel of text rows: offset blank rows pad both ends, so the row in the middle band
 * between the two divider lines is the one selected. When a drag stops, the wheel snaps to the
 * nearest row (WheelSnapTask) and tells the listener the selected index, counted with the padding,
 * and its text.
 */
public class WheelView extends ScrollView {

    /** Told of the row the wheel has settled on. */
    public static class OnWheelViewListener {
        public void onSelected(int selectedIndex, String item) {
        }
    }

    final int offset = 1;
    final int checkDelay = 50;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Runnable scrollerTask = new WheelSnapTask(this);
    int itemHeight;
    int viewWidth;
    int lastScrollY;
    int selectedIndex = offset;
    private final LinearLayout views;
    private final List<String> items = new ArrayList<>();
    private OnWheelViewListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.rgb(74, 144, 226));
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    /** Shows these rows, with the first one selected. */
    public void setItems(List<String> list) {
        items.clear();
        views.removeAllViews();
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        for (String item : items) {
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER);
            row.setTextSize(18);
            row.setText(item);
            views.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
        setMinimumHeight(itemHeight * (offset * 2 + 1));
        setSeletion(0);
    }

    /** Scrolls to the row at this position of the list given, and selects it. */
    public void setSeletion(int position) {
        selectedIndex = position + offset;
        post(new WheelScrollToItemTask(this, position));
    }

    public String getSeletedItem() {
        return items.get(selectedIndex);
    }

    /** The selected row's position in the list given. */
    public int getSeletedIndex() {
        return selectedIndex - offset;
    }

    /** The top and bottom of the middle band. */
    int[] getSelectedAreaBorder() {
        return new int[]{itemHeight * offset, itemHeight * (offset + 1)};
    }

    void notifySelected() {
        if (listener != null && selectedIndex < items.size()) {
            listener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        setBackground(new WheelDividerDrawable(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            lastScrollY = getScrollY();
            postDelayed(scrollerTask, checkDelay);
        }
        return super.onTouchEvent(ev);
    }
}
