/*
 * Acts as a button that can swap its label for a loading indicator, built by wrapping an inflated
 * layout in a RelativeLayout. init inflates the layout, caches the label, the loading text, the
 * loading container and the progress bar, and reads both texts from XML attributes when they are
 * given. showLoading and loadingComplete switch which of the label and the loading container is
 * visible, and disable or re-enable the whole view. They are meant to be called as a pair around a
 * pending operation; the setters change the texts and the inflated root's background after
 * construction.
 */
package com.weldeno.commonlib.view.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldeno.commonlib.R;
import com.weldeno.commonlib.utils.SPUtility;

public class AccountButton extends RelativeLayout {
    private View rootView;
    private TextView buttonText;
    private TextView loadingText;
    private View loadingLayout;
    private ProgressBar progressBar;
    Context context;

    public AccountButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public AccountButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AccountButton(Context context) {
        super(context);
        init(context, null);

    }

    /**
     * Every constructor calls this. With attrs null (the code-only constructor) the XML texts are
     * skipped, and both texts keep whatever the layout defines.
     */
    public void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Inflated with no parent, so the layout root's own params are dropped and the params
        // passed to addView decide its size.
        rootView = LayoutInflater.from(context).inflate(R.layout.accountbutton_layout, null);
        buttonText = (TextView) rootView.findViewById(R.id.accountbutton_text);
        loadingText = (TextView) rootView.findViewById(R.id.accountbutton_loadingtext);
        loadingLayout = rootView.findViewById(R.id.accountbutton_loadinglayout);
        progressBar = (ProgressBar) rootView.findViewById(R.id.accountbutton_progressbar);
        if (attrs != null) {
            // getString returns null for an absent attribute, and setText(null) shows an empty
            // text.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.accountbutton);
            buttonText.setText(ta.getString(R.styleable.accountbutton_buttonText));
            loadingText.setText(ta.getString(R.styleable.accountbutton_loadingText));
            // Only when the view is built from XML is the child stretched to fill this view; the
            // code-only path adds it with default params.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

            addView(rootView, params);
        } else {
            addView(rootView);
        }
        if (SPUtility.getBoolean2SP(context, "isWhiteStyle")) {
            buttonText.setTextColor(getResources().getColor(R.color.C21));
        } else {
            buttonText.setTextColor(getResources().getColor(R.color.C21));
        }

    }


    /**
     * The label goes INVISIBLE rather than GONE, so it keeps its space and the button does not
     * change size; while the view is disabled its click listener is not invoked.
     */
    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        buttonText.setVisibility(View.INVISIBLE);
        setEnabled(false);
    }

    /**
     * Reverses showLoading step for step; calling it without a prior showLoading just leaves the
     * button showing its label and enabled.
     */
    public void loadingComplete() {
        loadingLayout.setVisibility(View.INVISIBLE);
        buttonText.setVisibility(View.VISIBLE);
        setEnabled(true);
    }


    public void setButtonText(String ButtonText) {
        this.buttonText.setText(ButtonText);
    }

    public void setLoadingText(String LoadingText) {
        this.loadingText.setText(LoadingText);
    }

    public void setRootBackgroundColor(int color){
        this.rootView.setBackgroundColor(color);
    }

    public void setRootBackgroundResource(int resId){
        rootView.setBackgroundResource(resId);

    }

}
