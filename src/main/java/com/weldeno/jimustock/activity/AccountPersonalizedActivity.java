/*
 * Shows the account personalization screen. It applies the white or default theme from the stored
 * "isWhiteStyle" flag, binds the views, and sets up the title bar and the theme toggle. It shows
 * the stock index row only while logged in. Row clicks open the color screen or the index screen.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.utils.AuthUtility;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.jimustock.view.weight.ToggleButton.zcw.togglebutton.ToggleButton;

public class AccountPersonalizedActivity extends BaseActivity
{
	@Bind(R.id.account_style_togglebutton)
	ToggleButton styleToggleButton;

	@Bind(R.id.show_stock_index)
	RelativeLayout stockindex;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The theme is chosen before setContentView because a theme set after inflation would not
		// reach the views already created.
		if (SPUtility.getBoolean2SP(this, "isWhiteStyle"))
		{
			setTheme(R.style.JMSThemeWhite);
		}
		else
		{
			setTheme(R.style.JMSThemeDefault);
		}
		setContentView(R.layout.activity_account_personalized);
		// Binding must come before initToggleButton and the visibility check, because both use
		// fields that ButterKnife.bind fills in.
		ButterKnife.bind(this);
		initTitle();
		initToggleButton();

		// Login state is read only here in onCreate, so the row keeps this visibility for as long
		// as the activity lives.
		if (AuthUtility.isLoginStatus(this)) {
			stockindex.setVisibility(View.VISIBLE);
		} else {
			stockindex.setVisibility(View.GONE);
		}

	}

	public void initTitle()
	{
		mTitleBar.setCenterTitleView(getString(R.string.account_persented));
		mTitleBar.setLeftViewOnClickListener(new AccountPersonalizedCloseListener(this));
	}

	public void initToggleButton()
	{
		// The toggle starts from the same flag that picked the theme, so it matches the style in
		// effect. Its change listener is attached only after this initial state is set.
		if (SPUtility.getBoolean2SP(this, "isWhiteStyle"))
			styleToggleButton.setToggleOn();
		else
			styleToggleButton.setToggleOff();
		styleToggleButton.setOnToggleChanged(new AccountPersonalizedThemeToggleListener(this));
	}

	@OnClick(R.id.account_stockcolor)
	void editColor()
	{
		Intent changeintent = new Intent(AccountPersonalizedActivity.this, TranslateActivity.class);
		startActivity(changeintent);
	}

	@OnClick(R.id.show_stock_index)
	void showStockIndex()
	{
		Intent indexintent = new Intent(AccountPersonalizedActivity.this, ShowIndexActivity.class);
		startActivity(indexintent);
	}
}
