package com.github.mikephil.charting.utils;

/** Stand-in for MPAndroidChart's percent value formatter; the plain rendering draws no value labels. */
public class PercentFormatter {
}
