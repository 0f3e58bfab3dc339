/*
 * Attaches a keyboard loaded from R.xml.symbols to the KeyboardView found in a PurchaseActivity
 * and routes its keys to a KeyboardActionHandler that edits the given EditText. The handler reads
 * this object's package-level fields directly, while showKeyboard and hideKeyboard switch the
 * view's visibility.
 */
package com.weldeno.tradesdk.keyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;

import com.weldeno.tradesdk.R;
import com.weldeno.tradesdk.trade.PurchaseActivity;

import java.text.DecimalFormat;

public class KeyboardUtil {

    /**
     * Custom key codes that KeyboardActionHandler compares against each pressed key's code.
     */
    public static final int KEYBOARD_ALL = 5656;
    public static final int KEYBOARD_HALF = 3434;
    public static final int KEYBOARD_ONE_THIRD = 1212;
    KeyboardView keyboardView;
    Keyboard keyboard;
    EditText editText;

    public boolean isnun = false;//数字键盘切换
    public boolean isupper = false;
    PurchaseActivity activity;
    private Context context;
    /**
     * No fraction digits or grouping, so formatted amounts appear as plain whole numbers.
     */
    DecimalFormat format = new DecimalFormat("###########");

    public static final int KEYBOARD_DOT = 6767;

    public KeyboardUtil(PurchaseActivity paramActivity,
                        Context paramContext, EditText paramEditText) {
        this.activity = paramActivity;
        this.context = paramContext;
        this.editText = paramEditText;
        this.keyboard = new Keyboard(paramContext, R.xml.symbols);
        this.keyboardView = ((KeyboardView) paramActivity
                .findViewById(R.id.keyboard_view));
        this.keyboardView.setKeyboard(this.keyboard);
        this.keyboardView.setEnabled(true);
        this.keyboardView.setPreviewEnabled(false);
        // keyListener is declared further down, but field initializers run before the constructor
        // body, so it is already set here.
        this.keyboardView.setOnKeyboardActionListener(this.keyListener);
    }


    private KeyboardView.OnKeyboardActionListener keyListener = new KeyboardActionHandler(this);

    public void showKeyboard() {
        int i = this.keyboardView.getVisibility();
        // 8 and 4 are View.GONE and View.INVISIBLE; a view that is already visible is left alone.
        if ((i == 8) || (i == 4))
            this.keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        // Hides with INVISIBLE rather than GONE, so the view keeps its space in the layout.
        if (this.keyboardView.getVisibility() == 0)
            this.keyboardView.setVisibility(View.INVISIBLE);
    }
}
