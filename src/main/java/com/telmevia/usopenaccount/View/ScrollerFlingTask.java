/*
 * Animates a fling on ScrollerNumberPicker by calling threadMove with an offset that grows by 10
 * every 5 ms, then calling finishMove and afterScroll.
 */
package com.telmevia.usopenaccount.View;

class ScrollerFlingTask implements Runnable{

    final ScrollerNumberPicker picker;
    final int direction;

    ScrollerFlingTask(ScrollerNumberPicker picker, int direction) {
        this.picker = picker;
        this.direction = direction;
    }

    @Override
    public void run() {
        int i=0;
        // With itemHeight 40 the limit is 200: threadMove sees 0, 10, ... 190 (negated when
        // direction is not positive), the loop exits at i = 200, and finishMove gets 190, the last
        // offset used.
        while (i<picker.itemHeight * 5){
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            picker.threadMove(direction>0?i:-i);
            i+=10;
        }
        picker.finishMove(direction>0?i-10:-i+10);
        picker.afterScroll();
    }
}
