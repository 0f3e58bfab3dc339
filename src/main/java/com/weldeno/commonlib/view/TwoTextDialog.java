/*
 * Titleless dialog that shows an optional title, two lines of text and a negative and a positive
 * button. Its background is chosen from a stored boolean preference when the dialog is built. The
 * setters for the title and texts return the dialog so calls can be chained, but the button
 * setters return nothing. setShowOneButton hides the negative button and its divider, and any
 * later negative setter makes them visible again.
 */
package com.weldeno.commonlib.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldeno.commonlib.R;
import com.weldeno.commonlib.utils.SPUtility;

/**
 * 
 *自定义两个textview
 * 
 */

public class TwoTextDialog extends Dialog {
	private View rootView;
	private TextView titleView, firstTextView, secTextView;
	private Button positiveButton, negativeButton;
	private View dividerView;

	public TwoTextDialog(Context context) {
		super(context);
		initViews(context);
	}

	public TwoTextDialog(Context context, int theme) {
		super(context, theme);
		initViews(context);
	}

	protected TwoTextDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		initViews(context);
	}

	private void initViews(Context context) {
		// The feature request has to come before setContentView, which follows on the next lines.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		rootView = LayoutInflater.from(context).inflate(R.layout.dialog_two_text_layout,
				null);
		setContentView(rootView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// If the stored isWhiteStyle flag is true, the white background drawable is used, and
		// otherwise the black one. The flag is read only once, at construction, so changing it
		// later does not restyle a dialog that already exists.
		if (SPUtility.getBoolean2SP(context, "isWhiteStyle")) {
			rootView.setBackgroundResource(R.drawable.circle_all_white);
		} else {
			rootView.setBackgroundResource(R.drawable.circle_all_black);
		}
		titleView = (TextView) findViewById(R.id.title);
		firstTextView = (TextView) findViewById(R.id.firstText);
		secTextView = (TextView) findViewById(R.id.secText);
		negativeButton = (Button) findViewById(R.id.negativeButton);
		positiveButton = (Button) findViewById(R.id.positiveButton);
		dividerView = (View) findViewById(R.id.buttondiverline);

		// Installs a DialogDismissListener for this dialog as the default negative action. Going
		// through setNegativeClick also makes the button and divider visible, and callers can
		// replace the listener later.
		setNegativeClick(new DialogDismissListener(this));
	}

	public TwoTextDialog setTitle(String message) {
		// Null or empty text clears the title and hides it so it takes no space. For example,
		// setTitle("") leaves the title GONE, while setTitle("Tip") shows it.
		if (TextUtils.isEmpty(message)) {
			titleView.setText("");
			titleView.setVisibility(View.GONE);
		} else {
			titleView.setText(message);
			titleView.setVisibility(View.VISIBLE);
		}
		return this;
	}

	public TwoTextDialog setFirstText(String message) {

		firstTextView.setText(message);
		return this;
	}

	/**
	 * gravity takes android.view.Gravity flags, such as Gravity.CENTER, and applies them to the
	 * first text line only.
	 */
	public TwoTextDialog setFirstText(String message, int gravity) {

		firstTextView.setText(message);
		firstTextView.setGravity(gravity);
		return this;
	}

	public TwoTextDialog setSecText(String message) {

		secTextView.setText(message);
		return this;
	}

	/**
	 * This also makes the negative button and divider visible again, which undoes an earlier
	 * setShowOneButton.
	 */
	public void setNegativeClick(View.OnClickListener listener) {
		negativeButton.setOnClickListener(listener);
		dividerView.setVisibility(View.VISIBLE);
		negativeButton.setVisibility(View.VISIBLE);
	}

	/**
	 * This only swaps the listener. The button keeps its layout text, or the text from an earlier
	 * setPositiveTextClick.
	 */
	public void setPositiveClick(View.OnClickListener listener) {
		positiveButton.setOnClickListener(listener);
	}

	public void setNegativeTextClick(String btnText, View.OnClickListener listener) {
		negativeButton.setOnClickListener(listener);
		negativeButton.setText(btnText);
		dividerView.setVisibility(View.VISIBLE);
		negativeButton.setVisibility(View.VISIBLE);
	}

	public void setPositiveTextClick(String btnText, View.OnClickListener listener) {
		positiveButton.setOnClickListener(listener);// 确定按钮
		positiveButton.setText(btnText);
	}

	/**
	 * Hides the divider and the negative button so the positive button stands alone. A later
	 * setNegativeClick or setNegativeTextClick brings them back.
	 */
	public void setShowOneButton(String btnText, View.OnClickListener listener) {
		dividerView.setVisibility(View.GONE);
		negativeButton.setVisibility(View.GONE);
		positiveButton.setText(btnText);
		positiveButton.setOnClickListener(listener);
	}
}
