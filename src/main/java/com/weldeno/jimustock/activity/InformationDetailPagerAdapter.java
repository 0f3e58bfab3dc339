/*
 * Pager adapter that builds one InformationDetailFragment per entry of the activity's
 * informationList. Each entry goes to its fragment as a Serializable argument under key "i1".
 */
package com.weldeno.jimustock.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.weldeno.jimustock.fragment.InformationDetailFragment;

import java.io.Serializable;

class InformationDetailPagerAdapter extends FragmentPagerAdapter{
    final InformationDetailActivity activity;

    InformationDetailPagerAdapter(InformationDetailActivity activity, FragmentManager fm) {
        super(fm);
        this.activity=activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Each time a page is built, the activity's sharePopup reference is reset to null.
        activity.sharePopup=null;
        // FragmentPagerAdapter calls getItem only when its FragmentManager holds no fragment for
        // this position, so pages already built keep their original arguments.
        InformationDetailFragment informationDetailFragment=new InformationDetailFragment();
        Bundle paramsBundle = new Bundle();
        // The cast throws ClassCastException if the list element is not Serializable.
        paramsBundle.putSerializable("i1", (Serializable) activity.informationList.get(position));
        informationDetailFragment.setArguments(paramsBundle);
        return informationDetailFragment;
    }

    @Override
    public int getCount() {
        // The count reads the live list size, so getItem positions run from 0 to size minus one.
        return activity.informationList.size();
    }
}
