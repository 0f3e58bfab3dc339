/*
 * Backs the market screen's pager with the activity's fragments list through MyStatePagerAdapter.
 * Both overrides read the list on every call, so valid positions run from 0 to size minus one.
 */
package com.weldeno.jimustock.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.weldeno.commonlib.myAdapter.MyStatePagerAdapter;

class MarketMainPagerAdapter extends MyStatePagerAdapter {
    final MarketMainActivity activity;

    MarketMainPagerAdapter(MarketMainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same fragment instance the activity already holds; no new fragment is built.
        return activity.fragments.get(position);
    }
}
