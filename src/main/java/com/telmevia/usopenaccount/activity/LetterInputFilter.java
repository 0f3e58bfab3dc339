/*
 * Rejects an edit whose inserted text holds any non-letter, so pasting "ab1" inserts nothing;
 * returning null keeps the source as typed.
 */
package com.telmevia.usopenaccount.activity;

import android.text.InputFilter;
import android.text.Spanned;

// 英文输入限制，含非字母的输入不被接受
class LetterInputFilter implements InputFilter {

    // 拿到activity的对象
    final BaseMessageActivity activity;

    LetterInputFilter(BaseMessageActivity paramActivity) {
        this.activity = paramActivity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Character.isLetter accepts letters of any script, not only English ones.
        for (int index = start; index < end; ++index)
            if (!Character.isLetter(source.charAt(index)))
                return "";
        return null;
    }
}
