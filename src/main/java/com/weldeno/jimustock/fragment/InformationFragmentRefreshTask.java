/*
 * TimerTask that, on each run, sends message 0 to the fragment's mHandler only while the fragment
 * reports itself visible to the user.
 */
package com.weldeno.jimustock.fragment;

import java.util.TimerTask;

class InformationFragmentRefreshTask extends TimerTask {
    final InformationDynamicFragment fragment;

    InformationFragmentRefreshTask(InformationDynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getUserVisibleHint()) {//获取当前fragment显示状态
            fragment.mHandler.sendEmptyMessage(0);
        }
    }
}
