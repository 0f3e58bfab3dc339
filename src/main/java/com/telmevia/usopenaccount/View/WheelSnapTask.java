/*
 * Polls a WheelView to detect when scrolling stops, then aligns it to a whole item and sets
 * selectedIndex. When the stop falls between items, it posts WheelSnapUpTask or WheelSnapDownTask.
 */
package com.telmevia.usopenaccount.View;

class WheelSnapTask implements Runnable{

    final WheelView view;

    WheelSnapTask(WheelView view) {
        this.view = view;
    }

    @Override
    public void run() {
        int top = view.getScrollY();
        if (view.lastScrollY - top == 0) {// stopped
            // With itemHeight 50 and lastScrollY 130, remainder 30 exceeds 25, so the wheel snaps
            // up to 150; at 120, remainder 20 snaps it down to 100.
            int remainder = view.lastScrollY % view.itemHeight;
            int divided = view.lastScrollY / view.itemHeight;

            if(remainder == 0) {
                view.selectedIndex = divided + view.offset;
                view.notifySelected();
            } else {
                if(remainder > view.itemHeight / 2) {
                    view.post(new  WheelSnapUpTask(this,remainder,divided));
                } else {
                    view.post(new  WheelSnapDownTask(this,remainder,divided));
                }
            }
        } else {
            // Still moving: records the new position and checks again through view.scrollerTask
            // after checkDelay.
            view.lastScrollY = view.getScrollY();
            view.postDelayed(view.scrollerTask, view.checkDelay);
        }
    }
}
