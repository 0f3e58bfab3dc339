/*
 * Supplies the landscape details pager with its fixed set of pages, getting each fragment and tab
 * title from the activity reached through the setup runnable.
 */
package com.weldeno.jimustock.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class DetailsAttentionLandPagerAdapter extends FragmentPagerAdapter {
    final DetailsAttentionLandSetupRunnable setup;

    DetailsAttentionLandPagerAdapter(DetailsAttentionLandSetupRunnable detailsattentionlandsetuprunnable, FragmentManager fragmentmanager) {
        super(fragmentmanager);

        setup = detailsattentionlandsetuprunnable;
    }

    /**
     * Fixed at five to match the five chart fragments the setup runnable adds; tabTitles must hold
     * at least five entries, or getPageTitle fails for the last tabs.
     */
    public int getCount() {
        return 5;
    }

    /**
     * Creating the fragment is left to the activity for the given page index, from 0 to 4.
     */
    public Fragment getItem(int i) {
        return setup.activity.createPageFragment(i);
    }

    public CharSequence getPageTitle(int i) {
        return (CharSequence) setup.activity.tabTitles.get(i);
    }
}
