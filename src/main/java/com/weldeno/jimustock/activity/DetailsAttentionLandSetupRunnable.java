/*
 * Builds the landscape details chart pages once, then connects the pager, its tab indicator and
 * the update thread in order.
 */
package com.weldeno.jimustock.activity;

import com.weldeno.jimustock.fragment.BaseCandleChart;
import com.weldeno.jimustock.fragment.BaseTimeChart;

class DetailsAttentionLandSetupRunnable
	implements Runnable
{

    final DetailsAttentionLandActivity activity;

    DetailsAttentionLandSetupRunnable(DetailsAttentionLandActivity detailsattentionlandactivity)
    {
        super();
        activity = detailsattentionlandactivity;
    }

    /**
     * Fills fragments with two time charts followed by three candle charts, so indexes 0 and 1 are
     * time charts and 2 to 4 are candle charts. The adapter is set on the pager before the
     * indicator is bound, so the pages exist when the indicator attaches at initialTab.
     * initUpdateThread comes last, after both time chart fields are assigned.
     */
    public void run()
    {
        activity.firstTimeChart = new BaseTimeChart();
        activity.secondTimeChart = new BaseTimeChart();
        activity.fragments.add(activity.firstTimeChart);
        activity.fragments.add(activity.secondTimeChart);
        activity.fragments.add(new BaseCandleChart());
        activity.fragments.add(new BaseCandleChart());
        activity.fragments.add(new BaseCandleChart());
        activity.viewPager.setAdapter(new DetailsAttentionLandPagerAdapter(this, activity.getSupportFragmentManager()));
        activity.indicator.setViewPager(activity.viewPager, activity.initialTab);
        activity.initUpdateThread();
    }
}
