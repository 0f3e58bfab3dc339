package com.weldeno.jimustock.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.weldeno.jimustock.R;

/**
 * First page of the guide overlay shown on the first start: the guide picture, closed by the
 * first touch-down; MainActivity then shows the second page.
 */
public class MengcengActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView guide = new ImageView(this);
        guide.setScaleType(ImageView.ScaleType.FIT_XY);
        guide.setImageResource(R.drawable.guide_step1);
        setContentView(guide);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.finish();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
    }
}
