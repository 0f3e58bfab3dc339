/*
 * Click handler for one tab of a JimustockViewPagerIndicator: tapping it moves the indicator's
 * ViewPager to the page index fixed at construction.
 */
package com.weldeno.commonlib.view.weight;

import android.view.View;

class JimustockIndicatorClickListener implements View.OnClickListener {
    final JimustockViewPagerIndicator indicator;
    final int position;

    JimustockIndicatorClickListener(JimustockViewPagerIndicator viewPagerIndicator, int pos) {
        this.indicator = viewPagerIndicator;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        this.indicator.mViewPager.setCurrentItem(this.position);
    }
}
