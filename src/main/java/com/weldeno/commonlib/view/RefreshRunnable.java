/*
 * Wraps the attacher so that its runRefreshTask call can be posted or scheduled as a plain
 * Runnable.
 */
package com.weldeno.commonlib.view;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshAttacher;

class RefreshRunnable implements Runnable {
	final PullToRefreshAttacher attacher;

	RefreshRunnable(PullToRefreshAttacher attacher) {
		this.attacher = attacher;
	}

	@Override
	public void run() {
		attacher.runRefreshTask();
	}
}
