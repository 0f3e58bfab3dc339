/*
 * Pager adapter whose pages come from the attention fragment's createInformationFragment, with the
 * page count set by the symbol's StockType.
 */
package com.weldeno.jimustock.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.weldeno.commonlib.myAdapter.MyStatePagerAdapter;

class DetailsPagerAdapter extends MyStatePagerAdapter {
  final DetailsAttentionFragment fragment;

  DetailsPagerAdapter(DetailsAttentionFragment target, FragmentManager manager) {
    super(manager);
    this.fragment = target;
  }

  @Override public Fragment getItem(int position) {
    return fragment.createInformationFragment(position);
  }

  @Override public int getCount() {
    // StockType "2" gives four pages, 0 to 3; any other type, such as "1", gives three pages, 0 to
    // 2.
    return fragment.symbolInfo.StockType.equals("2") ? 4 : 3;
  }
}
