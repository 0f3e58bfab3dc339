/*
 * Runnable that moves the chart indicator and the child fragment to a stored position.
 */
package com.weldeno.jimustock.fragment;

class SwitchChildRunnable implements Runnable {
  final DetailsAttentionFragment fragment;

  final int position;

  SwitchChildRunnable(DetailsAttentionFragment target, int position) {
    this.fragment = target;
    this.position = position;
  }

  @Override public void run() {
    // Skips -1 and the page already shown: with childPosition 1, a position of 2 switches from 1
    // to 2, while 1 or -1 does nothing.
    if (fragment.childPosition != position && position != -1) {
      fragment.indicator.setPos(position);
      fragment.switchFragment(fragment.childPosition, position);
    }
  }
}
