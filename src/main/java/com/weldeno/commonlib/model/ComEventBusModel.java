package com.weldeno.commonlib.model;

/**
 * The event that screens post on the EventBus; the tag tells what happened (e.g. 2 the account
 * status changed, 10 a US transfer step closed, 12 the opening data were saved).
 */
public class ComEventBusModel {
    public int tag;

    public int getTag() {
        return tag;
    }
}
