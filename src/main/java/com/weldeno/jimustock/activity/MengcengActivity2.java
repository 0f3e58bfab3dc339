/*
 * Shows a full-screen overlay layout that closes on the first touch. Back presses are ignored, so
 * a touch is the only way to leave it.
 */
package com.weldeno.jimustock.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.weldeno.jimustock.R;

public class MengcengActivity2 extends Activity {
    float touchStartX = 0;
    float touchStartY = 0;
    float touchEndX = 0;
    float touchEndY = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any finger-down closes the overlay, with no check of where the touch landed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.finish();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Left empty so the back key cannot dismiss the overlay.
     */
    @Override
    public void onBackPressed() {
    }
}
