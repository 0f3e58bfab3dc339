/*
 * Formats phone input in an EditText as 3-4-4 digit groups split by spaces, rewriting the text and
 * putting the cursor at the end on every change. Text longer than 11 digits, not numeric, or not
 * starting with 1 is only stripped of spaces.
 */
package com.weldeno.commonlib.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * <p>手机号码的格式化类，监听器</p>
 *
 */
final class PhoneNumberFormatWatcher implements TextWatcher {

    final EditText editText;

    boolean selfChange;

    private String separator;

    PhoneNumberFormatWatcher(EditText editText) {
        this.editText = editText;
        selfChange = false;
        separator = " ";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // setText below re-enters this method; the flag makes that nested call reset itself and
        // return.
        if (selfChange) {
            selfChange = false;
            return;
        }

        selfChange = true;
        String originalText = s.toString().replaceAll(" ", "");

        //不能超过11位,并且必须全为数字，并且必须以"1"开头
        if (originalText.length() > 11 || !StringUtil.isNumeric(originalText) || !originalText.startsWith("1")) {
            //设置为去掉空格后的文本
            editText.setText(originalText);
            editText.setSelection(originalText.length());
            return;
        }

        String formated = "";
        int index = 0;
        // E.g. 13812345678 gives '138 ', then '1234 ' while index + 4 < 11, then '5678': 138 1234
        // 5678.
        if (3 < originalText.length()) {
            formated += (originalText.substring(0, 3) + separator);
            index = 3;
        }

        while (index + 4 < originalText.length()) {
            formated += (originalText.substring(index, index + 4) + separator);
            index += 4;
        }
        formated += originalText.substring(index, originalText.length());

        editText.setText(formated);
        editText.setSelection(formated.length());

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
