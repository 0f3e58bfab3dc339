/*
 * Hosts five news tabs, each an InformationDynamicFragment, in a ViewPager driven by a
 * JimustockViewPagerIndicator. The starting tab index comes from the launching intent's flags and
 * a stock list string from its extras. That string is handed to the pager adapter together with
 * the fragments. Tab titles come from the news_tittle string array.
 */
package com.weldeno.jimustock.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.adapter.JimustockFragmentPagerAdapter;
import com.weldeno.jimustock.fragment.InformationDynamicFragment;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.commonlib.view.weight.JimustockViewPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InformationDynamicActivity extends BaseActivity {
    private ViewPager viewPager;
    private JimustockViewPagerIndicator indicator;
    private List<String> titles;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private int tabIndex;
    private String stockList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent's flags value serves as the tab index; 2, for example, opens and highlights
        // the third tab.
        tabIndex = getIntent().getFlags();
        // getExtras() must be non-null here, so the launching intent has to carry at least one
        // extra.
        stockList = getIntent().getExtras().getString("stockList");
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle"))
            setTheme(R.style.JMSThemeWhite);
        else
            setTheme(R.style.JMSThemeDefault);

        setContentView(R.layout.activity_information_dynamic);
        titles = Arrays.asList(getResources().getStringArray(R.array.news_tittle));
        initTitle();
        initViews();
        initFragments();
    }

    private void initViews() {
        indicator = (JimustockViewPagerIndicator)findViewById(R.id.information_indicator);
        viewPager = (ViewPager)findViewById(R.id.information_vp);
    }

    private void initFragments() {

        // Five pages, matching setTabNum(5) below.
        fragments.add(new InformationDynamicFragment());
        fragments.add(new InformationDynamicFragment());
        fragments.add(new InformationDynamicFragment());
        fragments.add(new InformationDynamicFragment());
        fragments.add(new InformationDynamicFragment());
        JimustockFragmentPagerAdapter mAdapter = new JimustockFragmentPagerAdapter(getSupportFragmentManager(), fragments,stockList);
        viewPager.setAdapter(mAdapter);
        indicator.setTabNum(5);
        indicator.initView();
        // The same tabIndex sets the starting page here and the highlighted title below.
        indicator.setViewPager(viewPager, tabIndex);
        indicator.setTabItemTitles(titles);
        indicator.highLightTextView(tabIndex);

    }

    private void initTitle() {
        mTitleBar.setCenterTitleView(getResources().getString(R.string.news));
        mTitleBar.setLogoViewOnClickListener(new InformationDynamicCloseListener(this));
    }
}
