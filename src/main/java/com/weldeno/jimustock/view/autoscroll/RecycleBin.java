package com.weldeno.jimustock.view.autoscroll;

import android.util.SparseArray;
import android.view.View;

/**
 * Keeps the page views a pager has let go, one list a view type, so they can be bound again.
 */
public class RecycleBin {
    private SparseArray<View>[] scrapViews;

    @SuppressWarnings("unchecked")
    public void setViewTypeCount(int viewTypeCount) {
        scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<>();
        }
    }

    /** A kept view of this type, the one last shown at this position if there is one, or null. */
    public View getScrapView(int position, int viewType) {
        SparseArray<View> scrap = scrapViews[viewType];
        int index = scrap.indexOfKey(position);
        if (index < 0) {
            index = scrap.size() - 1;
        }
        if (index < 0) {
            return null;
        }
        View view = scrap.valueAt(index);
        scrap.removeAt(index);
        return view;
    }

    public void addScrapView(View view, int position, int viewType) {
        scrapViews[viewType].put(position, view);
    }

    /**
     * Pages come back through addScrapView when the pager destroys them, so no view is held as
     * active here and there is nothing more to scrap.
     */
    public void scrapActiveViews() {
    }
}
