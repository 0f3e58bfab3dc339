/*
 * Abstract fragment that turns visibility hints into callbacks: each visible hint calls onVisible,
 * which calls lazyLoad, and each hidden hint calls onInvisible. Subclasses supply both and may set
 * mHandler, which onDestroy clears along with requests tagged with this fragment.
 */
package com.weldeno.commonlib;

import android.os.Handler;
import android.support.v4.app.Fragment;

import com.weldeno.commonlib.manager.RequestManager;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.ToastUtils;

/**
 *
 * 懒加载fragment
 */
public abstract class LazyFragment extends Fragment {

    /**是否第一次加载,ps:解决加载重复问题*/
    protected boolean isPrepared;

    /**是否加载*/
    protected boolean loadflag;

    /**fragment是否可见*/
    protected boolean isVisible;
    /**listview item */
    public int lastVisibleItemPosition;
    /**是否可滑动*/
    public boolean  scrollFlag =  false;
    /**在线消息处理Handler*/
    public Handler mHandler;

    /**是否显示过错误,避免toast多次*/
    protected boolean hasShowError;
    /**
     * 实现懒加载的时候到用到了hide 和 show  这个时候到用到 setUserVisibleHint()  这个方法
     * @param isVisibleToUser 是否可见
     * */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from super; lazyLoad runs on every visible hint, so any run-once
        // guard has to live in the subclass.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 可见才需要加载数据
     */
    protected void onVisible() {
        lazyLoad();
    }

    /**
     * * 延迟加载
     * * 子类必须重写此方法
     */
    protected abstract void lazyLoad();

    /**
     * * 不可见的时候干点什么 * 子类必须实现此方法
     */
    protected abstract void onInvisible();

    /**
     * 提示错误信息
     * @param responseError 错误实体
     */
    protected void showError(Object responseError) {
        ResponseError error = (ResponseError) responseError;
        // Shows at most one error per fragment instance, and only while attached, the activity is
        // not finishing and the fragment is visible.
        if (error != null && !hasShowError && getActivity() != null && !getActivity().isFinishing
                () && getUserVisibleHint()) {
            ToastUtils.showError(getActivity(), error);
            hasShowError = true;
        }
    }

     @Override
     public void onDestroy() {
            // mHandler is not created here; it is cleared only when a subclass assigned it.
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            RequestManager.cancelAll(this);
            super.onDestroy();
    }
}
