/*
 * Tab click handler bound to a MainViewPagerIndicatorV2: clicking switches the indicator's
 * ViewPager to the stored page index, fixed when the listener is created.
 */
package com.weldeno.commonlib.view.weight;

import android.view.View;

class ViewPagerIndicatorV2ClickListener implements View.OnClickListener {
    final MainViewPagerIndicatorV2 indicator;
    final int position;

    ViewPagerIndicatorV2ClickListener(MainViewPagerIndicatorV2 viewPagerIndicator, int pos) {
        this.indicator = viewPagerIndicator;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        this.indicator.mViewPager.setCurrentItem(this.position);
    }
}
