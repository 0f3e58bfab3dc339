package com.weldeno.jimustock.fragment;

import android.support.v7.widget.RecyclerView;

class AttentionFragmentScrollListener extends RecyclerView.OnScrollListener {
    final AttentionFragment fragment;

    AttentionFragmentScrollListener(AttentionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Updates are paused for as long as the list moves. hasPendingRefresh makes the bottom buttons
     * hide only once per scroll.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
            // The RecyclerView is not currently scrolling.
            case RecyclerView.SCROLL_STATE_IDLE:
                // Idle resumes updates and shows the buttons. Clearing the flag lets the next
                // scroll hide them again.
                fragment.setThreadIsUpdate(true);
                fragment.hasPendingRefresh = false;
                fragment.animateBottomButtons(true);
                break;
            // The RecyclerView is currently being dragged by outside input such as user touch input.
            case RecyclerView.SCROLL_STATE_DRAGGING:
                fragment.setThreadIsUpdate(false);
                // The flag stops a drag followed by settling from hiding the buttons twice.
                if (!fragment.hasPendingRefresh) {
                    fragment.hasPendingRefresh = true;
                    fragment.animateBottomButtons(false);
                }
                break;
            // The RecyclerView is currently animating to a final position while not under outside control.
            case RecyclerView.SCROLL_STATE_SETTLING:
                fragment.setThreadIsUpdate(false);
                if (!fragment.hasPendingRefresh) {
                    fragment.hasPendingRefresh = true;
                    fragment.animateBottomButtons(false);
                }
                break;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
