package com.weldeno.commonlib.view;

/**
 * A choice made from a list pop-up: its text and position.
 */
public interface InterfaceB {
    void selected(String text, int position);
}
