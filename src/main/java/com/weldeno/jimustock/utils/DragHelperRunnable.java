/*
 * Runnable wrapper that calls the helper's a method with 0 when it runs.
 */
package com.weldeno.jimustock.utils;

/**
 * Drag Helper
 */
class DragHelperRunnable implements Runnable {

	final ViewDragHelper helper;

	DragHelperRunnable(ViewDragHelper mDragHelper) {
		this.helper = mDragHelper;
	}

	@Override
	public void run() {
		this.helper.a(0);
	}
}
