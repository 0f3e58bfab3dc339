package com.github.mikephil.charting.animation;

/** Stand-in for MPAndroidChart's easing options; the plain rendering does not animate. */
public class Easing {
    public enum EasingOption {
        Linear, EaseInQuad, EaseOutQuad, EaseInOutQuad
    }
}
