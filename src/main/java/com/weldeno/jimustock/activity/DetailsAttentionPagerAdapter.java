/*
 * Supplies the details pager with one fragment for each entry in the activity's symbol list,
 * passing each fragment its symbol, its position and the buy-button flag as arguments.
 */
package com.weldeno.jimustock.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.weldeno.commonlib.myAdapter.MyStatePagerAdapter;
import com.weldeno.jimustock.fragment.DetailsAttentionFragment;

import java.io.Serializable;

class DetailsAttentionPagerAdapter extends MyStatePagerAdapter {
    final DetailsAttentionActivity activity;

    DetailsAttentionPagerAdapter(DetailsAttentionActivity detailsattentionactivity, FragmentManager fragmentmanager) {
        super(fragmentmanager);

        activity = detailsattentionactivity;
    }

    /**
     * The page count follows symbolList size at the moment it is asked, so an empty list gives no
     * pages.
     */
    public int getCount() {
        return activity.symbolList.size();
    }

    /**
     * Each call builds a new fragment. For position 2 the bundle holds "i1" as symbolList entry 2
     * and "i2" as 2, while "buyButtonHide" is copied from the activity's intent, defaulting to
     * false when the extra is absent.
     */
    public Fragment getItem(int i) {
        DetailsAttentionFragment detailsattentionfragment = new DetailsAttentionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("i1", (Serializable) activity.symbolList.get(i));
        bundle.putSerializable("i2", Integer.valueOf(i));
        bundle.putSerializable("buyButtonHide", activity.getIntent().getBooleanExtra("buyButtonHide", false));
        detailsattentionfragment.setArguments(bundle);

        return detailsattentionfragment;
    }
}
