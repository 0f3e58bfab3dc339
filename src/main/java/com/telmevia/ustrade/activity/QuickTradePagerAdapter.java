/*
 * Feeds the quick-trade pager from the activity's fgList. It reads the list on every call instead
 * of copying it, so the page count and pages follow whatever the list currently holds.
 */
package com.telmevia.ustrade.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.weldeno.commonlib.myAdapter.MyStatePagerAdapter;

class QuickTradePagerAdapter extends MyStatePagerAdapter {
    final QuickTradeActivity activity;

    QuickTradePagerAdapter(QuickTradeActivity quicktradeactivity, FragmentManager fragmentmanager) {
        super(fragmentmanager);
        activity = quicktradeactivity;
    }

    @Override
    public Fragment getItem(int position) {
        // Items are cast to Fragment, and a position outside the list throws.
        return (Fragment) activity.fgList.get(position);
    }

    @Override
    public int getCount() {
        return activity.fgList.size();
    }
}
