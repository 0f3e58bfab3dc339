/*
 * RecyclerView holder that keeps its item view and caches child views by id in a SparseArray.
 * getView searches the item view only on a cache miss and serves later calls from the cache.
 */
package com.weldeno.jimustock.adapter;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class RecylerBaseViewHolder extends RecyclerView.ViewHolder {
    protected final SparseArray<View> mViews = new SparseArray<>();
    protected View mConvertView;

    public RecylerBaseViewHolder(View itemView) {
        super(itemView);
        mConvertView = itemView;

    }

    /**
     * 通过id查找view，同时缓存查找过的view
     *
     * @param id 控件的id
     * @return 需要查找的view
     */
    public <T extends View> T getView(@IdRes int id) {
        View view = mViews.get(id);
        // A null result from findViewById is stored too, but get returns null for it just as for a
        // miss, so such an id is searched again on every call.
        if (view == null) {
            view = mConvertView.findViewById(id);
            mViews.put(id, view);
        }
        // Unchecked cast: the type the caller expects must match the view at that id, or the
        // failure surfaces at the caller.
        return (T) view;
    }

    public View getmConvertView() {
        return mConvertView;
    }
}
