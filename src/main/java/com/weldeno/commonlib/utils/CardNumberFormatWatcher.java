/*
 * Groups the characters in an EditText into blocks of four separated by single spaces.
 * beforeTextChanged counts the old spaces, onTextChanged copies the new text into buffer and
 * decides whether to format, and afterTextChanged re-spaces the text, replaces it and shifts the
 * cursor past any added spaces.
 */
package com.weldeno.commonlib.utils;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

final class CardNumberFormatWatcher implements TextWatcher {

    final EditText editText;
    private char[] chars;
    private StringBuffer buffer;
    int spaceCount; //空格总数量
    int lengthBefore; //改变之前的长度
    int lengthAfter; //改变之后的长度
    boolean pendingFormat; //等待格式化的标识
    int cursorPosition; //光标位置

    CardNumberFormatWatcher(EditText editText) {
        this.editText = editText;
        lengthBefore = 0;
        lengthAfter = 0;
        pendingFormat = false;
        cursorPosition = 0;
        buffer = new StringBuffer();
        spaceCount = 0;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lengthBefore = s.length();
        // Emptied here because onTextChanged appends to it.
        if (buffer.length() > 0)
            buffer.delete(0, buffer.length());

        spaceCount = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ') {
                spaceCount++;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        lengthAfter = s.length();
        buffer.append(s.toString());
        // Formats only when the length changed and is above 3; pendingFormat stays true while
        // afterTextChanged calls setText, so the nested callbacks skip formatting.
        if (lengthAfter != lengthBefore && lengthAfter > 3
                && !pendingFormat) {

            pendingFormat = true;
        } else {
            pendingFormat = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (pendingFormat) {
            cursorPosition = editText.getSelectionEnd();

            int i = 0;
            while (i < buffer.length()) {
                if (buffer.charAt(i) == ' ') {
                    buffer.deleteCharAt(i);
                } else {
                    i++;
                }
            }

            //重新计算空格数量
            int count = 0;
            for (i = 0; i < buffer.length(); i++) {
                // The loop is bound by the growing buffer, so spaces go at 4, 9, 14, 19 and 24,
                // only before an existing character and never at the end.
                if (i == 4 || i == 9 || i == 14|| i == 19|| i == 24) {
                    buffer.insert(i, ' ');
                    count++;
                }
            }

            //根据空格变化数量来调节光标坐标
            if (count > spaceCount) {
                // E.g. '1234 5678' plus a typed 9: cursor 10, buffer '1234 5678 9', count 2 versus
                // spaceCount 1, so the cursor moves to 11.
                cursorPosition = cursorPosition + (count - spaceCount);
            }

            chars = new char[buffer.length()];
            buffer.getChars(0, buffer.length(), chars, 0);
            String str = buffer.toString();

            // Keeps the cursor inside the new text.
            if (cursorPosition > str.length()) {
                cursorPosition = str.length();
            } else if (cursorPosition < 0) {
                cursorPosition = 0;
            }

            editText.setText(str);
            Editable textSpan = editText.getText();

            int position = (cursorPosition >= textSpan.length()) ? textSpan.length() : cursorPosition;
            Selection.setSelection(textSpan, position);
            pendingFormat = false;
        }
    }
}
