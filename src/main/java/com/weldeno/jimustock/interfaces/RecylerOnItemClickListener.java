/*
 * A callback that reports a tapped list item by its position only.
 */
package com.weldeno.jimustock.interfaces;

public interface RecylerOnItemClickListener {
    public void onItemClick(int position);
}
