/*
 * Turns key presses from the custom KeyboardView into edits of the EditText held by the shared
 * KeyboardUtil. Only onKey does any work. It reads the current Editable and cursor once, then
 * branches on the key code. Depending on the key it hides the keyboard, deletes, moves the cursor,
 * resets the keyboard, adds a decimal point or inserts the code as a character. It can also fill a
 * quantity field with a third, a half or all of the amount the callback reports as buyable.
 */
package com.telmevia.ustrade.keyboard;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;

import com.telmevia.R;

import java.math.BigDecimal;

class KeyboardActionHandler implements KeyboardView.OnKeyboardActionListener {
    /**
     * All state lives in KeyboardUtil: each key event reads its editText, keyboardView, keyboard,
     * callBack and decimalFormat, and writes only isnun.
     */
    final KeyboardUtil keyboardUtil;

    KeyboardActionHandler(KeyboardUtil keyboardUtil) {

        this.keyboardUtil = keyboardUtil;
    }

    /**
     * The swipe, text, press and release callbacks are left empty, so only onKey reacts to input.
     */
    @Override
    public void swipeUp() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeDown() {

    }

    // 处理文字
    @Override
    public void onText(CharSequence arg0) {

    }

    @Override
    public void onRelease(int primaryCode) {

    }

    @Override
    public void onPress(int primaryCode) {

    }

    /*
    * @param primaryCode 键值
    * */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Both values are read before branching; delete, dot and character insertion all act at
        // this start position.
        Editable editable = keyboardUtil.editText.getText();
        int start = keyboardUtil.editText.getSelectionStart();
        if (primaryCode == Keyboard.KEYCODE_CANCEL) {// 隐藏
            keyboardUtil.hideKeyboard();
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {// 回退
            if (editable != null && editable.length() > 0) {
                // Removes the one character before the cursor; at position 0 nothing changes, so
                // backspace never reaches before the start.
                if (start > 0) {
                    editable.delete(start - 1, start);
                }
            }
        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {// 大小写切换，不做处理
        } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {// 数字键盘切换
            keyboardUtil.isnun = true;
            // Reattaches the same keyboard built from R.xml.symbols after setting the flag.
            keyboardUtil.keyboardView.setKeyboard(keyboardUtil.keyboard);
        } else if (primaryCode == 57419) {//左移
            // Codes 57419 and 57421 move the cursor one place left or right, bounded by 0 and the
            // text length, so setSelection never gets an out-of-range index.
            if (start > 0)
                keyboardUtil.editText.setSelection(start - 1);
        } else if (primaryCode == 57421) {//右移
            int editTextLength = keyboardUtil.editText.length();
            if (start < editTextLength)
                keyboardUtil.editText.setSelection(start + 1);
        } else if (primaryCode == KeyboardUtil.KEYBOARD_ONE_THIRD) {//1/3
            // The ratio shortcuts skip the buy price field; the amount is filled only when the
            // field's tag is "CountNumber".
            if (keyboardUtil.editText.getId() != R.id.ed_buyin_price) {
                if (keyboardUtil.editText.getTag().toString().equals("CountNumber")) {
                    // parseInt needs the can-buy figure as a whole-number string; a zero figure
                    // writes "0" and skips the cursor move below.
                    if (Integer.parseInt(keyboardUtil.callBack.getCanBuyInMumber()) == 0) {
                        keyboardUtil.editText.setText("0");
                    } else {
                        // Example: 10 times the double nearest 1/3 is 3.333…, which setScale(0,
                        // ROUND_HALF_DOWN) makes 3, written as "3".
                        BigDecimal multiply = new BigDecimal(keyboardUtil.callBack.getCanBuyInMumber()).multiply(new BigDecimal((double) 1 / 3));
                        BigDecimal scale = multiply.setScale(0, BigDecimal.ROUND_HALF_DOWN);
                        // A figure of 1 gives 0.333…, which rounds to 0, so one share is written
                        // instead.
                        if (scale.compareTo(BigDecimal.ZERO) == 0) {
                            //说明等于0,即不足一股
                            keyboardUtil.editText.setText("1");
                        } else {
                            keyboardUtil.editText.setText(keyboardUtil.decimalFormat.format(scale));

                        }
                        // Puts the cursor after the new text so further typing appends.
                        keyboardUtil.editText.setSelection(keyboardUtil.editText.length());
                    }
                }
            }
        } else if (primaryCode == KeyboardUtil.KEYBOARD_HALF) {
            if (keyboardUtil.editText.getId() != R.id.ed_buyin_price) {
                // Unlike the 1/3 branch, the zero check runs before the tag check, so a zero
                // figure writes "0" into any non-price field.
                if (Integer.parseInt(keyboardUtil.callBack.getCanBuyInMumber()) == 0) {
                    keyboardUtil.editText.setText("0");
                } else {
                    if (keyboardUtil.editText.getTag().toString().equals("CountNumber")) {
                        // 0.5 is exact in binary: 7 gives 3.5, which ROUND_HALF_DOWN takes down to
                        // 3. A figure of 1 gives 0.5, which rounds to 0 and is then written as
                        // "1".
                        BigDecimal multiply = new BigDecimal(keyboardUtil.callBack.getCanBuyInMumber()).multiply(new BigDecimal(0.5));
                        BigDecimal scale = multiply.setScale(0, BigDecimal.ROUND_HALF_DOWN);
                        if (scale.compareTo(BigDecimal.ZERO) == 0) {
                            //说明等于0,即不足一股
                            keyboardUtil.editText.setText("1");
                        } else {
                            keyboardUtil.editText.setText(keyboardUtil.decimalFormat.format(scale));
                        }
                        keyboardUtil.editText.setSelection(keyboardUtil.editText.length());
                    }
                }
            }
        } else if (primaryCode == KeyboardUtil.KEYBOARD_ALL) {
            if (keyboardUtil.editText.getId() != R.id.ed_buyin_price) {
                if (keyboardUtil.editText.getTag().toString().equals("CountNumber")) {
                    // The whole can-buy figure is written unscaled, through decimalFormat.
                    BigDecimal scale1 = new BigDecimal(keyboardUtil.callBack.getCanBuyInMumber());
                    keyboardUtil.editText.setText(keyboardUtil.decimalFormat.format(scale1));
                }
                // The cursor moves to the end for any non-price field, even when the tag check
                // left the text unchanged.
                keyboardUtil.editText.setSelection(keyboardUtil.editText.length());
            }
        } else if (primaryCode == KeyboardUtil.KEYBOARD_DOT) {
            // Adds a point only in the buy price field, and only when the text has none yet, so
            // this key never adds a second point.
            if (editable != null && !editable.toString().contains(".") && keyboardUtil.editText.getId() == R.id.ed_buyin_price) {
                editable.insert(start, ".");
            }
        } else {
            // Any other code is treated as a character code; for example, 49 inserts "1" at the
            // cursor.
            editable.insert(start, Character.toString((char) primaryCode));
        }
    }
}
