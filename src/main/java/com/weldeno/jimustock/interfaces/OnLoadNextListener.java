/*
 * Redeclares the common library's load-next callback in this package, with the same single method.
 */
package com.weldeno.jimustock.interfaces;

/**
 * RecyclerView滑动到底的事件回调
 */
public interface OnLoadNextListener extends com.weldeno.commonlib.view.customlistview.OnLoadNextListener {

    void onLoadNext();
}
