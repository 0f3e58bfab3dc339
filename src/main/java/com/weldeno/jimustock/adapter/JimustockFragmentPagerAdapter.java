/*
 * Serves a ViewPager from a caller-supplied fragment list in which every element must be an
 * InformationDynamicFragment, because getItem casts to that type. Each page fragment is given its
 * index, and only the first also receives stockList as its "stockList" argument. getItemPosition
 * returns POSITION_NONE, so after a notify the pager drops and re-requests every page.
 */
package com.weldeno.jimustock.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.weldeno.jimustock.fragment.InformationDynamicFragment;

import java.util.ArrayList;

public class JimustockFragmentPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;

    private FragmentManager fragmentManager;

    private String stockList;

    public JimustockFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    public JimustockFragmentPagerAdapter(FragmentManager fm,
                                         ArrayList<Fragment> fm2, String stockList) {
        super(fm);
        fragmentManager = fm;

        fragments = fm2;

        this.stockList = stockList;
    }

    /**
     * Removes the old fragments and runs the transaction at once, because FragmentPagerAdapter
     * reattaches a fragment still registered under a page's tag instead of calling getItem. With
     * the one-argument constructor, this method must run before the pager calls getCount.
     */
    public void setFragments(ArrayList<Fragment> fragments) {
        if (this.fragments != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }

            ft.commit();

            fragmentManager.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        InformationDynamicFragment fragment = (InformationDynamicFragment) fragments.get(position);
        if (position == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("stockList", stockList);
            fragment.setArguments(bundle);
        }
        fragment.setIndex(position);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
