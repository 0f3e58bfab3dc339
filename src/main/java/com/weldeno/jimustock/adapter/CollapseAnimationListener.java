/*
 * Listens to a row's collapse animation, and only its end does anything: the row's toggle icon is
 * reset to the adapter's down-icon resource. Start and repeat are left empty.
 */
package com.weldeno.jimustock.adapter;

import android.view.animation.Animation;

/**
 * After a row's position details have folded away, its toggle shows the down icon again.
 */
class CollapseAnimationListener implements Animation.AnimationListener {
    final AttentionRecylerAdapter adapter;
    final AttentionRecylerAdapter.AttentionViewHolder holder;

    CollapseAnimationListener(AttentionRecylerAdapter adapter, AttentionRecylerAdapter.AttentionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Setting the icon here rather than at the start keeps it unchanged until the fold has
        // finished.
        holder.positionIcon.setImageResource(adapter.expandDownIcon);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
