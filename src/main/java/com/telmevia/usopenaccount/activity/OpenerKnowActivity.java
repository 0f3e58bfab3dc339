/*
 * Shows the account-opening notice page, which lists four agreement documents. Tapping a document
 * starts FundDownloadService with a display title and a fixed PDF URL. nextstep opens
 * SignatureActivtiy and finishes this page. Back runs the default handling and then starts
 * LikeTestActivity2.
 */
package com.telmevia.usopenaccount.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telmevia.R;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.service.FundDownloadService;

public class OpenerKnowActivity extends BaseActivity implements View.OnClickListener {

    /**
     * NSDK
     */
    private TextView text2;
    /**
     * 开户协议
     */
    private TextView text3;
    /**
     * W8-BEN
     */
    private TextView text4;
    /**
     * 税收登记
     */
    private TextView text5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_openerknow);
        text2 = (TextView) findViewById(R.id.text2);
        text3 = (TextView) findViewById(R.id.text3);
        text4 = (TextView) findViewById(R.id.text4);
        text5 = (TextView) findViewById(R.id.text5);
        initTitleBar6();
        initListener();
    }

    /**
     * 监听
     */
    public void initListener() {
        text2.setOnClickListener(this);
        text3.setOnClickListener(this);
        text4.setOnClickListener(this);
        text5.setOnClickListener(this);
    }

    private void initTitleBar6() {
        mTitleBar.setCenterTitleView(getResources().getString(R.string.newopenerknow));
        mTitleBar.setLeftViewOnClickListener(new OpenerKnowConfirmListener(this));
    }


    /**
     * Takes a View, so a layout can bind it as an android:onClick handler. Finishing here keeps
     * this page off the back stack once the signature page opens.
     */
    public void nextstep(View view) {
        startActivity(new Intent(this, SignatureActivtiy.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and LikeTestActivity2 is started afterwards.
        super.onBackPressed();
        openLikeTest();
    }

    final void openLikeTest() {
        Intent mIntent = new Intent(this, LikeTestActivity2.class);
        startActivity(mIntent);
    }

    /**
     * Each of the four rows maps to a fixed title string and a fixed document URL; a click from
     * any other view does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.text2) {
            topdf(getResources().getString(R.string.nsdk), "https://docs.example/areas/docs/AccountAgreement.pdf");
        } else if (id == R.id.text3) {
            topdf(getResources().getString(R.string.apexopen), "https://docs.example/areas/docs/BrokerageAgreement.pdf");
        } else if (id == R.id.text4) {
            topdf(getResources().getString(R.string.Riskinformation), "https://docs.example/areas/docs/W8BEN.pdf");
        } else if (id == R.id.text5) {
            topdf(getResources().getString(R.string.taxrebate), "https://docs.example/areas/docs/NASDAQSubscriberAgreement.pdf");
        }
    }

    /**
     * The title and the URL travel under the extra keys "i1" and "i2", which must match the keys
     * FundDownloadService reads. The download work is left to the service.
     */
    public void topdf(String filename, String PATH) {
        Intent intent = new Intent(mContext, FundDownloadService.class);
        intent.putExtra("i1", filename);
        intent.putExtra("i2", PATH);
        startService(intent);
    }

}
