/*
 * Binds a KeyboardView to one EditText. The constructor loads the layout from R.xml.symbols,
 * attaches it with key previews off and registers a KeyboardActionHandler. That handler edits the
 * text through this object's package-visible fields. showKeyboard and hideKeyboard toggle the
 * view's visibility, and the KEYBOARD_* constants are the custom key codes the handler branches
 * on.
 */
package com.telmevia.ustrade.keyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;

import com.telmevia.R;
import com.weldeno.commonlib.interfaces.KeyboardVIewCallBack;

import java.text.DecimalFormat;

public class KeyboardUtil {
	private Context context;
    KeyboardView keyboardView;
    public boolean isnun = false;// 数字键盘切换，默认字母键盘为显示
    public boolean isupper = false;// 小写切换成大写，默认小写
    Keyboard keyboard;
    // 0.3333333333333333
    public static final int KEYBOARD_ONE_THIRD = 1212;
    // 0。5
    public static final int KEYBOARD_HALF = 3434;
    // 全部
    public static final int KEYBOARD_ALL = 5656;
    //点
    public static final int KEYBOARD_DOT = 6767;

    KeyboardVIewCallBack callBack;//设置最大买卖量的回调
    EditText editText;
    /**
     * A pattern of '#' only, so numbers print with no grouping separators and no fraction digits;
     * for example, 1234 becomes "1234".
     */
    DecimalFormat decimalFormat = new DecimalFormat("###########");
    

    public KeyboardUtil(KeyboardVIewCallBack back, Activity publicReportActivity,
                        EditText editText, KeyboardView keyboardView) {
        this.callBack = back;
        this.context = publicReportActivity;
        this.editText = editText;
        keyboard = new Keyboard(context, R.xml.symbols);

        this.keyboardView = keyboardView;
        this.keyboardView.setKeyboard(keyboard);
        this.keyboardView.setEnabled(true);
        this.keyboardView.setPreviewEnabled(false);
        // keyActionListener is a field initializer, so it already holds the handler here even
        // though it is declared below; instance initializers run before the constructor body.
        this.keyboardView.setOnKeyboardActionListener(keyActionListener);
    }

    // 显示键盘
    public void showKeyboard() {
        int visibility =keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
        	keyboardView.setVisibility(View.VISIBLE);
        }
    }

    // 隐藏键盘
    public void hideKeyboard() {
        int visibility = keyboardView.getVisibility();
        if (visibility == View.VISIBLE) {
        	// INVISIBLE, unlike GONE, keeps the view's space in the layout; showKeyboard restores
        	// from either state.
        	keyboardView.setVisibility(View.INVISIBLE);
        }
    }

   // 实现监听方法
    private KeyboardView.OnKeyboardActionListener keyActionListener = new KeyboardActionHandler(
			this);

}
