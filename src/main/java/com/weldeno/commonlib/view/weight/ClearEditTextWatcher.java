/*
 * On each text change, shows the clear icon only for non-empty text, passes the text to
 * formatText, clears a visible error view and restores the bottom line after an error.
 */
package com.weldeno.commonlib.view.weight;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ClearEditTextWatcher implements TextWatcher {

  private final ClearEditText editText;

  ClearEditTextWatcher(ClearEditText editText) {
    this.editText = editText;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    editText.setClearIconVisible(s.length() > 0);
    editText.formatText(s);
    if (editText.errorView != null) {
      if (editText.errorView.getVisibility() == View.VISIBLE) {
        editText.errorView.clearErrorMessage();
      }
    }
    // hasError is reset here, so showBottomLine(true) runs once per error rather than on every
    // keystroke.
    if (editText.hasError) {
      editText.hasError = false;
      editText.showBottomLine(true);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
