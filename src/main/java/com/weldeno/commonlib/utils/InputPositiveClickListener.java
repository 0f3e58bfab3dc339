/*
 * Positive-button listener for an input dialog that hands the EditText's current text to the
 * callback as a String. With a null callback the click does nothing here, and this listener itself
 * never dismisses the dialog.
 */
package com.weldeno.commonlib.utils;

import android.content.DialogInterface;
import android.widget.EditText;

import com.weldeno.commonlib.interfaces.InputDialogPositiveCallBack;

final class InputPositiveClickListener implements DialogInterface.OnClickListener {

    final InputDialogPositiveCallBack callback;
    final EditText editText;

    InputPositiveClickListener(InputDialogPositiveCallBack callback, EditText editText) {
        this.callback = callback;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onInputText(editText.getText().toString());
        }
    }
}
