/*
 * Settles ScrollerNumberPicker by moving every item one unit per step and sending a message with
 * what 1 to picker.handler after each step. When the count runs out it makes a final move, pauses,
 * and reports the first item whose isSelected is true to onSelectListener. Each step sleeps 2 ms,
 * so run blocks its thread until it finishes.
 */
package com.telmevia.usopenaccount.View;

import android.os.Message;

class ScrollerSettleTask implements Runnable {

    final ScrollerNumberPicker picker;
    final int direction;

    ScrollerSettleTask(ScrollerNumberPicker picker, int direction) {
        this.picker = picker;
        this.direction = direction;
    }

    @Override
    public void run() {

        // i counts the remaining steps and j holds the step sign; direction 3 gives i = 3 and j =
        // 1, so the items move by 1 twice and the final move is by 0.
        int i = direction > 0 ? direction : -direction;
        int j = direction > 0 ? 1 : -1;

        while (true) {
            i--;

            if (i <= 0) {
                for (ScrollerNumberPicker.ScrollerItem item : picker.itemList) {
                    item.move(i * j );
                }

                Message message = new Message();
                message.what = 1;

                picker.handler.sendMessage(message);

                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();

                }

                for (ScrollerNumberPicker.ScrollerItem item : picker.itemList) {
                    if (item.isSelected()) {
                        if (picker.onSelectListener != null) {
                            picker.onSelectListener
                                    .endSelect(item.id, item.text);
                        }

                        // Only the first selected item is reported.
                        break;
                    }

                }

                break;

            } else {

                for (ScrollerNumberPicker.ScrollerItem item : picker.itemList) {
                    item.move( j);

                }

                Message message = new Message();
                message.what = 1;

                picker.handler.sendMessage(message);

                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();

                }
            }
        }
    }
}
