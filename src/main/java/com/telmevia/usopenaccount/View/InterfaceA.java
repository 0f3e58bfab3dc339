/*
 * Single-method callback; implementers receive res and sname together as two strings.
 */
package com.telmevia.usopenaccount.View;

/**
 * 选择结果的回调
 */
public interface InterfaceA {
    void selected(String res, String sname);
}
