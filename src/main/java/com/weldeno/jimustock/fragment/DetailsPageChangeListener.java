/*
 * Reacts when the chart indicator selects a page. If that page differs from the fragment's
 * childPosition, it swaps child fragments and then adjusts the controls: page 0 shows the button,
 * page 1 hides it, and any later page turns gestures off.
 */
package com.weldeno.jimustock.fragment;

import com.weldeno.jimustock.view.weight.JMStockChartPagerIndicator;

class DetailsPageChangeListener implements JMStockChartPagerIndicator.PageChangeListener {
  final DetailsAttentionFragment fragment;

  DetailsPageChangeListener(DetailsAttentionFragment target) {
    this.fragment = target;
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override public void onPageSelected(int position) {
    // Selecting the page already shown does nothing, so switchFragment never receives equal old
    // and new positions.
    if (fragment.childPosition != position) {
      fragment.switchFragment(fragment.childPosition, position);
      switch (position) {
        case 0:
          fragment.setShowButton(true);
          break;
        case 1:
          fragment.setShowButton(false);
          break;
        default:
          fragment.addGesture(false);
          break;
      }
    }
  }

  @Override public void onPageScrollStateChanged(int state) {

  }
}
