/*
 * Runs the details fragment's UI steps for posted message codes. 0 shows the title-bar loading
 * state, and 1 hides it and sets up the view pager. 100 and 102 hide the trade layout, 55555
 * requests the position for the current symbol, and 150 initialises page data. Other codes are
 * ignored.
 */
package com.weldeno.jimustock.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class DetailsHandler extends Handler {
    final DetailsAttentionFragment fragment;

    DetailsHandler(DetailsAttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                fragment.setTitleBarLoading(true);
                break;
            case 1:
                fragment.setTitleBarLoading(false);
                fragment.setupViewPager();
                break;
            case 100:
                // layout_trade is null-checked because it may not be set when the message arrives.
                if (fragment.layout_trade != null) {
                    fragment.layout_trade.setVisibility(View.GONE);
                }

                break;
            case 102:
                if (fragment.layout_trade != null) {
                    fragment.layout_trade.setVisibility(View.GONE);
                }
                break;
            case 55555:
                fragment.requestPositionStock(fragment.symbolInfo.Symbol);
                break;
            case 150:
                fragment.initPageData();
                break;
        }
    }
}
