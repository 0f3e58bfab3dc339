package com.weldeno.jimustock.utils;

import android.view.animation.Interpolator;

/**
 * Quintic ease-out f(t) = (t-1)^5 + 1: f(0)=0, f(0.5)=0.96875, f(1)=1.
 */
final class QuintEaseOutInterpolator implements Interpolator {

	@Override
	public float getInterpolation(float t) {
		t -= 1.0f;
		return (t * t * t * t * t + 1);
	}
}
