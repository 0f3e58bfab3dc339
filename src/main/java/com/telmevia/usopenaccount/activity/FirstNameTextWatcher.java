package com.telmevia.usopenaccount.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.weldeno.commonlib.utils.TransPinYinUtils;

/**
 * As the first name is typed, keeps its pinyin readings as candidates and fills the pinyin field with
 * the first of them, capitalised; an empty name clears both.
 */
class FirstNameTextWatcher implements TextWatcher {
    final BaseMessageActivity activity;

    FirstNameTextWatcher(BaseMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.firstNamePinyinCandidates = TransPinYinUtils.getPinYin(s.toString().trim());
        String[] candidates = activity.firstNamePinyinCandidates;
        activity.firstNamePinyinEdit.setText(candidates != null && candidates.length > 0
                ? TransPinYinUtils.getFirstUpcase(candidates[0]) : "");
    }
}
