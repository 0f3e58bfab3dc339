/*
 * Thread that, until setIsrun(false), sends an empty message of msgType to a Handler and then
 * sleeps sleeptime milliseconds, skipping the send while marked not visible; the default period is
 * 5000 ms.
 */
package com.weldeno.commonlib.service;

import android.os.Handler;

public class UpdateThread extends Thread {

    private String name;
    private Handler handler;
    private int sleeptime = 5000;
    private boolean isVisableTouser = true;
    private volatile boolean isrun = true;
    private int msgType;

    public UpdateThread(Handler handler, int sleeptime, int msgType) {
        this.handler = handler;
        this.sleeptime = sleeptime;
        this.msgType = msgType;
    }

    /**
     * This constructor sets no handler, so nothing is sent until setmHandler supplies one.
     */
    public UpdateThread(String name) {
        super(name);
        this.name = name;
    }

    public void run() {
        while (isrun) {
            if (isVisableTouser) {
                if (handler != null) {
                    handler.sendEmptyMessage(msgType);
                }
            }

            try {
                // An interrupt only prints the trace and the loop goes on; stopping needs isrun
                // false, which takes effect after the current sleep.
                Thread.sleep(sleeptime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }

    }

    public void setSleepTime(int time) {
        sleeptime = time;

    }

    public void setIsVisableTouser(boolean isvisableToUser) {

        isVisableTouser = isvisableToUser;

    }

    public void setIsrun(boolean isrun) {
        this.isrun = isrun;
    }

    public boolean isVisableTouser() {
        return isVisableTouser;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setmHandler(Handler handler) {
        this.handler = handler;
    }
}
