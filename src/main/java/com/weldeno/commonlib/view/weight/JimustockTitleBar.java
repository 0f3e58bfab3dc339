/*
 * Builds a reusable title bar by inflating one layout into this LinearLayout and exposing setters
 * for its parts. The parts are a left logo and button area, a center title with an optional
 * subtitle and menu icon, a right text button, two right image slots and a progress spinner. Every
 * constructor runs initView, which applies the theme chosen by the isWhiteStyle preference before
 * inflating and caches each child view. Most setters make their target visible as they change it,
 * and the right-image setters hide the right button, so the last call made decides what the right
 * side shows.
 */
package com.weldeno.commonlib.view.weight;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldeno.commonlib.R;
import com.weldeno.commonlib.utils.SPUtility;

public class JimustockTitleBar extends LinearLayout {
    private LayoutInflater inflater;

    private TextView centerTitleView;
    private View leftImage;
    private Button leftButton;
    private Button rightButton;
    private ProgressBar progressBar;
    private View titleBarView;
    private Context context;
    private ImageView rightImage;
    private ImageView rightImage2;
    private TextView belowTitleView;
    private ImageView menuIcon;
    private View centerLayout;
    private RelativeLayout titleBar;
    private RelativeLayout leftLayout;
    /**
     * Title colors as inflated, kept so setTitleBarBackgroundcolor can restore them after
     * overriding them.
     */
    private ColorStateList defaultTitleColor;
    /**
     * Values accepted by setRightViewStatus; any other value leaves the right button unchanged.
     */
    public final static int STATUS_ENABLE_TRUE = 0;
    public final static int STATUS_ENABLE_FALSE = 1;


    /**
     * Each constructor sets the context and inflater first, because initView inflates through the
     * inflater.
     */
    public JimustockTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        initView(context);
    }

    public JimustockTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        initView(context);
    }

    public JimustockTitleBar(Context context) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        initView(context);
    }

    private void initView(Context context) {

        // setTheme changes the passed context itself. It runs before inflation so the layout's
        // theme attributes resolve against the chosen style.
        if (SPUtility.getBoolean2SP(context, "isWhiteStyle")) {
            context.setTheme(R.style.JMSThemeWhite);
        } else {
            context.setTheme(R.style.JMSThemeDefault);
        }
        // Inflated without a parent; the MATCH_PARENT/WRAP_CONTENT params given to addView set its
        // size.
        titleBarView = inflater.inflate(R.layout.title_bar, null);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        leftImage = titleBarView.findViewById(R.id.titleBarLeftImage);
        leftButton = (Button) titleBarView.findViewById(R.id.titleBarLeftButton);
        leftLayout = (RelativeLayout) titleBarView
                .findViewById(R.id.titlebar_leftlayout);
        rightButton = (Button) titleBarView
                .findViewById(R.id.titleBarRightButton);
        centerTitleView = (TextView) titleBarView
                .findViewById(R.id.titleBarCenterTitle);
        // Read before any setter runs, so it holds the layout's original color state list.
        defaultTitleColor = centerTitleView.getTextColors();
        belowTitleView = (TextView) titleBarView
                .findViewById(R.id.belowTitle);
        progressBar = (ProgressBar) titleBarView
                .findViewById(R.id.titleBarProgress);
        rightImage = (ImageView) titleBarView
                .findViewById(R.id.titleBarRightImage);
        rightImage2 = (ImageView) titleBarView
                .findViewById(R.id.titleBarRightImage2);
        menuIcon = (ImageView) titleBarView.findViewById(R.id.iv_image);
        centerLayout = titleBarView.findViewById(R.id.title_center_layout);
        titleBar = (RelativeLayout) titleBarView.findViewById(R.id.titleBar);

        addView(titleBarView, params);
    }

    public void setCenterTitleView(String title) {
        centerTitleView.setText(title);
    }

    public void setLogoDrawable(Drawable drawable) {
        leftImage.setVisibility(View.VISIBLE);
        // Both branches set the same background; setBackground exists only from Jelly Bean (API
        // 16).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            leftImage.setBackgroundDrawable(drawable);
        } else {
            leftImage.setBackground(drawable);
        }
    }

    /**
     * Clears the background first so only the bitmap shows. leftImage must be an ImageView in the
     * layout, or this cast fails.
     */
    public void setLogoHeadView(Bitmap bitmap) {
        ImageView imageView = (ImageView) leftImage;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            leftImage.setBackgroundDrawable(null);
        } else {
            leftImage.setBackground(null);
        }
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageBitmap(bitmap);
    }

    public void setLogoHeadView(int res) {
        ImageView imageView = (ImageView) leftImage;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            leftImage.setBackgroundDrawable(null);
        } else {
            leftImage.setBackground(null);
        }
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(res);
    }

    /**
     * Unlike setLogoHeadView, this sets the background and leaves any image already set in place.
     */
    public void setLogoResource(int resId) {
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setBackgroundResource(resId);
    }

    public void setLeftTextViewContent(int resId) {
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setText(resId);
    }

    public void setLeftTextViewContent(String rightText) {
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setText(rightText);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE.
     */
    public void setlogoViewVisibility(int visibility) {
        leftImage.setVisibility(visibility);
    }

    public void setRightTextViewContent(int resId) {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(resId);
    }

    public void setRightTextViewContent(String text) {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(text);
    }

    public void setTitleBarBackgroundColor(int color) {
        titleBarView.setBackgroundColor(color);
    }

    /**
     * Sets this LinearLayout's background, not titleBarView's as setTitleBarBackgroundColor does,
     * so a titleBarView with its own background would paint over it.
     */
    public void setTitleBarBackgroundDrawable(Drawable background) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            this.setBackgroundDrawable(background);
        } else {
            this.setBackground(background);
        }

    }

    public void setLogoViewOnClickListener(OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }

    public void setLeftTextViewOnClickListener(OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setLeftViewOnClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    /**
     * Uses INVISIBLE, so the left area keeps its space in the layout.
     */
    public void setLeftViewGone() {
        leftLayout.setVisibility(INVISIBLE);
    }

    public void setRightViewOnClickListener(OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    /**
     * true shows the right button; false removes it from the layout with GONE.
     */
    public void setRightViewdismiss(boolean result) {
        if (result) {
            rightButton.setVisibility(View.VISIBLE);

        } else {
            rightButton.setVisibility(View.GONE);
        }
    }

    /**
     * Disabling also hides the button, because setRightViewdismiss gets the same flag.
     */
    public void setRightViewEnable(boolean isEnable) {
        rightButton.setEnabled(isEnable);
        setRightViewdismiss(isEnable);
    }

    /**
     * The cast needs the progress bar's parent in the layout to be a LinearLayout. The 25 px right
     * margin is added only when the right button is gone, and dismissProgress leaves it in place.
     */
    public void showProgress() {
        if (rightButton.getVisibility() == View.GONE) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) progressBar.getLayoutParams();
            params.rightMargin = 25;
            progressBar.setLayoutParams(params);
        }
        progressBar.setVisibility(View.VISIBLE);
    }

    public void dismissProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Acts only on false: it hides the logo and disables the left button and area. Passing true
     * does not undo that.
     */
    public void setLeftViewEnable(boolean isEnable) {
        if (!isEnable) {
            leftImage.setVisibility(INVISIBLE);
            leftButton.setEnabled(false);
            leftLayout.setEnabled(false);
        }
    }

    public void setRightTextViewEnable(boolean isEnable) {
        if (isEnable) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setEnabled(true);
        } else {
            rightButton.setVisibility(View.GONE);
            rightButton.setEnabled(false);
        }
    }

    /**
     * Draws the image as the button's background, so it is stretched to the button's bounds and
     * any button text still shows.
     */
    public void setRightViewImage(int resId) {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setBackgroundResource(resId);
    }

    public void setRightViewImageColor(int color) {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setBackgroundColor(color);
    }


    /**
     * Calls setBackgroundDrawable on every API level, unlike the version-checked background
     * setters above.
     */
    public void setRightViewImage(Drawable drawable) {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setBackgroundDrawable(drawable);
    }

    public void setRightViewColor(int item) {
        rightButton.setTextColor(item);
    }

    /**
     * STATUS_ENABLE_TRUE enables the button with white text; STATUS_ENABLE_FALSE disables it with
     * text_title_color.
     */
    public void setRightViewStatus(int status){
        switch (status){
            case STATUS_ENABLE_TRUE:
                rightButton.setEnabled(true);
                rightButton.setTextColor(getResources().getColor(R.color.white));
                break;
            case STATUS_ENABLE_FALSE:
                rightButton.setEnabled(false);
                rightButton.setTextColor(getResources().getColor(R.color.text_title_color));
                break;
        }
    }

    /**
     * Each right-image setter, and each click-listener setter for those images, shows its image
     * and hides the right button; both images can be shown together.
     */
    public void setRightImageView(int res) {
        rightImage.setImageResource(res);
        rightImage.setVisibility(VISIBLE);
        rightButton.setVisibility(GONE);

    }

    public void setRightImageView2(int res) {
        rightImage2.setImageResource(res);
        rightImage2.setVisibility(VISIBLE);
        rightButton.setVisibility(GONE);
    }

    public void setRightImageViewOnClickListener(OnClickListener listener) {
        rightImage.setOnClickListener(listener);
        rightImage.setVisibility(VISIBLE);
        rightButton.setVisibility(GONE);
    }

    public void setRightImageViewOnClickListener2(OnClickListener listener) {
        rightImage2.setOnClickListener(listener);
        rightImage2.setVisibility(VISIBLE);
        rightButton.setVisibility(GONE);
    }

    /**
     * FIT_XY stretches the logo to the new size without keeping its aspect ratio; leftImage must
     * be an ImageView.
     */
    public void setLeftImageLayoutParams(RelativeLayout.LayoutParams params) {
        leftImage.setLayoutParams(params);
        ImageView imageView = (ImageView) leftImage;
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * Edits the existing params and assigns them back so the next layout pass uses the new size;
     * values are pixels or MATCH_PARENT/WRAP_CONTENT.
     */
    public void setLeftImageWidthHeight(int width, int height) {
            ViewGroup.LayoutParams ps =  leftImage.getLayoutParams();
            ps.width = width;
            ps.height= height;
            leftImage.setLayoutParams(ps);
    }


    /**
     * The subtitle stays hidden until this is first called.
     */
    public void setBelowTitleText(String belowTitleText) {
        belowTitleView.setVisibility(VISIBLE);
        belowTitleView.setText(belowTitleText);
    }

    /**
     * Attaching a listener to the center area also makes the menu icon visible.
     */
    public void setShowHeaderMenuListener(OnClickListener listener){
        centerLayout.setOnClickListener(listener);
        menuIcon.setVisibility(VISIBLE);
    }

    /**
     * A value of 1 selects C17, the white style's bar, whose title is then dark; any other value selects C19.
     */
    public void setTitleBarBackgroundcolor(int res){
        if( res == 1){
            titleBarView.setBackgroundColor(getResources().getColor(R.color.C17));
            centerTitleView.setTextColor(getResources().getColor(R.color.C4));
        }else{
            titleBarView.setBackgroundColor(getResources().getColor(R.color.C19));
            // Restores the full color state list captured in initView, not just a single color.
            centerTitleView.setTextColor(defaultTitleColor);
        }
    }
}
