package com.telmevia.usopenaccount.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of choices that scrolls by drag: five rows show, and the row in the middle band is the
 * one selected. Letting go settles the nearest row into the band (ScrollerSettleTask) and tells the
 * listener; a quick flick first carries on for a few rows (ScrollerFlingTask).
 */
public class ScrollerNumberPicker extends View {

    /** Told of the row in the middle band: while it moves, and once it has settled. */
    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }

    /** A row: its index in the data, its text and where its top is now. */
    public class ScrollerItem {
        public final int id;
        public final String text;
        int y;
        int baseY;

        ScrollerItem(int id, String text, int y) {
            this.id = id;
            this.text = text;
            this.y = y;
            this.baseY = y;
        }

        public void move(int dy) {
            y += dy;
            baseY = y;
        }

        /** Whether the row's middle lies in the middle band. */
        public boolean isSelected() {
            int middle = y + itemHeight / 2;
            return middle >= SHOWN / 2 * itemHeight && middle < (SHOWN / 2 + 1) * itemHeight;
        }
    }

    private static final int SHOWN = 5;
    private static final int FLICK_PX_PER_SECOND = 1500;

    final List<ScrollerItem> itemList = new ArrayList<>();
    final int itemHeight;
    OnSelectListener onSelectListener;
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                invalidate();
            }
        }
    };
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;
    private long downTime;
    private float lastY;

    public ScrollerNumberPicker(Context context) {
        this(context, null);
    }

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public synchronized void setData(List<String> data) {
        itemList.clear();
        for (int i = 0; i < data.size(); i++) {
            itemList.add(new ScrollerItem(i, data.get(i), (i + SHOWN / 2) * itemHeight));
        }
        postInvalidate();
    }

    /** Puts the row at this index into the middle band. */
    public synchronized void setDefault(int index) {
        for (ScrollerItem item : itemList) {
            item.y = (item.id - index + SHOWN / 2) * itemHeight;
            item.baseY = item.y;
        }
        postInvalidate();
    }

    public int getListSize() {
        return itemList.size();
    }

    /** The index of the selected row, or -1. */
    public synchronized int getSelected() {
        for (ScrollerItem item : itemList) {
            if (item.isSelected()) {
                return item.id;
            }
        }
        return -1;
    }

    /** The text of the selected row, or "". */
    public synchronized String getSelectedText() {
        int selected = getSelected();
        return selected < 0 ? "" : itemList.get(selected).text;
    }

    /** Places every row offset from where the move began, and redraws. */
    synchronized void threadMove(int offset) {
        for (ScrollerItem item : itemList) {
            item.y = item.baseY + offset;
        }
        handler.sendEmptyMessage(1);
    }

    /** Ends a move: the rows stay offset, kept so that the first and last row can reach the band and no further. */
    synchronized void finishMove(int offset) {
        threadMove(offset);
        if (itemList.isEmpty()) {
            return;
        }
        int band = SHOWN / 2 * itemHeight;
        int over = itemList.get(0).y - band;
        int under = band - itemList.get(itemList.size() - 1).y;
        int shift = over > 0 ? -over : under > 0 ? under : 0;
        for (ScrollerItem item : itemList) {
            item.y += shift;
            item.baseY = item.y;
        }
        handler.sendEmptyMessage(1);
    }

    /** Settles the row nearest the band into it, then reports it. */
    void afterScroll() {
        int band = SHOWN / 2 * itemHeight;
        int distance = Integer.MAX_VALUE;
        synchronized (this) {
            for (ScrollerItem item : itemList) {
                if (Math.abs(band - item.y) < Math.abs(distance)) {
                    distance = band - item.y;
                }
            }
        }
        if (distance == Integer.MAX_VALUE) {
            return;
        }
        if (distance == 0) {
            int selected = getSelected();
            if (onSelectListener != null && selected >= 0) {
                onSelectListener.endSelect(selected, itemList.get(selected).text);
            }
            return;
        }
        // The settle task moves one pixel fewer than it is given.
        new Thread(new ScrollerSettleTask(this, distance + (distance > 0 ? 1 : -1))).start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = downY;
                downTime = event.getEventTime();
                return true;
            case MotionEvent.ACTION_MOVE:
                threadMove((int) (event.getY() - downY));
                lastY = event.getY();
                if (onSelectListener != null && getSelected() >= 0) {
                    onSelectListener.selecting(getSelected(), getSelectedText());
                }
                return true;
            case MotionEvent.ACTION_UP:
                int moved = (int) (event.getY() - downY);
                finishMove(moved);
                long millis = Math.max(1, event.getEventTime() - downTime);
                if (Math.abs(moved) * 1000 / millis > FLICK_PX_PER_SECOND) {
                    new Thread(new ScrollerFlingTask(this, moved)).start();
                } else {
                    afterScroll();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(SHOWN * itemHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int band = SHOWN / 2 * itemHeight;
        paint.setColor(Color.GRAY);
        canvas.drawLine(0, band, getWidth(), band, paint);
        canvas.drawLine(0, band + itemHeight, getWidth(), band + itemHeight, paint);
        for (ScrollerItem item : itemList) {
            if (item.y + itemHeight < 0 || item.y > getHeight()) {
                continue;
            }
            paint.setColor(item.isSelected() ? Color.rgb(74, 144, 226) : Color.GRAY);
            canvas.drawText(item.text, getWidth() / 2f, item.y + itemHeight / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
