/*
 * Clears an ErrorView's error message whenever the view this listener is attached to is clicked.
 */
package com.weldeno.commonlib.view.weight;

import android.view.View;

class ErrorViewClickListener implements View.OnClickListener {
  private final ErrorView errorView;

  ErrorViewClickListener(ErrorView errorView) {
    this.errorView = errorView;
  }

  @Override
  public void onClick(View view) {
    errorView.clearErrorMessage();
  }
}
