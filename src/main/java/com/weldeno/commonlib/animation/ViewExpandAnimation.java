/*
 * Slides a view in or out by animating its bottom margin inside a LinearLayout. The direction is
 * fixed at construction. A margin of 0 animates toward minus the view's height and hides the view
 * at the end. Any other margin animates back to 0.
 */
package com.weldeno.commonlib.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class ViewExpandAnimation extends Animation{

	private View target = null;
	private LinearLayout.LayoutParams layoutParams = null;
	private int originalBottomMargin = 0;
	private int targetBottomMargin = 0;
	
	public ViewExpandAnimation(View target) {
		init(target, 500);
	}

	public ViewExpandAnimation(View target, int duration) {
		init(target, duration);
	}

	private void init(View target, int duration) {
		setDuration(duration);
		this.target = target;
		layoutParams = (LinearLayout.LayoutParams) target.getLayoutParams();
		originalBottomMargin = layoutParams.bottomMargin;
		// Example: height 120 and margin 0 give a target of -120. The view must already be laid
		// out, because a height of 0 leaves nothing to animate.
		targetBottomMargin = originalBottomMargin == 0 ? -target.getHeight() : 0;		
		target.setVisibility(View.VISIBLE);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		super.applyTransformation(interpolatedTime, t);

		if (interpolatedTime < 1.0f) { 
			// Example: going from 0 to -120, time 0.5 gives a margin of -60.
			int newBottomMargin = originalBottomMargin + (int) ((targetBottomMargin - originalBottomMargin) * interpolatedTime);
			layoutParams.bottomMargin = newBottomMargin;
			target.requestLayout();
		}
		else {
			// Make sure state and margin are correct at end of animation
			layoutParams.bottomMargin = targetBottomMargin;
			target.requestLayout();
			if (targetBottomMargin != 0) {
				target.setVisibility(View.GONE);
			}
		}
	}
}
