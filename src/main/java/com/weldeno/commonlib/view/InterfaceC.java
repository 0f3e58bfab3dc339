package com.weldeno.commonlib.view;

/**
 * A choice of two parts made in a picker.
 */
public interface InterfaceC {
    void selected(String first, String second);
}
