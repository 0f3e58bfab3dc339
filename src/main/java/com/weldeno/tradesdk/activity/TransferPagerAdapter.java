/*
 * Pager adapter that serves the transfer screen's fragments directly from activity.fragments. The
 * tab count and the fragment at each position follow that list's size and order, so the list must
 * be filled before the adapter is attached.
 */
package com.weldeno.tradesdk.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class TransferPagerAdapter extends FragmentPagerAdapter {
    final TransferAccountsActivity activity;

    TransferPagerAdapter(TransferAccountsActivity transferAccountsActivity, FragmentManager fm) {
        super(fm);
        this.activity = transferAccountsActivity;
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }
}
