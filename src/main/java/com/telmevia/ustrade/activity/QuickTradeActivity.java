/*
 * Hosts the quick-trade screen as two swipeable pages, buy and sell, switched by a tab indicator.
 * onCreate reads the start tab and two stock lists from the intent. setupPager then gives the full
 * list to the buy fragment and the holdings list to the sell fragment through their argument
 * bundles. fgList keeps both fragments in page order, so onBackPressed can reach the current one
 * and hide its custom keyboard before leaving. The screen also finishes when a launched screen
 * returns result code 111.
 */
package com.telmevia.ustrade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telmevia.R;
import com.telmevia.ustrade.fragment.BaseQuickfragment;
import com.telmevia.ustrade.fragment.Buyfragment;
import com.telmevia.ustrade.fragment.Sellfragment;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.myAdapter.MyStatePagerAdapter;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.view.weight.MainViewPagerIndicatorV2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuickTradeActivity extends BaseActivity  {
	private List<String> tabTitles;
	private MainViewPagerIndicatorV2 indicator;
	private ViewPager viewPager;
	private MyStatePagerAdapter adapter;
	public RelativeLayout topview;
	private ImageView close;
	private int tradeType;//表明当前页是要查看哪个标签页 0：买入；1：卖出
	private List<CapitalSymbol> allstocks;
	private List<CapitalSymbol> mystocks;
	public boolean useColorState;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quicktrade);
		// Defaults to 0, the buy tab. The value is later used directly as the page index, which
		// works because the buy page is added first.
		tradeType = getIntent().getIntExtra("TradeType", 0);
		tabTitles = Arrays.asList(getResources().getString(R.string.buy),getResources().getString(R.string.sell));
		allstocks = (List<CapitalSymbol>) getIntent().getSerializableExtra("allstocklist");
		mystocks = (List<CapitalSymbol>) getIntent().getSerializableExtra("mystocklist");
		initTitleBar7();
		useColorState = SPUtility.getBoolean2SP(QuickTradeActivity.this, "isRed");
		initViews();
		setupPager();
	}
	private void initViews() {
		indicator = (MainViewPagerIndicatorV2) findViewById(R.id.information_indicator);
		viewPager = (ViewPager) findViewById(R.id.information_vp);
		topview = (RelativeLayout) findViewById(R.id.topvieww);
		close = (ImageView) findViewById(R.id.close);
		close.setOnClickListener(new QuickTradeCloseListener(this));
	}

	private void initTitleBar7() {
		mTitleBar.setCenterTitleView(getResources().getString(R.string.quicktrade));
		mTitleBar.setLogoViewOnClickListener(new QuickTradeBackListener(this));
	}

	/**
	 * Holds the fragments in the same order as tabTitles, so index 0 is buy and 1 is sell for the
	 * adapter, the indicator and onBackPressed.
	 */
	ArrayList<Fragment> fgList = new ArrayList<Fragment>();
	private void setupPager() {
		Fragment f2=new Buyfragment();
		Fragment f3=new Sellfragment();
		Bundle b=new Bundle();
		b.putSerializable("alllist", (Serializable) allstocks);
		// The flag marks the page kind: 0 for this buy page, 1 for the sell page below.
		b.putInt("flag", 0);
		f2.setArguments(b);
		Bundle b2=new Bundle();
		b2.putSerializable("mylist", (Serializable) mystocks);
		b2.putSerializable("flag", 1);
		f3.setArguments(b2);
		fgList.add(f2);
		fgList.add(f3);
		adapter = new QuickTradePagerAdapter(this, getSupportFragmentManager());
		// A limit of 2 covers both pages, so neither fragment is torn down while swiping between
		// them.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setAdapter(adapter);
		indicator.setTabNum(2);
		indicator.initView();
		indicator.setViewPager(viewPager, 0);
		indicator.setTabItemTitles(tabTitles);
		viewPager.setCurrentItem(tradeType);
		indicator.highLightTextView(tradeType);

	}
	@Override
	protected void onResume() {
		// Refreshes the cached colour preference if it changed while this screen was in the
		// background.
		if(useColorState!=(boolean)SPUtility.getBoolean2SP(QuickTradeActivity.this, "isRed"))
		{
			useColorState = SPUtility.getBoolean2SP(QuickTradeActivity.this, "isRed");
		}
		super.onResume();
	}
	@Override
	public void onBackPressed() {
		// 自定义键盘显示时先收起键盘
		BaseQuickfragment bs=	((BaseQuickfragment)fgList.get(viewPager.getCurrentItem()));
		if (bs!=null) {
			if (bs.keyboardView != null) {
				if (bs.keyboardView.getVisibility()==View.VISIBLE) {

					bs.keyboardView.setVisibility(View.GONE);
				}
				else {
					super.onBackPressed();
				}
			}
			else {
				super.onBackPressed();
			}
		}
		else {
			super.onBackPressed();
		}
	
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode==111) {
			finish();
		}
	}
	

}
