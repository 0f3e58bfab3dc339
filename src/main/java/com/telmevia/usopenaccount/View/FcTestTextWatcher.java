package com.telmevia.usopenaccount.View;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the answer typed into a free-text question in the view's str.
 */
class FcTestTextWatcher implements TextWatcher {
    final FcTestView view;

    FcTestTextWatcher(FcTestView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        view.str = s.toString();
    }
}
