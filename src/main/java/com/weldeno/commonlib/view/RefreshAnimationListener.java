/*
 * Listener that acts only when an animation on the refresh layout ends. If the layout is
 * refreshing, it shows the indicator fully and may fire the refresh callback. Otherwise it hides
 * the indicator and sets the color view's alpha back to 1.
 */
package com.weldeno.commonlib.view;

import android.view.View;
import android.view.animation.Animation;

class RefreshAnimationListener implements Animation.AnimationListener {
	final SwipRefreshDesginLayout layout;

	RefreshAnimationListener(SwipRefreshDesginLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (layout.refreshing) {
			layout.indicatorView.setAlpha(1.0f);
			// The callback runs only when notifyRefresh is set and a listener is registered.
			if (layout.notifyRefresh && layout.refreshListener != null) {
				layout.refreshListener.onRefresh();
			}
		} else {
			layout.indicatorView.setVisibility(View.GONE);
			layout.setColorViewAlpha(1);
		}
	}
}
