/*
 * Two-tab transfer screen built from a ViewPager that holds a bank-card fragment and an account
 * fragment, labelled by a tab indicator. It opens on the tab given by the intent's "index" extra,
 * which defaults to 0. TransferPagerAdapter reads the package-visible fragments list for both the
 * count and each page, so the list must be filled before the adapter is set.
 */
package com.weldeno.tradesdk.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.view.weight.JimustockViewPagerIndicator;
import com.weldeno.tradesdk.R;
import com.weldeno.tradesdk.fragment.Transfer2AccountFragment;
import com.weldeno.tradesdk.fragment.Transfer2BankCardFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TransferAccountsActivity extends BaseActivity {

    private JimustockViewPagerIndicator tabIndicator;
    private ViewPager pager;
    private boolean isWhiteStyle;
    List<Fragment> fragments = new ArrayList<>();
    private int startIndex = 0;
    private List<String> tabTitles;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen from the stored "isWhiteStyle" flag before setContentView, so the
        // inflated layout picks it up.
        isWhiteStyle = SPUtility.getBoolean2SP(this, "isWhiteStyle");
        if (isWhiteStyle) setTheme(R.style.JMSThemeWhite);
        else setTheme(R.style.JMSThemeDefault);

        tabTitles = Arrays.asList(getString(R.string.trade_zzdyhk),
                getString(R.string.trade_zzdqs));
        if (getIntent() != null) {
            startIndex = getIntent().getIntExtra("index", 0);
        }
        setContentView(R.layout.transferactivity_layout);
        pager = (ViewPager) findViewById(R.id.transfer_viewpager);
        tabIndicator = (JimustockViewPagerIndicator) this.findViewById(R.id.transfer_indecator);
        // Insertion order fixes the tab positions: 0 is the bank-card fragment and 1 is the
        // account fragment. tabTitles must follow the same order.
        fragments.add(new Transfer2BankCardFragment());
        fragments.add(new Transfer2AccountFragment());
        pagerAdapter = new TransferPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        // The tab count is fixed at 2 to match the two fragments added above.
        tabIndicator.setTabNum(2);
        tabIndicator.initView();
        // The pager and the highlighted tab both start at startIndex, so the selected tab and its
        // label agree on first display.
        tabIndicator.setViewPager(pager, startIndex);
        tabIndicator.setTabItemTitles(tabTitles);
        tabIndicator.highLightTextView(startIndex);
        initTitle();
    }

    private FragmentPagerAdapter pagerAdapter;

    public void initTitle() {
        mTitleBar.setLeftViewOnClickListener(new TransferAccountsCloseListener(this));
    }
}
