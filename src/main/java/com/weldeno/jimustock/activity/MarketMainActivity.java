/*
 * Shows four market pages in a swipeable pager with a tab indicator. The theme and the search icon
 * both come from the stored "isWhiteStyle" preference. onCreate sets the theme before inflating,
 * then binds views and builds the title bar, pager and loading dialog in that order.
 */
package com.weldeno.jimustock.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.myAdapter.MyStatePagerAdapter;
import com.weldeno.commonlib.utils.DialogUtil;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.fragment.HKDMarketFragment;
import com.weldeno.jimustock.fragment.RMBMarketFragment;
import com.weldeno.jimustock.fragment.SH_HKConnectMarketFragment;
import com.weldeno.jimustock.fragment.USDMarketFragment;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.commonlib.view.weight.JimustockViewPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MarketMainActivity extends BaseActivity
{
    @Bind(R.id.indicator)
    JimustockViewPagerIndicator indicator;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    private MyStatePagerAdapter pagerAdapter;
    List<Fragment> fragments = new ArrayList<>();
    private List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setTheme must run before setContentView so the inflated layout uses the chosen theme.
        boolean whiteStyle = SPUtility.getBoolean2SP(this, "isWhiteStyle");
        if (whiteStyle)
        {
            setTheme(R.style.JMSThemeWhite);
        }
        else
        {
            setTheme(R.style.JMSThemeDefault);
        }
        // Titles match fragments by position, so the order in setupViewPager must follow the order
        // of the market_main array.
        titles = Arrays.asList(getResources().getStringArray(R.array.market_main));
        setContentView(R.layout.main_indicator);
        ButterKnife.bind(this);
        setupTitleBar();
        setupViewPager();
        setupLoadingDialog();
    }

    private void setupViewPager()
    {
        fragments.add(new USDMarketFragment());
        fragments.add(new RMBMarketFragment());
        fragments.add(new SH_HKConnectMarketFragment());
        fragments.add(new HKDMarketFragment());
        pagerAdapter = new MarketMainPagerAdapter(this, getSupportFragmentManager());
        // A limit of 4 with four pages keeps every market fragment alive while the user swipes.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
        indicator.setTabNum(4);
        indicator.initView();
        indicator.setTabItemTitles(titles);
        // The indicator starts on page 0, the first fragment added above.
        indicator.setViewPager(viewPager, 0);

    }



    private Dialog loadingDialog;

    private void setupLoadingDialog()
    {
        // Touching outside does not close the dialog.
        loadingDialog = DialogUtil.createLoadingDialog(this, "");
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void setupTitleBar()
    {
        mTitleBar.setCenterTitleView(getResources().getString(R.string.market));
        mTitleBar.setLeftViewOnClickListener(new MarketMainCloseListener(this));
        // The preference is read again here so the search icon variant matches the theme chosen in
        // onCreate.
        boolean whiteStyle = SPUtility.getBoolean2SP(MarketMainActivity.this, "isWhiteStyle");
        if (whiteStyle)
        {
            mTitleBar.setRightImageView(R.drawable.search_whitestyle);
        }
        else
        {
            mTitleBar.setRightImageView(R.drawable.search_icon);
        }
        mTitleBar.setRightImageViewOnClickListener(new MarketMainSearchClickListener(this));
    }

    /**
     * Valid only after onCreate has bound viewPager, since before that the field is null.
     */
    public int getCurrentItem()
    {
        return viewPager.getCurrentItem();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }
}
