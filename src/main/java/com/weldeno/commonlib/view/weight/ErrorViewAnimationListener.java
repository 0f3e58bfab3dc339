/*
 * Empties an ErrorView's message text once the animation it listens to ends, so the text stays
 * visible while that animation plays.
 */
package com.weldeno.commonlib.view.weight;

import android.view.animation.Animation;

class ErrorViewAnimationListener implements Animation.AnimationListener {
  private final ErrorView errorView;

  ErrorViewAnimationListener(ErrorView errorView) {
    this.errorView = errorView;
  }

  @Override
  public void onAnimationStart(Animation animation) {

  }

  @Override
  public void onAnimationEnd(Animation animation) {
    errorView.messageText.setText("");
  }

  @Override
  public void onAnimationRepeat(Animation animation) {

  }
}
