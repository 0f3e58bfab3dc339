/*
 * Animation that reports progress to the layout in reverse, so the layout's progress falls from 1
 * to 0 as the animation runs.
 */
package com.weldeno.commonlib.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ProgressAnimation extends Animation {
	final SwipRefreshDesginLayout layout;

	ProgressAnimation(SwipRefreshDesginLayout layout) {
		this.layout = layout;
	}

	@Override
	public void applyTransformation(float interpolatedTime, Transformation t) {
		// At interpolatedTime 0 this passes 1.0, at 0.25 it passes 0.75, and at the end it passes
		// 0.
		layout.setAnimationProgress(1.0f - interpolatedTime);
	}
}
