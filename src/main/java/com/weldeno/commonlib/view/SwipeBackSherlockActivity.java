package com.weldeno.commonlib.view;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * An activity whose screen can be swiped away from the left edge to close it (see
 * SwipeBackLayout), unless setSwipeBackEnable(false) turns that off.
 */
public class SwipeBackSherlockActivity extends FragmentActivity {
    private SwipeBackLayout swipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackLayout.attachToActivity(this);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackLayout.setEnableGesture(enable);
    }
}
