/*
 * Lets the user view and switch the rise/fall color convention. It reads the stored isRed flag,
 * and when that flag is set it turns the rotating layout to 180 degrees and swaps the up and down
 * labels and colors at once. Two half-turn animations, 0 to 180 and 180 to 360 about the layout's
 * center, are built and passed with this activity to the switch button's listener, which handles
 * later switches.
 */
package com.weldeno.jimustock.activity;

import android.os.Bundle;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.utils.SPUtility;

/**
 * Scene:颜色切换
 */

public class TranslateActivity extends BaseActivity {
    /**
     * Stored flag read in onCreate; true means the screen opens in the swapped state.
     */
    boolean isRed;
    TextView upText;
    TextView downText;
    LinearLayout rotateLayout;
    private ImageView arrowImage;
    private ImageButton switchButton;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isWhiteStyle = SPUtility.getBoolean2SP(TranslateActivity.this, "isWhiteStyle");
        if (isWhiteStyle) {
            setTheme(R.style.JMSThemeWhite);
        } else {
            setTheme(R.style.JMSThemeDefault);
        }
        setContentView(R.layout.translatelayout);
        setTitleBar();
        isRed = SPUtility.getBoolean2SP(this, "isRed");
        rotateLayout = (LinearLayout) findViewById(R.id.ln1);
        arrowImage = (ImageView) findViewById(R.id.imageView);
        switchButton = (ImageButton) findViewById(R.id.but1);
        upText = (TextView) findViewById(R.id.tx1);
        downText = (TextView) findViewById(R.id.tx2);
        // Pivot 0.5 relative to self turns the layout about its center, and paired with
        // greenAnimation it completes a full turn.
        RotateAnimation redAnimation = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);//已经是红涨绿跌，需要转为绿涨红跌
        RotateAnimation greenAnimation = new RotateAnimation(180, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        if (isRed) {//将红涨绿跌的ui展示转为绿涨红跌
            redAnimation.setFillAfter(true);//保持旋转后效果
            rotateLayout.startAnimation(redAnimation);
            downText.setText(getResources().getString(R.string.reddown));
            downText.setTextColor(getResources().getColor(R.color.C8));
            upText.setText(getResources().getString(R.string.greenup));
            upText.setTextColor(getResources().getColor(R.color.C9));
        }
        // Both animations last 500 ms and keep their end angle, so the layout stays turned between
        // taps.
        redAnimation.setDuration(500);
        redAnimation.setFillAfter(true);
        greenAnimation.setDuration(500);
        greenAnimation.setFillAfter(true);
        switchButton.setOnClickListener(new TranslateColorSwitchClickListener(this, greenAnimation, redAnimation));
    }

    /**
     * Sets the screen title and gives the left view a listener that finishes this activity.
     */
    public void setTitleBar() {
        mTitleBar.setCenterTitleView(getResources().getString(R.string.stockColor));
        mTitleBar.setLeftViewOnClickListener(new TranslateFinishClickListener(this));
    }
}
