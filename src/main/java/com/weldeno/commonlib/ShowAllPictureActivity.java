/*
 * Screen that lists local image folders in a ListView: onCreate sets up the title bar, swaps in
 * ShowAllPictureHandler and starts a background query whose completion is sent to that handler.
 * When a screen it launched returns RESULT_OK, that data is passed back to this screen's caller
 * and the screen closes.
 */
package com.weldeno.commonlib;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.weldeno.commonlib.adapter.ShowAllPictureAdapter;
import com.weldeno.commonlib.localdb.ContentResolverHelper;
import com.weldeno.commonlib.model.LocalPhoto;

import java.util.ArrayList;

public class ShowAllPictureActivity extends BaseActivity {
    protected static final String TAG = "ShowAllPictureActivity";



    ArrayList<LocalPhoto> localPhotos;

    ShowAllPictureAdapter adapter;

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_all_picture);
        initViews();
        // Replaces the Handler BaseActivity made and must run before the loader thread starts, so
        // message 0 reaches ShowAllPictureHandler.
        initHandler();
        initItemClickListener();

        new LoadPhotosThread().start();
    }

    private void initHandler() {
        mHandler = new ShowAllPictureHandler(this);
    }

    private void initViews() {
        // The back arrow is disabled; the right-hand cancel text, handled by
        // ShowAllPictureBackClickListener, is the title bar's way out.
        mTitleBar.setLeftViewEnable(false);
        mTitleBar.setCenterTitleView(getString(R.string.photo_title));
        mTitleBar.setRightTextViewContent(getString(R.string.cancel));
        mTitleBar.setRightViewOnClickListener(new ShowAllPictureBackClickListener(this));
        listView = (ListView) findViewById(R.id.listview);
    }



    private void initItemClickListener() {
        listView.setOnItemClickListener(new ShowAllPictureItemClickListener(this));
    }

    /** 后台查询本地图片目录,完成后通知handler */
    private class LoadPhotosThread extends Thread {

        @Override
        public void run() {
            // Runs off the main thread: localPhotos is written here, then empty message 0 tells
            // the handler the query has finished.
            localPhotos = ContentResolverHelper.queryLocalImageDir(ShowAllPictureActivity.this);
            mHandler.sendEmptyMessage(0);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled: the returned data becomes this activity's result unchanged.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

}
