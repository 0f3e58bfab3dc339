package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's chart component. The plain rendering draws no legend, axis lines,
 * grid or labels, so their settings are taken and not kept.
 */
public class ComponentBase {
    public void setEnabled(boolean enabled) {
    }

    public void setTextColor(int color) {
    }
}
