/*
 * Generic RecyclerView adapter base that puts an optional header view before the data items and an
 * optional footer view after them. Each of the header and footer takes one position when present.
 * getItemViewType returns 0 for the header, 2 for the footer and the subclass's layout resource id
 * for data rows, and onCreateViewHolder turns that type back into the matching view. Subclasses
 * supply getLayoutID and onBindView. Binding skips the header and footer, but a set item click
 * listener is attached to every row.
 */
package com.weldeno.jimustock.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldeno.jimustock.interfaces.RecylerOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配所以适配器 重写适配器的时候只用重写 getLayoutID-布局   onBindView绑定ViewHolder调用的方法
 *
 */
public abstract class RecylerBaseAdapter<M> extends RecyclerView.Adapter<RecylerBaseViewHolder> {

    /**
     * Holds data items only; the header and footer are not stored here.
     */
    public           List<M>              datas         = null;
    public           Context              context;
    RecylerOnItemClickListener onItemClickListener;
    /**
     * Either 0 or 1, depending on whether a header view was given; the footer count follows the
     * same rule.
     */
    public           int                  headerCount   = 0;
    public           int                  footerCount   = 0;
    private View headerView;
    private View footerView;

    public RecylerBaseAdapter(Context context, View headerView, View footerView) {
        this.headerCount = (headerView == null ? 0 : 1);//头部布局
        this.footerCount = (footerView == null ? 0 : 1);//尾部布局
        this.headerView = headerView;
        this.footerView = footerView;
        this.context = context;
        datas = new ArrayList<>();
    }

    @Override
    public RecylerBaseViewHolder onCreateViewHolder(ViewGroup parent, int layoutID) {

        // Types 0 and 2 are the header and footer markers from getItemViewType. Any other type is
        // treated as a layout resource id and inflated into the parent.
        if (layoutID == 0) {
            return new RecylerBaseViewHolder(headerView);
        } else if (layoutID == 2) {
            return new RecylerBaseViewHolder(footerView);
        } else
            return new RecylerBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutID,
                    parent, false));

    }

    @Override
    public void onBindViewHolder(RecylerBaseViewHolder holder, final int position) {

        if (onItemClickListener != null) {
            holder.getmConvertView().setClickable(true);
            // The listener is given this row's position at bind time, so header and footer rows
            // get a click listener too.
            holder.getmConvertView().setOnClickListener(new ItemClickListener(this, position));
        }
        // onBindView receives the adapter position, which counts the header. With a header, the
        // first data item is at position 1, so the subclass reads datas at position minus
        // headerCount.
        if (!isHeader(position) && !isFooter(position)) {
            onBindView(holder, position);
        }

    }

    @Override
    public int getItemCount() {
        // Example: 10 items with both a header and a footer gives 12 positions, with the header at
        // 0 and the footer at 11.
        return datas.size() + headerCount + footerCount;
    }

    protected abstract int getLayoutID(int position);

    protected abstract void onBindView(RecylerBaseViewHolder viewHolder, int position);

    public int getHeaderCount() {
        return headerCount;
    }

    public int getFooterCount() {
        return footerCount;
    }

    public void setOnItemClickListener(RecylerOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return 0;
        }
        if (isFooter(position)) {
            return 2;
        }
        // Data rows use their layout resource id as the view type, so rows with the same layout
        // share recycled holders.
        return getLayoutID(position);
    }

    public boolean isHeader(int position) {

        // When present, the header is always position 0.
        return headerCount == 0 ? false : position == 0;
    }

    public boolean isFooter(int position) {
        if (footerCount == 0) {
            return false;
        } else {
            if (datas == null) {
                return true;
            } else {
                // The footer sits right after the last data item: with a header and 10 items it is
                // position 11, and without a header it is position 10.
                return position == datas.size() + headerCount;
            }

        }

    }

    public void setData(List<M> datas) {

        // A null argument is replaced by an empty list, so calling setData with null clears the
        // data instead of being ignored.
        if (datas == null)
            datas = new ArrayList<>();

        if (datas != null) {
            this.datas.clear();
            // The items are copied into the adapter's own list, so the caller's list stays
            // separate.
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void updateAdapterDatas(List<M> datas) {
        // Recreates the list if it is null, otherwise clears it, and then copies in the new items.
        // A null argument leaves the adapter empty.
        if (this.datas == null) this.datas = new ArrayList<>();
        else this.datas.clear();
        if (datas != null) this.datas.addAll(datas);
        this.notifyDataSetChanged();
    }

    public void addHeaderView(View headerView) {
        // Only the view and count are swapped here, with no notify call, so the change appears on
        // the next data refresh.
        this.headerCount = (headerView == null ? 0 : 1);
        this.headerView = headerView;
    }

    public void addFooterView(View footerView) {
        this.footerCount = (footerView == null ? 0 : 1);
        this.footerView = footerView;
    }
}
