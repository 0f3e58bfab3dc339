/*
 * Keeps the details screen in step with its pager, recording the selected page and retitling the
 * screen from the symbol at that index.
 */
package com.weldeno.jimustock.activity;

import android.support.v4.view.ViewPager;

import com.weldeno.commonlib.model.CapitalSymbol;

class DetailsAttentionPageChangeListener implements ViewPager.OnPageChangeListener {
    final DetailsAttentionActivity activity;

    DetailsAttentionPageChangeListener(DetailsAttentionActivity detailsattentionactivity) {
        super();

        activity = detailsattentionactivity;
    }

    /**
     * Scroll state and offset callbacks are ignored; only a finished selection matters here.
     */
    public void onPageScrollStateChanged(int i) {
    }

    public void onPageScrolled(int i, float f, int j) {
    }

    /**
     * For example, selecting page 3 sets currentPosition to 3 and passes symbolList entry 3 to
     * setMtitle with a null second argument.
     */
    public void onPageSelected(int i) {
        activity.currentPosition = i;
        activity.setMtitle((CapitalSymbol) activity.symbolList.get(i), null);
    }
}
