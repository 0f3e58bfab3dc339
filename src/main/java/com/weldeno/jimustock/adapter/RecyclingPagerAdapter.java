package com.weldeno.jimustock.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.weldeno.jimustock.view.autoscroll.RecycleBin;

/**
 * 回收复用页面视图的Page Adapter
 *
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {
    /**
     * Holds detached page views, keyed by view type, for reuse.
     */
    private final RecycleBin recycleBin;

    public RecyclingPagerAdapter() {
        this(new RecycleBin());
    }

    RecyclingPagerAdapter(RecycleBin recycleBin) {
        this.recycleBin = recycleBin;
        // This overridable method runs from the constructor, before subclass fields are
        // initialized, so overrides must not read instance state.
        recycleBin.setViewTypeCount(getViewTypeCount());
    }

    @Override
    public void notifyDataSetChanged() {
        // The bin is told to scrap its active views before the pager re-queries its items.
        recycleBin.scrapActiveViews();
        super.notifyDataSetChanged();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // A type of -1 bypasses the bin, so getView receives a null convertView for that page.
        int viewType = getItemViewType(position);
        View view = null;

        // 视图类型为-1时不参与回收复用
        if (viewType != -1) {
            view = recycleBin.getScrapView(position, viewType);
        }

        view = getView(position, view, container);
        container.addView(view);

        // The page object is the view itself, which isViewFromObject relies on.
        return view;
    }

    /**
     * 融合page的视图类型
     *
     * @return page的视图类型总量.
     * @see android.widget.Adapter#getViewTypeCount()
     */
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Get the type of View that will be created by {@link #getView(int, View, ViewGroup)}
     * for the specified item.
     *
     * @param position The position of the item within the adapter's data set whose view type we
     * want.
     * @return An integer representing the type of View. Two views should share the same type if one
     * can be converted to the other in {@link #getView(int, View, ViewGroup)}. Note: Integers must
     * be in the range 0 to {@link #getViewTypeCount()} - 1. -1 can also be returned, in which
     * case the view is not recycled.
     */
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);

        // The type is recomputed from position and must match the type given when the page was
        // created, or the view lands in the wrong scrap list.
        int viewType = getItemViewType(position);
        if (viewType != -1) {
            recycleBin.addScrapView(view, position, viewType);
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    /**
     * Get a View that displays the data at the specified position in the data set.
     * <p>
     * Note: You should try to re-use the convertView if possible.
     * </p>
     *
     * @param position The position of the item within the adapter's data set whose view we want.
     * @param convertView The old view to reuse, if possible; may be null.
     * @param parent The parent that this view will eventually be attached to
     * @return A View corresponding to the data at the specified position.
     */
    public abstract View getView(int position, View convertView, ViewGroup parent);
}
