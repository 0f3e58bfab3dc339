/*
 * Message handler that runs one fixed UI step on AttentionFragment's fields for each message code:
 * it re-checks positions, builds the list adapter and layout manager, switches between the filled
 * and empty states, or pushes new stock data into the adapter.
 */
package com.weldeno.jimustock.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.weldeno.jimustock.adapter.AttentionRecylerAdapter;

/**
 * AttentionFragment 的界面消息处理
 */

class AttentionHandler extends Handler {
    final AttentionFragment fragment;
    AttentionHandler(AttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 55555:
                fragment.fetchPositionsIfOnline();
                break;
            case 111:
                // Each 111 message builds a fresh adapter and layout manager, so any earlier
                // adapter and its click listener are replaced.
                fragment.adapter = new AttentionRecylerAdapter(fragment.mainActivity, fragment.topView, fragment.bottomLogoView);
                fragment.adapter.setOnItemClickListener(fragment);
                fragment.listview.setAdapter(fragment.adapter);
                fragment.adapter.setData(fragment.stocks);
                fragment.layoutManager = new LinearLayoutManager(fragment.getActivity());
                fragment.listview.setLayoutManager(fragment.layoutManager);
                fragment.updateBottomLogoVisibility();
                break;
            // Filled state: stops the refresh spinner, hides the empty-add view and shows the flag
            // button. Code 112 below is its mirror for the empty state.
            case 113:
                fragment.refreshLayout.setRefreshing(false);
                fragment.emptyAdd.setVisibility(View.GONE);
                fragment.updateBottomLogoVisibility();
                fragment.flagButtonIsShow(true);
                break;
            case 112:
                fragment.refreshLayout.setRefreshing(false);
                fragment.emptyAdd.setVisibility(View.VISIBLE);
                fragment.hideBottomLogo();
                fragment.flagButtonIsShow(false);
                break;
            case 110:
                // Skips the update until a 111 message has created the adapter.
                if (fragment.adapter != null)
                    fragment.adapter.updateAdapterDatas(fragment.stocks);
                break;
        }
    }
}
