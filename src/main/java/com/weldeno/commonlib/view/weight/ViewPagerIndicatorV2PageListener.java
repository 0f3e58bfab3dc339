/*
 * Passes ViewPager page events to a MainViewPagerIndicatorV2 first and then to its
 * pageChangeListener if present. Selecting a page calls updateTextColors and then
 * highLightTextView with the new position. State changes are only forwarded.
 */
package com.weldeno.commonlib.view.weight;

import android.support.v4.view.ViewPager;

class ViewPagerIndicatorV2PageListener implements ViewPager.OnPageChangeListener {
    final MainViewPagerIndicatorV2 indicator;

    ViewPagerIndicatorV2PageListener(MainViewPagerIndicatorV2 viewPagerIndicator) {
        this.indicator = viewPagerIndicator;
    }

    @Override
    public void onPageSelected(int position) {
        this.indicator.updateTextColors();
        this.indicator.highLightTextView(position);
        if (this.indicator.pageChangeListener != null) {
            this.indicator.pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Position plus positionOffset, a value from 0 toward 1, gives the indicator a fractional
        // place between two tabs during a drag.
        this.indicator.scroll(position, positionOffset);
        if (this.indicator.pageChangeListener != null) {
            this.indicator.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (this.indicator.pageChangeListener != null) {
            this.indicator.pageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
