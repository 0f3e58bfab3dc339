/*
 * Shows an error message strip that starts invisible, slides in from above when a message is set,
 * and slides back up when cleared. init inflates the layout, wires the close icon to an
 * ErrorViewClickListener holding this view, and prepares both 500 ms translate animations.
 * setErrorMessage and clearErrorMessage start those animations and set the visibility.
 */
package com.weldeno.commonlib.view.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldeno.commonlib.R;

public class ErrorView extends RelativeLayout {
    TextView messageText;
    private TranslateAnimation showAnimation;
    private TranslateAnimation hideAnimation;
    private ImageView clearIcon;

    private Context context;

    public ErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ErrorView(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.errorview_layout, null);
        messageText = (TextView) rootView.findViewById(R.id.error_text);
        clearIcon = (ImageView) rootView.findViewById(R.id.error_clear);
        clearIcon.setOnClickListener(new ErrorViewClickListener(this));
        addView(rootView);
        // Starts hidden, so the strip appears only after setErrorMessage.
        setVisibility(View.INVISIBLE);
        // Y moves from -1 to 0 of the view's own height, so the strip slides down into place while
        // X stays fixed.
        showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        showAnimation.setDuration(500);

        // The mirror of the show animation: Y moves from 0 to -1 of its own height, sliding the
        // strip up out of place.
        hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, -1.0f);
        hideAnimation.setDuration(500);
        // Only the hide animation reports to a listener, and that listener is given this view.
        hideAnimation.setAnimationListener(new ErrorViewAnimationListener(this));

    }

    public void setErrorMessage(String message) {
        messageText.setText(message);
        // The text is set before the animation starts, so the new message is there from the first
        // frame.
        this.startAnimation(showAnimation);
        setVisibility(VISIBLE);
    }

    public void clearErrorMessage() {
        // Visibility switches to INVISIBLE at once, right after the slide-up starts.
        this.startAnimation(hideAnimation);
        setVisibility(INVISIBLE);
    }

}
