/*
 * Base fragment that owns a periodic UpdateThread posting to mHandler, and turns its loop on or
 * off as visibility and the pause state change. A subclass may replace mHandler, but only before
 * calling initUpdateThread, since the thread takes the handler at construction. onDestroy cancels
 * this fragment's requests, stops the thread and drops any queued messages.
 */
package com.weldeno.jimustock.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.weldeno.commonlib.manager.RequestManager;
import com.weldeno.commonlib.service.UpdateThread;

/**
 * Support4线程控制基础类
 */
public class BaseFragment extends Fragment {

	/**
	 * Interval handed to UpdateThread; it is read only when initUpdateThread runs, so a subclass
	 * must change it before that call.
	 */
	protected int mDelayTimes = 5000;
	protected static final int UPDATE_INDEX = 55555;
	protected Handler mHandler;
	protected boolean paused;//Fragment是否处于paused，来区分是自己的可见性改变还是activity引起的可见性改变
	protected UpdateThread updateThread;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Bound to the looper of the thread running onCreate, so posts from the update thread land
		// there.
		mHandler = new Handler();
		
	}
	
	protected void initUpdateThread(){
		updateThread = new UpdateThread(mHandler, mDelayTimes, UPDATE_INDEX);
		if (updateThread != null && !updateThread.isAlive()) {
			try {
				updateThread.start();
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * 设置线程循环状态
	 */
	public void setThreadIsUpdate(boolean b) {
		if (updateThread != null) {
			updateThread.setIsVisableTouser(b);
		}
	}
	
	/**
	 * thread isvisable to user
	 */
	protected boolean isThreadIsUpdate() {
		return (updateThread != null) ? updateThread
				.isVisableTouser() : false;
	}
	/**
	 * 设置线程运行状态
	 */
	protected void setThreadIsRun(boolean b) {
		if (updateThread != null) {
			updateThread.setIsrun(b);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		paused = false;
		// On resume, the loop follows the visibility hint again.
		setThreadIsUpdate(getUserVisibleHint());
	}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if(paused){
			//Fragment处于paused时，保持线程循环暂停
			setThreadIsUpdate(false);
		}else
			setThreadIsUpdate(isVisibleToUser);
		
	}
	@Override
	public void onPause() {
		super.onPause();
		paused = true;
		setThreadIsUpdate(false);
	}
	@Override
	public void onDestroy() {
		cancleAll();
		super.onDestroy();
	}
	
	
	/**
	 * Order matters: requests are cancelled, the loop and thread are stopped, then queued
	 * callbacks are removed so no pending update reaches a destroyed fragment.
	 */
	protected  void cancleAll(){
		RequestManager.cancelAll(this);
		//结束掉定时器线程
		setThreadIsUpdate(false);
		setThreadIsRun(false);
		if(mHandler != null)
			mHandler.removeCallbacksAndMessages(null);
	}
	
}
