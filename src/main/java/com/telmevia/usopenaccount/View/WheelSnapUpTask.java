/*
 * Second stage of WheelSnapTask when the wheel stops more than half an item past a boundary:
 * scrolls forward to the next boundary and selects item divided plus offset plus one.
 */
package com.telmevia.usopenaccount.View;

class WheelSnapUpTask implements Runnable {
    final WheelSnapTask parent;
    final int remainder;
    final int divided;

    WheelSnapUpTask(WheelSnapTask parent,int remainder,int divided) {
        this.parent = parent;
        this.remainder =remainder;
        this.divided =divided;
    }

    @Override
    public void run() {
        parent.view.smoothScrollTo(0, parent.view.lastScrollY - remainder + parent.view.itemHeight);

        parent.view.selectedIndex = divided + parent.view.offset + 1;
        parent.view.notifySelected();
    }
}
