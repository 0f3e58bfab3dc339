/*
 * Extends EditText with a tap-to-clear icon, an underline drawn as the bottom compound drawable,
 * an optional error state, and optional grouping of typed characters with spaces. init picks
 * theme-dependent drawables and colors from the shared-preference flag isWhiteStyle, removes the
 * platform background, and installs itself as focus listener plus a text watcher. The right and
 * bottom compound slots carry the icon and the line: setClearIconVisible changes only the right
 * slot, while showBottomLine sets both to either the normal or the error look. setError sends
 * messages to an attached ErrorView when one is set, and losing focus drops the error look.
 */
package com.weldeno.commonlib.view.weight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.weldeno.commonlib.R;
import com.weldeno.commonlib.utils.SPUtility;

/**
 * 带清除内容的EditText
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener {
    /**
     * Master switch: when false, setClearIconVisible and showBottomLine put nothing in the right
     * slot, neither the clear icon nor the red close icon.
     */
    private boolean showClearIcon;
    private Drawable clearDrawable;
    private Drawable focusedLineDrawable;
    private Drawable errorLineDrawable;
    private Drawable errorClearDrawable;
    private boolean whiteStyle;
    private int focusTextColor;
    private int normalTextColor;
    private Context context;
    ErrorView errorView;
    boolean hasError;
    /**
     * When true, formatText regroups the text with spaces; showMobileType additionally makes the
     * first group three characters long.
     */
    public boolean showType;
    public boolean showMobileType;
    private String formattedText = "";
    /**
     * If formatText is reached again through the text change that its own setText causes, this
     * flag makes that one call do nothing, which stops endless reformatting.
     */
    private boolean skipFormat = false;

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Passes the editTextStyle default attribute so the theme's EditText styling still applies.
     */
    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
        this.context = context;

    }

    private void init(Context context) {
        this.context = context;
        hasError = false;
        showClearIcon = true;
        whiteStyle = SPUtility.getBoolean2SP(context, "isWhiteStyle");
        // Index 2 is the right drawable, so a drawableRight given in XML overrides the style
        // default.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            if (whiteStyle) {
                clearDrawable = getResources().getDrawable(
                        R.drawable.editclear_whitestyle);
            } else {
                clearDrawable = getResources().getDrawable(
                        R.drawable.search_clear);
            }
        }
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, keeps each drawable's
        // existing bounds. Without setting them here the drawables would be zero-sized.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
                clearDrawable.getIntrinsicHeight());

        if (focusedLineDrawable == null) {
            if (whiteStyle) {
                focusedLineDrawable = getResources()
                        .getDrawable(R.drawable.edittext_bg_whitestyle);
            } else {
                focusedLineDrawable = getResources().getDrawable(
                        R.drawable.edittext_bg);
            }
        }

        if (errorLineDrawable == null) {
            errorLineDrawable = getResources().getDrawable(R.drawable.line4);
        }

        focusedLineDrawable.setBounds(0, 0,
                focusedLineDrawable.getIntrinsicWidth(),
                focusedLineDrawable.getIntrinsicHeight());
        errorLineDrawable.setBounds(0, 0,
                errorLineDrawable.getIntrinsicWidth(),
                errorLineDrawable.getIntrinsicHeight());

        if (errorClearDrawable == null) {
            errorClearDrawable = getResources().getDrawable(R.drawable.close_red);
        }
        errorClearDrawable.setBounds(0, 0, errorClearDrawable.getIntrinsicWidth(), errorClearDrawable.getIntrinsicHeight());


        if (SPUtility.getBoolean2SP(context, "isWhiteStyle")) {
            focusTextColor = getResources().getColor(R.color.C4);
        } else {
            focusTextColor = getResources().getColor(R.color.C1);
        }

        normalTextColor = getResources().getColor(R.color.C8);

        showBottomLine(true);

        // With the platform background removed, the bottom compound drawable set by showBottomLine
        // is the only underline. setBackground exists from API 16; older versions take the
        // deprecated call.
        if (Build.VERSION.SDK_INT >= 16) {
            this.setBackground(null);
        } else {
            this.setBackgroundDrawable(null);
        }

        // showBottomLine above may have placed the clear icon if text already exists; it stays
        // hidden until the field gains focus.
        setClearIconVisible(false);
        this.setOnFocusChangeListener(this);
        this.addTextChangedListener(new ClearEditTextWatcher(this));
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A tap counts only if it lands between the right edge of the text area and the right
            // padding, i.e. over the right drawable. Whether that is the clear icon or the red
            // error icon, the text is emptied, and the event still goes on to super.
            if (getCompoundDrawables()[2] != null) {
                boolean touchable = event.getX() > (getWidth()
                        - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));

                if (touchable) {
                    this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void setClearIconVisible(boolean visible) {
        // The left, top and bottom slots are passed back unchanged, so the underline in the bottom
        // slot survives.
        Drawable right = visible && showClearIcon ? clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * Strips all spaces, then regroups the text. Example with showMobileType: "13812345678" gives
     * "138 " (i becomes 3), then "1234 " (i becomes 7), and the loop stops at 11 < 11, so the
     * result is "138 1234 5678". Without showMobileType, "12345678901" gives "1234 5678 901".
     */
    void formatText(CharSequence arg0) {
        if (showType) {
            if (skipFormat) {
                skipFormat = false;
            } else {
                skipFormat = true;
                int i = 0;
                formattedText = "";
                String cur = arg0.toString().replace(" ", "");
                if (showMobileType && i + 3 < cur.length()) {
                    formattedText += cur.substring(i, i + 3) + " ";
                    i = i + 3;
                }

                while (i + 4 < cur.length()) {
                    formattedText += cur.substring(i, i + 4) + " ";
                    i = i + 4;
                }
                // Because the loop uses a strict <, the last group carries no trailing space: 8
                // characters give "1234 5678", not "1234 5678 ".
                formattedText += cur.substring(i, cur.length());
                this.setText(formattedText);
                // setText replaces the content and would otherwise move the cursor, so it is put
                // back at the end.
                this.setSelection(formattedText.length());
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The text is trimmed, so whitespace-only text never shows the clear icon.
            String text = this.getText().toString().trim();
            if (text.length() > 0) {
                setClearIconVisible(true);
            } else {
                setClearIconVisible(false);
            }
        } else {
            setClearIconVisible(false);
        }
        // Leaving the field after an error reverts to the normal line and text color and hides the
        // right icon.
        if (!hasFocus && hasError) {
            hasError = false;
            showBottomLine(true);
            setClearIconVisible(false);
        }
    }

    public ErrorView getErrorView() {
        return errorView;
    }

    public void setErrorView(ErrorView errorView) {
        this.errorView = errorView;
    }

    @Override
    public void setError(CharSequence error) {
        // Without an attached ErrorView the platform's own error popup is used, and hasError stays
        // unchanged.
        if (errorView != null) {
            hasError = true;
            errorView.setErrorMessage(error.toString());
            showBottomLine(false);
        } else {
            super.setError(error);
        }
    }

    /**
     * true gives focusTextColor with the normal line and, if text exists, the clear icon. false
     * gives normalTextColor with the error line and the red close icon.
     */
    public void showBottomLine(boolean status) {
        Drawable right = null;
        if (showClearIcon) {
            if (status) {
                if (this.getText().length() > 0) {
                    right = clearDrawable;
                }
            } else {
                right = errorClearDrawable;
            }
        }
        if (status) {
            this.setTextColor(focusTextColor);
            setCompoundDrawables(getCompoundDrawables()[0],
                    getCompoundDrawables()[1], right, focusedLineDrawable);
        } else {
            this.setTextColor(normalTextColor);
            setCompoundDrawables(getCompoundDrawables()[0],
                    getCompoundDrawables()[1], right, errorLineDrawable);
        }
    }

    public boolean isShowClear() {
        return showClearIcon;
    }

    public void setIsShowClear(boolean status) {
        showClearIcon = status;
    }

}
