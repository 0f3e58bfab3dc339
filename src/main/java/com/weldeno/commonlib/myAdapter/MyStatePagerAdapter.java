/*
 * Abstract PagerAdapter that builds each page's Fragment through getItem and caches it by
 * position. instantiateItem and destroyItem queue adds and removes on one shared
 * FragmentTransaction, opened lazily, and finishUpdate commits and runs it at once, so the pager's
 * update cycle decides when fragments attach. setPrimaryItem gives the menu and user-visible hint
 * only to the current page. No state is saved or restored.
 */
package com.weldeno.commonlib.myAdapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class MyStatePagerAdapter extends PagerAdapter {
    private FragmentTransaction transaction = null;
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private Fragment currentPrimaryItem = null;
    private final FragmentManager fragmentManager;

    public MyStatePagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int i);

    public void startUpdate(ViewGroup container) {
    }

    /**
     * Returns the cached fragment if one sits at this position; otherwise builds one and pads the
     * list with nulls up to the index. Example: with two cached entries and position 4, nulls fill
     * slots 2 to 4 before slot 4 is set.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment;
        if (this.fragments.size() > position) {
            fragment = this.fragments.get(position);
            if (fragment != null) {
                return fragment;
            }
        }
        if (this.transaction == null) {
            this.transaction = this.fragmentManager.beginTransaction();
        }
        fragment = getItem(position);
        while (this.fragments.size() <= position) {
            this.fragments.add(null);
        }
        // New pages start hidden; setPrimaryItem later turns the current page's menu and hint on.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        this.fragments.set(position, fragment);
        this.transaction.add(container.getId(), fragment);
        return fragment;

    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment;
        fragment = (Fragment) object;
        if (this.transaction == null) {
            this.transaction = this.fragmentManager.beginTransaction();
        }
        // Clearing the slot makes the next instantiateItem at this position build a new fragment.
        fragments.set(position, null);
        this.transaction.remove(fragment);
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != this.currentPrimaryItem) {
            if (this.currentPrimaryItem != null) {
                this.currentPrimaryItem.setMenuVisibility(false);
                this.currentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            this.currentPrimaryItem = fragment;
        }
    }

    public void finishUpdate(ViewGroup container) {
        if (this.transaction != null) {
            // Committing while allowing state loss avoids the exception a plain commit throws
            // after the host saved its state; executing pending transactions attaches the
            // fragments before the pager reads their views.
            this.transaction.commitAllowingStateLoss();
            this.transaction = null;
            this.fragmentManager.executePendingTransactions();
        }
    }


    public boolean isViewFromObject(View view, Object object) {
        return (((Fragment) object).getView() == view);
    }

    public Parcelable saveState() {
        return null;
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }

}
