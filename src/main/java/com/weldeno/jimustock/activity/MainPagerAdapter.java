/*
 * Feeds the activity's fragments list to a FragmentPagerAdapter. Count and items are read straight
 * from the list on each call, so the list must hold every page before the pager asks for it.
 */
package com.weldeno.jimustock.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class MainPagerAdapter extends FragmentPagerAdapter {
    final MainActivity activity;

    MainPagerAdapter(MainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The position must be below fragments.size(), or the list throws.
        return activity.fragments.get(position);
    }
}
