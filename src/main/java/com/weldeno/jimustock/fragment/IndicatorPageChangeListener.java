package com.weldeno.jimustock.fragment;

import com.weldeno.jimustock.view.weight.JMStockChartPagerIndicator;

/**
 * A tab chosen on the chart strip shows that chart in place of the current one.
 */
class IndicatorPageChangeListener implements JMStockChartPagerIndicator.PageChangeListener {
    final DetailsAttentionFragment fragment;

    IndicatorPageChangeListener(DetailsAttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        if (fragment.childPosition != position) {
            fragment.switchFragment(fragment.childPosition, position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
