package com.weldeno.jimustock.view.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.weldeno.commonlib.view.weight.JimustockViewPagerIndicator;

/**
 * The tab strip over the stock charts (time-share, five-day, day, week, month). Bound to a
 * ViewPager it works as its parent does; without one, a tap on a tab marks it and tells the page
 * change listener, and setPos marks a tab without telling.
 */
public class JMStockChartPagerIndicator extends JimustockViewPagerIndicator {
    private PageChangeListener listener;

    public JMStockChartPagerIndicator(Context context) {
        this(context, null);
    }

    public JMStockChartPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void setOnPageChangeListener(PageChangeListener listener) {
        super.setOnPageChangeListener(listener);
        this.listener = listener;
    }

    @Override
    public void setViewPager(ViewPager viewPager, int pos) {
        super.setViewPager(viewPager, pos);
        setItemClickEvent();
    }

    /** Marks the tab at pos and moves the underline to it. */
    public void setPos(int pos) {
        updateTextColors();
        highLightTextView(pos);
        scroll(pos, 0);
    }

    @Override
    public void setItemClickEvent() {
        if (mViewPager != null) {
            super.setItemClickEvent();
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            final int pos = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPos(pos);
                    if (listener != null) {
                        listener.onPageSelected(pos);
                    }
                }
            });
        }
    }
}
