package com.weldeno.commonlib.view.customlistview;

/**
 * Told when a paged list has been scrolled to its end and the next page should load.
 */
public interface OnLoadNextListener {
    void onLoadNext();
}
