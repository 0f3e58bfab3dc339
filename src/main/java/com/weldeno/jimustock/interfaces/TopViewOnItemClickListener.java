/*
 * A callback for taps in a top view, passing the tapped view and its position.
 */
package com.weldeno.jimustock.interfaces;

import android.view.View;

public interface TopViewOnItemClickListener {

    public void OnItemClickListener(View view, int pos);
}
