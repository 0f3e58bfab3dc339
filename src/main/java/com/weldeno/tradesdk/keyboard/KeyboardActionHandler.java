/*
 * Turns key codes from the on-screen KeyboardView into edits of the EditText held by KeyboardUtil.
 * A key can delete, move the cursor or insert a character. Other keys fill a quantity field with
 * the whole amount from the PurchaseActivity's getCanBuyInMumber, or with a half or a third of it
 * trimmed to a multiple of 100. Everything this handler reads or changes lives on the shared
 * KeyboardUtil: its editText, keyboardView, keyboard, activity and format. The KeyboardUtil
 * constructor sets these before it registers this handler on the view.
 */
package com.weldeno.tradesdk.keyboard;

import android.inputmethodservice.KeyboardView;
import android.text.Editable;

import com.weldeno.tradesdk.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

class KeyboardActionHandler implements KeyboardView.OnKeyboardActionListener {
    final KeyboardUtil keyboardUtil;

    KeyboardActionHandler(KeyboardUtil keyboardUtil) {
        this.keyboardUtil = keyboardUtil;
    }

    /**
     * Reads the text and cursor first, then dispatches on the key code, and each matched branch
     * returns after its own action. Code -1 does nothing. Code -5 does nothing when the cursor is
     * at position 0. Only codes not matched below reach the final insert.
     */
    @Override
    public void onKey(int paramInt, int[] paramArrayOfInt) {
        Editable localEditable = this.keyboardUtil.editText.getText();
        // The selection start serves as the cursor; when a range is selected, every edit here uses
        // only its start.
        int i = this.keyboardUtil.editText.getSelectionStart();
        // -3 hides the keyboard without touching the text.
        if (paramInt == -3) {
            this.keyboardUtil.hideKeyboard();
            return;
        }
        if (paramInt == -5) {
            if ((localEditable != null) && (localEditable.length() > 0)) {
                // Deletes the one character before the cursor; at position 0 there is nothing
                // before it, so nothing is removed.
                if (i > 0) {
                    localEditable.delete(i - 1, i);
                    return;
                }
            }
        } else {
            if (paramInt != -1) {
                // Sets the isnun flag on KeyboardUtil and reapplies its keyboard layout to the
                // view.
                if (paramInt == -2) {
                    this.keyboardUtil.isnun = true;
                    this.keyboardUtil.keyboardView.setKeyboard(this.keyboardUtil.keyboard);
                    return;
                } else if (paramInt == 57419) {
                    // Moves the cursor one place left, stopping at 0.
                    if (i > 0)
                        this.keyboardUtil.editText.setSelection(i - 1);
                    return;
                } else if (paramInt == 57421) {
                    // Moves the cursor one place right, stopping at the text length.
                    if (i < this.keyboardUtil.editText.length())
                        this.keyboardUtil.editText.setSelection(i + 1);
                    return;
                }else if (paramInt==KeyboardUtil.KEYBOARD_ONE_THIRD){//1\3
                    // The fraction keys act only in fields other than the price field whose tag is
                    // "CountNumber"; in the price field they are ignored.
                    if (this.keyboardUtil.editText.getId() != R.id.ed_buyin_price) {
                        if (this.keyboardUtil.editText.getTag().toString().equals("CountNumber")) {
                            // Example: an amount of 1000 divided by 3 to 16 places, rounding down,
                            // is 333.3333333333333333. Its remainder by 100 is
                            // 33.3333333333333333, which the else branch subtracts to leave 300,
                            // shown as "300".
                            BigDecimal bigDecimal = new BigDecimal(keyboardUtil.activity.getCanBuyInMumber()).divide(new BigDecimal(3), 16, RoundingMode.DOWN);
                            if (bigDecimal.divideAndRemainder(new BigDecimal(100))[1].compareTo(new BigDecimal("0")) == 0) {
                                keyboardUtil.editText.setText(keyboardUtil.format.format(bigDecimal));
                            } else {
                                bigDecimal = bigDecimal.subtract(bigDecimal.divideAndRemainder(new BigDecimal(100))[1]);
                                keyboardUtil.editText.setText(keyboardUtil.format.format(bigDecimal));
                            }
                            // Puts the cursor after the newly set text.
                            this.keyboardUtil.editText.setSelection(this.keyboardUtil.editText.length());
                        }
                        return;
                    }
                    return;
                }else if (paramInt==KeyboardUtil.KEYBOARD_HALF){//1/2
                    if (this.keyboardUtil.editText.getId() != R.id.ed_buyin_price) {
                        if (this.keyboardUtil.editText.getTag().toString().equals("CountNumber")) {
                            // Example: 250 times 0.5 is 125.0, whose remainder by 100 is 25.0, so
                            // 100 is shown. 1000 gives 500.0 with remainder 0 and is shown as
                            // "500".
                            BigDecimal bigDecimal = new BigDecimal(keyboardUtil.activity.getCanBuyInMumber()).multiply(new BigDecimal(0.5));
                            if (bigDecimal.divideAndRemainder(new BigDecimal(100))[1].compareTo(new BigDecimal("0")) == 0) {
                                keyboardUtil.editText.setText(keyboardUtil.format.format(bigDecimal));
                            } else {
                                bigDecimal = bigDecimal.subtract(bigDecimal.divideAndRemainder(new BigDecimal(100))[1]);
                                keyboardUtil.editText.setText(keyboardUtil.format.format(bigDecimal));
                            }
                            this.keyboardUtil.editText.setSelection(this.keyboardUtil.editText.length());
                        }
                        return;
                    }
                    return;
                }else if (paramInt==KeyboardUtil.KEYBOARD_ALL){//全部
                    if (this.keyboardUtil.editText.getId() != R.id.ed_buyin_price) {
                        if (this.keyboardUtil.editText.getTag().toString().equals("CountNumber")) {
                            // Fills in the whole amount with no trimming to 100; the cursor moves
                            // to the end even when the tag is not "CountNumber".
                            keyboardUtil.editText.setText(keyboardUtil.format.format(new BigDecimal(keyboardUtil.activity.getCanBuyInMumber())));
                        }
                        this.keyboardUtil.editText.setSelection(this.keyboardUtil.editText.length());
                        return;
                    }
                    return;
                }else if (paramInt==KeyboardUtil.KEYBOARD_DOT){//.
                    // Allows only one decimal point, and only in the price field; in any other
                    // field this key changes nothing.
                    if (localEditable!=null&&!localEditable.toString().contains(".")) {
                        if (this.keyboardUtil.editText.getId() == R.id.ed_buyin_price) {
                            localEditable.insert(i, ".");
                        }
                    }
                    return;
                }
                // Any other code is treated as a character code, so a key code of 49 inserts "1"
                // at the cursor.
                localEditable.insert(i,	Character.toString((char) paramInt));
            }
        }
    }

    /**
     * The remaining listener callbacks are empty, so press, release, text and swipe events have no
     * effect.
     */
    @Override
    public void onPress(int arg0) {

    }

    @Override
    public void onRelease(int primaryCode) {

    }

    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeUp() {

    }


}
