/*
 * Animation callback that sets the given row's position icon to the adapter's expandUpIcon
 * resource when an animation ends. The start and repeat callbacks do nothing.
 */
package com.weldeno.jimustock.adapter;

import android.view.animation.Animation;

class AttentionAnimationListener implements Animation.AnimationListener{

  final AttentionRecylerAdapter adapter;
  final AttentionRecylerAdapter.AttentionViewHolder holder;

  AttentionAnimationListener(AttentionRecylerAdapter adapter, AttentionRecylerAdapter.AttentionViewHolder holder){
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onAnimationStart(Animation animation) {

  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // Setting the icon here means it changes only after the animation has finished playing, not
    // when it starts.
    holder.positionIcon.setImageResource(adapter.expandUpIcon);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {

  }
}
