/*
 * Second stage of WheelSnapTask when the wheel stops at most half an item past a boundary: scrolls
 * back by remainder and selects item divided plus offset.
 */
package com.telmevia.usopenaccount.View;

class WheelSnapDownTask implements Runnable {
    final WheelSnapTask parent;
    final int remainder;
    final int divided;

    WheelSnapDownTask(WheelSnapTask parent,int remainder,int divided) {
        this.parent = parent;
        this.remainder =remainder;
        this.divided =divided;
    }

    @Override
    public void run() {
        parent.view.smoothScrollTo(0, parent.view.lastScrollY - remainder);
        parent.view.selectedIndex = divided + parent.view.offset;
        parent.view.notifySelected();
    }
}
