/*
 * Dialog with no title bar whose content is an inflated three-button layout. Every constructor
 * calls init, which inflates the layout and binds the three buttons. Callers then give each button
 * its text and click listener through the matching setter.
 */
package com.weldeno.commonlib.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldeno.commonlib.R;

/**
 * 自定义三个按钮对话框
 */
public class ThreeBtnDailog extends Dialog {
	/**
	 * Kept so the inflated root stays reachable after it becomes the content view.
	 */
	private View layoutView;
	private TextView btnOne, btnTwo, btnThree;

	public ThreeBtnDailog(Context context) {
		super(context);
		init(context);
	}

	public ThreeBtnDailog(Context context, int theme) {
		super(context, theme);
		init(context);
	}

	protected ThreeBtnDailog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init(context);
	}

	/**
	 * requestWindowFeature has to come before setContentView, because the window rejects feature
	 * requests once content has been added.
	 */
	public void init(Context context) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layout is inflated with a null parent, so its root's own layout params are dropped.
		// The MATCH_PARENT params passed to setContentView replace them.
		layoutView = LayoutInflater.from(context).inflate(R.layout.threebtn_layout, null);
		setContentView(layoutView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// findViewById here searches the dialog's window, so it only finds these views after
		// setContentView has run.
		btnOne = (TextView) findViewById(R.id.btn_one);
		btnTwo = (TextView) findViewById(R.id.btn_two);
		btnThree = (TextView) findViewById(R.id.btn_three);
	}

	/**
	 * Calling this again replaces the earlier listener and text for the first button.
	 */
	public void setOneTextClick(String btnText, View.OnClickListener listener) {
		btnOne.setOnClickListener(listener);
		btnOne.setText(btnText);
	}

	public void setTwoTextClick(String btnText, View.OnClickListener listener) {
		btnTwo.setOnClickListener(listener);
		btnTwo.setText(btnText);
	}

	public void setThreeTextClick(String btnText, View.OnClickListener listener) {
		btnThree.setOnClickListener(listener);
		btnThree.setText(btnText);
	}

}
