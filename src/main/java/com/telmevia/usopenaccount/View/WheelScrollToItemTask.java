/*
 * Smoothly scrolls a WheelView to position times itemHeight: position 3 with itemHeight 40 gives y
 * 120.
 */
package com.telmevia.usopenaccount.View;

class WheelScrollToItemTask implements Runnable{
    final WheelView view;
    final int position;

    WheelScrollToItemTask(WheelView view,int position) {
        this.view = view;
        this.position =position;
    }

    @Override
    public void run() {
        view.smoothScrollTo(0, position * view.itemHeight);
    }
}
