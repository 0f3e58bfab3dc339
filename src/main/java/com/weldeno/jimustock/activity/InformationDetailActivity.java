/*
 * Shows a pageable list of Information items and lets the user share one. onCreate applies the
 * theme, binds views, builds the title bar, then reads the item, the list and the start position
 * from the intent. When a list is present it fills the ViewPager through
 * InformationDetailPagerAdapter and jumps to that position. initSharePop prepares a share popup
 * for an item and showSharePop displays it. Activity results are forwarded to the Umeng share API.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.model.Information;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.jimustock.view.SharePopupWindow;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

public class InformationDetailActivity extends BaseActivity {
    private FragmentPagerAdapter pagerAdapter;
    @Bind(R.id.detail_viewpager)
    ViewPager viewPager;

    private Information information;
    /**
     * Read from extra "i2"; left null when the intent lacks "i1" or "i2", which makes onCreate
     * finish.
     */
    ArrayList<Information> informationList;
    /**
     * Start page from extra "i3", 0 when the extra is absent.
     */
    private int position;

    /**
     * Null until initSharePop succeeds; showSharePop does nothing while it is null.
     */
    SharePopupWindow sharePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle"))
            setTheme(R.style.JMSThemeWhite);
        else
            setTheme(R.style.JMSThemeDefault);

        setContentView(R.layout.activity_information_detail);

        ButterKnife.bind(this);
        initTitleBar();
        // Without the required extras the activity finishes before initViewPager runs.
        loadIntentData();
        if (informationList == null) {
            finish();
            return;
        }
        initViewPager();
    }

    private void initTitleBar() {
        mTitleBar.setCenterTitleView(getResources().getString(R.string.invest_detail));
        if (com.weldeno.commonlib.utils.SPUtility.getBoolean2SP(this, "isWhiteStyle"))
            mTitleBar.setRightImageView(R.drawable.share_white);
        else
            mTitleBar.setRightImageView(R.drawable.share_black);
        mTitleBar.setLogoViewOnClickListener(new InformationDetailCloseListener(this));
        mTitleBar.setRightImageViewOnClickListener(new InformationDetailClickListener(this));
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        // finish() only marks the activity to close and does not stop onCreate, which is why
        // onCreate checks informationList afterwards.
        if (intent == null || intent.getSerializableExtra("i1") == null) {
            finish();
        } else {
            information = (Information) getIntent().getSerializableExtra("i1");
            // Unchecked cast: "i2" must hold an ArrayList of Information or be absent.
            informationList = (ArrayList<Information>) getIntent().getSerializableExtra("i2");
            position = getIntent().getIntExtra("i3",0);
        }
    }

    private void initViewPager(){
        pagerAdapter = new InformationDetailPagerAdapter(this,getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so nearby pages are not
        // rebuilt when swiping back.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(position);
    }

    /**
     * If either argument is null, whatever popup already exists stays in place. Otherwise the
     * popup gets the item's subject and a link made by appending the item's id to a fixed prefix.
     */
    public void initSharePop(Information information,String bitmap_file) {
        if (information != null && bitmap_file != null){

        this.sharePopup = new SharePopupWindow(this, information.subject, bitmap_file, "http://share.example/n/" + information.id);

        sharePopup.setAnimationStyle(R.style.bottompopup_animation);
        }
    }

    final void showSharePop(){
        // Skipped when no popup is prepared or it is already showing, so repeated taps do not open
        // it twice.
        if (sharePopup!=null && !sharePopup.isShowing()){
            sharePopup.showAtLocation(viewPager, Gravity.BOTTOM, 0, 0);
            // Dims the window behind the popup to 60% alpha.
            sharePopup.backgroundAlpha(0.6f);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI so the share library can complete flows that return to
        // this activity.
        UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data);
    }


}
