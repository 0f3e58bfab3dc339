/*
 * Callback receiving the text entered when an input dialog is confirmed.
 */
package com.weldeno.commonlib.interfaces;

public interface InputDialogPositiveCallBack {
  void onInputText(String inputText);
}
