/*
 * A text switcher that flips between TextViews it builds itself, styled by size, color and gravity
 * read from XML once in the constructor. Those fields must be set before initAnimations, since the
 * factory reads them as it builds each child. next and previous pick one of two loaded animation
 * pairs before the caller changes the text. The color and size setters update the stored value and
 * each existing child.
 */
package com.weldeno.commonlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.weldeno.commonlib.R;

public class ScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
	private Context context;
	private Animation nextInAnimation, nextOutAnimation, previousInAnimation, previousOutAnimation;
	
	private float textSize;
	private int textColor;
	private int gravity;

	public ScrollTextView(Context context) {
		this(context, null);
	}

	public ScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.scrollText);
		float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		// The attribute comes back in pixels and is divided by scaledDensity to get sp, because
		// makeView applies it as SP; the default 16 sp gives 16 × d / d = 16.
		textSize = ta.getDimension(R.styleable.scrollText_textSwitcherSize, 16 * scaledDensity) / scaledDensity;
		textColor = ta.getColor(R.styleable.scrollText_textSwitcherColor, context.getResources().getColor(R.color.C1));
		gravity = ta.getInteger(R.styleable.scrollText_textSwitcherLayoutGravity, Gravity.CENTER);
		ta.recycle();
		
		initAnimations();

	}

	private void initAnimations() {
		// setFactory makes the switcher build its children through makeView, so this call must
		// come after the fields above are filled.
		setFactory(this);
		nextInAnimation = AnimationUtils.loadAnimation(context, R.anim.scrolltext_topin);
		nextOutAnimation = AnimationUtils.loadAnimation(context, R.anim.scrolltext_topout);
		previousInAnimation = AnimationUtils.loadAnimation(context, R.anim.scrolltext_bottomin);
		previousOutAnimation = AnimationUtils.loadAnimation(context, R.anim.scrolltext_bottomout);
		setInAnimation(nextInAnimation);
		setOutAnimation(nextOutAnimation);
	}

	@Override
	public View makeView() {
		TextView t = new TextView(context);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = gravity;
		t.setLayoutParams(params);
		t.setGravity(Gravity.CENTER);
		t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		t.setTextColor(textColor);
		t.setMaxLines(2);
		return t;
	}

	public void previous() {
		// This compares references, so a pair is only re-set when the other pair is active; call
		// this before setting the text for that change to use these animations.
		if (getInAnimation() != previousInAnimation) {
			setInAnimation(previousInAnimation);
		}

		if (getOutAnimation() != previousOutAnimation) {
			setOutAnimation(previousOutAnimation);
		}
	}

	public void next() {
		if (getInAnimation() != nextInAnimation) {
			setInAnimation(nextInAnimation);
		}

		if (getOutAnimation() != nextOutAnimation) {
			setOutAnimation(nextOutAnimation);
		}
	}

	/**
	 * With no animations the next text change swaps at once; calling next or previous restores a
	 * pair.
	 */
	public void clearInOutAnimation() {
		setInAnimation(null);
		setOutAnimation(null);
	}

	public CharSequence getCurrentText() {
		// The cast holds because makeView only ever builds TextViews.
		return ((TextView) getCurrentView()).getText();
	}

	public void setNextTextColor(int textColor) {
		// The color is kept so children made later match, and every current child, the visible one
		// too, is recolored.
		this.textColor = textColor;
		try {
			int size = getChildCount();
			for(int i = 0; i < size; i++) {
				((TextView)getChildAt(i)).setTextColor(textColor);
			}
		} catch (Exception e) {
		}
	}

	public void setCurrentTextColor(int color) {
		// Only the visible child changes and the stored color is left as is, so the other child
		// keeps its old color.
		TextView tv = (TextView) getCurrentView();
		tv.setTextColor(color);
	}

	public void setTextSize(int size) {
		// The int is used as sp and kept so later children match.
		textSize = size;
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			((TextView) getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
		}
	}
	
}
