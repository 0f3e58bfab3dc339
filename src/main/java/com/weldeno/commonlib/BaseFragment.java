/*
 * Base fragment that ties an optional UpdateThread to visibility: onResume, setUserVisibleHint and
 * onPause turn it on or off, and a child fragment follows its parent's selected page and
 * visibility. The Handler made in onCreate is the one handed to the thread. cancleAll, run from
 * both onDestroyView and onDestroy, cancels requests, stops and drops the thread, and clears the
 * Handler queue. showError toasts at most one error.
 */
package com.weldeno.commonlib;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;

import com.weldeno.commonlib.manager.RequestManager;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.service.UpdateThread;
import com.weldeno.commonlib.utils.ToastUtils;

/**
 *
 * 基础类Fragment
 */
public class BaseFragment extends Fragment {

    /**获取数据*/
    protected static final int UPDATE_INDEX = 55555;
    /**数据请求线程*/
    protected UpdateThread updateThread;
    /**父容器,用于子fragment随父容器更新*/
    protected BaseFragment parentFragment;
    /**当前的position,用于viewpager*/
    public int curposition;
    /**子postion*/
    public int childPosition;
    /**自定义的主view view*/
    protected View contentView;
    /**延时更新时间*/
    protected int mDelayTimes = 5000;// 默认5秒
    /**是否显示过错误,避免toast多次*/
    protected boolean hasShowError;
    /**fragment是否已暂停*/
    protected boolean paused;
    /**是否可以刷新*/
    public boolean canrefrsh = true;
    /**在线消息处理Handler*/
    public Handler mHandler;
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler();
    }

    /**
     * 实例化异步更新线程，首先判断该异步线程的状态，如果不存在或者不是活动状态，则进行实例化
     */
    protected void initUpdateThread() {
        // 避免重复创建
        if ((updateThread == null || !updateThread.isAlive())) {
            // Reached only when no live thread exists, so calling initUpdateThread again while one
            // runs does nothing.
            updateThread = new UpdateThread(mHandler, mDelayTimes, UPDATE_INDEX);
            if (updateThread != null) {
                if (!updateThread.isAlive()) {
                    try {
                        updateThread.start();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     *
     * 设置线程是否可用
     * @param value true 用，false 禁用
     */
    public void setThreadIsUpdate(boolean value) {
        if (updateThread != null) {
            updateThread.setIsVisableTouser(value);
        }
    }



    /**
     * 获取线程可用状态
     * @return 状态
     */
    protected boolean isThreadIsUpdate() {
        // false when no thread exists, including after setThreadIsRun dropped it.
        return updateThread != null ? updateThread.isVisableTouser() : false;
    }

    /**
     * 设置线程是否运行,并释放线程引用
     *
     * @param value true 运行，false 停止
     */
    protected void setThreadIsRun(boolean value) {
        if (updateThread != null) {
            updateThread.setIsrun(value);
            // Dropping the reference lets the next initUpdateThread create a fresh thread; until
            // then setThreadIsUpdate does nothing.
            updateThread = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // 父子容器 判断当前界面是CHILD还是PARENT
        setUpdateWithParent();
    }

    /**
     * 设置是否子更新
     */
    protected void setUpdateWithParent() {
        // A child updates only while it is the parent's selected page: with
        // parentFragment.childPosition 2, the child at curposition 2 takes the parent's visible
        // hint and the one at 1 is switched off.
        if (parentFragment != null) {
            if (parentFragment.childPosition == curposition) {
                setThreadIsUpdate(parentFragment.getUserVisibleHint());// 子
            } else {
                setThreadIsUpdate(false);
            }
        } else {
            setThreadIsUpdate(getUserVisibleHint());// 父
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hint changes while paused keep the thread off; onResume applies the parent/child rule
        // again.
        if (paused) {
            setThreadIsUpdate(false);
        } else {
            setUpdateWithParent();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        setThreadIsUpdate(false);
    }

    @Override
    public void onDestroyView() {
        cancleAll();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        cancleAll();
        super.onDestroy();
    }

    protected void cancleAll(){
        RequestManager.cancelAll(this);
        // Must come before setThreadIsRun, which nulls the reference this call needs.
        setThreadIsUpdate(false);
        setThreadIsRun(false);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 提示错误信息
     * @param responseError 错误实体
     */
    protected void showError(Object responseError) {
        ResponseError error = (ResponseError) responseError;
        // Also requires the fragment to be visible to the user, so hidden pages in a pager stay
        // silent.
        if (error != null && !hasShowError && getActivity() != null && !getActivity().isFinishing
                () && getUserVisibleHint()) {
            ToastUtils.showError(getActivity(), error);
            hasShowError = true;
        }
    }

    public void setParentFragment(BaseFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

}
